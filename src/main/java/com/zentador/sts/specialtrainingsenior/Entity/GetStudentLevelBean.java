/*
 * Reply listing school types, each with an int id and a name, plus a success flag.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class GetStudentLevelBean implements Serializable {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private int SchoolTypeId;
        private String SchoolTypeName;

        public int getSchoolTypeId() {
            return SchoolTypeId;
        }

        public String getSchoolTypeName() {
            return SchoolTypeName;
        }
    }
}
