/*
 * Pairs a content string with a select flag; select reads false unless filled.
 */
package com.zentador.sts.specialtrainingsenior.Entity;

import java.io.Serializable;

public class PopuBean implements Serializable {
    private String Content;
    private boolean select;

    public String getContent() {
        return Content;
    }

    public boolean isSelect() {
        return select;
    }
}
