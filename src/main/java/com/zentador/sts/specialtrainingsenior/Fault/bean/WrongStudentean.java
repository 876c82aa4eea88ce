/*
 * Read-only student row with an id, a name, an item error count and a count. Unset numbers read as
 * 0.
 */
package com.zentador.sts.specialtrainingsenior.Fault.bean;

import java.io.Serializable;

public class WrongStudentean implements Serializable {
    private String Id;
    private String Name;
    private int ItemErrorNum;
    private int Num;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getItemErrorNum() {
        return ItemErrorNum;
    }

    public int getNum() {
        return Num;
    }
}
