package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Holds a school's id and name, an IsMine int and a float DoPaper value; both numbers read 0 until
 * filled.
 */
public class SchoolMonitorBean {
    private String SchoolId;
    private String SchoolName;
    private int IsMine;
    private float DoPaper;

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public int getIsMine() {
        return IsMine;
    }

    public float getDoPaper() {
        return DoPaper;
    }
}
