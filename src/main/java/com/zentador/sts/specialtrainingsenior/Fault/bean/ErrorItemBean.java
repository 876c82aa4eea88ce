/*
 * Wraps one error item: a Success flag and a DataBean holding a code, a code name, a project name,
 * contents and a per-chapter error list. Each chapter row carries an item count, a count and a
 * proportion. The classes offer only getters, so values stay at their defaults unless filled from
 * outside.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorItemBean implements Serializable {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String Code;
        private String CodeName;
        private String ProjectName;
        private String Contents;
        /**
         * Null when never set, so check it before walking the chapters.
         */
        private List<ErrorlistBean> Errorlist;

        public String getCode() {
            return Code;
        }

        public String getCodeName() {
            return CodeName;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getContents() {
            return Contents;
        }

        public List<ErrorlistBean> getErrorlist() {
            return Errorlist;
        }

        public static class ErrorlistBean implements Serializable {
            private String ChapterId;
            private String ChapterName;
            private int ItemNum;
            private int Num;
            /**
             * Stored on its own; nothing in this class computes it from Num and ItemNum. With Num
             * 3 and ItemNum 12 this reads 0.25 only if that value was supplied.
             */
            private float Proportion;

            public String getChapterId() {
                return ChapterId;
            }

            public String getChapterName() {
                return ChapterName;
            }

            public int getItemNum() {
                return ItemNum;
            }

            public int getNum() {
                return Num;
            }

            public float getProportion() {
                return Proportion;
            }
        }
    }
}
