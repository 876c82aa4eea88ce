/*
 * Reply with a success flag and per-grade rows, each holding a name plus int counts of papers,
 * items and classes.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class GradeTermDateBean implements Serializable {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String GradeName;
        /**
         * The three counts are separate ints, one per paper, item and class.
         */
        private int PaperCount;
        private int ItemCount;
        private int ClassCount;

        public String getGradeName() {
            return GradeName;
        }

        public int getPaperCount() {
            return PaperCount;
        }

        public int getItemCount() {
            return ItemCount;
        }

        public int getClassCount() {
            return ClassCount;
        }
    }
}
