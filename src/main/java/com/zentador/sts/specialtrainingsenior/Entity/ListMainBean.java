/*
 * A response envelope with status fields and a list of DataBean entries; it holds values only.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;
import java.util.List;

public class ListMainBean implements Serializable {

    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;
    private List<DataBean> Data;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Named getSuccess rather than the isSuccess used by the other envelopes in this package, so
     * code moved between them must use the matching name.
     */
    public boolean getSuccess() {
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
     * Declares no fields, so an entry carries no values of its own; only the list's size and
     * whether it is null hold information.
     */
    public static class DataBean implements Serializable {
    }
}
