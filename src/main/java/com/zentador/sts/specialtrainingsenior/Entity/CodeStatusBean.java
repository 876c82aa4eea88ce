/*
 * Pairs an int Code and a Msg string with a Data payload typed as Object, so callers must cast the
 * value from getData back to whatever type they stored.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class CodeStatusBean implements Serializable {

    private int Code;
    private String Msg;
    private Object Data;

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

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }
}
