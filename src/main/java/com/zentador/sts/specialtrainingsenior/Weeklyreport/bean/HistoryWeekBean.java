/*
 * Holds Data, an object wrapping a list of Items, each with an Id, a Title and a WeeklyTime
 * string; all fields are read-only.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

import java.util.List;

public class HistoryWeekBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Two levels can be null, Data and then Items, before any item can be read.
         */
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public static class ItemsBean {
            private String Id;
            private String Title;
            private String WeeklyTime;

            public String getId() {
                return Id;
            }

            public String getTitle() {
                return Title;
            }

            public String getWeeklyTime() {
                return WeeklyTime;
            }
        }
    }
}
