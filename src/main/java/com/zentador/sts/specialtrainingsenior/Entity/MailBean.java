/*
 * Wraps a DataBean holding a sending address, its password and a receiving address inside the
 * status envelope. The types store values and perform no checks or formatting.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class MailBean implements Serializable {

    private DataBean Data;
    /**
     * Total is an int that starts at 0, and nothing here relates it to the single DataBean in
     * Data.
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
     * All three fields are plain Strings with no validation, so a null or malformed address is
     * stored and returned unchanged; checking it falls to whoever reads the bean.
     */
    public static class DataBean implements Serializable {

        private String SendEmail;
        private String SendEmailPwd;
        private String ReceiveEmail;

        public String getSendEmail() {
            return SendEmail;
        }

        public void setSendEmail(String SendEmail) {
            this.SendEmail = SendEmail;
        }

        public String getSendEmailPwd() {
            return SendEmailPwd;
        }

        public void setSendEmailPwd(String SendEmailPwd) {
            this.SendEmailPwd = SendEmailPwd;
        }

        public String getReceiveEmail() {
            return ReceiveEmail;
        }

        public void setReceiveEmail(String ReceiveEmail) {
            this.ReceiveEmail = ReceiveEmail;
        }
    }
}
