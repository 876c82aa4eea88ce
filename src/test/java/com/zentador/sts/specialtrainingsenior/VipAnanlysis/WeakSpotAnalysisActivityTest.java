/*
 * Checks the weak-point report opened from the hub. The chapter tab loads first with FType 0 and
 * chapter ch1, and its scatter chart gets two series. The type tab switches the list and header to
 * question types and requests FType 1 with type id 3. A grade change on either tab sends GradeId
 * 11. The second test checks that the type tab keeps its type and id when the grade changes.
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
public class WeakSpotAnalysisActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/weak"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void comparesClassesWithTheWholeByChapterOrQuestionType() {
        AppHost host = openReport("薄弱点分析");
        AAChartView chart = (AAChartView) host.find("weak_line_form");
        assertTrue(host.waitFor(() -> chart.options != null, 5000));
        Object[] series = chart.options.chartModel.series;
        assertEquals(2, series.length);
        // Each point is two numbers followed by the class name, and the first point of series 1 is
        // 60, 55 for 高一(2)班.
        assertArrayEquals(new Object[]{60f, 55f, "高一(2)班"}, (Object[]) ((AASeriesElement) series[1]).data[0]);
        assertTrue(host.texts().containsAll(Arrays.asList("高一", "集合", "函数")));
        // Both checks read the same latest call, which asks for the chapter tab, FType 0, and the
        // first chapter, ch1.
        assertTrue(lastCall(server, "report/SchoolDeepAnalysis/FirstSchoolWeakPointsAnalysis",
                ".*\"FType\":0.*") && lastCall(server, "report/SchoolDeepAnalysis/FirstSchoolWeakPointsAnalysis", ".*\"Fid\":\"ch1\".*"));

        host.tap("weak_topic_plate");
        // Tapping the type tab swaps the list to question types and changes the chart header text.
        assertTrue(host.waitFor(() -> host.texts().contains("填空题"), 5000));
        assertTrue(host.texts().contains("题型版块学业水平%"));
        // The alternation accepts either field order in the body.
        assertTrue(host.waitFor(() -> lastCall(server, "report/SchoolDeepAnalysis/FirstSchoolWeakPointsAnalysis",
                ".*\"FType\":1.*\"Fid\":\"3\".*|.*\"Fid\":\"3\".*\"FType\":1.*"), 5000));

        // The grade change starts from the knowledge tab, and only GradeId 11 is checked for it.
        host.tap("weak_knowledge");
        host.tap("weak_class_name");
        host.item("filter_list", 1);
        assertEquals("高二", ((TextView) host.find("weak_tv_class_name")).getText().toString());
        assertTrue(host.waitFor(() -> lastCall(server, "report/SchoolDeepAnalysis/FirstSchoolWeakPointsAnalysis",
                ".*\"GradeId\":11.*"), 5000));
    }

    @Test
    public void theQuestionTypeTabAsksForItsTypeWithThePickedGrade() {
        String weak = "report/SchoolDeepAnalysis/FirstSchoolWeakPointsAnalysis";
        AppHost host = openReport("薄弱点分析");
        host.tap("weak_topic_plate");
        // Each lookahead lets its field sit anywhere in the body. No wait is used, so the tap's
        // request must already be recorded, with the default grade 10.
        assertTrue(lastCall(server, weak, "(?=.*\"FType\":1)(?=.*\"GradeId\":10).*"));
        host.tap("weak_class_name");
        host.item("filter_list", 1);
        // After the grade change the type tab still sends FType 1 and type id 3, while GradeId
        // becomes 11.
        assertTrue(lastCall(server, weak, "(?=.*\"FType\":1)(?=.*\"Fid\":\"3\")(?=.*\"GradeId\":11).*"));
    }
}
