/*
 * Holds one error-content row: code, project name, contents, two counts, an error rate and a click
 * count. Each field has a setter, so rows can be built in code.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;

public class ErrorContentBean implements Serializable {
    private String Code;
    private String ProjectName;
    private String Contents;
    private int Num;
    private int ItemNum;
    /**
     * ErrorRate is text, not a number, so sorting rows by it compares strings. For example "9"
     * ranks above "10".
     */
    private String ErrorRate;
    /**
     * Has a setter but no getter in this class, so a value written here cannot be read back
     * through this class's methods.
     */
    private int ClikNum;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public int getItemNum() {
        return ItemNum;
    }

    public void setItemNum(int ItemNum) {
        this.ItemNum = ItemNum;
    }

    public String getErrorRate() {
        return ErrorRate;
    }

    public void setErrorRate(String ErrorRate) {
        this.ErrorRate = ErrorRate;
    }

    public void setClikNum(int ClikNum) {
        this.ClikNum = ClikNum;
    }
}
