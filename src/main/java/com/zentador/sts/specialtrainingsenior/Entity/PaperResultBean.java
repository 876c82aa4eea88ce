/*
 * Carries the result of a finished paper. It has the same envelope fields as the other response
 * beans (ErrorCode, Total, Success, Msg) around a single DataBean of six String values. No value
 * is parsed or checked, so figures such as Per and UseTime stay as text, and every getter returns
 * exactly what was last set, or null.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class PaperResultBean implements Serializable {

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

    /**
     * Every field is a String, so a reader that needs a number from Per or UseTime must parse it
     * and handle null or malformed text itself.
     */
    public static class DataBean implements Serializable{

        private String TextContent;
        private String Title;
        private String Per;
        private String UseTime;
        private String ScoreLevel;
        /**
         * Held as plain text with no URL validation or normalisation.
         */
        private String StrURL;

        public String getTextContent() {
            return TextContent;
        }

        public void setTextContent(String TextContent) {
            this.TextContent = TextContent;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getPer() {
            return Per;
        }

        public void setPer(String Per) {
            this.Per = Per;
        }

        public String getUseTime() {
            return UseTime;
        }

        public void setUseTime(String UseTime) {
            this.UseTime = UseTime;
        }

        public String getScoreLevel() {
            return ScoreLevel;
        }

        public void setScoreLevel(String ScoreLevel) {
            this.ScoreLevel = ScoreLevel;
        }

        public String getStrURL() {
            return StrURL;
        }

        public void setStrURL(String StrURL) {
            this.StrURL = StrURL;
        }
    }
}
