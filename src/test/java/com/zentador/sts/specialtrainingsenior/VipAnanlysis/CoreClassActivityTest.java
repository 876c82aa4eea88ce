/*
 * Checks the box plot for one class, reached from a point on the unit quality report's chart.
 * setUp starts the stub server on the vip/coreclass folder before each test and tearDown stops it.
 * The chapter and grade pickers are then checked, through lastCall from DeepAnalysisActivityTest,
 * by the bodies of the requests they send.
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
public class CoreClassActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/coreclass"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void boxPlotsTheOwnClassFromTheUnitReport() throws Exception {
        AppHost host = openReport("单元学业质量");
        // The chart must hold data before a point on it can be picked.
        assertTrue(host.waitFor(() -> ((CombinedChart) host.find("unit_line_form")).getData() != null, 5000));
        // Picking a point on the unit chart moves to the class screen.
        host.chart("unit_line_form", 0, 0, false);
        // The current screen's class must be exactly CoreClassActivity, not a subclass.
        assertEquals(CoreClassActivity.class, host.current().getClass());
        AAChartView chart = (AAChartView) host.find("core_class_core_one_form");
        assertTrue(host.waitFor(() -> chart.options != null, 5000));
        // Only the class that was picked is plotted.
        assertArrayEquals(new String[]{"高一(1)班"}, chart.options.chartModel.categories);
        // Its box is the five ascending floats from the reply.
        assertArrayEquals(new Object[]{20f, 45f, 60f, 75f, 95f}, (Object[]) ((AASeriesElement) chart.options.chartModel.series[0]).data[0]);
        assertTrue(host.texts().containsAll(Arrays.asList("集合", "函数")));
        // The class request carries the picked class as ClassId "c1".
        assertTrue(lastCall(server, "report/SchoolDeepAnalysis/FirstAchievementAnalysis", ".*\"ClassId\":\"c1\".*"));

        host.item("core_class_core_name", 1);
        // Picking the second chapter asks again with FirstChapterId "ch2".
        assertTrue(host.waitFor(() -> lastCall(server, "report/SchoolDeepAnalysis/FirstAchievementAnalysis",
                ".*\"FirstChapterId\":\"ch2\".*"), 5000));
        // a picked grade asks for its own chapters
        host.tap("core_class_unit_class_name");
        host.item("filter_list", 1);
        // The second grade in the filter list sets the label at once.
        assertEquals("高二", ((TextView) host.find("core_class_unit_tv_class_name")).getText().toString());
        // The grade then asks for its chapters, with grade 11.
        assertTrue(host.waitFor(() -> lastCall(server, "Chapter/Chapter/GetFirstChapterByGrade", ".*\"grade\":11.*"), 5000));
    }
}
