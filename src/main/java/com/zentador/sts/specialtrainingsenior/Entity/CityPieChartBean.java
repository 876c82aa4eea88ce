/*
 * Pie chart data reply: a total plus one slice per area with its name, colour, count and
 * proportion.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class CityPieChartBean implements Serializable {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int total, kept beside the per-area counts.
         */
        private int AreaTotal;
        private List<AreasBean> Areas;

        public int getAreaTotal() {
            return AreaTotal;
        }

        public List<AreasBean> getAreas() {
            return Areas;
        }

        public static class AreasBean implements Serializable {
            private String AreaName;
            /**
             * Colour as a string from the reply; turning it into a colour value is left to the
             * caller.
             */
            private String Color;
            private int Count;
            /**
             * Float share of this slice, separate from the int Count.
             */
            private float Proportion;

            public String getAreaName() {
                return AreaName;
            }

            public String getColor() {
                return Color;
            }

            public int getCount() {
                return Count;
            }

            public float getProportion() {
                return Proportion;
            }
        }
    }
}
