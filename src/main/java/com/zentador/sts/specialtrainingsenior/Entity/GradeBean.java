/*
 * Grade with an int id and a name, plus two local booleans, select and isChoose.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class GradeBean implements Serializable {
    private int GradeId;
    private String GradeName;
    /**
     * Has a setter but no getter, so the stored value cannot be read back through this class.
     */
    private boolean select;
    /**
     * Read by isChoose() and written by setChoose().
     */
    private boolean isChoose;

    public int getGradeId() {
        return GradeId;
    }

    public void setGradeId(int GradeId) {
        this.GradeId = GradeId;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
