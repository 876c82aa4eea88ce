/*
 * Carries a chapter name with its current and previous accuracy as floats, with no logic; an
 * accuracy that was never set reads as 0.0, which cannot be told apart from a real zero.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class OnClickChapterBean implements Serializable {
    private float NowChapAccuracy;//当前章节正确率
    private float LastChapAccuracy;//上次章节正确率
    private String ChapName;//章节名称

    public float getNowChapAccuracy() {
        return NowChapAccuracy;
    }

    public void setNowChapAccuracy(float nowChapAccuracy) {
        this.NowChapAccuracy = nowChapAccuracy;
    }

    public float getLastChapAccuracy() {
        return LastChapAccuracy;
    }

    public void setLastChapAccuracy(float lastChapAccuracy) {
        this.LastChapAccuracy = lastChapAccuracy;
    }

    public String getChapName() {
        return ChapName;
    }

    public void setChapName(String chapName) {
        this.ChapName = chapName;
    }
}
