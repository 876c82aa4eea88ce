/*
 * Holds a Success flag and a list of per-school, per-grade rows with login, paper and item counts.
 * Every field of a row has a setter, unlike the DoList rows of UseMonitorBean, so rows can be
 * built or edited in code as well as read.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class UseMonGradeBean {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String SchoolId;
        private String SchoolName;
        /**
         * Grade is an int next to a GradeName string, so rows can be ordered by Grade and shown by
         * GradeName; ThresholdBean instead keys grades by a string GradeId.
         */
        private int Grade;
        private String GradeName;
        /**
         * The three counts default to 0, and no setter rejects a negative value.
         */
        private int LoginCnt;
        private int DoPaperCnt;
        private int DoItemCnt;

        public String getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(String SchoolId) {
            this.SchoolId = SchoolId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public int getLoginCnt() {
            return LoginCnt;
        }

        public void setLoginCnt(int LoginCnt) {
            this.LoginCnt = LoginCnt;
        }

        public int getDoPaperCnt() {
            return DoPaperCnt;
        }

        public void setDoPaperCnt(int DoPaperCnt) {
            this.DoPaperCnt = DoPaperCnt;
        }

        public int getDoItemCnt() {
            return DoItemCnt;
        }

        public void setDoItemCnt(int DoItemCnt) {
            this.DoItemCnt = DoItemCnt;
        }
    }
}
