/*
 * Holds a Success flag and a list of rows pairing a VideoId and Name with an int Num; the rows
 * match those of VideoSchoolBean except for the added VideoId.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class VideoBarBean {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String VideoId;
        private String Name;
        private int Num;

        public String getVideoId() {
            return VideoId;
        }

        public String getName() {
            return Name;
        }

        public int getNum() {
            return Num;
        }
    }
}
