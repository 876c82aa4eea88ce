package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds a success flag and a list of papers. Each paper has a name, an int core count and a list
 * of classes giving class and teacher names with reviewed and not-reviewed counts.
 */
public class SchoolUnitBean {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String PaperName;
        private int ItemCoreCount;
        private List<ClassPaperApprovesBean> ClassPaperApproves;

        public String getPaperName() {
            return PaperName;
        }

        public int getItemCoreCount() {
            return ItemCoreCount;
        }

        public List<ClassPaperApprovesBean> getClassPaperApproves() {
            return ClassPaperApproves;
        }

        /**
         * ReviewCount and NoReviewCount are separate ints and their sum is not stored, so a total,
         * such as 12 reviewed plus 3 not reviewed giving 15, must be added up by the caller.
         */
        public static class ClassPaperApprovesBean {
            private String ClassName;
            private String TeacherName;
            private int ReviewCount;
            private int NoReviewCount;

            public String getClassName() {
                return ClassName;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public int getReviewCount() {
                return ReviewCount;
            }

            public int getNoReviewCount() {
                return NoReviewCount;
            }
        }
    }
}
