/*
 * Chapter tree like ChapterBean but without a first-level id. Its children hold int ids, not
 * String ones.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class ChapterListBean implements Serializable {
    private String ChapterName;
    private int CheckStatus;
    /**
     * check has a setter but no getter, so it cannot be read back through this class.
     */
    private boolean check;
    private List<SecondBean> Second;

    public String getChapterName() {
        return ChapterName;
    }

    public int getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(int CheckStatus) {
        this.CheckStatus = CheckStatus;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<SecondBean> getSecond() {
        return Second;
    }

    public static class SecondBean implements Serializable {
        /**
         * An int here, while ChapterBean.SecondBean holds a String, so the two classes' ids are
         * not interchangeable without converting.
         */
        private int ChapterId;
        private String ChapterName;
        /**
         * Selection flag per child, set and read through its own accessors.
         */
        private boolean checked;

        public int getChapterId() {
            return ChapterId;
        }

        public void setChapterId(int ChapterId) {
            this.ChapterId = ChapterId;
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
