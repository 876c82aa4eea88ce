/*
 * Serializable response holder: an envelope with Total, Success, ErrorCode and Msg wraps one
 * DataBean carrying a result code and message, user id, identity, token, VIP flag and school id.
 * Field names match the response keys exactly, leading capitals included, so a mapper that fills
 * fields by name needs them unchanged. Nothing is validated, and any field can be null or 0.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class AllBaseBean implements Serializable{

    /**
     * Data : {"Code":"1","Msg":"登录成功","UserId":"10001","Identity":"1","Token":"<token>"}
     * Total : 0
     * Success : true
     * ErrorCode : 0
     * Msg :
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
     * Its Code and Msg are separate from the envelope's Msg and Success, so a caller must decide
     * which level to read; nothing keeps the two levels in step.
     */
    public static class DataBean implements Serializable {
        /**
         * Code : 1
         * Msg : 登录成功
         * UserId : 10001
         * Identity : 1
         * Token : <token>
         */

        private int Code;
        private String Msg;
        /**
         * UserId and Identity are strings even when they hold digits, so compare them with equals,
         * not as numbers.
         */
        private String UserId;
        private String Identity;
        private String Token;
        /**
         * IsVip is an int flag, 0 until set, so test it against a number rather than treating it
         * as a boolean.
         */
        private int IsVip;
        /**
         * 试卷管理员的学校id
         */
        private String SchoolId;

        public String getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(String schoolId) {
            SchoolId = schoolId;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int isVip) {
            IsVip = isVip;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getIdentity() {
            return Identity;
        }

        public void setIdentity(String Identity) {
            this.Identity = Identity;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
