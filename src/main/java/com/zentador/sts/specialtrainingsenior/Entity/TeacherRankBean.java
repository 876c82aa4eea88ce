/*
 * Unlike most beans here, the list sits at the top level with no Data wrapper: an int SortName
 * next to a list of ListBean rows naming a teacher with school and class.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class TeacherRankBean {
    private int SortName;
    private List<ListBean> List;

    public int getSortName() {
        return SortName;
    }

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean {
        private String TeacherId;
        private String TeacherName;
        /**
         * SchoolId and ClassId are ints here but strings in TeacherInfoBean, so matching across
         * the two needs a conversion.
         */
        private int SchoolId;
        private String SchoolName;
        private int ClassId;
        private String ClassName;

        public String getTeacherId() {
            return TeacherId;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public int getSchoolId() {
            return SchoolId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public int getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }
    }
}
