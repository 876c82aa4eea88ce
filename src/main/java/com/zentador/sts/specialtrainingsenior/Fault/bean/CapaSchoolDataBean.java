/*
 * Holds one parsed response of accuracy rows: status fields plus a list of DataBean entries. Each
 * entry has a text Id, a Name, an Accuracy, and the optional TotalNum and KeyName. In the sample
 * the list has a single row, named as the area average accuracy.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class CapaSchoolDataBean implements Serializable{
    /**
     * Total : 0
     * Success : true
     * ErrorCode : 0
     * Msg :
     * Data : [{"Id":"999999999","Name":"地区平均正确率","Accuracy":59.75286}]
     */



    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;
    /**
     * Null until set. The sample reply still reports Total 0 while carrying one Data row, so the
     * two are not tied together.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializable like its parent, since it is serialized as part of the Data list.
     */
    public static class DataBean implements Serializable{
        /**
         * Id : 999999999
         * Name : 地区平均正确率
         * Accuracy : 59.75286
         */

        private String Id;
        private String Name;
        /**
         * A float holds about seven significant digits, enough for the sample's 59.75286.
         */
        private float Accuracy;
        /**
         * TotalNum and KeyName are absent from the sample. Unless set, they hold 0 and null.
         */
        private int TotalNum;
        private String KeyName;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public float getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(float Accuracy) {
            this.Accuracy = Accuracy;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int totalNum) {
            TotalNum = totalNum;
        }

        public String getKeyName() {
            return KeyName;
        }

        public void setKeyName(String keyName) {
            KeyName = keyName;
        }
    }
}
