/*
 * Holds a reply with a success flag and a list of homework items, each naming a student, teacher,
 * class and school, with an image link, a review time and a delete flag. Only getters exist, so
 * other classes can read these values but not change them.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class HomeWorkWallBean implements Serializable {
    private boolean Success;
    private DataBean Data;

    /**
     * Returns false when Success was never filled, because a boolean field defaults to false;
     * IsDelete behaves the same way.
     */
    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private List<ItemsBean> Items;

        /**
         * Returns null when Items was never filled, so check it before looping.
         */
        public List<ItemsBean> getItems() {
            return Items;
        }

        public static class ItemsBean implements Serializable {
            private String StudentId;
            private String StudentName;
            private String TeacherName;
            private String ClassName;
            private String SchoolName;
            private String ImageUrl;
            private String ReviewTime;
            private boolean IsDelete;

            public String getStudentId() {
                return StudentId;
            }

            public String getStudentName() {
                return StudentName;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public String getClassName() {
                return ClassName;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getReviewTime() {
                return ReviewTime;
            }

            public boolean isIsDelete() {
                return IsDelete;
            }
        }
    }
}
