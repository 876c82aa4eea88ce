package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Holds one time point with own, school and all values, each kept as a string.
 */
public class ScoreChartBean {
    private String Time;
    private String Own;
    private String School;
    private String All;

    public String getTime() {
        return Time;
    }

    public String getOwn() {
        return Own;
    }

    public String getSchool() {
        return School;
    }

    public String getAll() {
        return All;
    }
}
