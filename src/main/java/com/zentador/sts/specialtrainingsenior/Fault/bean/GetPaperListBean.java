/*
 * One paper in a pick list with its id, its title and a checked flag. All three fields are
 * settable, so a list screen can build entries and mark the selected ones.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;

public class GetPaperListBean implements Serializable {
    private String PaperId;
    private String Title;
    private boolean checked;

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String PaperId) {
        this.PaperId = PaperId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
