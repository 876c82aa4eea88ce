/*
 * Serializable row of per-class figures: a class key, a display name, a finish value and an
 * accuracy, all kept as strings exactly as received. Sorting or arithmetic on Finish or Accuracy
 * needs parsing first, and a blank or non-numeric value fails at that point.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

/**
 * 班级统计成绩
 */
public class AnalysisGradeBean implements Serializable{
    /**
     * Grade : 49-9
     * GradeName : 7班
     * Finish : 93
     * Accuracy : 0
     */

    private String Grade;
    private String GradeName;
    private String Finish;
    private String Accuracy;//正确率

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }

    public String getFinish() {
        return Finish;
    }

    public void setFinish(String Finish) {
        this.Finish = Finish;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(String Accuracy) {
        this.Accuracy = Accuracy;
    }
}
