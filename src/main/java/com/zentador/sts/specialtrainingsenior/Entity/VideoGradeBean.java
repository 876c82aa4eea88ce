/*
 * Holds Success, a Msg string and a DataBean with overall VideoCount and PlayCount plus a List of
 * per-grade rows carrying Knowledge and Count. Msg is separate from the Success flag, and Data is
 * null whenever it was never written.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class VideoGradeBean {
    private boolean Success;
    private String Msg;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int VideoCount;
        private int PlayCount;
        /**
         * Each ListBean carries the same Knowledge and Count pair that VideoChapterBean keeps per
         * chapter, here keyed by Grade and GradeName.
         */
        private List<ListBean> List;

        public int getVideoCount() {
            return VideoCount;
        }

        public int getPlayCount() {
            return PlayCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String Grade;
            private String GradeName;
            private int Knowledge;
            private int Count;

            public String getGrade() {
                return Grade;
            }

            public String getGradeName() {
                return GradeName;
            }

            public int getKnowledge() {
                return Knowledge;
            }

            public int getCount() {
                return Count;
            }
        }
    }
}
