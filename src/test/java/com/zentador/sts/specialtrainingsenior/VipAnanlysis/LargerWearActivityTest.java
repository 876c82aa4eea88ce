/*
 * Checks the enlarged weak-point scatter. Once the report's chart has loaded, enlarging opens its
 * own screen with two series and the grade and chapter texts. Picking the second grade there sends
 * GradeId 11, and enlarging again returns to the report with that grade as an int extra.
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
public class LargerWearActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/largerwear"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void enlargesTheWeakPointScatter() {
        AppHost host = openReport("薄弱点分析");
        assertTrue(host.waitFor(() -> ((AAChartView) host.find("weak_line_form")).options != null, 5000));
        host.tap("weak_big");
        assertEquals(LargerWearActivity.class, host.current().getClass());
        AAChartView chart = (AAChartView) host.find("weak_line_form");
        assertTrue(host.waitFor(() -> chart.options != null, 5000));
        // Two series, the same count the base report shows in its own test.
        assertEquals(2, chart.options.chartModel.series.length);
        assertTrue(host.texts().containsAll(Arrays.asList("高一", "集合", "函数")));

        host.tap("weak_class_name");
        // Item 1 of the filter list is the second grade.
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> lastCall(server, "report/SchoolDeepAnalysis/FirstSchoolWeakPointsAnalysis", ".*\"GradeId\":11.*"), 5000));
        host.tap("weak_big");
        assertEquals(WeakSpotAnalysisActivity.class, host.current().getClass());
        // The grade picked on the enlarged screen comes back as the int extra grade, and the
        // default 0 would show it was missing.
        assertEquals(11, host.current().getIntent().getIntExtra("grade", 0));
    }
}
