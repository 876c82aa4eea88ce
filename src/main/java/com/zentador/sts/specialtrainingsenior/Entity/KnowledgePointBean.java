/*
 * Holds a flat set of knowledge-point figures with no status envelope: All, Init and Person as
 * ints, AreaScore and SchoolAvg as doubles, and Grade and SchoolName as text.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

/**
 * "All": 100,
 * "Init": 20,
 * "AreaScore": 58.33,
 * "SchoolAvg": 49.21,
 * "Grade": "初二",
 * "Person": 88
 */
public class KnowledgePointBean implements Serializable {

    private int All;
    private int Init;
    /**
     * AreaScore and SchoolAvg are doubles, such as 58.33 and 49.21 in the sample, while All, Init
     * and Person are whole numbers such as 100, 20 and 88.
     */
    private double AreaScore;
    private double SchoolAvg;
    /**
     * SchoolName has no key in the class sample and stays null until setSchoolName is called.
     */
    private String SchoolName;
    private String Grade;
    private int Person;

    public int getPerson() {
        return Person;
    }

    public void setPerson(int person) {
        Person = person;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public double getSchoolAvg() {
        return SchoolAvg;
    }

    public void setSchoolAvg(double schoolAvg) {
        SchoolAvg = schoolAvg;
    }

    public double getAreaScore() {
        return AreaScore;
    }

    public void setAreaScore(double areaScore) {
        AreaScore = areaScore;
    }

    public int getInit() {
        return Init;
    }

    public void setInit(int init) {
        Init = init;
    }

    public int getAll() {
        return All;
    }

    public void setAll(int all) {
        All = all;
    }
}
