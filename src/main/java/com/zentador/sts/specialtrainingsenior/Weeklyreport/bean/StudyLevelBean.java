/*
 * A read-only row of an Examine key and its ExamineName, with Accuracy and two ints, StriveCnt and
 * IsWeak. Unlike the chapter and plate rows, it has no standard deviation.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

public class StudyLevelBean {
    private String Examine;
    private String ExamineName;
    private float Accuracy;
    private int StriveCnt;
    private int IsWeak;

    public String getExamine() {
        return Examine;
    }

    public String getExamineName() {
        return ExamineName;
    }

    public float getAccuracy() {
        return Accuracy;
    }

    public int getStriveCnt() {
        return StriveCnt;
    }

    public int getIsWeak() {
        return IsWeak;
    }
}
