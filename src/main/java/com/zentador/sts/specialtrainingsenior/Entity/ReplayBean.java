package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a success flag and a list of posts. Each post has an id, the author's id, name and photo,
 * a title, a picture, a creation time, counts, a status text and a list of replies with a name,
 * reply text and picture link. The nested types are Serializable so the whole tree can go through
 * Java serialization, which throws NotSerializableException on any non-serializable object it
 * reaches.
 */
public class ReplayBean implements Serializable {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public static class ItemsBean implements Serializable {
            private String Id;
            private String StudentId;
            private String RealName;
            private String Photo;
            private String Title;
            private String Pic;
            private String CreateTime;
            /**
             * The counts and the status are held as strings, so numeric use needs parsing first;
             * Integer.parseInt, for example, throws NumberFormatException on null or on text that
             * isn't digits.
             */
            private String FabulousCount;
            private String ReplyCount;
            private String GoodStatu;
            private List<ListReplyBean> ListReply;

            public String getId() {
                return Id;
            }

            public String getStudentId() {
                return StudentId;
            }

            public String getRealName() {
                return RealName;
            }

            public String getPhoto() {
                return Photo;
            }

            public String getTitle() {
                return Title;
            }

            public String getPic() {
                return Pic;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getFabulousCount() {
                return FabulousCount;
            }

            public String getReplyCount() {
                return ReplyCount;
            }

            public String getGoodStatu() {
                return GoodStatu;
            }

            /**
             * Returns null when no replies were filled, which is not the same as an empty list, so
             * a caller that loops over it must check for null first.
             */
            public List<ListReplyBean> getListReply() {
                return ListReply;
            }

            public static class ListReplyBean implements Serializable {
                private String Name;
                private String Reply;
                private String PicUrl;

                public String getName() {
                    return Name;
                }

                public String getReply() {
                    return Reply;
                }

                public String getPicUrl() {
                    return PicUrl;
                }
            }
        }
    }
}
