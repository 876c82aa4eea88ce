/*
 * Wraps a target-item result: a Success flag and a DataBean with an error student count and a list
 * of item details. Each detail names its paper and item, carries the title, the answers, the
 * analysis, the error cause and an error count, and holds option rows that contain only their
 * content. Every class is Serializable and exposes getters only.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class TargetItemBean implements Serializable {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        /**
         * A single total for the whole result, separate from each detail's ErrorNum. Nothing here
         * sums one into the other.
         */
        private int ErStudentNum;
        private List<DetailsBean> Details;

        public int getErStudentNum() {
            return ErStudentNum;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public static class DetailsBean implements Serializable {
            private String PaperId;
            private String PaperTitle;
            private String ItemID;
            /**
             * A raw int whose values this class gives no meaning to.
             */
            private int ItemTypeId;
            private String ItemTitle;
            /**
             * ShowAnswer and Answer are two separate strings; this class never derives one from
             * the other.
             */
            private String ShowAnswer;
            private String Answer;
            private String Analyze;
            private String ErrorCause;
            private int ErrorNum;
            /**
             * May be null when a detail has no options set, so check it before iterating.
             */
            private List<OptsBean> Opts;

            public String getPaperId() {
                return PaperId;
            }

            public String getPaperTitle() {
                return PaperTitle;
            }

            public String getItemID() {
                return ItemID;
            }

            public int getItemTypeId() {
                return ItemTypeId;
            }

            public String getItemTitle() {
                return ItemTitle;
            }

            public String getShowAnswer() {
                return ShowAnswer;
            }

            public String getAnswer() {
                return Answer;
            }

            public String getAnalyze() {
                return Analyze;
            }

            public String getErrorCause() {
                return ErrorCause;
            }

            public int getErrorNum() {
                return ErrorNum;
            }

            public List<OptsBean> getOpts() {
                return Opts;
            }

            public static class OptsBean implements Serializable {
                private String OptContent;

                public String getOptContent() {
                    return OptContent;
                }
            }
        }
    }
}
