package com.zentador.sts.specialtrainingsenior.Entity;

/**
 * Pairs an int status id with its text, both read through getters only.
 */
public class StateBean {
    private int StatuID;
    private String StatuText;

    public int getStatuID() {
        return StatuID;
    }

    public String getStatuText() {
        return StatuText;
    }
}
