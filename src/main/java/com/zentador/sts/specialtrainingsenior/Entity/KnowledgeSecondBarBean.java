/*
 * A flat row of one chapter's name, int id, and accuracy and finish text, with no nested list and
 * no logic.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class KnowledgeSecondBarBean implements Serializable {

    private String ChapterName;
    private String Accuracy;
    /**
     * This is an int here but a String in KnowledgePotBean's item rows, so joining the two by
     * chapter needs Integer.parseInt or String.valueOf.
     */
    private int ChapterId;
    private String Finish;

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String ChapterName) {
        this.ChapterName = ChapterName;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(String Accuracy) {
        this.Accuracy = Accuracy;
    }

    public int getChapterId() {
        return ChapterId;
    }

    public void setChapterId(int ChapterId) {
        this.ChapterId = ChapterId;
    }

    public String getFinish() {
        return Finish;
    }

    public void setFinish(String Finish) {
        this.Finish = Finish;
    }
}
