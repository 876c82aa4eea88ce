package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of schools, each with a name and an int teacher count; the list's rows are
 * Serializable, so they can go through Java serialization together with the outer object.
 */
public class SchoolTeacherListBean implements Serializable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String SchoolName;
        private int TeacherCnt;

        public String getSchoolName() {
            return SchoolName;
        }

        public int getTeacherCnt() {
            return TeacherCnt;
        }
    }
}
