package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds overall login and register counts and a bar-graph list. Each bar row gives a school and a
 * grade, by id and name, with its own login and register counts and an IsMine int. Only getters
 * exist, so a filled instance is read-only to other classes.
 */
public class RegisterChartBean implements Serializable {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private int LoginCount;
        private int RegisterCount;
        /**
         * The per-row Login and Register counts are stored apart from the totals above, and
         * nothing here checks that the rows add up to them.
         */
        private List<BargraphBean> Bargraph;

        public int getLoginCount() {
            return LoginCount;
        }

        public int getRegisterCount() {
            return RegisterCount;
        }

        public List<BargraphBean> getBargraph() {
            return Bargraph;
        }

        public static class BargraphBean implements Serializable {
            private String SchoolId;
            private String SchoolName;
            private String GradeId;
            private String GradeName;
            private int Login;
            private int Register;
            private int IsMine;

            public String getSchoolId() {
                return SchoolId;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public String getGradeId() {
                return GradeId;
            }

            public String getGradeName() {
                return GradeName;
            }

            public int getLogin() {
                return Login;
            }

            public int getRegister() {
                return Register;
            }

            public int getIsMine() {
                return IsMine;
            }
        }
    }
}
