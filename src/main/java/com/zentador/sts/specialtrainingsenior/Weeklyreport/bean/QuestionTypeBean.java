/*
 * A read-only plate row: an id, a name, Accuracy and StandardDeviation floats, and two ints,
 * StriveCnt and IsWeak.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

public class QuestionTypeBean {
    private String PlateId;
    private String PlateName;
    private float Accuracy;
    private float StandardDeviation;
    private int StriveCnt;
    /**
     * An int rather than a boolean, so callers test it against a number; it is 0 when absent.
     */
    private int IsWeak;

    public String getPlateId() {
        return PlateId;
    }

    public String getPlateName() {
        return PlateName;
    }

    public float getAccuracy() {
        return Accuracy;
    }

    public float getStandardDeviation() {
        return StandardDeviation;
    }

    public int getStriveCnt() {
        return StriveCnt;
    }

    public int getIsWeak() {
        return IsWeak;
    }
}
