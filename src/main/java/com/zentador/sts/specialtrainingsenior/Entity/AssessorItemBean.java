/*
 * Holds one review record reply. WrongCaseItem carries the question's title and answer.
 * StudentWrongCaseItem carries the student's answer, an image link, class, school and teacher, and
 * who reviewed it and when. Every field has a getter only.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

/**
 * One reviewed wrong case: the item (WrongCaseItem) and the student answer (StudentWrongCaseItem).
 */
public class AssessorItemBean implements Serializable {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        /**
         * The question side, holding its title and reference answer.
         */
        private WrongCaseItemBean WrongCaseItem;
        /**
         * The student side, holding the given answer plus where and when it was reviewed.
         */
        private StudentWrongCaseItemBean StudentWrongCaseItem;

        public WrongCaseItemBean getWrongCaseItem() {
            return WrongCaseItem;
        }

        public StudentWrongCaseItemBean getStudentWrongCaseItem() {
            return StudentWrongCaseItem;
        }

        public static class WrongCaseItemBean implements Serializable {
            private String ItemTitle;
            private String Answer;

            public String getItemTitle() {
                return ItemTitle;
            }

            public String getAnswer() {
                return Answer;
            }
        }

        public static class StudentWrongCaseItemBean implements Serializable {
            private String UserAnswer;
            /**
             * Kept as the raw string from the reply; loading the image is left to the caller.
             */
            private String ImageUrl;
            private String ClassName;
            private String SchoolName;
            private String TeacherName;
            /**
             * Kept as text, not a parsed date, so the reply's format carries straight through to
             * display.
             */
            private String ReviewTime;
            private String ReviewName;

            public String getUserAnswer() {
                return UserAnswer;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getClassName() {
                return ClassName;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public String getReviewTime() {
                return ReviewTime;
            }

            public String getReviewName() {
                return ReviewName;
            }
        }
    }
}
