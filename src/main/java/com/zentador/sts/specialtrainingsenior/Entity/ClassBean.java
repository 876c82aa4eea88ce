/*
 * Holds a GradeId and a GradeName as two plain strings with direct accessors and no checks, so
 * both read as null until their setters run.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class ClassBean implements Serializable {

    private String GradeId;
    private String GradeName;

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }
}
