/*
 * Holds a Success flag and a Data object carrying two lists, Knowledges and DoItemTimeIntervals.
 * Knowledges items are read-only: a chapter id and name, a float Proportion and a colour as a hex
 * string, left unparsed here. All four fields of the time-interval items have setters, so callers
 * can build or edit them.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

import java.util.List;

public class DoPaperBean {
    private boolean Success;
    /**
     * Success and Data are independent fields: Data can be null whatever Success holds, so callers
     * need both checks.
     */
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<KnowledgesBean> Knowledges;
        private List<DoItemTimeIntervalsBean> DoItemTimeIntervals;

        public List<KnowledgesBean> getKnowledges() {
            return Knowledges;
        }

        public List<DoItemTimeIntervalsBean> getDoItemTimeIntervals() {
            return DoItemTimeIntervals;
        }

        public static class KnowledgesBean {
            private String ChapterId;
            private String ChapterName;
            private float Proportion;
            /**
             * The string is returned as stored; turning it into a colour int is up to the caller.
             */
            private String ColorHEX;

            public String getChapterId() {
                return ChapterId;
            }

            public String getChapterName() {
                return ChapterName;
            }

            public float getProportion() {
                return Proportion;
            }

            public String getColorHEX() {
                return ColorHEX;
            }
        }

        /**
         * Time, BeginTime and EndTime are kept as strings and Proportion as a float, so no time
         * parsing happens here.
         */
        public static class DoItemTimeIntervalsBean {
            private String Time;
            private float Proportion;
            private String BeginTime;
            private String EndTime;

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public float getProportion() {
                return Proportion;
            }

            public void setProportion(float Proportion) {
                this.Proportion = Proportion;
            }

            public String getBeginTime() {
                return BeginTime;
            }

            public void setBeginTime(String BeginTime) {
                this.BeginTime = BeginTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }
        }
    }
}
