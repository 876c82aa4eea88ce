/*
 * Holds usage totals under Data: logins, papers done and items done, each as an overall total next
 * to a Current figure, plus a DoList of rows that break the same three counts down by Year and
 * Term. The class has no setters, so all values come from whatever writes its private fields.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class UseMonitorBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Each total is paired with a Current field of the same kind; no code here checks that a
         * Current value stays within its total.
         */
        private int LoginTotal;
        private int CurrentLoginTotal;
        private int DoPaperTotal;
        private int CurrentDoPaperTotal;
        private int DoItemCount;
        private int CurrentDoItemCount;
        private List<DoListBean> DoList;

        public int getLoginTotal() {
            return LoginTotal;
        }

        public int getCurrentLoginTotal() {
            return CurrentLoginTotal;
        }

        public int getDoPaperTotal() {
            return DoPaperTotal;
        }

        public int getCurrentDoPaperTotal() {
            return CurrentDoPaperTotal;
        }

        public int getDoItemCount() {
            return DoItemCount;
        }

        public int getCurrentDoItemCount() {
            return CurrentDoItemCount;
        }

        public List<DoListBean> getDoList() {
            return DoList;
        }

        public static class DoListBean {
            /**
             * Year and Term are plain ints with no range check, so a row left unset reads as year
             * 0, term 0.
             */
            private int Year;
            private int Term;
            private int LoginCnt;
            private int DoPaperCnt;
            private int DoItemCnt;

            public int getYear() {
                return Year;
            }

            public int getTerm() {
                return Term;
            }

            public int getLoginCnt() {
                return LoginCnt;
            }

            public int getDoPaperCnt() {
                return DoPaperCnt;
            }

            public int getDoItemCnt() {
                return DoItemCnt;
            }
        }
    }
}
