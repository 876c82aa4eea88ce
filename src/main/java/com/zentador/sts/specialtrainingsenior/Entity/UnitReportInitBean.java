/*
 * Holds one class's name and a List of per-chapter rows, each with a finish and a Corrent figure
 * as doubles; it is the per-class counterpart to UnitReportChapterBean, which lists classes under
 * one chapter.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class UnitReportInitBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String ClassName;
        private List<ListBean> List;

        public String getClassName() {
            return ClassName;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String ChapterName;
            private double ClassFinish;
            private double ClassCorrent;

            public String getChapterName() {
                return ChapterName;
            }

            public double getClassFinish() {
                return ClassFinish;
            }

            public double getClassCorrent() {
                return ClassCorrent;
            }
        }
    }
}
