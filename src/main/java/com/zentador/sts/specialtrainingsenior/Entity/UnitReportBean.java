/*
 * A chapter entry with an id and name plus two boolean flags; isChoose can be set, while isSelect
 * has no setter and stays false unless written from outside the class.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

public class UnitReportBean {
    private String ChapterId;
    private String ChapterName;
    private boolean isChoose;
    private boolean isSelect;

    public String getChapterId() {
        return ChapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
