/*
 * A mutable area entry with an id, a name and an isSelect flag, all set through setters. AreaId is
 * a string here while TeacherInfoBean keeps it as an int.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

public class UseCityBean {
    private String AreaId;
    private String AreaName;
    private boolean isSelect;

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String AreaId) {
        this.AreaId = AreaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
