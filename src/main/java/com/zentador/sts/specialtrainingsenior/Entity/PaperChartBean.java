/*
 * Holds one school's entry for a chart: correct and finish rates as floats, a Total count and an
 * IsMine flag, all stored as given without checks.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class PaperChartBean implements Serializable {
    /**
     * Correct : 87.0
     * SchoolId : 591194830634135552
     * SchoolName :
     * Finish : 90.0
     * Total : 1
     * IsMine : 0
     */

    private float Correct;
    private String SchoolId;
    private String SchoolName;
    private float Finish;
    private int Total;
    /**
     * IsMine is an int (0 in the sample), not a boolean, so code testing it must choose between
     * tests such as IsMine == 1 and IsMine != 0, which differ for values other than 0 and 1.
     */
    private int IsMine; //IsMine	Int	是否为自己学校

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

    public int getIsMine() {
        return IsMine;
    }

    public void setIsMine(int isMine) {
        IsMine = isMine;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }
}
