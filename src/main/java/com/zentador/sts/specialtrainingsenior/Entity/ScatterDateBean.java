package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a success flag and a list of points, each a teacher id with finish and accuracy values as
 * doubles.
 */
public class ScatterDateBean implements Serializable {
    private boolean Success;
    /**
     * Data is a list itself, not wrapped in another object, so getData returns the points
     * directly, or null when they were not filled.
     */
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String TeacherId;
        private double Finish;
        private double Accuracy;

        public String getTeacherId() {
            return TeacherId;
        }

        public double getFinish() {
            return Finish;
        }

        public double getAccuracy() {
            return Accuracy;
        }
    }
}
