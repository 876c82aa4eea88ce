package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a success flag and a list of teachers. Each teacher has a user id, name, photo, school,
 * class, grade term, and knowledge, finish and accuracy texts, plus per-class results and a list
 * of class ids. Only ClassMsgBean implements Serializable, so class entries can go through Java
 * serialization on their own, while the outer bean and the other rows cannot.
 */
public class TeacherAnalysisBean {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String UserId;
        private String TrueName;
        private String Photo;
        private String SchoolId;
        private String SchoolName;
        private String ClassName;
        private String GradeTerm;
        private String Knowledge;
        private String Finish;
        private String Accuracy;
        /**
         * ClassDo and ClassMsg are separate lists that share only a ClassName field, and nothing
         * here ties an entry in one to an entry in the other.
         */
        private List<ClassDoBean> ClassDo;
        private List<ClassMsgBean> ClassMsg;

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

        public String getClassName() {
            return ClassName;
        }

        public String getGradeTerm() {
            return GradeTerm;
        }

        public String getKnowledge() {
            return Knowledge;
        }

        public String getFinish() {
            return Finish;
        }

        public String getAccuracy() {
            return Accuracy;
        }

        public List<ClassDoBean> getClassDo() {
            return ClassDo;
        }

        public List<ClassMsgBean> getClassMsg() {
            return ClassMsg;
        }

        /**
         * CKnowledge, CFinish and CAccuracy are separate from the teacher's Knowledge, Finish and
         * Accuracy, and all six are strings, so any arithmetic on them needs parsing first.
         */
        public static class ClassDoBean {
            private String ClassName;
            private String CKnowledge;
            private String CFinish;
            private String CAccuracy;

            public String getClassName() {
                return ClassName;
            }

            public String getCKnowledge() {
                return CKnowledge;
            }

            public String getCFinish() {
                return CFinish;
            }

            public String getCAccuracy() {
                return CAccuracy;
            }
        }

        public static class ClassMsgBean implements Serializable {
            private String ClassId;
            private String ClassName;

            public String getClassId() {
                return ClassId;
            }

            public String getClassName() {
                return ClassName;
            }
        }
    }
}
