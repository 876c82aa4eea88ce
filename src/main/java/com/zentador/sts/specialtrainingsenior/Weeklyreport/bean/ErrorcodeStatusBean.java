package com.zentador.sts.specialtrainingsenior.Weeklyreport.bean;

import java.util.List;

/**
 * Reply envelope read for Success, Msg and whether the Data list is empty; callers parse the Data
 * items into their own beans.
 */
public class ErrorcodeStatusBean {
    private boolean Success;
    private String Msg;
    private List<Object> Data;

    public boolean getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public List<Object> getData() {
        return Data;
    }
}
