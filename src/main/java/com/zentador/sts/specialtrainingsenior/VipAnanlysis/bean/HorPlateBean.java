/*
 * Holds a type name with its Accuracy and Deviation floats; only the name has a setter, and the
 * floats default to 0.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

public class HorPlateBean {
    private String TypeName;
    private float Accuracy;
    private float Deviation;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public float getAccuracy() {
        return Accuracy;
    }

    public float getDeviation() {
        return Deviation;
    }
}
