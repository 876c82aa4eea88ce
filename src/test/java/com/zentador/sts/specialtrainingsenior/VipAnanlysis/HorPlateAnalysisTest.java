/*
 * Checks the horizontal plate report opened from the hub. Its combined chart holds a bar set and a
 * line set over plate names on the x axis, and the first load is requested with type 0. Tapping
 * the type tab sends type 1. Picking the second grade updates the header and requests GradeId 11.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

import static com.zentador.sts.specialtrainingsenior.VipAnanlysis.DeepAnalysisActivityTest.lastCall;
import static com.zentador.sts.specialtrainingsenior.VipAnanlysis.DeepAnalysisActivityTest.openReport;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HorPlateAnalysisTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/hor"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsAccuracyAndDeviationByWeakPointOrType() {
        AppHost host = openReport("版块横向分析");
        CombinedChart chart = (CombinedChart) host.find("unit_line_forms");
        assertTrue(host.waitFor(() -> chart.getData() != null, 5000));
        // Index 1 is the second category, whose bar is 55 and whose line point is 8 in this
        // fixture.
        assertEquals(55f, chart.getBarData().getDataSetByIndex(0).values.get(1).getY(), 0.01f);
        assertEquals(8f, chart.getLineData().getDataSetByIndex(0).values.get(1).getY(), 0.01f);
        // The x formatter turns a category index into its name, so indexes 0 and 1 give the first
        // two plates in reply order.
        assertEquals("函数与导数", chart.getXAxis().formatter.getFormattedValue(0, chart.getXAxis()));
        assertEquals("立体几何", chart.getXAxis().formatter.getFormattedValue(1, chart.getXAxis()));
        // No wait is needed here: the chart data awaited above appears only after this first
        // request was answered.
        assertTrue(lastCall(server, "report/SchoolDeepAnalysis/GetAnalysisLevelPlateTypeList", ".*\"type\":0.*"));

        // The tap starts a new request, and the wait passes only once the latest call on the path
        // carries type 1.
        host.tap("weak_topic_plate");
        assertTrue(host.waitFor(() -> lastCall(server, "report/SchoolDeepAnalysis/GetAnalysisLevelPlateTypeList", ".*\"type\":1.*"), 5000));
        host.tap("unit_class_name");
        host.item("filter_list", 1);
        assertEquals("高二", ((TextView) host.find("unit_tv_class_name")).getText().toString());
        // This report sends the key as GradeId, unlike the greadid other reports use, and the
        // pattern must match the exact key.
        assertTrue(host.waitFor(() -> lastCall(server, "report/SchoolDeepAnalysis/GetAnalysisLevelPlateTypeList", ".*\"GradeId\":11.*"), 5000));
    }
}
