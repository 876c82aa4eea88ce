package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * The outer class has no fields; only its nested DataBean carries data: a school name, register
 * and answer counts, and finish and correct values as doubles. Callers therefore work with
 * SchoolAnswerBean.DataBean directly.
 */
public class SchoolAnswerBean {
    public static class DataBean {
        private String SchoolName;
        private int RegisterCount;
        private int AnswerCount;
        private double Finish;
        private double Correct;

        public String getSchoolName() {
            return SchoolName;
        }

        public int getRegisterCount() {
            return RegisterCount;
        }

        public int getAnswerCount() {
            return AnswerCount;
        }

        public double getFinish() {
            return Finish;
        }

        public double getCorrect() {
            return Correct;
        }
    }
}
