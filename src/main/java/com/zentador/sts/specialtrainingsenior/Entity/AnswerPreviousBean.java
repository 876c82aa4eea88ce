/*
 * Serializable model for a single item's answer details: the envelope wraps one DataBean with
 * paper and item ids and titles, the stored and displayed answers, analysis text, an error cause,
 * an item type, three maxima and a list of ListYearDataBean rows. Each row adds accuracy figures,
 * finish, do, right and error counts, seconds and times for one period. Times stay as strings and
 * ratios as floats, and no setter validates anything, so parsing and range checks fall to the
 * caller.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 答题后程序，
 * 正确答案....等信息
 */
public class AnswerPreviousBean implements Serializable{

    /**
     * Data : {"PaperId":"s","PaperTitle":"aa","ItemId":"qw","ItemTitle":"q","OriItemTitle":"q","Analyze":"A","Answer":"w","ShowAnswer":"B","ItemTypeId":1,"ErrorCause":"wqq","MaxDoTime":"2018-10-02T02:55:26.007","MaxSecond":5,"MaxDoCount":2,"ListYearData":[{"Accuracy":25,"CityAccuracy":0,"SchoolAccuracy":0,"Finish":100,"DoCount":1,"RightCount":1,"ErrorCount":0,"Second":1,"DoTime":"2018-10-02T02:55:26.007","MaxDoTime":"2012-12-02T02:55:26.007","MaxSecond":5,"MaxDoCount":2}]}
     * Total : 0
     * Success : true
     * ErrorCode : 0
     * Msg :
     */

    private DataBean Data;
    /**
     * Total, Success, ErrorCode and Msg form the same envelope as in the other response beans;
     * Success is false until set.
     */
    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;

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
     * The maxima here are not derived from ListYearData. Each row has its own MaxDoTime, MaxSecond
     * and MaxDoCount, and nothing keeps the two levels equal.
     */
    public static class DataBean implements Serializable {
        /**
         * PaperId : s
         * PaperTitle : aa
         * ItemId : qw
         * ItemTitle : q
         * OriItemTitle : q
         * Analyze : A
         * Answer : w
         * ShowAnswer : B
         * ItemTypeId : 1
         * ErrorCause : wqq
         * MaxDoTime : 2018-10-02T02:55:26.007
         * MaxSecond : 5
         * MaxDoCount : 2
         * ListYearData : [{"Accuracy":25,"CityAccuracy":0,"SchoolAccuracy":0,"Finish":100,"DoCount":1,"RightCount":1,"ErrorCount":0,"Second":1,"DoTime":"2018-10-02T02:55:26.007","MaxDoTime":"2012-12-02T02:55:26.007","MaxSecond":5,"MaxDoCount":2}]
         */



        private String PaperId;
        private String PaperTitle;
        private String ItemId;
        private String ItemTitle;
        /**
         * OriItemTitle and ItemTitle are independent fields, so the two can carry different text
         * for one item.
         */
        private String OriItemTitle;
        private String Analyze;//解析
        /**
         * Answer and ShowAnswer are separate, so the value kept for the answer can differ from the
         * text shown.
         */
        private String Answer;//个人答案
        private String ShowAnswer;//展示答案
        /**
         * An int code, 0 until set; this class gives its values no meaning.
         */
        private int ItemTypeId;
        /**
         * ErrorCause is a plain string, null until set, and is not linked to any other field here.
         */
        private String ErrorCause;
        /**
         * Kept as the raw string sent. Parse it before comparing, because string order follows
         * time order only when every value has the same fixed-width layout.
         */
        private String MaxDoTime;//最大答题时间
        private int MaxSecond;//最大试题秒数
        private int MaxDoCount;//最大试题数
        /**
         * Null until set, as no default list is assigned; check for null and for empty separately.
         */
        private List<ListYearDataBean> ListYearData;

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String paperId) {
            PaperId = paperId;
        }

        public String getPaperTitle() {
            return PaperTitle;
        }

        public void setPaperTitle(String paperTitle) {
            PaperTitle = paperTitle;
        }

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String itemId) {
            ItemId = itemId;
        }

        public String getItemTitle() {
            return ItemTitle;
        }

        public void setItemTitle(String itemTitle) {
            ItemTitle = itemTitle;
        }

        public String getOriItemTitle() {
            return OriItemTitle;
        }

        public void setOriItemTitle(String oriItemTitle) {
            OriItemTitle = oriItemTitle;
        }

        public String getAnalyze() {
            return Analyze;
        }

        public void setAnalyze(String analyze) {
            Analyze = analyze;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public String getShowAnswer() {
            return ShowAnswer;
        }

        public void setShowAnswer(String showAnswer) {
            ShowAnswer = showAnswer;
        }

        public int getItemTypeId() {
            return ItemTypeId;
        }

        public void setItemTypeId(int itemTypeId) {
            ItemTypeId = itemTypeId;
        }

        public String getErrorCause() {
            return ErrorCause;
        }

        public void setErrorCause(String ErrorCause) {
            this.ErrorCause = ErrorCause;
        }

        public String getMaxDoTime() {
            return MaxDoTime;
        }

        public void setMaxDoTime(String MaxDoTime) {
            this.MaxDoTime = MaxDoTime;
        }

        public int getMaxSecond() {
            return MaxSecond;
        }

        public void setMaxSecond(int MaxSecond) {
            this.MaxSecond = MaxSecond;
        }

        public int getMaxDoCount() {
            return MaxDoCount;
        }

        public void setMaxDoCount(int MaxDoCount) {
            this.MaxDoCount = MaxDoCount;
        }

        public List<ListYearDataBean> getListYearData() {
            return ListYearData;
        }

        public void setListYearData(List<ListYearDataBean> ListYearData) {
            this.ListYearData = ListYearData;
        }

        /**
         * Each row holds accuracy, finish and count figures for one period, marked by YearTime.
         */
        public static class ListYearDataBean implements Serializable{
            /**
             * Accuracy : 25.0
             * CityAccuracy : 0
             * SchoolAccuracy : 0
             * Finish : 100.0
             * DoCount : 1
             * RightCount : 1
             * ErrorCount : 0
             * Second : 1
             * DoTime : 2018-10-02T02:55:26.007
             * MaxDoTime : 2012-12-02T02:55:26.007
             * MaxSecond : 5
             * MaxDoCount : 2
             */

            private float Accuracy;//正确率
            /**
             * City and school averages sit beside the personal Accuracy with no link between them,
             * so a row can hold a personal value while both averages are 0 when those are not
             * sent.
             */
            private float CityAccuracy;//城市平均
            private float SchoolAccuracy;//学校平均
            /**
             * Finish is a float here, while AnalysisGradeBean keeps its Finish as a String, so
             * figures from the two beans need converting before they are compared.
             */
            private float Finish;
            /**
             * DoCount, RightCount and ErrorCount are set independently, and nothing checks that
             * RightCount plus ErrorCount equals DoCount. For example, 1 = 1 + 0 in the sample row
             * holds only because the data says so.
             */
            private int DoCount;
            private int RightCount;
            private int ErrorCount;
            /**
             * A whole number, so any fraction of a second is lost; 0 until set.
             */
            private int Second;
            private String DoTime;
            private String MaxDoTime;
            private int MaxSecond;
            private int MaxDoCount;
            /**
             * Unlike DoTime, an int, so it is compared numerically; it stays 0 if never set.
             */
            private int YearTime;//考试时间

            public int getYearTime() {
                return YearTime;
            }

            public void setYearTime(int yearTime) {
                YearTime = yearTime;
            }

            /**
             * Returns the raw float, so 25.0 prints as 25.0 through String.valueOf; format it if
             * the decimal should not show.
             */
            public float getAccuracy() {
                return Accuracy;
            }

            public void setAccuracy(float Accuracy) {
                this.Accuracy = Accuracy;
            }

            public float getCityAccuracy() {
                return CityAccuracy;
            }

            public void setCityAccuracy(float CityAccuracy) {
                this.CityAccuracy = CityAccuracy;
            }

            public float getSchoolAccuracy() {
                return SchoolAccuracy;
            }

            public void setSchoolAccuracy(int SchoolAccuracy) {
                this.SchoolAccuracy = SchoolAccuracy;
            }

            public float getFinish() {
                return Finish;
            }

            public void setFinish(float Finish) {
                this.Finish = Finish;
            }

            public int getDoCount() {
                return DoCount;
            }

            public void setDoCount(int DoCount) {
                this.DoCount = DoCount;
            }

            public int getRightCount() {
                return RightCount;
            }

            public void setRightCount(int RightCount) {
                this.RightCount = RightCount;
            }

            public int getErrorCount() {
                return ErrorCount;
            }

            public void setErrorCount(int ErrorCount) {
                this.ErrorCount = ErrorCount;
            }

            public int getSecond() {
                return Second;
            }

            public void setSecond(int Second) {
                this.Second = Second;
            }

            /**
             * DoTime and MaxDoTime are raw strings like the time in DataBean, so the same parsing
             * rule applies before comparing.
             */
            public String getDoTime() {
                return DoTime;
            }

            public void setDoTime(String DoTime) {
                this.DoTime = DoTime;
            }

            public String getMaxDoTime() {
                return MaxDoTime;
            }

            public void setMaxDoTime(String MaxDoTime) {
                this.MaxDoTime = MaxDoTime;
            }

            public int getMaxSecond() {
                return MaxSecond;
            }

            public void setMaxSecond(int MaxSecond) {
                this.MaxSecond = MaxSecond;
            }

            public int getMaxDoCount() {
                return MaxDoCount;
            }

            public void setMaxDoCount(int MaxDoCount) {
                this.MaxDoCount = MaxDoCount;
            }
        }
    }
}
