/*
 * Holds the chosen first- and second-level chapter ids.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class ChapterSelectBean implements Serializable {
    /**
     * Starts as "", so the getters return "" rather than null until a setter stores something
     * else.
     */
    private String FirstChapterId = "";
    private String SecondChapterId = "";

    public String getFirstChapterId() {
        return FirstChapterId;
    }

    public void setFirstChapterId(String FirstChapterId) {
        this.FirstChapterId = FirstChapterId;
    }

    public String getSecondChapterId() {
        return SecondChapterId;
    }

    public void setSecondChapterId(String SecondChapterId) {
        this.SecondChapterId = SecondChapterId;
    }
}
