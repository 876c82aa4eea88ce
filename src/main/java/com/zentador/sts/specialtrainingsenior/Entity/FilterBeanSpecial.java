/*
 * Carries a GradeId and GradeName pair through plain accessors, with the same two string fields as
 * ClassBean but as a separate, unrelated type.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class FilterBeanSpecial implements Serializable {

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
