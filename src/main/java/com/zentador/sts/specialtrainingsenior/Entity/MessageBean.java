/*
 * Carries only a response status: a success flag, an error code and a message, with no data or
 * total. If never set, it reads as unsuccessful with ErrorCode 0 and a null Msg.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class MessageBean implements Serializable{

    private boolean Success;
    private int ErrorCode;
    private String Msg;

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
}
