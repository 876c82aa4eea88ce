/*
 * Wraps a Data block next to Total, Success, ErrorCode and Msg fields. The block carries a Title,
 * LoginCount, DoPaper and DoCount integers, and a Table list of per-Grade rows with the same three
 * counts. Unlike DoPaperMonitorBean it has no Diagram list and no running totals, and its
 * accessors pass values and references through unchanged.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class DoPaperNowDayBean implements Serializable {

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

    /**
     * This nested DataBean and its TableBean share names with DoPaperMonitorBean's nested classes
     * but are separate types, and this TableBean adds LoginCount.
     */
    public static class DataBean implements Serializable {

        private String Title;
        /**
         * The top-level counts are not derived from the Table rows: two rows with DoPaper 3 and 4
         * leave DoPaper at whatever was set, not at 7.
         */
        private int LoginCount;
        private int DoPaper;
        private int DoCount;
        /**
         * The getter returns the stored list itself, so adding to it changes what this bean holds,
         * and it is null until set, so check it before iterating.
         */
        private List<TableBean> Table;

        public int getLoginCount() {
            return LoginCount;
        }

        public void setLoginCount(int loginCount) {
            LoginCount = loginCount;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }
        public int getDoPaper() {
            return DoPaper;
        }

        public void setDoPaper(int DoPaper) {
            this.DoPaper = DoPaper;
        }

        public int getDoCount() {
            return DoCount;
        }

        public void setDoCount(int DoCount) {
            this.DoCount = DoCount;
        }

        public List<TableBean> getTable() {
            return Table;
        }

        public void setTable(List<TableBean> Table) {
            this.Table = Table;
        }

        public static class TableBean implements Serializable {

            private String Grade;
            private int LoginCount;
            private int DoPaper;
            private int DoCount;

            public int getLoginCount() {
                return LoginCount;
            }

            public void setLoginCount(int loginCount) {
                LoginCount = loginCount;
            }

            public String getGrade() {
                return Grade;
            }

            public void setGrade(String Grade) {
                this.Grade = Grade;
            }

            public int getDoPaper() {
                return DoPaper;
            }

            public void setDoPaper(int DoPaper) {
                this.DoPaper = DoPaper;
            }

            public int getDoCount() {
                return DoCount;
            }

            public void setDoCount(int DoCount) {
                this.DoCount = DoCount;
            }
        }
    }
}
