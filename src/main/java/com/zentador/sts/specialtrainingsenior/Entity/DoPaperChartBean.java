/*
 * Holds three strings: Time, Number and Frequency. Number and Frequency are kept as text, so any
 * arithmetic needs parsing first, and Integer.parseInt throws on null or non-numeric content.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class DoPaperChartBean implements Serializable {

    private String Time;
    private String Number;
    private String Frequency;

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String Frequency) {
        this.Frequency = Frequency;
    }
}
