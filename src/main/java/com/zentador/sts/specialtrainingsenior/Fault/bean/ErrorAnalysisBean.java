/*
 * Read-only error-analysis row with a code, a project name, contents and a count. Fields never set
 * here stay null or 0.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;

public class ErrorAnalysisBean implements Serializable {
    private String Code;
    private String ProjectName;
    private String Contents;
    private int Num;

    public String getCode() {
        return Code;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getContents() {
        return Contents;
    }

    public int getNum() {
        return Num;
    }
}
