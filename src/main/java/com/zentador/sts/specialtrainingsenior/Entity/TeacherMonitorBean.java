/*
 * Uses the same two-level Data.Data nesting as TeacherData, here holding rows of Title, Android,
 * Total, Percentage and UserType; reach a row through getData().getData(), checking each level for
 * null.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class TeacherMonitorBean {
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public static class DataBeanX {
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {
            private String Title;
            /**
             * Android and Percentage are strings while Total is an int, so only Total can be
             * summed without parsing.
             */
            private String Android;
            private int Total;
            private String Percentage;
            private String UserType;

            public String getTitle() {
                return Title;
            }

            public String getAndroid() {
                return Android;
            }

            public int getTotal() {
                return Total;
            }

            public String getPercentage() {
                return Percentage;
            }

            public String getUserType() {
                return UserType;
            }
        }
    }
}
