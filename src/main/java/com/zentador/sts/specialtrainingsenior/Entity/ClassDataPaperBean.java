/*
 * Carries one class's figures: a ClassId and ClassName, a float pair each for school, area and the
 * class's own Correct and Finish values, and a Paid string. Every accessor reads or writes its
 * field directly with no validation, so unset floats read as 0.0f and unset strings as null.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class ClassDataPaperBean implements Serializable {

    private String ClassId;
    private String ClassName;
    /**
     * These six fields are single precision, so a decimal such as 0.1 set here reads back as the
     * nearest float and not the exact value; compare them with a tolerance, not with ==.
     */
    private float SchoolCorrect;
    private float SchoolFinish;
    private float AreaCorrect;
    private float AreaFinish;
    private float Correct;
    private float Finish;
    private String Paid;

    public String getPaid() {
        return Paid;
    }

    public void setPaid(String paid) {
        Paid = paid;
    }

    public float getSchoolCorrect() {
        return SchoolCorrect;
    }

    public void setSchoolCorrect(float SchoolCorrect) {
        this.SchoolCorrect = SchoolCorrect;
    }

    public float getSchoolFinish() {
        return SchoolFinish;
    }

    public void setSchoolFinish(float SchoolFinish) {
        this.SchoolFinish = SchoolFinish;
    }

    public float getAreaCorrect() {
        return AreaCorrect;
    }

    public void setAreaCorrect(float AreaCorrect) {
        this.AreaCorrect = AreaCorrect;
    }

    public float getAreaFinish() {
        return AreaFinish;
    }

    public void setAreaFinish(float AreaFinish) {
        this.AreaFinish = AreaFinish;
    }

    public float getCorrect() {
        return Correct;
    }

    public void setCorrect(float Correct) {
        this.Correct = Correct;
    }

    public float getFinish() {
        return Finish;
    }

    public void setFinish(float Finish) {
        this.Finish = Finish;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }
    private String className;

}
