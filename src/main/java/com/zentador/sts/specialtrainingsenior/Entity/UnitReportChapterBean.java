/*
 * Holds one chapter's school-level finish and Corrent figures under Data, plus a List of per-class
 * rows with the same pair of figures, so a chapter total sits alongside its class breakdown. All
 * four figures are doubles defaulting to 0.0.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class UnitReportChapterBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String ChapterName;
        private double SchoolFinish;
        private double SchoolCorrent;
        private List<ListBean> List;

        public String getChapterName() {
            return ChapterName;
        }

        public double getSchoolFinish() {
            return SchoolFinish;
        }

        public double getSchoolCorrent() {
            return SchoolCorrent;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            /**
             * ClassId is a string here, as in TeacherGradeClassBean, so class rows from the two
             * can be matched on it without conversion.
             */
            private String ClassId;
            private String ClassName;
            private double ClassFinish;
            private double ClassCorrent;

            public String getClassId() {
                return ClassId;
            }

            public String getClassName() {
                return ClassName;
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
