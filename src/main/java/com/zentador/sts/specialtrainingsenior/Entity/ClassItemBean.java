/*
 * Holds two integer counts, ClikNum and TotalCnt, plus a school name and a float accuracy, all
 * read and written directly; counts start at 0, the name at null and the accuracy at 0.0f.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class ClassItemBean implements Serializable {

    private int ClikNum;
    private int TotalCnt;
    private String schoolName;
    private float schoolAccuracy;

    public int getClikNum() {
        return ClikNum;
    }

    public void setClikNum(int ClikNum) {
        this.ClikNum = ClikNum;
    }

    public int getTotalCnt() {
        return TotalCnt;
    }

    public void setTotalCnt(int TotalCnt) {
        this.TotalCnt = TotalCnt;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public float getSchoolAccuracy() {
        return schoolAccuracy;
    }

    public void setSchoolAccuracy(float schoolAccuracy) {
        this.schoolAccuracy = schoolAccuracy;
    }
}
