package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds a success flag, a message and a list of papers. Each paper has an id, a title, a chapter
 * name, an item count, a standard time, a name, an in-time text and an int finish flag.
 */
public class StudentPaperBean {
    private boolean Success;
    private String Msg;
    /**
     * Data is separate from Success and Msg, so a reply can carry a message while Data is null;
     * check it before calling getItems.
     */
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
            private String PaId;
            private String PaperTitle;
            private String ChapterName;
            private int ItemCount;
            private int StandardTime;
            private String TrueName;
            private String Intime;
            /**
             * IsFinish is an int rather than a boolean and reads 0 when never filled.
             */
            private int IsFinish;

            public String getPaId() {
                return PaId;
            }

            public String getPaperTitle() {
                return PaperTitle;
            }

            public String getChapterName() {
                return ChapterName;
            }

            public int getItemCount() {
                return ItemCount;
            }

            public int getStandardTime() {
                return StandardTime;
            }

            public String getTrueName() {
                return TrueName;
            }

            public String getIntime() {
                return Intime;
            }

            public int getIsFinish() {
                return IsFinish;
            }
        }
    }
}
