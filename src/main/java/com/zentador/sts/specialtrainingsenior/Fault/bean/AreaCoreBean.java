/*
 * Holds one parsed response of per-ability reach figures: status fields plus a list of DataBean
 * entries. Each entry carries an ability id and title with Reach, ClassReach, SchoolReach and
 * AreaReach values. Field names match the sample response keys, leading capitals included. The
 * class only stores and returns values and computes nothing. The outer class and DataBean are both
 * Serializable, so a whole response can be passed on as one object.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class AreaCoreBean implements Serializable {
    /**
     * Total : 0
     * Success : true
     * ErrorCode : 0
     * Msg :
     * Data : [{"Reach":100,"CoreId":1,"CoreTitle":"逻辑推理能力","ItemCount":1,"ClassReach":100,"SchoolReach":0},{"Reach":0,"CoreId":1,"CoreTitle":"逻辑推理能力","ItemCount":1,"ClassReach":0,"SchoolReach":0}]
     */

    private int Total;
    /**
     * Success and ErrorCode carry the server's status. In the sample a successful reply has
     * ErrorCode 0 and an empty Msg.
     */
    private boolean Success;
    private int ErrorCode;
    private String Msg;
    /**
     * Stays null until set, so a reply without Data leaves callers nothing to iterate.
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
     * Must be Serializable itself, because serializing the outer bean also serializes every
     * element of its Data list.
     */
    public static class DataBean implements Serializable{
        /**
         * Reach : 100.0
         * CoreId : 1
         * CoreTitle : 逻辑推理能力
         * ItemCount : 1
         * ClassReach : 100.0
         * SchoolReach : 0.0
         */

        private float AreaReach;
        /**
         * In the sample, Reach and ClassReach are 100 or 0, whole-number percentages held as
         * float.
         */
        private float Reach;
        private int CoreId;
        private String CoreTitle;//能力名称
        private int ItemCount;
        private float ClassReach;
        private float SchoolReach;
        /**
         * AreaReach and StudentName do not appear in the sample response. Unless set, they stay
         * 0.0f and null.
         */
        private String StudentName;

        public float getAreaReach() {
            return AreaReach;
        }

        public void setAreaReach(float areaReach) {
            AreaReach = areaReach;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }

        public int getCoreId() {
            return CoreId;
        }

        public void setCoreId(int coreId) {
            CoreId = coreId;
        }

        public String getCoreTitle() {
            return CoreTitle;
        }

        public void setCoreTitle(String coreTitle) {
            CoreTitle = coreTitle;
        }

        public float getReach() {
            return Reach;
        }

        public void setReach(float Reach) {
            this.Reach = Reach;
        }

        public float getClassReach() {
            return ClassReach;
        }

        public void setClassReach(float ClassReach) {
            this.ClassReach = ClassReach;
        }

        public float getSchoolReach() {
            return SchoolReach;
        }

        public void setSchoolReach(float SchoolReach) {
            this.SchoolReach = SchoolReach;
        }

        public int getItemCount() {
            return ItemCount;
        }

        public void setItemCount(int ItemCount) {
            this.ItemCount = ItemCount;
        }
    }
}
