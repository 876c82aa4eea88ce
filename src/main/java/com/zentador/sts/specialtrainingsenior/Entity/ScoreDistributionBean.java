package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds a list of details, each with only a Y value kept as a string.
 */
public class ScoreDistributionBean {
    private List<DetailsBean> Details;

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public static class DetailsBean {
        private String Y;

        public String getY() {
            return Y;
        }
    }
}
