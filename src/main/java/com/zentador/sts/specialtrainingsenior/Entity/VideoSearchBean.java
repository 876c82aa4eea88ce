/*
 * Wraps Success, Msg and a DataBean whose Items list holds search results; ItemsBean declares no
 * members of its own, so each result exposes exactly the getters of a video in a chapter section,
 * reached through getData().getItems().
 */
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

        /** The same video item as the chapter list's. */
        public static class ItemsBean extends VideoChapterBean.SectionsBean.VideosBean {
        }
    }
}
