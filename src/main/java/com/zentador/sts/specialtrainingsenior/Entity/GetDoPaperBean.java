/*
 * One named row with three int counts: DoManCount, DoPaperCount and LoginCount. Every field has a
 * setter, so a row can be built or changed locally.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class GetDoPaperBean implements Serializable {
    private String Name;
    private int DoManCount;
    /**
     * Kept apart from DoManCount, so the two counts can differ for the same row.
     */
    private int DoPaperCount;
    private int LoginCount;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getDoManCount() {
        return DoManCount;
    }

    public void setDoManCount(int DoManCount) {
        this.DoManCount = DoManCount;
    }

    public int getDoPaperCount() {
        return DoPaperCount;
    }

    public void setDoPaperCount(int DoPaperCount) {
        this.DoPaperCount = DoPaperCount;
    }

    public int getLoginCount() {
        return LoginCount;
    }

    public void setLoginCount(int LoginCount) {
        this.LoginCount = LoginCount;
    }
}
