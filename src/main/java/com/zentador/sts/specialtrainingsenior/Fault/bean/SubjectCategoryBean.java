/*
 * Read-only pair of an int KId and a name KName; an unset KId reads as 0.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;

public class SubjectCategoryBean implements Serializable {
    private int KId;
    private String KName;

    public int getKId() {
        return KId;
    }

    public String getKName() {
        return KName;
    }
}
