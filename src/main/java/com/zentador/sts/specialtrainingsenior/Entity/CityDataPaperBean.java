/*
 * One area's figures: id, name, and Correct and Finish as floats.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class CityDataPaperBean implements Serializable {
    private String AreaId;
    private String AreaName;
    private float Correct;
    private float Finish;

    public String getAreaId() {
        return AreaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public float getCorrect() {
        return Correct;
    }

    public float getFinish() {
        return Finish;
    }
}
