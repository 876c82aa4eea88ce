package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds a list of schools, each extending the package's FinishBean and adding an int count and a
 * float percent.
 */
public class SchoolDataBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<SchoolsBean> Schools;

        public List<SchoolsBean> getSchools() {
            return Schools;
        }

        /**
         * FinishBean needs no package prefix here, because DataBean declares no nested class of
         * that name.
         */
        public static class SchoolsBean extends FinishBean {
            private int Count;
            private float Percent;

            public int getCount() {
                return Count;
            }

            public float getPercent() {
                return Percent;
            }
        }
    }
}
