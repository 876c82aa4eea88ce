/*
 * Wraps a Data block next to Total, Success, ErrorCode and Msg fields. The block holds a Title,
 * four integer counts (DoPaper, DoCount, DoPaperTotal and DoCountTotal) and two lists: Diagram
 * rows with Time, DayDate, DoPaper, DoCount and LoginCount, and Table rows keyed by a Grade string
 * with DoPaper and DoCount. Each accessor passes references straight through, so the lists are
 * shared with whoever set them and read as null when never set.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class DoPaperMonitorBean implements Serializable {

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
     * DataBean, DiagramBean and TableBean are distinct types from the nested classes of the same
     * names in DoPaperNowDayBean, so qualify them by their outer class to avoid mixing the two.
     */
    public static class DataBean implements Serializable {
        private String Title;
        private int DoPaper;
        private int DoCount;
        /**
         * The Total fields sit beside DoPaper and DoCount, but nothing here computes them from the
         * rows or checks that they agree with sums over Table or Diagram.
         */
        private int DoPaperTotal;
        private int DoCountTotal;
        /**
         * Diagram and Table are independent lists, and no code here keeps their sizes or order
         * aligned, so pair rows by their own fields and not by index.
         */
        private List<DiagramBean> Diagram;
        private List<TableBean> Table;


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

        public int getDoPaperTotal() {
            return DoPaperTotal;
        }

        public void setDoPaperTotal(int DoPaperTotal) {
            this.DoPaperTotal = DoPaperTotal;
        }

        public int getDoCountTotal() {
            return DoCountTotal;
        }

        public void setDoCountTotal(int DoCountTotal) {
            this.DoCountTotal = DoCountTotal;
        }

        public List<DiagramBean> getDiagram() {
            return Diagram;
        }

        public void setDiagram(List<DiagramBean> Diagram) {
            this.Diagram = Diagram;
        }

        public List<TableBean> getTable() {
            return Table;
        }

        public void setTable(List<TableBean> Table) {
            this.Table = Table;
        }

        public static class DiagramBean implements Serializable {

            private String Time;
            /**
             * Time and DayDate are both strings, and this class enforces no parsing or format rule
             * on either.
             */
            private String DayDate;
            private int DoPaper;
            private int DoCount;
            /**
             * Only DiagramBean carries LoginCount in this class, because the TableBean rows below
             * have no such field.
             */
            private int LoginCount;

            public int getLoginCount() {
                return LoginCount;
            }

            public void setLoginCount(int loginCount) {
                LoginCount = loginCount;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getDayDate() {
                return DayDate;
            }

            public void setDayDate(String DayDate) {
                this.DayDate = DayDate;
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

        public static class TableBean implements Serializable {

            /**
             * Grade is a string, so sorting rows by it compares text, which puts "10" before "9".
             */
            private String Grade;
            private int DoPaper;
            private int DoCount;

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
