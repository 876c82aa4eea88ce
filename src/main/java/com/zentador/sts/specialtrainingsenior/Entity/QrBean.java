/*
 * Holds a response whose envelope (ErrorCode, Total, Success, Msg) wraps one DataBean of five
 * String fields. Nothing is parsed or checked, so each getter returns exactly the text last set,
 * or null.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class QrBean implements Serializable {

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

    public static class DataBean implements Serializable{

        private String Name;
        /**
         * PhoneNum and CustomerQQ are kept as String, so leading zeros and symbols survive exactly
         * as given.
         */
        private String PhoneNum;
        private String CustomerQQ;
        /**
         * QRCode is opaque text here; this class neither decodes nor checks it.
         */
        private String QRCode;
        private String OfficialAccount;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public String getCustomerQQ() {
            return CustomerQQ;
        }

        public void setCustomerQQ(String CustomerQQ) {
            this.CustomerQQ = CustomerQQ;
        }

        public String getQRCode() {
            return QRCode;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        public String getOfficialAccount() {
            return OfficialAccount;
        }

        /**
         * Assigns without this., relying on officialAccount differing in case from
         * OfficialAccount, while the other setters in this class use this.
         */
        public void setOfficialAccount(String officialAccount) {
            OfficialAccount = officialAccount;
        }
    }
}
