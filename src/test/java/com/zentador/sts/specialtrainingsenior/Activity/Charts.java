package com.zentador.sts.specialtrainingsenior.Activity;

import com.github.mikephil.charting.charts.Chart;
import com.zentador.sts.specialtrainingsenior.AppHost;

/** A finger on a chart, through the host's chart step. */
final class Charts {
    private Charts() {
    }

    /** Taps entry number index of data set dataSetIndex, as the host's chart step does. */
    static void tapEntry(AppHost host, Chart<?> chart, int dataSetIndex, int index) {
        host.chart(chart, dataSetIndex, chart.getData().getDataSetByIndex(dataSetIndex).values.get(index).getX(), false);
    }
}
