/*
 * Holds a Data list of per-class rows, each with an id, a name, an Accuracy, its AccuracySD and a
 * BelongToMe int. Only the name and AccuracySD have setters, so callers can relabel a row or
 * replace its deviation; the rest is read-only.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

import java.util.List;

public class UnitBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ClassId;
        private String ClassName;
        private float Accuracy;
        private float AccuracySD;
        /**
         * An int, not a boolean, so callers compare it with a number; it is 0 when absent.
         */
        private int BelongToMe;

        public String getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public float getAccuracy() {
            return Accuracy;
        }

        public float getAccuracySD() {
            return AccuracySD;
        }

        public void setAccuracySD(float AccuracySD) {
            this.AccuracySD = AccuracySD;
        }

        public int getBelongToMe() {
            return BelongToMe;
        }
    }
}
