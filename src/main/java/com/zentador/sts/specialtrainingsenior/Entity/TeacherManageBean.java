/*
 * Holds a Data object whose Items list gives rows with identity fields (name, photo, school,
 * class) and four int counters. Rows are reached through getData().getItems(); either step returns
 * null if its field was never written, since the class has no setters or constructor.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class TeacherManageBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public static class ItemsBean {
            private String TrueName;
            private String Photo;
            private String SchoolName;
            private String ClassName;
            /**
             * The four counters default to 0 when nothing writes them, so a missing count reads
             * the same as zero.
             */
            private int PaperCount;
            private int ItemCount;
            private int VideoCount;
            private int FinishCount;
            /**
             * Usable is a string, not a boolean, so callers compare its text rather than test it
             * as a flag.
             */
            private String Usable;

            public String getTrueName() {
                return TrueName;
            }

            public String getPhoto() {
                return Photo;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public String getClassName() {
                return ClassName;
            }

            public int getPaperCount() {
                return PaperCount;
            }

            public int getItemCount() {
                return ItemCount;
            }

            public int getVideoCount() {
                return VideoCount;
            }

            public int getFinishCount() {
                return FinishCount;
            }

            public String getUsable() {
                return Usable;
            }
        }
    }
}
