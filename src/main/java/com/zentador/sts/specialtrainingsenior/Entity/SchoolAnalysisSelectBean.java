package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds three lists: grades by int id, and two lists whose element types are built on the
 * package's FinishBean.
 */
public class SchoolAnalysisSelectBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<GradeBean> Grade;
        private List<FinishBean> Finish;
        private List<AccuracyBean> Accuracy;

        public List<GradeBean> getGrade() {
            return Grade;
        }

        public List<FinishBean> getFinish() {
            return Finish;
        }

        public List<AccuracyBean> getAccuracy() {
            return Accuracy;
        }

        public static class GradeBean {
            private int GradeId;

            public int getGradeId() {
                return GradeId;
            }
        }

        /**
         * The full package name is required here: inside DataBean the plain name FinishBean means
         * this nested class, so writing it alone would make the class extend itself, which does
         * not compile.
         */
        public static class FinishBean extends com.zentador.sts.specialtrainingsenior.Entity.FinishBean {
        }

        public static class AccuracyBean extends com.zentador.sts.specialtrainingsenior.Entity.FinishBean {
        }
    }
}
