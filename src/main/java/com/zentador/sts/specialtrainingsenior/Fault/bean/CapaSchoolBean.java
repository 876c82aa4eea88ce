/*
 * Holds one parsed response of school accuracy figures. Unlike the list-shaped beans beside it,
 * Data here is a single DataBean. That DataBean holds an area average accuracy and a list of
 * SchoollistBean entries, each pairing a school name with its accuracy.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class CapaSchoolBean implements Serializable {

    /**Total : 0
     * Success : true
     * ErrorCode : 0
     * Msg :
     */

    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;
    /**
     * Stays null if the response carries no Data object, so callers must check it before reading
     * the average or the list.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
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
        /**
         * The area average is a float, while each school's Accuracy is a double.
         */
        private float AreaAvgAccuracy;
        /**
         * Name : 123号
         * Accuracy : 0
         */

        private List<SchoollistBean> schoollist;

        public float getAreaAvgAccuracy() {
            return AreaAvgAccuracy;
        }

        public void setAreaAvgAccuracy(float areaAvgAccuracy) {
            AreaAvgAccuracy = areaAvgAccuracy;
        }

        /**
         * The list field is the only one here spelled in lower case. It is null until set.
         */
        public List<SchoollistBean> getSchoollist() {
            return schoollist;
        }

        public void setSchoollist(List<SchoollistBean> schoollist) {
            this.schoollist = schoollist;
        }

        /**
         * One school entry. The sample shows a Name with an Accuracy of 0.
         */
        public static class SchoollistBean implements Serializable {
            private String Name;
            private double Accuracy;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getAccuracy() {
                return Accuracy;
            }

            public void setAccuracy(double Accuracy) {
                this.Accuracy = Accuracy;
            }
        }
    }
}
