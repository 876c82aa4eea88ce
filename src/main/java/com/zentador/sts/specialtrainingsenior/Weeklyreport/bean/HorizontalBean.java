/*
 * A read-only class name with an int DoCount that stays 0 until filled.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

public class HorizontalBean {
    private String ClassName;
    private int DoCount;

    public String getClassName() {
        return ClassName;
    }

    public int getDoCount() {
        return DoCount;
    }
}
