/*
 * A read-only chapter id and name, plus a check flag that starts false and is the only field
 * callers can set.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

public class GradeChapterBean {
    private String ChapterId;
    private String ChapterName;
    private boolean check;

    public String getChapterId() {
        return ChapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
