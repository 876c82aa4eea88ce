package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

/**
 * Holds a school's id and name with review, submit and click counts; unlike most beans here, every
 * field has a setter, so an instance can be built or changed in code.
 */
public class ReviewBean implements Serializable {
    private String Id;
    private String SchoolName;
    /**
     * The counts are ints and read 0 until set.
     */
    private int ReviewCount;
    private int SubmitCount;
    private int ClikNum;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public int getReviewCount() {
        return ReviewCount;
    }

    public void setReviewCount(int ReviewCount) {
        this.ReviewCount = ReviewCount;
    }

    public int getSubmitCount() {
        return SubmitCount;
    }

    public void setSubmitCount(int SubmitCount) {
        this.SubmitCount = SubmitCount;
    }

    public void setClikNum(int ClikNum) {
        this.ClikNum = ClikNum;
    }
}
