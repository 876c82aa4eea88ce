/*
 * Wraps one DataBean under Data; getData returns null until that field is filled, so callers must
 * check it.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

public class CoreMoreBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Has the same six fields as CoreBean and the same rule: only the class name can be set, and
     * the floats default to 0.
     */
    public static class DataBean {
        private String ClassName;
        private float MinNum;
        private float LowerQuartile;
        private float MiddleNum;
        private float UpperQuartile;
        private float Maximum;

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public float getMinNum() {
            return MinNum;
        }

        public float getLowerQuartile() {
            return LowerQuartile;
        }

        public float getMiddleNum() {
            return MiddleNum;
        }

        public float getUpperQuartile() {
            return UpperQuartile;
        }

        public float getMaximum() {
            return Maximum;
        }
    }
}
