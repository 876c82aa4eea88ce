/*
 * Bar chart data reply; Data.Details is read as an ordered list of bars.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data.Details holds one bar per accuracy band: X its label ("80-90", "未做"), Y its height.
 */
public class CityOrderBean implements Serializable {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private List<DetailsBean> Details;

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public static class DetailsBean implements Serializable {
            /**
             * A text label, so band names and non-numeric labels fit in the same field.
             */
            private String X;
            /**
             * A float, so bar heights can be fractional.
             */
            private float Y;

            public String getX() {
                return X;
            }

            public float getY() {
                return Y;
            }
        }
    }
}
