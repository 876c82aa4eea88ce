/*
 * Checks the enlarged class box plots reached from the score-distribution report. After the first
 * class analysis call is recorded, the test picks the second chapter and enlarges. The intent
 * carries that chapter's id and type name. The enlarged chart lists every class of the grade, and
 * the header texts stay shown. The same button returns to the report.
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
public class LargerCoreMoreActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/largercoremore"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void enlargesTheClassBoxPlots() {
        AppHost host = openReport("单元成绩分布");
        // The pattern .* accepts any body, so this only makes sure the first load was requested
        // before a chapter is picked.
        assertTrue(host.waitFor(() -> lastCall(server, "report/SchoolDeepAnalysis/FirstAchievementClassAnalysis", ".*"), 5000));
        // Item 1 of the chapter list is the second chapter, ch2, which the intent then carries
        // along with its type name.
        host.item("core_name", 1);
        host.tap("img_big");
        assertEquals(LargerCoreMoreActivity.class, host.current().getClass());
        assertEquals("ch2", host.current().getIntent().getStringExtra("firstchapterId"));
        assertEquals("函数", host.current().getIntent().getStringExtra("typename"));
        AAChartView chart = (AAChartView) host.find("core_one_form");
        assertTrue(host.waitFor(() -> chart.options != null, 5000));
        // One category per class, in reply order.
        assertArrayEquals(new String[]{"高一(1)班", "高一(2)班"}, chart.options.chartModel.categories);
        assertTrue(host.texts().containsAll(Arrays.asList("高一", "集合", "函数")));

        // On the enlarged screen the same button id returns to the distribution report.
        host.tap("img_big");
        assertEquals(CoreActivity.class, host.current().getClass());
    }
}
