package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a success flag and a list of teacher rows, each with two int bounds, an explanation text,
 * a count, a float percent and a school count.
 */
public class SchoolAnalysisBean implements Serializable {
    private boolean Success;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private List<TeachersBean> Teachers;

        public List<TeachersBean> getTeachers() {
            return Teachers;
        }

        /**
         * Values are stored as given: nothing here checks that Begin is at most End or keeps
         * Percent within a range, and the int and float fields read 0 until filled.
         */
        public static class TeachersBean implements Serializable {
            private int Begin;
            private int End;
            private String Explain;
            private int Count;
            private float Percent;
            private int SchoolCount;

            public int getBegin() {
                return Begin;
            }

            public int getEnd() {
                return End;
            }

            public String getExplain() {
                return Explain;
            }

            public int getCount() {
                return Count;
            }

            public float getPercent() {
                return Percent;
            }

            public int getSchoolCount() {
                return SchoolCount;
            }
        }
    }
}
