/*
 * Holds a question-content response: the Total, Success, ErrorCode and Msg status fields, plus
 * Data, which here is a list of question records rather than a single object. Each DataBean
 * carries an item's ids, title, answer, shown answer and analysis text, and its choices as
 * OptsBean entries that each hold one Opt string. All the classes are plain Serializable holders
 * whose getters and setters only read and write their fields.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * "Total": 2,
 * "Success": true,
 * "ErrorCode": 0,
 * "Msg": null
 */
public class ItemContentBean implements Serializable {

    /**
     * Total is 2 in the class sample, but nothing here ties it to the length of Data, so iterate
     * over Data itself rather than counting up to Total.
     */
    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;

    /**
     * Data stays null until it is set, and getData returns the stored list reference itself, so
     * changes made through the returned list show up in this bean.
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

    public static class DataBean implements Serializable{
        private String ItemId;
        private String ItemTypeId;
        private String ItemTitle;
        private String Answer;
        /**
         * Answer and ShowAnswer are stored separately and neither is derived from the other or
         * from Opts.
         */
        private String ShowAnswer;


        private List<OptsBean> Opts;

        private String Analysis;

        public String getShowAnswer() {
            return ShowAnswer;
        }

        public void setShowAnswer(String showAnswer) {
            ShowAnswer = showAnswer;
        }

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String ItemId) {
            this.ItemId = ItemId;
        }

        public String getItemTypeId() {
            return ItemTypeId;
        }

        public void setItemTypeId(String ItemTypeId) {
            this.ItemTypeId = ItemTypeId;
        }

        public String getItemTitle() {
            return ItemTitle;
        }

        public void setItemTitle(String ItemTitle) {
            this.ItemTitle = ItemTitle;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public String getAnalysis() {
            return Analysis;
        }

        public void setAnalysis(String Analysis) {
            this.Analysis = Analysis;
        }

        public List<OptsBean> getOpts() {
            return Opts;
        }

        public void setOpts(List<OptsBean> Opts) {
            this.Opts = Opts;
        }

        /**
         * Each option here is a single text string; unlike the options in ItemAnalysisBean, it
         * carries no letter and no correctness flag.
         */
        public static class OptsBean implements Serializable{
            private String Opt;

            public String getOpt() {
                return Opt;
            }

            public void setOpt(String Opt) {
                this.Opt = Opt;
            }
        }
    }
}
