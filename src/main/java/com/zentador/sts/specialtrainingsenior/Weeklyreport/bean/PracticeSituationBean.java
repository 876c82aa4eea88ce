/*
 * The outer class holds no fields and only scopes DataBean. Every DataBean value is a String,
 * Accuracy and DoCount included, so numbers stay exactly as written and need parsing before any
 * arithmetic.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

/**
 * Callers parse the items of the reply's Data list into DataBean.
 */
public class PracticeSituationBean {
    public static class DataBean {
        private String PaperTitle;
        private String DoTime;
        private String Accuracy;
        private String DoCount;

        public String getPaperTitle() {
            return PaperTitle;
        }

        public String getDoTime() {
            return DoTime;
        }

        public String getAccuracy() {
            return Accuracy;
        }

        public String getDoCount() {
            return DoCount;
        }
    }
}
