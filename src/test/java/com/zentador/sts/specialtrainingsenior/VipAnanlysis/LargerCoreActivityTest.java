/*
 * Covers the enlarged box plot of the teacher's own class, reached from the unit report through
 * the class detail screen. The helper waits for the unit chart, taps its first entry and presses
 * the enlarge button. The first test checks the class id handed over, the single category and the
 * query by class. It then changes grade, which reloads the chapters for grade 11, and enlarges
 * again to get back. The second test swaps the fixture folder mid-test to check the empty-data
 * panel.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LargerCoreActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/largercore"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** A member taps the own class's bar of the unit report and enlarges the class's box plot. */
    private static AppHost openEnlarged() {
        AppHost host = openReport("单元学业质量");
        // The chart has to hold data before the tap, or no entry could be picked.
        assertTrue(host.waitFor(() -> ((CombinedChart) host.find("unit_line_form")).getData() != null, 5000));
        // Entry 0 of data set 0 is the teacher's own class in this fixture, as the classId c1
        // check below shows.
        host.chart("unit_line_form", 0, 0, false);
        host.tap("core_class_img_big");
        return host;
    }

    @Test
    public void enlargesTheOwnClassBoxPlot() throws Exception {
        AppHost host = openEnlarged();
        assertEquals(LargerCoreActivity.class, host.current().getClass());
        // The class id reaches the enlarged screen as the intent extra classId.
        assertEquals("c1", host.current().getIntent().getStringExtra("classId"));
        AAChartView chart = (AAChartView) host.find("core_class_core_one_form");
        assertTrue(host.waitFor(() -> chart.options != null, 5000));
        // Only one category, since the enlarged plot shows the chosen class alone.
        assertArrayEquals(new String[]{"高一(1)班"}, chart.options.chartModel.categories);
        // The enlarged screen asks for its data with the class id it received.
        assertTrue(lastCall(server, "report/SchoolDeepAnalysis/FirstAchievementAnalysis", ".*\"ClassId\":\"c1\".*"));

        host.tap("core_class_unit_class_name");
        host.item("filter_list", 1);
        // Changing grade first reloads the chapter list for grade 11.
        assertTrue(host.waitFor(() -> lastCall(server, "Chapter/Chapter/GetFirstChapterByGrade", ".*\"grade\":11.*"), 5000));
        host.tap("core_class_img_big");
        // The same enlarge button goes back to the class detail screen.
        assertEquals(CoreClassActivity.class, host.current().getClass());
    }

    @Test
    public void aChapterWithoutDataShowsNoData() {
        AppHost host = openEnlarged();
        AAChartView chart = (AAChartView) host.find("core_class_core_one_form");
        assertTrue(host.waitFor(() -> chart.options != null, 5000));
        // Switched only after the first chart loaded, so the empty reply reaches the next request
        // and not the first one.
        server.setData(new File("src/test/resources/data/vip/largercore-nodata"));
        // Picking chapter item 1 sends that request, and the asserts follow without a wait.
        host.item("core_class_core_name", 1);
        assertTrue(host.texts().contains("暂无数据"));
        // With no data the chart is hidden rather than drawn empty.
        assertFalse(chart.isShown());
    }
}
