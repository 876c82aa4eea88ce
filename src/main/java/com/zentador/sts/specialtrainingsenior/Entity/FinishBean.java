/*
 * Stores an int Begin and End with an Explain label. The pair is not checked for order, so Begin
 * may exceed End, and both read 0 until set.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class FinishBean implements Serializable {

    private int Begin;
    private int End;
    private String Explain;

    public int getBegin() {
        return Begin;
    }

    public void setBegin(int Begin) {
        this.Begin = Begin;
    }

    public int getEnd() {
        return End;
    }

    public void setEnd(int End) {
        this.End = End;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }
}
