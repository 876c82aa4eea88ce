/*
 * One read-only point per WeeklyTime string, with SchoolAccuracy and AreaAccuracy floats side by
 * side.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

public class StudentLineBean {
    private String WeeklyTime;
    private float SchoolAccuracy;
    private float AreaAccuracy;

    public String getWeeklyTime() {
        return WeeklyTime;
    }

    public float getSchoolAccuracy() {
        return SchoolAccuracy;
    }

    public float getAreaAccuracy() {
        return AreaAccuracy;
    }
}
