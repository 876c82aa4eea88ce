/*
 * Holds a Success flag and a list of time slots; each slot carries a Time label, a TotalCount and
 * a list of per-school rows with an answer count and an average time. Both nested types implement
 * Serializable along with the outer class, which Java serialization needs for the whole tree.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class TimeDistrubutionBean implements Serializable {
    private boolean Success;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String Time;
        private int TotalCount;
        private List<SchoolTimeDisplaysBean> SchoolTimeDisplays;

        public String getTime() {
            return Time;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public List<SchoolTimeDisplaysBean> getSchoolTimeDisplays() {
            return SchoolTimeDisplays;
        }

        public static class SchoolTimeDisplaysBean implements Serializable {
            private String SchoolName;
            private int AnswerNumber;
            /**
             * AvgTime is text, so it has to be parsed before any arithmetic.
             */
            private String AvgTime;

            public String getSchoolName() {
                return SchoolName;
            }

            public int getAnswerNumber() {
                return AnswerNumber;
            }

            public String getAvgTime() {
                return AvgTime;
            }
        }
    }
}
