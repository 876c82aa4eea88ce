/*
 * Lists statistics rows under Data, each with an id, a name, an error count and a review count.
 * Unlike most beans here, every row field has a setter, so rows can be built or edited in code as
 * well as read.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class WrongStatisticsBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int Id;
        private String Name;
        private int ErrorCount;
        private int ReviewCount;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getErrorCount() {
            return ErrorCount;
        }

        public void setErrorCount(int ErrorCount) {
            this.ErrorCount = ErrorCount;
        }

        public int getReviewCount() {
            return ReviewCount;
        }

        public void setReviewCount(int ReviewCount) {
            this.ReviewCount = ReviewCount;
        }
    }
}
