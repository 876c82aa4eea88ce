/*
 * Holds a teacher name with Accuracy and StandardDeviation floats; only the name can be set, and
 * the floats stay 0 unless filled.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

public class TeacherBean {
    private String TeacherName;
    private float Accuracy;
    private float StandardDeviation;

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public float getAccuracy() {
        return Accuracy;
    }

    public float getStandardDeviation() {
        return StandardDeviation;
    }
}
