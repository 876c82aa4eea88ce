/*
 * Holds one bar of chapter data: an int ChapterId, a ChapterName, and Accuracy and Finish stored
 * as display text such as 66.7% and 4/6(0%).
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class KnowledgeBarBean  implements Serializable {

    /**
     * ChapterId : 1
     * ChapterName : 函数与方程
     * Accuracy : 66.7%
     * Finish : 4/6(0%)
     */

    private int ChapterId;
    private String ChapterName;
    private String Accuracy;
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

    /**
     * getChapterId returns an int, unlike the string ChapterId in the other chapter beans, so ids
     * from those beans need converting before they can be used here.
     */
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
