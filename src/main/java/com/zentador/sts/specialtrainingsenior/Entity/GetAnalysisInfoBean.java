/*
 * Chapter analysis reply: a chapter name, a school-level SchoolCorrent and a per-class list.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class GetAnalysisInfoBean implements Serializable {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String ChapterName;
        /**
         * School-wide float value, shown beside the per-class Corrent values below.
         */
        private float SchoolCorrent;
        private List<ListBean> List;

        public String getChapterName() {
            return ChapterName;
        }

        public float getSchoolCorrent() {
            return SchoolCorrent;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean implements Serializable {
            private String ClassName;
            /**
             * This class's float value, on the same scale as SchoolCorrent.
             */
            private float Corrent;
            /**
             * An int flag per class row; its values are not interpreted here.
             */
            private int IsColor;

            public String getClassName() {
                return ClassName;
            }

            public float getCorrent() {
                return Corrent;
            }

            public int getIsColor() {
                return IsColor;
            }
        }
    }
}
