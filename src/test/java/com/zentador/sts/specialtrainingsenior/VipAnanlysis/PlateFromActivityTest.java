/*
 * Checks the plate comparison report opened from the hub. It waits for the second class name to
 * appear, then reads bar values, x labels and one bar label from the first data set's formatter.
 * Picking another plate redraws at once, and picking the second grade updates the header and
 * resends the comparison with greadid 11.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlateFromActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/plate"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void comparesTermsByPlateForEachClass() {
        AppHost host = DeepAnalysisActivityTest.openReport("板块间成绩对比");
        // The second class name showing up means the reply has been rendered.
        assertTrue(host.waitFor(() -> host.texts().contains("高一(2)班"), 5000));
        BarChart chart = (BarChart) host.find("plate_line_form");
        // Data set 0 entry 0 is 6.5 and data set 1 entry 1 is 4.1 in this fixture.
        assertEquals(6.5f, chart.getBarData().getDataSetByIndex(0).values.get(0).getY(), 0.01f);
        assertEquals(4.1f, chart.getBarData().getDataSetByIndex(1).values.get(1).getY(), 0.01f);
        assertEquals("函数", chart.getXAxis().formatter.getFormattedValue(0, chart.getXAxis()));
        // the first term's bars carry each plate's result
        assertEquals("退步", value(chart.getBarData(), 1));

        // The plate change is checked without a wait, so it redraws from data already held.
        host.item("plate_name", 1);
        assertEquals("数列", chart.getXAxis().formatter.getFormattedValue(0, chart.getXAxis()));
        assertEquals(0.1f, chart.getBarData().getDataSetByIndex(0).values.get(1).getY(), 0.01f);

        host.tap("class_name");
        host.item("filter_list", 1);
        assertEquals("高二", ((TextView) host.find("tv_class_name")).getText().toString());
        // Stricter than lastCall: the newest call on any path must be the comparison with greadid
        // 11.
        assertTrue(host.waitFor(() -> server.calls.get(server.calls.size() - 1)
                .matches("report/SchoolDeepAnalysis/SequentialPlateCompar .*\"greadid\":11.*"), 5000));
    }

    /**
     * Asks data set 0's value formatter for the label of bar i. The other arguments are passed as
     * 0 and null, so the label comes from the entry itself.
     */
    private static String value(BarData data, int i) {
        return data.getDataSetByIndex(0).formatter.getFormattedValue(0, data.getDataSetByIndex(0).values.get(i), 0, null);
    }
}
