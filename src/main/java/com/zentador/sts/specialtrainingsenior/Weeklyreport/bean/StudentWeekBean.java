/*
 * Has the same read-only fields as QuestionTypeBean, keyed by chapter instead of plate: id, name,
 * Accuracy, StandardDeviation, and the StriveCnt and IsWeak ints.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

public class StudentWeekBean {
    private String ChapterId;
    private String ChapterName;
    private float Accuracy;
    private float StandardDeviation;
    private int StriveCnt;
    /**
     * Like StriveCnt, an int that defaults to 0 when absent.
     */
    private int IsWeak;

    public String getChapterId() {
        return ChapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public float getAccuracy() {
        return Accuracy;
    }

    public float getStandardDeviation() {
        return StandardDeviation;
    }

    public int getStriveCnt() {
        return StriveCnt;
    }

    public int getIsWeak() {
        return IsWeak;
    }
}
