/*
 * Holds one parsed response listing students with their reach: the usual status fields and a list
 * of DataBean rows. Each row has a name, a text Id, an overall reach and four level reach values.
 * Nothing here computes or checks values; the class only stores what it is given.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;
import java.util.List;

public class AreaStudentBean implements Serializable {

    /**
     * Total : 2
     * Success : true
     * ErrorCode : 0
     * Msg :
     * Data : [{"Reach":80,"Name":"张三","Id":"00000000-0000-0000-0000-000000000001"},{"Reach":35,"Name":"李四","Id":"00000000-0000-0000-0000-000000000002"}]
     */

    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;
    /**
     * Total is 2 in the sample, matching the two Data entries. Nothing here makes the two agree.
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
     * Each row is one student. Id is kept as a String because the sample ids are hyphenated text,
     * not numbers.
     */
    public static class DataBean implements Serializable {
        /**
         * Reach : 80.0
         * Name : 张三
         * Id : 00000000-0000-0000-0000-000000000001
         */

        private float NoLevelReach;
        /**
         * NoLevelReach, LevelOneReach, LevelTwoReach and LevelThereReach are absent from the
         * sample response. Unless set, they hold 0.0f.
         */
        private float LevelOneReach;
        private float LevelTwoReach;
        private float LevelThereReach;
        /**
         * In the sample, Reach is 80 and 35, whole-number percentages stored as float.
         */
        private float Reach;
        private String Name;
        private String Id;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
        public String getId() {
            return Id;
        }
        public void setId(String Id) {
            this.Id= Id;
        }

        public float getReach() {
            return Reach;
        }

        public void setReach(float Reach) {
            this.Reach = Reach;
        }

        public float getNoLevelReach() {
            return NoLevelReach;
        }

        public void setNoLevelReach(float noLevelReach) {
            NoLevelReach = noLevelReach;
        }

        public float getLevelOneReach() {
            return LevelOneReach;
        }

        public void setLevelOneReach(float levelOneReach) {
            LevelOneReach = levelOneReach;
        }

        public float getLevelTwoReach() {
            return LevelTwoReach;
        }

        public void setLevelTwoReach(float levelTwoReach) {
            LevelTwoReach = levelTwoReach;
        }

        public float getLevelThereReach() {
            return LevelThereReach;
        }

        public void setLevelThereReach(float levelThereReach) {
            LevelThereReach = levelThereReach;
        }
    }
}
