package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

/**
 * Holds one school's id and name with weak-knowledge and weak-class texts and finish and accuracy
 * values, all kept as strings and read through getters only.
 */
public class SchoolAnalysisListBean implements Serializable {
    private String SchoolId;
    private String SchoolName;
    private String WeakKnowledge;
    private String WeakClass;
    private String Finish;
    private String Accuracy;

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getWeakKnowledge() {
        return WeakKnowledge;
    }

    public String getWeakClass() {
        return WeakClass;
    }

    public String getFinish() {
        return Finish;
    }

    public String getAccuracy() {
        return Accuracy;
    }
}
