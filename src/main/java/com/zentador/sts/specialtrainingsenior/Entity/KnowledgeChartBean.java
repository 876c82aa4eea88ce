/*
 * Holds a knowledge-chart response: the Total, Success, ErrorCode and Msg envelope around a
 * DataBean with three lists, Level, Plate and Knowledge, plus a Show string. Each list entry pairs
 * a Name with two figures, NowAvg and CurrencyAvg, both stored as strings, and Knowledge entries
 * also carry an Id and an integer OrderId. The beans only store values, so charting code has to
 * parse the figures itself and handle the mixed formats described on each class.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * "Total": 1,
 * "Success": true,
 * "ErrorCode": 0,
 * "Msg": null
 */
public class KnowledgeChartBean implements Serializable {
    /**
     * Data : {"Level":[{"Name":"Level_01","NowAvg":"0","CurrencyAvg":"6"},{"Name":"Level_02","NowAvg":"20","CurrencyAvg":"9"},{"Name":"Level_03","NowAvg":"7","CurrencyAvg":"8"},{"Name":"Level_04","NowAvg":"9","CurrencyAvg":"10"},{"Name":"Level_05","NowAvg":"0","CurrencyAvg":"0"},{"Name":"Level_06","NowAvg":"0","CurrencyAvg":"0"},{"Name":"Level_07","NowAvg":"0","CurrencyAvg":"0"},{"Name":"Level_08","NowAvg":"0","CurrencyAvg":"0"},{"Name":"Level_09","NowAvg":"0","CurrencyAvg":"0"},{"Name":"Level_10","NowAvg":"0","CurrencyAvg":"0"}],"Plate":[{"Name":"函数与方程","NowAvg":"29.7%","CurrencyAvg":"80"}],"Knowledge":[{"Name":"函数的概念","Id":"5f929a49-25ff-480c-b6a4-765cb5f0d9c4","NowAvg":"5.3%","CurrencyAvg":"80","OrderId":210},{"Name":"函数与图象","Id":"924a1903-1ada-4c86-9094-ed518af5146d","NowAvg":"2.4%","CurrencyAvg":"71","OrderId":211}]}
     * Total : 1
     * Success : true
     * ErrorCode : 0
     * Msg : null
     */
    private DataBean Data;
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
     * The three lists are independent, none is indexed by another, and any of them reads as null
     * until its setter is called.
     */
    public static class DataBean implements Serializable {
        private List<LevelBean> Level;
        private List<PlateBean> Plate;
        private List<KnowledgeBean> Knowledge;

        /**
         * Show has no key in the sample response and is stored and returned unchanged.
         */
        private String Show;

        public String getShow() {
            return Show;
        }

        public void setShow(String show) {
            Show = show;
        }

        public List<LevelBean> getLevel() {
            return Level;
        }

        public void setLevel(List<LevelBean> Level) {
            this.Level = Level;
        }

        public List<PlateBean> getPlate() {
            return Plate;
        }

        public void setPlate(List<PlateBean> Plate) {
            this.Plate = Plate;
        }

        public List<KnowledgeBean> getKnowledge() {
            return Knowledge;
        }

        public void setKnowledge(List<KnowledgeBean> Knowledge) {
            this.Knowledge = Knowledge;
        }

        /**
         * In the sample there are ten entries, named Level_01 to Level_10. Both NowAvg and
         * CurrencyAvg are whole numbers written as text, such as 20 and 9, and the later levels
         * have zeros.
         */
        public static class LevelBean implements Serializable {
            /**
             * Name : Level_01
             * NowAvg : 0
             * CurrencyAvg : 6
             */

            private String Name;
            private String NowAvg;
            private String CurrencyAvg;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getNowAvg() {
                return NowAvg;
            }

            public void setNowAvg(String NowAvg) {
                this.NowAvg = NowAvg;
            }

            public String getCurrencyAvg() {
                return CurrencyAvg;
            }

            public void setCurrencyAvg(String CurrencyAvg) {
                this.CurrencyAvg = CurrencyAvg;
            }
        }

        /**
         * Within one entry, the two figures use different formats: NowAvg is 29.7%, with a decimal
         * and a percent sign, while CurrencyAvg is 80, with neither. Integer.parseInt reads
         * CurrencyAvg but throws NumberFormatException on NowAvg unless the sign is stripped and a
         * decimal parser is used.
         */
        public static class PlateBean implements Serializable {
            /**
             * Name : 函数与方程
             * NowAvg : 29.7%
             * CurrencyAvg : 80
             */

            private String Name;
            private String NowAvg;
            private String CurrencyAvg;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getNowAvg() {
                return NowAvg;
            }

            public void setNowAvg(String NowAvg) {
                this.NowAvg = NowAvg;
            }

            public String getCurrencyAvg() {
                return CurrencyAvg;
            }

            public void setCurrencyAvg(String CurrencyAvg) {
                this.CurrencyAvg = CurrencyAvg;
            }
        }

        /**
         * Uses the same mixed format as PlateBean, for example NowAvg 5.3% beside CurrencyAvg 80.
         * Id is a text identifier, and OrderId is an int such as 210 or 211 in the sample.
         */
        public static class KnowledgeBean implements Serializable {
            /**
             * Name : 函数的概念
             * Id : 5f929a49-25ff-480c-b6a4-765cb5f0d9c4
             * NowAvg : 5.3%
             * CurrencyAvg : 80
             * OrderId : 210
             */

            private String Name;
            private String Id;
            private String NowAvg;
            private String CurrencyAvg;
            /**
             * OrderId is only stored; nothing here sorts the Knowledge list by it, so code that
             * needs that order has to sort the list itself.
             */
            private int OrderId;

            public int getOrderId() {
                return OrderId;
            }

            public void setOrderId(int orderId) {
                OrderId = orderId;
            }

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
                this.Id = Id;
            }

            public String getNowAvg() {
                return NowAvg;
            }

            public void setNowAvg(String NowAvg) {
                this.NowAvg = NowAvg;
            }

            public String getCurrencyAvg() {
                return CurrencyAvg;
            }

            public void setCurrencyAvg(String CurrencyAvg) {
                this.CurrencyAvg = CurrencyAvg;
            }
        }
    }
}
