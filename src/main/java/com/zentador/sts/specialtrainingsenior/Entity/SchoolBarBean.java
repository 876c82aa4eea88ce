package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Holds one school's id and name with finish and accuracy values, all as strings and read through
 * getters only.
 */
public class SchoolBarBean {
    private String SchoolId;
    private String SchoolName;
    private String Finish;
    private String Accuracy;

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getFinish() {
        return Finish;
    }

    public String getAccuracy() {
        return Accuracy;
    }
}
