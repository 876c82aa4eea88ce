/*
 * Groups an Explain label, an integer Begin and End pair, a dateType, an Order value, a discribeId
 * string and an isSelect flag, all through direct accessors. Begin and End are stored
 * independently, with no check that Begin is at most End.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class FilterBean implements Serializable {

    private String Explain;
    private int Begin;
    private int End;
    private boolean isSelect;
    private int dateType;
    private int Order;
    private String discribeId;

    public String getDiscribeId() {
        return discribeId;
    }

    public void setDiscribeId(String discribeId) {
        this.discribeId = discribeId;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }
    /**
     * Because the getter is isSelect and the setter is setSelect, the flag is exposed as the bean
     * property select, and it starts false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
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
