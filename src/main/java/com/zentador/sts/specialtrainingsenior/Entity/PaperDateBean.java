/*
 * Holds a reply that groups a paper's questions by score value. The page carries a total question
 * count, a display text and a list of groups, each giving a per-question score, its label and how
 * many questions carry that score. The classes only store values: neither the total nor the text
 * is derived from the groups.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class PaperDateBean implements Serializable{

    /**
     * Data : {"TotalCount":26,"TotalText":"共26题","GradeItemCores":[{"Grade":5,"GradeText":"5分题","ItemCoreCount":15},{"Grade":12,"GradeText":"12分题","ItemCoreCount":2},{"Grade":16,"GradeText":"16分题","ItemCoreCount":4},{"Grade":17,"GradeText":"17分题","ItemCoreCount":5}]}
     * Total : 26
     * Success : true
     * ErrorCode : 0
     * Msg : 获取成功
     */

    private DataBean Data;
    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class DataBean implements Serializable{
        /**
         * TotalCount : 26
         * TotalText : 共26题
         * GradeItemCores : [{"Grade":5,"GradeText":"5分题","ItemCoreCount":15},{"Grade":12,"GradeText":"12分题","ItemCoreCount":2},{"Grade":16,"GradeText":"16分题","ItemCoreCount":4},{"Grade":17,"GradeText":"17分题","ItemCoreCount":5}]
         */

        private int TotalCount;
        /**
         * TotalText is a separate String, not built from TotalCount, so changing one leaves the
         * other stale unless both are set together.
         */
        private String TotalText;
        /**
         * In the sample the group counts add up to TotalCount, 15 + 2 + 4 + 5 = 26, and the full
         * marks they imply are 15×5 + 2×12 + 4×16 + 5×17 = 248. Nothing here enforces either sum;
         * a caller needing them must add up the groups itself.
         */
        private List<GradeItemCoresBean> GradeItemCores;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getTotalText() {
            return TotalText;
        }

        public void setTotalText(String TotalText) {
            this.TotalText = TotalText;
        }

        public List<GradeItemCoresBean> getGradeItemCores() {
            return GradeItemCores;
        }

        public void setGradeItemCores(List<GradeItemCoresBean> GradeItemCores) {
            this.GradeItemCores = GradeItemCores;
        }

        /**
         * Grade is an int, so a score such as 2.5 cannot be stored here, even though
         * PaperDetailBean keeps item scores as floats.
         */
        public static class GradeItemCoresBean implements Serializable{
            /**
             * Grade : 5
             * GradeText : 5分题
             * ItemCoreCount : 15
             */

            private int Grade;
            private String GradeText;
            private int ItemCoreCount;

            public int getGrade() {
                return Grade;
            }

            public void setGrade(int Grade) {
                this.Grade = Grade;
            }

            public String getGradeText() {
                return GradeText;
            }

            public void setGradeText(String GradeText) {
                this.GradeText = GradeText;
            }

            public int getItemCoreCount() {
                return ItemCoreCount;
            }

            public void setItemCoreCount(int ItemCoreCount) {
                this.ItemCoreCount = ItemCoreCount;
            }
        }
    }
}
