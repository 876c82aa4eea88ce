/*
 * A mutable pair of a time label and an int person count; unlike the read-only beans, both fields
 * have setters.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

public class TimeTab {
    private String time;
    private int timePerson;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimePerson() {
        return timePerson;
    }

    public void setTimePerson(int timePerson) {
        this.timePerson = timePerson;
    }
}
