/*
 * Checks the chapter score box plot for each class, reached through
 * DeepAnalysisActivityTest.openReport with the report's title. setUp starts the stub server on the
 * vip/core folder before each test and tearDown stops it. lastCall, also from
 * DeepAnalysisActivityTest, matches recorded requests for a path against a regular expression, so
 * each pick on the page is checked by the body of its request.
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
public class CoreActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/core"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void boxPlotsEachClassOfTheChapter() {
        AppHost host = openReport("单元成绩分布");
        AAChartView chart = (AAChartView) host.find("core_one_form");
        // chart.options is null until the reply is drawn, so the test waits on it.
        assertTrue(host.waitFor(() -> chart.options != null, 5000));
        assertEquals("boxplot", chart.options.chartModel.chartType);
        // One category per class, in reply order.
        assertArrayEquals(new String[]{"高一(1)班", "高一(2)班"}, chart.options.chartModel.categories);
        Object[] boxes = ((AASeriesElement) chart.options.chartModel.series[0]).data;
        // The second class's box is five ascending floats, the low-to-high summary that a box plot
        // draws.
        assertArrayEquals(new Object[]{30f, 50f, 66f, 80f, 98f}, (Object[]) boxes[1]);
        assertTrue(host.texts().containsAll(Arrays.asList("高一", "集合", "函数")));
        // The class analysis request carries GradeId 10 and the logged-in user as TeacherId.
        assertTrue(lastCall(server, "report/SchoolDeepAnalysis/FirstAchievementClassAnalysis",
                ".*\"GradeId\":10.*") && lastCall(server, "report/SchoolDeepAnalysis/FirstAchievementClassAnalysis", ".*\"TeacherId\":\"u1\".*"));

        // Picking the second chapter asks again with FirstChapterId "ch2".
        host.item("core_name", 1);
        assertTrue(host.waitFor(() -> lastCall(server, "report/SchoolDeepAnalysis/FirstAchievementClassAnalysis",
                ".*\"FirstChapterId\":\"ch2\".*"), 5000));
        host.tap("unit_class_name");
        host.item("filter_list", 1);
        // Picking the second grade in the filter list sets the label at once, without waiting.
        assertEquals("高二", ((TextView) host.find("unit_tv_class_name")).getText().toString());
        // The new grade then asks for its own chapters, with grade 11.
        assertTrue(host.waitFor(() -> lastCall(server, "Chapter/Chapter/GetFirstChapterByGrade", ".*\"grade\":11.*"), 5000));
    }
}
