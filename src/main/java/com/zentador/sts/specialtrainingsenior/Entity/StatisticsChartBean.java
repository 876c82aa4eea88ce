package com.zentador.sts.specialtrainingsenior.Entity;

import java.util.List;

/**
 * Holds a list of rows, each adding nothing to DoPaperChartBean except its own type.
 */
public class StatisticsChartBean {
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean extends DoPaperChartBean {
    }
}
