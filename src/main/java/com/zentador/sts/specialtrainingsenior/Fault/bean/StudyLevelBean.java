/*
 * Describes one study level with an id, a code, an examine name and a check flag. Code alone has
 * no setter, so it cannot be changed through this class once filled.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;

public class StudyLevelBean implements Serializable {
    private String Id;
    private String Code;
    private String ExamineName;
    private boolean check;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCode() {
        return Code;
    }

    public String getExamineName() {
        return ExamineName;
    }

    public void setExamineName(String ExamineName) {
        this.ExamineName = ExamineName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
