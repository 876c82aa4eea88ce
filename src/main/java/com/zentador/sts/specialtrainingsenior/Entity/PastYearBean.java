/*
 * Pairs a numeric Year with a display string YearName in one Serializable bean; the two are set
 * separately and never checked against each other.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class PastYearBean implements Serializable{

    private int Year;
    private String YearName;

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public String getYearName() {
        return YearName;
    }

    public void setYearName(String yearName) {
        YearName = yearName;
    }
}
