/*
 * Holds a list of question items, each with a type id, title, correct answer, the user's answer,
 * an analysis text, an int key flag and a list of options. Each option has a label, content and an
 * int flag, and all of it is read through getters only.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class QuestionsItem implements Serializable {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * DataBean and its nested classes implement Serializable too, because serializing a
     * QuestionsItem throws NotSerializableException if any object reached through its fields isn't
     * serializable.
     */
    public static class DataBean implements Serializable {
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public static class ItemsBean implements Serializable {
            private int ItemTypeId;
            private String ItemTitle;
            private String Answer;
            private String UserAnswer;
            private int IsKeyTrue;
            private String Analysis;
            private List<OptionsBean> Options;

            public int getItemTypeId() {
                return ItemTypeId;
            }

            public String getItemTitle() {
                return ItemTitle;
            }

            public String getAnswer() {
                return Answer;
            }

            public String getUserAnswer() {
                return UserAnswer;
            }

            /**
             * Kept as an int, not a boolean, so callers compare a number; it reads 0 when never
             * filled.
             */
            public int getIsKeyTrue() {
                return IsKeyTrue;
            }

            public String getAnalysis() {
                return Analysis;
            }

            public List<OptionsBean> getOptions() {
                return Options;
            }

            public static class OptionsBean implements Serializable {
                private String Opt;
                private String Content;
                private int IsTrue;

                public String getOpt() {
                    return Opt;
                }

                public String getContent() {
                    return Content;
                }

                public int getIsTrue() {
                    return IsTrue;
                }
            }
        }
    }
}
