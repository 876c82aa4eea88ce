/*
 * Holds a Success flag and a Data object with a Name and a List of class rows. Each row has a
 * float Accuracy but keeps StandardDeviation and MasterCondition as strings, so only Accuracy is
 * numeric without parsing.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

import java.util.List;

public class SubjectAbilityBean {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Name;
        /**
         * A field named List does not clash with the java.util.List type, because Java keeps type
         * and variable names apart; the getter's return type still means the interface.
         */
        private List<ListBean> List;

        public String getName() {
            return Name;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String ClassName;
            private float Accuracy;
            private String StandardDeviation;
            private String MasterCondition;

            public String getClassName() {
                return ClassName;
            }

            public float getAccuracy() {
                return Accuracy;
            }

            public String getStandardDeviation() {
                return StandardDeviation;
            }

            public String getMasterCondition() {
                return MasterCondition;
            }
        }
    }
}
