/*
 * One read-only row pairing a Time label with an int StuCount that defaults to 0.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

public class TimeStatisticBean {
    private String Time;
    private int StuCount;

    public String getTime() {
        return Time;
    }

    public int getStuCount() {
        return StuCount;
    }
}
