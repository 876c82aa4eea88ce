/*
 * Checks the enlarged horizontal plate chart. Once the report's chart has loaded, enlarging opens
 * its own screen, which loads its chart and shows 70 as the first bar. Its own type tab sends a
 * type 1 request, and enlarging again returns to the report.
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
public class LargerHorActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/largerhor"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void enlargesTheWeakPlateChart() {
        AppHost host = openReport("版块横向分析");
        // The base chart must have loaded before enlarging.
        assertTrue(host.waitFor(() -> ((CombinedChart) host.find("unit_line_forms")).getData() != null, 5000));
        host.tap("img_big");
        assertEquals(LargerHorActivity.class, host.current().getClass());
        CombinedChart chart = (CombinedChart) host.find("unit_line_forms");
        assertTrue(host.waitFor(() -> chart.getData() != null, 5000));
        // Entry 0 of the first bar set is 70 in this fixture.
        assertEquals(70f, chart.getBarData().getDataSetByIndex(0).values.get(0).getY(), 0.01f);

        host.tap("weak_topic_plate");
        // The enlarged screen has its own tab and sends the type 1 request itself.
        assertTrue(host.waitFor(() -> lastCall(server, "report/SchoolDeepAnalysis/GetAnalysisLevelPlateTypeList", ".*\"type\":1.*"), 5000));
        host.tap("img_big");
        // The same button id returns to the base report.
        assertEquals(HorPlateAnalysis.class, host.current().getClass());
    }
}
