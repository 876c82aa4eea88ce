/*
 * Holds a Success flag and a list of Name and Num rows; Num is an int defaulting to 0, and the
 * list is null rather than empty when unset.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class VideoSchoolBean {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Name;
        private int Num;

        public String getName() {
            return Name;
        }

        public int getNum() {
            return Num;
        }
    }
}
