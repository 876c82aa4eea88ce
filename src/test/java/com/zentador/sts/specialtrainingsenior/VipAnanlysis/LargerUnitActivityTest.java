/*
 * Checks the enlarged unit chart reached from the unit report. The test waits for the enlarged
 * screen's bars and checks the value and x position of the last one, along with the chapter names.
 * Tapping a bar of the teacher's own class then opens the class detail screen with class id c1.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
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
import java.util.List;

import stubserver.StubServer;

import static com.zentador.sts.specialtrainingsenior.VipAnanlysis.DeepAnalysisActivityTest.lastCall;
import static com.zentador.sts.specialtrainingsenior.VipAnanlysis.DeepAnalysisActivityTest.openReport;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LargerUnitActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/largerunit"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void enlargesTheClassChartAndOpensOwnClass() throws Exception {
        AppHost host = openReport("单元学业质量");
        assertTrue(host.waitFor(() -> ((CombinedChart) host.find("unit_line_form")).getData() != null, 5000));
        host.tap("img_big");
        assertEquals(LargerUnitActivity.class, host.current().getClass());
        CombinedChart chart = (CombinedChart) host.find("unit_line_form");
        assertTrue(host.waitFor(() -> chart.getData() != null, 5000));
        // Reading the last entry checks both its value, 65, and its x position, 1, in this
        // fixture.
        List<BarEntry> bars = chart.getBarData().getDataSetByIndex(0).values;
        assertEquals(65f, bars.get(bars.size() - 1).getY(), 0.01f);
        assertEquals(1f, bars.get(bars.size() - 1).getX(), 0f);
        assertTrue(host.texts().containsAll(Arrays.asList("集合", "函数")));

        // Entry 0 of data set 0 is the own class here, so the tap opens the detail just as on the
        // base report.
        host.chart("unit_line_form", 0, 0, false);
        assertEquals(CoreClassActivity.class, host.current().getClass());
        assertEquals("c1", host.current().getIntent().getStringExtra("classId"));
    }
}
