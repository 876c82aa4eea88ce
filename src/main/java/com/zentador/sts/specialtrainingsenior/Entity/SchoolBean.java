package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Holds a school's name and six more values, all strings: two times, two averages, and two values
 * named Init and All. Only getters exist, and any numeric use must parse the values first.
 */
public class SchoolBean {
    private String SchoolName;
    private String SchoolTime;
    private String NowTime;
    private String SchoolAvg;
    private String NowAvg;
    private String Init;
    private String All;

    public String getSchoolName() {
        return SchoolName;
    }

    public String getSchoolTime() {
        return SchoolTime;
    }

    public String getNowTime() {
        return NowTime;
    }

    public String getSchoolAvg() {
        return SchoolAvg;
    }

    public String getNowAvg() {
        return NowAvg;
    }

    public String getInit() {
        return Init;
    }

    public String getAll() {
        return All;
    }
}
