/*
 * Holds a response about a paper and its list of records. The usual envelope (ErrorCode, Total,
 * Success, Msg) wraps a DataBean with the paper's Name, PaperTitle and PaperId, two limits, and a
 * ListData list of ListDataBean rows. MaxDoCount and MaxSecond exist on DataBean and on each row
 * as separate fields, and nothing here copies or compares them. Rows carry accuracy figures as
 * floats and a check flag tied to no other field. All classes are mutable, logic-free and
 * Serializable.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class PreviousBean implements Serializable {

    private DataBean Data;
    private int ErrorCode;
    private int Total;
    private boolean Success;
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

    public static class DataBean implements Serializable {

        private String Name;
        private String PaperTitle;
        /**
         * PaperId is a String here, while PaperItemBean's DataBean keeps PaperId as an int, so
         * moving an id between the two needs an explicit parse or format.
         */
        private String PaperId;
        /**
         * Top-level limits: each ListDataBean carries its own MaxDoCount and MaxSecond, so
         * updating these does not change any row.
         */
        private int MaxDoCount;
        private int MaxSecond;
        private List<ListDataBean> ListData;

        public int getMaxDoCount() {
            return MaxDoCount;
        }

        public void setMaxDoCount(int MaxDoCount) {
            this.MaxDoCount = MaxDoCount;
        }

        public int getMaxSecond() {
            return MaxSecond;
        }

        public void setMaxSecond(int MaxSecond) {
            this.MaxSecond = MaxSecond;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPaperTitle() {
            return PaperTitle;
        }

        public void setPaperTitle(String PaperTitle) {
            this.PaperTitle = PaperTitle;
        }

        /**
         * Returns the live list, so flags changed through setCheck on its elements affect the same
         * objects this bean holds.
         */
        public List<ListDataBean> getListData() {
            return ListData;
        }

        public void setListData(List<ListDataBean> ListData) {
            this.ListData = ListData;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        /**
         * SchoolAccuracy, CityAccuracy, Accuracy and Finish are float and default to 0.0f, so an
         * unset figure reads the same as a real zero.
         */
        public static class ListDataBean implements Serializable {

            private String MaxDoTime;
            private float SchoolAccuracy;
            private int RightCount;
            private int ErrorCount;
            /**
             * Second, MaxSecond, DoCount and MaxDoCount are plain ints, and nothing here requires
             * Second to stay at or below MaxSecond or DoCount at or below MaxDoCount.
             */
            private int Second;
            private int MaxSecond;
            private int MaxDoCount;
            private float CityAccuracy;
            private float Accuracy;
            private float Finish;
            private int DoCount;
            /**
             * DoTime and MaxDoTime stay as text and are not parsed into dates, so any ordering or
             * comparison of them is left to the caller.
             */
            private String DoTime;
            /**
             * The setter takes yearTime and assigns it without this., which works only because the
             * parameter differs in case from the field YearTime.
             */
            private int YearTime;

            /**
             * Defaults to false and, being private, changes only through setCheck; it is
             * independent of every other field in the row.
             */
            private boolean check;

            public String getMaxDoTime() {
                return MaxDoTime;
            }

            public void setMaxDoTime(String MaxDoTime) {
                this.MaxDoTime = MaxDoTime;
            }

            public float getSchoolAccuracy() {
                return SchoolAccuracy;
            }

            public void setSchoolAccuracy(float SchoolAccuracy) {
                this.SchoolAccuracy = SchoolAccuracy;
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

            public float getCityAccuracy() {
                return CityAccuracy;
            }

            public void setCityAccuracy(float CityAccuracy) {
                this.CityAccuracy = CityAccuracy;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getYearTime() {
                return YearTime;
            }

            public void setYearTime(int yearTime) {
                YearTime = yearTime;
            }

            public float getAccuracy() {
                return Accuracy;
            }

            public void setAccuracy(float Accuracy) {
                this.Accuracy = Accuracy;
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

            public String getDoTime() {
                return DoTime;
            }

            public void setDoTime(String DoTime) {
                this.DoTime = DoTime;
            }
        }
    }
}
