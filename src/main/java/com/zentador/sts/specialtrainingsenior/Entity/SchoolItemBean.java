package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Holds a class name with its accuracy as a float, which reads 0 until filled.
 */
public class SchoolItemBean {
    private String ClassName;
    private float ClassAccuracy;

    public String getClassName() {
        return ClassName;
    }

    public float getClassAccuracy() {
        return ClassAccuracy;
    }
}
