/*
 * Wraps a Data object holding an IsRemind flag and a list of ListBean rows, each giving a name,
 * photo, school, class names and last login time, all as strings. Since LastLoginTime is text,
 * ordering rows by it compares strings unless it is parsed first.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class TeacherListBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private boolean IsRemind;
        private List<ListBean> List;

        /**
         * The getter keeps the field's Is prefix, giving isIsRemind, so bean introspection names
         * the property isRemind.
         */
        public boolean isIsRemind() {
            return IsRemind;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String TrueName;
            private String Photo;
            private String SchoolName;
            /**
             * ClassNames is a single string rather than a list, so several classes share one
             * value.
             */
            private String ClassNames;
            private String LastLoginTime;

            public String getTrueName() {
                return TrueName;
            }

            public String getPhoto() {
                return Photo;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public String getClassNames() {
                return ClassNames;
            }

            public String getLastLoginTime() {
                return LastLoginTime;
            }
        }
    }
}
