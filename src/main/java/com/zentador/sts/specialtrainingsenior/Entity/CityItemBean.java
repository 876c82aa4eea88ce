/*
 * One area's id and name, with its accuracy as a float and a total count.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class CityItemBean implements Serializable {
    private String AreaId;
    private String AreaName;
    private float AreaAccuracy;
    private int TotalCnt;

    public String getAreaId() {
        return AreaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public float getAreaAccuracy() {
        return AreaAccuracy;
    }

    public int getTotalCnt() {
        return TotalCnt;
    }
}
