/*
 * Models a three-level tree: a chapter holds Sections, and each section holds Videos, with chapter
 * and section each carrying its own IdNumber and Count. The innermost VideosBean is also the
 * parent of the ItemsBean in VideoSearchBean, so its fields and getters are shared by search
 * results and changing it changes both.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class VideoChapterBean {
    private String IdNumber;
    private String ChapterName;
    private int Knowledge;
    /**
     * Count is stored as written and not computed from Sections, so it can differ from
     * getSections().size().
     */
    private int Count;
    private List<SectionsBean> Sections;

    public String getIdNumber() {
        return IdNumber;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public int getKnowledge() {
        return Knowledge;
    }

    public int getCount() {
        return Count;
    }

    public List<SectionsBean> getSections() {
        return Sections;
    }

    public static class SectionsBean {
        private String IdNumber;
        private String SectionName;
        private int Count;
        private List<VideosBean> Videos;

        public String getIdNumber() {
            return IdNumber;
        }

        public String getSectionName() {
            return SectionName;
        }

        public int getCount() {
            return Count;
        }

        public List<VideosBean> getVideos() {
            return Videos;
        }

        /**
         * Score and VideoPlay are ints defaulting to 0, while VideoDuration is text that needs
         * parsing before any arithmetic.
         */
        public static class VideosBean {
            private String VideoId;
            private String VideoName;
            private String TrueName;
            private String Photo;
            private int Score;
            private int VideoPlay;
            private String VideoDuration;

            public String getVideoId() {
                return VideoId;
            }

            public String getVideoName() {
                return VideoName;
            }

            public String getTrueName() {
                return TrueName;
            }

            public String getPhoto() {
                return Photo;
            }

            public int getScore() {
                return Score;
            }

            public int getVideoPlay() {
                return VideoPlay;
            }

            public String getVideoDuration() {
                return VideoDuration;
            }
        }
    }
}
