/*
 * Couples an Explain label with an int dateType through plain accessors; dateType reads 0 and
 * Explain reads null until their setters run.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class DateTypeBean implements Serializable {

    private String Explain;
    private int dateType;

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }
}
