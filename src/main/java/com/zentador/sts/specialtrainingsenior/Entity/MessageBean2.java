/*
 * A status envelope whose Data is a single int. Unlike the other envelopes in this package, it
 * does not implement Serializable.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

public class MessageBean2 {

    /**
     * Data is primitive, so a missing value cannot be told apart from a real 0; Data, Total and
     * ErrorCode all start at 0.
     */
    private int Data;
    private int Total;
    private boolean Success;
    private int ErrorCode;
    private String Msg;

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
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
}
