package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds a success flag, an int release count and a list of units, each with an id, a name, an
 * approve count and a double proportion.
 */
public class SchoolReviewBean {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int ItemCoreReleaseCount;
        private List<UnitApprovesBean> UnitApproves;

        public int getItemCoreReleaseCount() {
            return ItemCoreReleaseCount;
        }

        /**
         * Returns null, not an empty list, when no units were filled.
         */
        public List<UnitApprovesBean> getUnitApproves() {
            return UnitApproves;
        }

        /**
         * Proportion is held as received, not computed here from ApproveCount and
         * ItemCoreReleaseCount, so nothing in this class keeps the three consistent.
         */
        public static class UnitApprovesBean {
            private String UnitId;
            private String UnitName;
            private int ApproveCount;
            private double Proportion;

            public String getUnitId() {
                return UnitId;
            }

            public String getUnitName() {
                return UnitName;
            }

            public int getApproveCount() {
                return ApproveCount;
            }

            public double getProportion() {
                return Proportion;
            }
        }
    }
}
