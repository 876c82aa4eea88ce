/*
 * Holds a three-level response: the outer object's Data field holds a DataBeanX, whose own Data
 * field holds a list of DataBean rows, so callers reach a row through getData().getData(). No
 * setter or constructor fills any field here, so a freshly built instance returns null from both
 * getData calls and zero from the int getters.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class TeacherData {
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
            private String TrueName;
            private String Photo;
            private String SchoolName;
            private String ClassName;
            /**
             * Accuracy and Complete arrive as text rather than numbers, so any arithmetic on them
             * needs parsing first, while NotDo and Total are plain ints that default to zero.
             */
            private String Accuracy;
            private String Complete;
            private int NotDo;
            private int Total;

            public String getTrueName() {
                return TrueName;
            }

            public String getPhoto() {
                return Photo;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public String getClassName() {
                return ClassName;
            }

            public String getAccuracy() {
                return Accuracy;
            }

            public String getComplete() {
                return Complete;
            }

            public int getNotDo() {
                return NotDo;
            }

            public int getTotal() {
                return Total;
            }
        }
    }
}
