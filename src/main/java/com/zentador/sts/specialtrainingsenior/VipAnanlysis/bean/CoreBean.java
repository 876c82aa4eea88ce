/*
 * Holds a class name and five floats named as a five-number summary, from minimum to maximum. Only
 * the name has a setter, so each float stays 0 unless it is filled by reflection.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

public class CoreBean {
    private String ClassName;
    private float MinNum;
    private float LowerQuartile;
    private float MiddleNum;
    private float UpperQuartile;
    private float Maximum;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public float getMinNum() {
        return MinNum;
    }

    public float getLowerQuartile() {
        return LowerQuartile;
    }

    public float getMiddleNum() {
        return MiddleNum;
    }

    public float getUpperQuartile() {
        return UpperQuartile;
    }

    public float getMaximum() {
        return Maximum;
    }
}
