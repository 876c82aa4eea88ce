/*
 * Holds a Success flag and one DataBean that sets Now values against Past ones: finish and
 * accuracy figures as strings, three int counts, and a Line list giving the same Now and Past
 * comparison per paper.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class TermAnalysisBean {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * All four Now and Past figures are strings, so any difference between them has to be
         * computed after parsing.
         */
        private String NowFinish;
        private String PastFinish;
        private String NowAccuracy;
        private String PastAccuracy;
        /**
         * Forward, Fair and BackOff default to 0 when unset.
         */
        private int Forward;
        private int Fair;
        private int BackOff;
        private List<LineBean> Line;

        public String getNowFinish() {
            return NowFinish;
        }

        public String getPastFinish() {
            return PastFinish;
        }

        public String getNowAccuracy() {
            return NowAccuracy;
        }

        public String getPastAccuracy() {
            return PastAccuracy;
        }

        public int getForward() {
            return Forward;
        }

        public int getFair() {
            return Fair;
        }

        public int getBackOff() {
            return BackOff;
        }

        public List<LineBean> getLine() {
            return Line;
        }

        /**
         * Each LineBean pairs NowPer and PastPer for one PaperTitle, both as text.
         */
        public static class LineBean {
            private String PaperTitle;
            private String NowPer;
            private String PastPer;

            public String getPaperTitle() {
                return PaperTitle;
            }

            public String getNowPer() {
                return NowPer;
            }

            public String getPastPer() {
                return PastPer;
            }
        }
    }
}
