/*
 * Serializable model for area-wide teacher statistics: the envelope's DataBean holds three teacher
 * counts as ints, one AreaTeacherBean and a list of AreaGradePreBean rows. The AreaTeacherBean has
 * an area id, name, teacher total and per-grade teacher counts; each AreaGradePreBean row gives a
 * grade's accuracy and finish for one term. A grade can appear in AreaGradePre once per CTerm, so
 * keying rows by GradeId alone would merge terms; the key needs GradeId and CTerm together.
 * Nothing is sorted, summed or validated here.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 参与人数统计
 */

public class AreaTeacherAnalysisBean implements Serializable{

    /**
     * AccuracyTeacherCnt : 1
     * FinishTeacherCnt : 2
     * DoTimeTeacherCnt : 4
     * AreaTeacher : {"AreaId":-1,"AreaName":"成都市","TeacherCnt":449,"GradeTeacher":[{"GradeId":0,"GradeName":"--年级--","TeacherCnt":2},{"GradeId":1,"GradeName":"一年级","TeacherCnt":92},{"GradeId":2,"GradeName":"二年级","TeacherCnt":88},{"GradeId":3,"GradeName":"三年级","TeacherCnt":59},{"GradeId":4,"GradeName":"四年级","TeacherCnt":66},{"GradeId":5,"GradeName":"五年级","TeacherCnt":60},{"GradeId":6,"GradeName":"六年级","TeacherCnt":55},{"GradeId":7,"GradeName":"初一年级","TeacherCnt":14},{"GradeId":8,"GradeName":"初二年级","TeacherCnt":6},{"GradeId":9,"GradeName":"初三年级","TeacherCnt":0},{"GradeId":10,"GradeName":"高一年级","TeacherCnt":2},{"GradeId":11,"GradeName":"高二年级","TeacherCnt":2},{"GradeId":12,"GradeName":"高三年级","TeacherCnt":2},{"GradeId":21,"GradeName":"其他","TeacherCnt":2}]}
     * AreaGradePre : [{"GradeId":1,"GradeName":"一年级","Accuracy":70.79,"Finish":44,"CTerm":1},{"GradeId":1,"GradeName":"一年级","Accuracy":79.4,"Finish":57,"CTerm":2},{"GradeId":2,"GradeName":"二年级","Accuracy":72.38,"Finish":45,"CTerm":1},{"GradeId":2,"GradeName":"二年级","Accuracy":69.08,"Finish":32,"CTerm":2},{"GradeId":3,"GradeName":"三年级","Accuracy":69.01,"Finish":17,"CTerm":1},{"GradeId":3,"GradeName":"三年级","Accuracy":69.06,"Finish":23,"CTerm":2},{"GradeId":4,"GradeName":"四年级","Accuracy":64.34,"Finish":22,"CTerm":1},{"GradeId":4,"GradeName":"四年级","Accuracy":66.73,"Finish":24,"CTerm":2},{"GradeId":5,"GradeName":"五年级","Accuracy":31.4,"Finish":5,"CTerm":1},{"GradeId":5,"GradeName":"五年级","Accuracy":71.45,"Finish":35,"CTerm":2},{"GradeId":6,"GradeName":"六年级","Accuracy":79.83,"Finish":26,"CTerm":1},{"GradeId":6,"GradeName":"六年级","Accuracy":74.31,"Finish":23,"CTerm":2},{"GradeId":7,"GradeName":"初一年级","Accuracy":65.02,"Finish":5,"CTerm":1},{"GradeId":7,"GradeName":"初一年级","Accuracy":94.46,"Finish":1,"CTerm":2},{"GradeId":8,"GradeName":"初二年级","Accuracy":71.8,"Finish":1,"CTerm":1},{"GradeId":10,"GradeName":"高一年级","Accuracy":0,"Finish":0,"CTerm":1},{"GradeId":21,"GradeName":"其他","Accuracy":0,"Finish":0,"CTerm":1},{"GradeId":1,"GradeName":"一年级","Accuracy":73.21,"Finish":0,"CTerm":0}]
     */

    private DataBean Data;
    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;

    /**
     * Returns the Data object, which is null until set; check it before reading any nested count.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * The data part of the response: its three counts are ints with no fractional part, each 0
     * until set, and its object and list fields are null until set.
     */
    public static class DataBean implements Serializable{
        /**
         * AccuracyTeacherCnt : 1
         * FinishTeacherCnt : 2
         * DoTimeTeacherCnt : 4
         * AreaTeacher : {"AreaId":-1,"AreaName":"成都市","TeacherCnt":449,"GradeTeacher":[{"GradeId":0,"GradeName":"--年级--","TeacherCnt":2},{"GradeId":1,"GradeName":"一年级","TeacherCnt":92},{"GradeId":2,"GradeName":"二年级","TeacherCnt":88},{"GradeId":3,"GradeName":"三年级","TeacherCnt":59},{"GradeId":4,"GradeName":"四年级","TeacherCnt":66},{"GradeId":5,"GradeName":"五年级","TeacherCnt":60},{"GradeId":6,"GradeName":"六年级","TeacherCnt":55},{"GradeId":7,"GradeName":"初一年级","TeacherCnt":14},{"GradeId":8,"GradeName":"初二年级","TeacherCnt":6},{"GradeId":9,"GradeName":"初三年级","TeacherCnt":0},{"GradeId":10,"GradeName":"高一年级","TeacherCnt":2},{"GradeId":11,"GradeName":"高二年级","TeacherCnt":2},{"GradeId":12,"GradeName":"高三年级","TeacherCnt":2},{"GradeId":21,"GradeName":"其他","TeacherCnt":2}]}
         * AreaGradePre : [{"GradeId":1,"GradeName":"一年级","Accuracy":70.79,"Finish":44,"CTerm":1},{"GradeId":1,"GradeName":"一年级","Accuracy":79.4,"Finish":57,"CTerm":2},{"GradeId":2,"GradeName":"二年级","Accuracy":72.38,"Finish":45,"CTerm":1},{"GradeId":2,"GradeName":"二年级","Accuracy":69.08,"Finish":32,"CTerm":2},{"GradeId":3,"GradeName":"三年级","Accuracy":69.01,"Finish":17,"CTerm":1},{"GradeId":3,"GradeName":"三年级","Accuracy":69.06,"Finish":23,"CTerm":2},{"GradeId":4,"GradeName":"四年级","Accuracy":64.34,"Finish":22,"CTerm":1},{"GradeId":4,"GradeName":"四年级","Accuracy":66.73,"Finish":24,"CTerm":2},{"GradeId":5,"GradeName":"五年级","Accuracy":31.4,"Finish":5,"CTerm":1},{"GradeId":5,"GradeName":"五年级","Accuracy":71.45,"Finish":35,"CTerm":2},{"GradeId":6,"GradeName":"六年级","Accuracy":79.83,"Finish":26,"CTerm":1},{"GradeId":6,"GradeName":"六年级","Accuracy":74.31,"Finish":23,"CTerm":2},{"GradeId":7,"GradeName":"初一年级","Accuracy":65.02,"Finish":5,"CTerm":1},{"GradeId":7,"GradeName":"初一年级","Accuracy":94.46,"Finish":1,"CTerm":2},{"GradeId":8,"GradeName":"初二年级","Accuracy":71.8,"Finish":1,"CTerm":1},{"GradeId":10,"GradeName":"高一年级","Accuracy":0,"Finish":0,"CTerm":1},{"GradeId":21,"GradeName":"其他","Accuracy":0,"Finish":0,"CTerm":1},{"GradeId":1,"GradeName":"一年级","Accuracy":73.21,"Finish":0,"CTerm":0}]
         */

        private int AccuracyTeacherCnt;//每个老师的平均正确率
        /**
         * Held as ints beside AccuracyTeacherCnt; all three are independent of AreaGradePre and
         * are not recomputed from its rows.
         */
        private int FinishTeacherCnt;//每个老师的完成率
        private int DoTimeTeacherCnt;//每天老师的参与者
        /**
         * A single object, not a list, so one response carries one area.
         */
        private AreaTeacherBean AreaTeacher;//区域老师--此处暂时仅带Name数据
        /**
         * Rows keep the order received; they are not sorted by GradeId or CTerm here.
         */
        private List<AreaGradePreBean> AreaGradePre;//班级成绩数据

        public int getAccuracyTeacherCnt() {
            return AccuracyTeacherCnt;
        }

        public void setAccuracyTeacherCnt(int AccuracyTeacherCnt) {
            this.AccuracyTeacherCnt = AccuracyTeacherCnt;
        }

        public int getFinishTeacherCnt() {
            return FinishTeacherCnt;
        }

        public void setFinishTeacherCnt(int FinishTeacherCnt) {
            this.FinishTeacherCnt = FinishTeacherCnt;
        }

        public int getDoTimeTeacherCnt() {
            return DoTimeTeacherCnt;
        }

        public void setDoTimeTeacherCnt(int DoTimeTeacherCnt) {
            this.DoTimeTeacherCnt = DoTimeTeacherCnt;
        }

        public AreaTeacherBean getAreaTeacher() {
            return AreaTeacher;
        }

        public void setAreaTeacher(AreaTeacherBean AreaTeacher) {
            this.AreaTeacher = AreaTeacher;
        }

        public List<AreaGradePreBean> getAreaGradePre() {
            return AreaGradePre;
        }

        public void setAreaGradePre(List<AreaGradePreBean> AreaGradePre) {
            this.AreaGradePre = AreaGradePre;
        }

        /**
         * TeacherCnt here is its own field and is not computed from GradeTeacher. In the sample,
         * the grade counts 2+92+88+59+66+60+55+14+6+0+2+2+2+2 add to 450 while TeacherCnt is 449,
         * so never assume the two agree.
         */
        public static class AreaTeacherBean implements Serializable{
            /**
             * AreaId : -1
             * AreaName : 成都市
             * TeacherCnt : 449
             * GradeTeacher : [{"GradeId":0,"GradeName":"--年级--","TeacherCnt":2},{"GradeId":1,"GradeName":"一年级","TeacherCnt":92},{"GradeId":2,"GradeName":"二年级","TeacherCnt":88},{"GradeId":3,"GradeName":"三年级","TeacherCnt":59},{"GradeId":4,"GradeName":"四年级","TeacherCnt":66},{"GradeId":5,"GradeName":"五年级","TeacherCnt":60},{"GradeId":6,"GradeName":"六年级","TeacherCnt":55},{"GradeId":7,"GradeName":"初一年级","TeacherCnt":14},{"GradeId":8,"GradeName":"初二年级","TeacherCnt":6},{"GradeId":9,"GradeName":"初三年级","TeacherCnt":0},{"GradeId":10,"GradeName":"高一年级","TeacherCnt":2},{"GradeId":11,"GradeName":"高二年级","TeacherCnt":2},{"GradeId":12,"GradeName":"高三年级","TeacherCnt":2},{"GradeId":21,"GradeName":"其他","TeacherCnt":2}]
             */

            private int AreaId;
            private String AreaName;
            private int TeacherCnt;
            /**
             * Null until set; the list keeps the order received and is not sorted by GradeId.
             */
            private List<GradeTeacherBean> GradeTeacher;

            /**
             * AreaId is an int that can be negative, as the sample's -1 shows, so it must not be
             * used as an index.
             */
            public int getAreaId() {
                return AreaId;
            }

            public void setAreaId(int AreaId) {
                this.AreaId = AreaId;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public int getTeacherCnt() {
                return TeacherCnt;
            }

            public void setTeacherCnt(int TeacherCnt) {
                this.TeacherCnt = TeacherCnt;
            }

            public List<GradeTeacherBean> getGradeTeacher() {
                return GradeTeacher;
            }

            public void setGradeTeacher(List<GradeTeacherBean> GradeTeacher) {
                this.GradeTeacher = GradeTeacher;
            }

            /**
             * One row per grade. Grade ids in the sample run from 0 to 12 and then jump to 21, and
             * 0 carries a placeholder name, so ids are not a contiguous range and must not index
             * an array.
             */
            public static class GradeTeacherBean  implements Serializable{
                /**
                 * GradeId : 0
                 * GradeName : --年级--
                 * TeacherCnt : 2
                 */
                private int GradeId;
                /**
                 * GradeName is display text, and the GradeId 0 row uses a placeholder name, so
                 * filter on GradeId, not on the name.
                 */
                private String GradeName;
                /**
                 * TeacherCnt per grade can be 0, as for GradeId 9 in the sample, so any ratio over
                 * it must guard against division by zero.
                 */
                private int TeacherCnt;

                public int getGradeId() {
                    return GradeId;
                }

                public void setGradeId(int GradeId) {
                    this.GradeId = GradeId;
                }

                public String getGradeName() {
                    return GradeName;
                }

                public void setGradeName(String GradeName) {
                    this.GradeName = GradeName;
                }

                public int getTeacherCnt() {
                    return TeacherCnt;
                }

                public void setTeacherCnt(int TeacherCnt) {
                    this.TeacherCnt = TeacherCnt;
                }
            }
        }

        /**
         * Rows for one grade share GradeId and GradeName and differ by CTerm, Accuracy and Finish.
         */
        public static class AreaGradePreBean  implements Serializable{
            /**
             * GradeId : 1
             * GradeName : 一年级
             * Accuracy : 70.79
             * Finish : 44
             * CTerm : 1//区分上下半年
             */

            private int GradeId;
            private String GradeName;
            /**
             * A float such as 70.79 is stored only approximately, so compare with a tolerance and
             * round for display, for example to two decimals.
             */
            private float Accuracy;
            /**
             * Finish is an int in this row, unlike the float Finish of ListYearDataBean, so mixing
             * the two needs an explicit conversion.
             */
            private int Finish;
            /**
             * The sample also carries a row with CTerm 0, so code that branches on 1 and 2 needs a
             * default path for other values.
             */
            private int CTerm;//1为上半年 2为下半年

            public int getCTerm() {
                return CTerm;
            }

            public void setCTerm(int CTerm) {
                this.CTerm = CTerm;
            }

            /**
             * The same GradeId can repeat across rows; in the sample, GradeId 1 appears with CTerm
             * 1, 2 and 0.
             */
            public int getGradeId() {
                return GradeId;
            }

            public void setGradeId(int GradeId) {
                this.GradeId = GradeId;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }

            /**
             * Sample values exceed 1, up to 94.46, so this is not a 0-to-1 fraction: 70.79 means
             * 70.79, not 0.7079.
             */
            public float getAccuracy() {
                return Accuracy;
            }

            public void setAccuracy(float Accuracy) {
                this.Accuracy = Accuracy;
            }

            /**
             * Finish and Accuracy vary independently; the CTerm 0 row shows Finish 0 with a
             * nonzero Accuracy of 73.21, so a zero Finish does not imply a zero Accuracy.
             */
            public int getFinish() {
                return Finish;
            }

            public void setFinish(int Finish) {
                this.Finish = Finish;
            }
        }
    }
}
