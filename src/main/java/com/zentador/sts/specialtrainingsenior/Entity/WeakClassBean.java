/*
 * Holds a read-only report with a title, a school name, per-class bar rows and line rows under one
 * DataBean. Nothing in these classes assigns a field, so every getter returns null until the
 * fields are filled from outside the class.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class WeakClassBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Title;
        private String SchoolName;
        private List<BarBean> Bar;
        private List<LineBean> Line;

        public String getTitle() {
            return Title;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public List<BarBean> getBar() {
            return Bar;
        }

        public List<LineBean> getLine() {
            return Line;
        }

        public static class BarBean {
            private String ClassName;
            private String UserName;
            /**
             * Finish and Accuracy are kept as text, so a caller that plots or compares them must
             * parse them first. A missing value reads as null, not as zero.
             */
            private String Finish;
            private String Accuracy;

            public String getClassName() {
                return ClassName;
            }

            public String getUserName() {
                return UserName;
            }

            public String getFinish() {
                return Finish;
            }

            public String getAccuracy() {
                return Accuracy;
            }
        }

        /**
         * Adds no members, so a line row has exactly the shape of
         * KnowledgeSchoolLineBean.ListBean.
         */
        public static class LineBean extends KnowledgeSchoolLineBean.ListBean {
        }
    }
}
