/*
 * Holds a Success flag and a list of per-grade rows, each with a start and end accuracy and a
 * LargeManCount. Unlike most beans here, the three int fields of a row have setters, so code can
 * change a row in place, and every type implements Serializable so the list can be passed as a
 * unit.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class ThresholdBean implements Serializable {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String GradeId;
        private String GradeName;
        private int StartAccuracy;
        private int EndAccuracy;
        private int LargeManCount;

        public String getGradeId() {
            return GradeId;
        }

        public String getGradeName() {
            return GradeName;
        }

        public int getStartAccuracy() {
            return StartAccuracy;
        }

        /**
         * No check ties StartAccuracy to EndAccuracy, so a start above the end is stored as given.
         */
        public void setStartAccuracy(int StartAccuracy) {
            this.StartAccuracy = StartAccuracy;
        }

        public int getEndAccuracy() {
            return EndAccuracy;
        }

        public void setEndAccuracy(int EndAccuracy) {
            this.EndAccuracy = EndAccuracy;
        }

        public int getLargeManCount() {
            return LargeManCount;
        }

        public void setLargeManCount(int LargeManCount) {
            this.LargeManCount = LargeManCount;
        }
    }
}
