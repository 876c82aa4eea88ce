/*
 * Holds a response envelope: status fields (Success, ErrorCode, Msg, Total) around one DataBean,
 * which carries summary text values and a list of per-chapter ItemListBean rows. The three types
 * only store and return values through paired getters and setters. Nothing is validated, converted
 * or computed, and no call order is required. All three implement Serializable, so the envelope,
 * its DataBean and the item list serialize together as one object graph.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Renaming, adding
 * or retyping a field changes it, and bytes written before the change then fail to deserialize
 * with InvalidClassException.
 */
public class KnowledgePotBean implements Serializable {

    /**
     * Null until set, and nothing here ties it to Success, so check it before reading the nested
     * values.
     */
    private DataBean Data;
    private int Total;
    /**
     * Primitive fields start at false and 0, so a bean whose status was never set reads as
     * unsuccessful, with ErrorCode 0 and Total 0.
     */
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
     * This type must implement Serializable itself, because serializing the outer bean while Data
     * holds a non-serializable object throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Every figure here is a String, so numeric use needs parsing by the caller. For example,
         * Integer.parseInt throws NumberFormatException on null or on text such as "85%".
         */
        private String NowAccuracy;
        private String PastAccuracy;
        private String NowFinish;
        private String PastFinish;
        private String Forward;
        private String Fair;
        private String BackOff;
        /**
         * The list object stored here is serialized with the bean, so it must itself be
         * serializable, as java.util.ArrayList is. A null list stays null rather than becoming
         * empty.
         */
        private List<ItemListBean> ItemList;

        public String getNowAccuracy() {
            return NowAccuracy;
        }

        public void setNowAccuracy(String NowAccuracy) {
            this.NowAccuracy = NowAccuracy;
        }

        public String getPastAccuracy() {
            return PastAccuracy;
        }

        public void setPastAccuracy(String PastAccuracy) {
            this.PastAccuracy = PastAccuracy;
        }

        public String getNowFinish() {
            return NowFinish;
        }

        public void setNowFinish(String NowFinish) {
            this.NowFinish = NowFinish;
        }

        public String getPastFinish() {
            return PastFinish;
        }

        public void setPastFinish(String PastFinish) {
            this.PastFinish = PastFinish;
        }

        public String getForward() {
            return Forward;
        }

        public void setForward(String Forward) {
            this.Forward = Forward;
        }

        public String getFair() {
            return Fair;
        }

        public void setFair(String Fair) {
            this.Fair = Fair;
        }

        public String getBackOff() {
            return BackOff;
        }

        public void setBackOff(String BackOff) {
            this.BackOff = BackOff;
        }

        public List<ItemListBean> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemListBean> ItemList) {
            this.ItemList = ItemList;
        }

        public static class ItemListBean implements Serializable{

            /**
             * ChapterId is a String here but an int in KnowledgeSecondBarBean, so matching rows
             * across the two needs a conversion.
             */
            private String ChapterId;
            private String NowPer;
            private String ChapterName;
            private String PastPer;
            private String Flag;

            public String getChapterId() {
                return ChapterId;
            }

            public void setChapterId(String ChapterId) {
                this.ChapterId = ChapterId;
            }

            public String getNowPer() {
                return NowPer;
            }

            public void setNowPer(String NowPer) {
                this.NowPer = NowPer;
            }

            public String getChapterName() {
                return ChapterName;
            }

            public void setChapterName(String ChapterName) {
                this.ChapterName = ChapterName;
            }

            public String getPastPer() {
                return PastPer;
            }

            public void setPastPer(String PastPer) {
                this.PastPer = PastPer;
            }

            public String getFlag() {
                return Flag;
            }

            public void setFlag(String Flag) {
                this.Flag = Flag;
            }
        }
    }
}
