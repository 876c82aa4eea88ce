/*
 * Holds a Data list of rows, each a class name with two floats, AllScore and MyScore, side by
 * side; every field is read-only, and the list is null until filled.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

import java.util.List;

public class WeakBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ClassName;
        private float AllScore;
        private float MyScore;

        public String getClassName() {
            return ClassName;
        }

        public float getAllScore() {
            return AllScore;
        }

        public float getMyScore() {
            return MyScore;
        }
    }
}
