/*
 * Pairs a Success flag with a list of ClassId and ClassName rows; neither field has a setter, so
 * Success stays false and the list stays null until something outside the class writes them.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

public class TeacherGradeClassBean {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ClassId;
        private String ClassName;

        public String getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }
    }
}
