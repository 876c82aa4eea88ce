/*
 * Models a capability-analysis result as two lists under DataBean: reach totals and per-item core
 * analyses. Each core analysis nests evaluation infos, which hold per-school mastery counts, and a
 * review list grouped by level, whose sub-rows each carry a proportion. Every nested class
 * implements Serializable, so the whole tree can be passed where a Serializable is required. A
 * nested type added without it would make serialization of the tree fail at runtime.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class CapabilityDetailsBean implements Serializable {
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
         * Kept apart from PaperItemCoreAnalyzes. Nothing here links an entry in one list to an
         * entry in the other, either by index or by key.
         */
        private List<PaperItemCoreAnalyzeTotalsBean> PaperItemCoreAnalyzeTotals;
        private List<PaperItemCoreAnalyzesBean> PaperItemCoreAnalyzes;

        public List<PaperItemCoreAnalyzeTotalsBean> getPaperItemCoreAnalyzeTotals() {
            return PaperItemCoreAnalyzeTotals;
        }

        public List<PaperItemCoreAnalyzesBean> getPaperItemCoreAnalyzes() {
            return PaperItemCoreAnalyzes;
        }

        public static class PaperItemCoreAnalyzeTotalsBean implements Serializable {
            /**
             * Four reach values at different scopes, all stored as float. An unset one reads as
             * 0.0f, which cannot be told apart from a real zero.
             */
            private float Reach;
            private float ClassReach;
            private float SchoolReach;
            private float AreaReach;

            public float getReach() {
                return Reach;
            }

            public float getClassReach() {
                return ClassReach;
            }

            public float getSchoolReach() {
                return SchoolReach;
            }

            public float getAreaReach() {
                return AreaReach;
            }
        }

        public static class PaperItemCoreAnalyzesBean implements Serializable {
            private String Title;
            private String Target;
            private String TypeName;
            private List<EvaluationInfosBean> EvaluationInfos;
            /**
             * Either list may be null when the source left it out, so iterate only after a null
             * check.
             */
            private List<ItemCoreReviewListBean> ItemCoreReviewList;

            public String getTitle() {
                return Title;
            }

            public String getTarget() {
                return Target;
            }

            public String getTypeName() {
                return TypeName;
            }

            public List<EvaluationInfosBean> getEvaluationInfos() {
                return EvaluationInfos;
            }

            public List<ItemCoreReviewListBean> getItemCoreReviewList() {
                return ItemCoreReviewList;
            }

            public static class EvaluationInfosBean implements Serializable {
                private String EvaluationName;
                /**
                 * A float here but a double in SubCoreReviewListBean, so arithmetic that mixes the
                 * two widens to double.
                 */
                private float Proportion;
                private List<SchoolEvaluationsBean> SchoolEvaluations;

                public String getEvaluationName() {
                    return EvaluationName;
                }

                public float getProportion() {
                    return Proportion;
                }

                public List<SchoolEvaluationsBean> getSchoolEvaluations() {
                    return SchoolEvaluations;
                }

                public static class SchoolEvaluationsBean implements Serializable {
                    private String Name;
                    /**
                     * An int count; an absent value reads as 0.
                     */
                    private int MasterCount;

                    public String getName() {
                        return Name;
                    }

                    public int getMasterCount() {
                        return MasterCount;
                    }
                }
            }

            public static class ItemCoreReviewListBean implements Serializable {
                private String LevelName;
                /**
                 * Sub-rows for one level; null if the list was never set.
                 */
                private List<SubCoreReviewListBean> SubCoreReviewList;

                public String getLevelName() {
                    return LevelName;
                }

                public List<SubCoreReviewListBean> getSubCoreReviewList() {
                    return SubCoreReviewList;
                }

                public static class SubCoreReviewListBean implements Serializable {
                    private double Proportion;

                    public double getProportion() {
                        return Proportion;
                    }
                }
            }
        }
    }
}
