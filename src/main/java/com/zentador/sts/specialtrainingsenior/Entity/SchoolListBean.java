package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Pairs a school id with its name, both strings read through getters only.
 */
public class SchoolListBean {
    private String SchoolId;
    private String SchoolName;

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }
}
