/*
 * Holds one user profile under a single Data object, with identity, school, class, grade and
 * subject fields plus three flags. Both the outer class and DataBean implement Serializable, so a
 * whole instance can go through Java serialization as a unit. No serialVersionUID is declared, so
 * the runtime derives one from the class shape, and adding or removing a field changes it.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class TeacherInfoBean implements Serializable {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String Id;
        private String TrueName;
        private String NickName;
        private String Photo;
        private String UserType;
        private String PhoneNum;
        /**
         * AreaId is an int while SchoolId and ClassId are strings, so comparing these ids with
         * each other needs a conversion.
         */
        private int AreaId;
        private String SchoolId;
        private String SchoolName;
        private String Grade;
        private String ClassId;
        private String ClassName;
        private String SubjectName;
        /**
         * IsVip and IsTanalyse are ints rather than booleans, so their meaning depends on the
         * values written into them; both default to 0.
         */
        private int IsVip;
        private int IsTanalyse;
        private boolean IsSubject;

        public String getId() {
            return Id;
        }

        public String getTrueName() {
            return TrueName;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getUserType() {
            return UserType;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public int getAreaId() {
            return AreaId;
        }

        public String getSchoolId() {
            return SchoolId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getGrade() {
            return Grade;
        }

        public String getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public int getIsVip() {
            return IsVip;
        }

        public int getIsTanalyse() {
            return IsTanalyse;
        }

        /**
         * The getter drops the Is prefix of the IsSubject field, so bean tools that derive
         * property names from getters see a property called subject.
         */
        public boolean isSubject() {
            return IsSubject;
        }
    }
}
