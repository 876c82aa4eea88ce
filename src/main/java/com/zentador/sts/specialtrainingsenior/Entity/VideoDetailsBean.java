/*
 * Holds one video's details under Data: name, chapter, video and cover addresses, play time, click
 * and reply counts, plus a TrueName, Photo and SchoolName with FansCount and VideoCount. Only the
 * outer Data field has a setter, so code can swap in a whole DataBean but cannot change single
 * fields of one.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

public class VideoDetailsBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String VideoName;
        private String ChapterName;
        private String VideoUrl;
        private String CoverUrl;
        private String PlayTime;
        private int ClickNum;
        private int ReplyCount;
        private String TrueName;
        private String Photo;
        private String SchoolName;
        private int FansCount;
        private int VideoCount;
        /**
         * IsCollection is an int, not a boolean, and defaults to 0 when unset.
         */
        private int IsCollection;

        public String getVideoName() {
            return VideoName;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public String getPlayTime() {
            return PlayTime;
        }

        public int getClickNum() {
            return ClickNum;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        public String getTrueName() {
            return TrueName;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public int getFansCount() {
            return FansCount;
        }

        public int getVideoCount() {
            return VideoCount;
        }

        public int getIsCollection() {
            return IsCollection;
        }
    }
}
