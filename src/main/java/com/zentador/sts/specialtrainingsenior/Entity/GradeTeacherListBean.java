/*
 * Teacher list reply, one row per teacher. Each row holds the teacher's id, name, photo, school
 * and grade, a TeacherGrade string, class and paper counts, and Accuracy and Finish as text.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class GradeTeacherListBean implements Serializable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String UserId;
        private String TrueName;
        private String Photo;
        private String SchoolId;
        private String SchoolName;
        /**
         * GradeId and GradeName arrive as an id–name pair; TeacherGrade is a separate String.
         */
        private int GradeId;
        private String GradeName;
        private String TeacherGrade;
        /**
         * Int counts, usable as given without parsing.
         */
        private int ClassCnt;
        private int DoPaperCnt;
        /**
         * Strings, not numbers, so sorting or comparing them numerically needs parsing first.
         */
        private String Accuracy;
        private String Finish;

        public String getUserId() {
            return UserId;
        }

        public String getTrueName() {
            return TrueName;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getSchoolId() {
            return SchoolId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public int getGradeId() {
            return GradeId;
        }

        public String getGradeName() {
            return GradeName;
        }

        public String getTeacherGrade() {
            return TeacherGrade;
        }

        public int getClassCnt() {
            return ClassCnt;
        }

        public int getDoPaperCnt() {
            return DoPaperCnt;
        }

        public String getAccuracy() {
            return Accuracy;
        }

        public String getFinish() {
            return Finish;
        }
    }
}
