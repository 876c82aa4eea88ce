/*
 * First-level chapter with an id, a name, a numeric status and a list of second-level chapters.
 * Each level also carries a boolean that can be changed through its setter.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class ChapterBean implements Serializable {
    private String ChapterId;
    private String ChapterName;
    /**
     * CheckStatus is an int with a setter; check is a separate boolean, and neither is derived
     * from the other here.
     */
    private int CheckStatus;
    /**
     * Unlike the capitalized fields, check can be changed through setCheck, so it can hold state
     * set after the data arrives.
     */
    private boolean check;
    /**
     * Child chapters; each child's ParentId names its parent by chapter id.
     */
    private List<SecondBean> Second;

    public String getChapterId() {
        return ChapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public int getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(int CheckStatus) {
        this.CheckStatus = CheckStatus;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<SecondBean> getSecond() {
        return Second;
    }

    public static class SecondBean implements Serializable {
        private String ChapterId;
        /**
         * ParentId is a String, the same type as the parent's ChapterId.
         */
        private String ParentId;
        private String ChapterName;
        /**
         * Per-child flag with its own setter, independent of the parent's check and CheckStatus.
         */
        private boolean checked;

        public String getChapterId() {
            return ChapterId;
        }

        public void setChapterId(String ChapterId) {
            this.ChapterId = ChapterId;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String ChapterName) {
            this.ChapterName = ChapterName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
