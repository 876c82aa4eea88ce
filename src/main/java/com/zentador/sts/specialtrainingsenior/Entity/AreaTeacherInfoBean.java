/*
 * Holds a teacher list reply: a success flag and, for each teacher, photo, name and school, with a
 * per-class list of paper count, accuracy and finish values. Fields have getters only.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Teacher rows: Data is a list of teachers, each with its classes in ClassDo.
 */
public class AreaTeacherInfoBean implements Serializable {
    /**
     * The reply's success flag; Data is read alongside it.
     */
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String Photo;
        private String TrueName;
        private String SchoolName;
        /**
         * One entry per class of this teacher, nested under the teacher row.
         */
        private List<ClassDoBean> ClassDo;

        public String getPhoto() {
            return Photo;
        }

        public String getTrueName() {
            return TrueName;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public List<ClassDoBean> getClassDo() {
            return ClassDo;
        }

        public static class ClassDoBean implements Serializable {
            private String ClassName;
            private int DoPaperCnt;
            /**
             * Accuracy and Finish are Strings, so any number in them has to be parsed before it
             * can be compared or charted.
             */
            private String Accuracy;
            private String Finish;

            public String getClassName() {
                return ClassName;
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
}
