/*
 * Holds a Data list, null until filled, of items that each carry two float scores and a
 * Studentlist string; every field is read-only, so values only arrive by reflection.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis.bean;

import java.util.List;

public class FeaturesBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private float AccuracyScore;
        private float AnswerSpendTimeScore;
        private String Studentlist;

        public float getAccuracyScore() {
            return AccuracyScore;
        }

        public float getAnswerSpendTimeScore() {
            return AnswerSpendTimeScore;
        }

        public String getStudentlist() {
            return Studentlist;
        }
    }
}
