/*
 * Read-only item id and paper id strings, with a float Accuracy that defaults to 0.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

public class HighFrequencyErrorBean {
    private String ItemId;
    private String PaperId;
    private float Accuracy;

    public String getItemId() {
        return ItemId;
    }

    public String getPaperId() {
        return PaperId;
    }

    public float getAccuracy() {
        return Accuracy;
    }
}
