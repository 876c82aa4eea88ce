/*
 * A settable class name with read-only Accuracy and StandardDeviation floats that default to 0.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

public class BarLineBean {
    private String ClassName;
    private float Accuracy;
    private float StandardDeviation;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public float getAccuracy() {
        return Accuracy;
    }

    public float getStandardDeviation() {
        return StandardDeviation;
    }
}
