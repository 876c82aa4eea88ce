/*
 * A status envelope whose Data field is typed Object; it stores values only.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class MainBean implements Serializable{

    private Object Data;
    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;

    /**
     * Returns Object, so callers must cast, and a cast to a type other than the one stored throws
     * ClassCastException.
     */
    public Object getData() {
        return Data;
    }

    /**
     * Accepts only the nested DataBean, which declares no fields, although the Object-typed field
     * itself puts no limit on what it can hold.
     */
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

    public static class DataBean implements Serializable {
    }
}
