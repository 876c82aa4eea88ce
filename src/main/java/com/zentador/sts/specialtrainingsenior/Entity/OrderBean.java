/*
 * Pairs a sequence number with its text label; nothing here sorts by Order or keeps numbers
 * unique, so duplicates pass through unchanged.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class OrderBean implements Serializable{
    /**
     * Order : 1
     * Explain : 章节练习
     */

    private int Order;//顺序
    private String Explain;//解释

    public int getOrder() {
        return Order;
    }

    public void setOrder(int Order) {
        this.Order = Order;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }
}
