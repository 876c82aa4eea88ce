package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds int group and date types with a list of rows. Each row names a school, grade, class and
 * teacher by current ids and names, with date type, frequency and number text.
 */
public class StatisticsBean {
    private int GroupType;
    private int DateType;
    /**
     * The field has the same name as its type; Java keeps type and variable names apart, so
     * List<ListBean> still means java.util.List here.
     */
    private List<ListBean> List;

    public int getGroupType() {
        return GroupType;
    }

    public int getDateType() {
        return DateType;
    }

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean {
        private String CurrentSchoolId;
        private String CurrentGradeid;
        private String CurrentClassId;
        private String SchoolName;
        private String Grade;
        private String ClassName;
        private String TeacherName;
        /**
         * This row-level DateType is a string while the outer DateType is an int, so comparing the
         * two needs a conversion.
         */
        private String DateType;
        private String Frequency;
        private String Number;

        public String getCurrentSchoolId() {
            return CurrentSchoolId;
        }

        public String getCurrentGradeid() {
            return CurrentGradeid;
        }

        public String getCurrentClassId() {
            return CurrentClassId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getGrade() {
            return Grade;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getDateType() {
            return DateType;
        }

        public String getFrequency() {
            return Frequency;
        }

        public String getNumber() {
            return Number;
        }
    }
}
