package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class VideoSearchBean {
    private boolean Success;
    private String Msg;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public static class ItemsBean {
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
