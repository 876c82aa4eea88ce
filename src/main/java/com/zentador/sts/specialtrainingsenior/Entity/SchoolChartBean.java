package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds a success flag and one chart: a paper title and a list of points, each a string X label
 * with a double Y value.
 */
public class SchoolChartBean {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String PaperTitle;
        private List<DetailsBean> Details;

        public String getPaperTitle() {
            return PaperTitle;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public static class DetailsBean {
            /**
             * X is text and Y is a double, so only Y can be used as a number without parsing; Y
             * reads 0.0 when not filled.
             */
            private String X;
            private double Y;

            public String getX() {
                return X;
            }

            public double getY() {
                return Y;
            }
        }
    }
}
