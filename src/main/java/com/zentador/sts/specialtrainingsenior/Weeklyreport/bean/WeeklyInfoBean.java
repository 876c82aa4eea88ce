/*
 * Holds one weekly report's figures: a single DataBean reached through getData. The only way to
 * change a value after construction is the setter for AreaAvgDoTime, so every other field has to
 * be filled by code that can reach private fields.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

public class WeeklyInfoBean {
    /**
     * Wrapper field; getData returns it unchanged, so it is null until something fills it.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Flat record of one week's figures. Area-wide and school figures are stored side by side so a
     * caller can compare them.
     */
    public static class DataBean {
        private String WeeklyTime;
        private int PracticeCount;
        /**
         * Finish and accuracy figures are floats; the matching average do-time figures are kept as
         * strings.
         */
        private float AreaFinish;
        private float AreaAccuracy;
        private String AreaAvgDoTime;
        private float SchoolFinish;
        private float SchoolAccuracy;
        private String SchoolAvgDoTime;
        /**
         * Text values returned as stored, with no formatting or null handling.
         */
        private String FinishContent;
        private String AccuracyContent;
        private String DoTimeContent;
        private int ExcellentCount;
        private int StriveCount;
        private int GoodKnowledge;
        private int WeakKnowledge;

        public String getWeeklyTime() {
            return WeeklyTime;
        }

        public int getPracticeCount() {
            return PracticeCount;
        }

        public float getAreaFinish() {
            return AreaFinish;
        }

        public float getAreaAccuracy() {
            return AreaAccuracy;
        }

        public String getAreaAvgDoTime() {
            return AreaAvgDoTime;
        }

        /**
         * The only setter in the class, so AreaAvgDoTime is the one value callers can overwrite
         * after the bean is filled.
         */
        public void setAreaAvgDoTime(String AreaAvgDoTime) {
            this.AreaAvgDoTime = AreaAvgDoTime;
        }

        public float getSchoolFinish() {
            return SchoolFinish;
        }

        public float getSchoolAccuracy() {
            return SchoolAccuracy;
        }

        public String getSchoolAvgDoTime() {
            return SchoolAvgDoTime;
        }

        public String getFinishContent() {
            return FinishContent;
        }

        public String getAccuracyContent() {
            return AccuracyContent;
        }

        public String getDoTimeContent() {
            return DoTimeContent;
        }

        public int getExcellentCount() {
            return ExcellentCount;
        }

        public int getStriveCount() {
            return StriveCount;
        }

        public int getGoodKnowledge() {
            return GoodKnowledge;
        }

        public int getWeakKnowledge() {
            return WeakKnowledge;
        }
    }
}
