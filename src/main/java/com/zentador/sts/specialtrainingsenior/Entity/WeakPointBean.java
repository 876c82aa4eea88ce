/*
 * Describes a weak-point report for one school and grade, with per-chapter radar rows and line
 * rows under a DataBean. Fields are only read through getters and are never assigned here, so
 * unset entries stay null.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class WeakPointBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Title;
        private String SchoolName;
        private String GradeName;
        private List<RadarBean> Radar;
        private List<LineBean> Line;

        public String getTitle() {
            return Title;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public List<RadarBean> getRadar() {
            return Radar;
        }

        public List<LineBean> getLine() {
            return Line;
        }

        public static class RadarBean {
            private String ChapterName;
            /**
             * Accuracy and AccuracyArea are both strings, so comparing a chapter's value with the
             * area value needs parsing first. Null means the field was never set.
             */
            private String Accuracy;
            private String AccuracyArea;

            public String getChapterName() {
                return ChapterName;
            }

            public String getAccuracy() {
                return Accuracy;
            }

            public String getAccuracyArea() {
                return AccuracyArea;
            }
        }

        /**
         * An empty subclass of KnowledgeSchoolLineBean.ListBean, like the line row in
         * WeakClassBean. The two are still distinct types, so a list of one cannot be passed where
         * a list of the other is expected.
         */
        public static class LineBean extends KnowledgeSchoolLineBean.ListBean {
        }
    }
}
