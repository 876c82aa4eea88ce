/*
 * Covers MyAreaGradeActivity, which charts area paper results on a combined chart of bars and
 * lines from the GetAreaAchievement request. The right image opens a filter where a grade and an
 * order are picked and confirmed. Confirming resends the request with gradeId and dateType
 * elements. Data with no papers, whether on opening or after a filter change, shows the empty-data
 * toast and leaves the chart's data null, so a previous grade's bars are not kept.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyAreaGradeActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("my-area-grade");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** Nothing in the app opens it; it is started bare. */
    private static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MyAreaGradeActivity.class));
        return host;
    }

    @Test
    public void showsThePapersAndFiltersByGradeAndOrder() {
        AppHost host = open();
        // The three legend texts must show before any data arrives.
        assertTrue(host.texts().containsAll(Arrays.asList("我区正确率", "我区历届平均正确率", "我区本届做卷人数")));
        CombinedChart chart = (CombinedChart) host.find("chart1");
        assertTrue(host.waitFor(() -> chart.getData() != null, 5000));
        // Two line sets and one bar set make up the combined chart.
        assertEquals(2, chart.getData().getLineData().getDataSetCount());
        // Index 1 is checked both in the first bar set's value and in the axis label, so bars and
        // labels must share the same x positions.
        assertEquals(98f, chart.getData().getBarData().getDataSetByIndex(0).values.get(1).getY(), 0);
        assertEquals("减法练习", chart.getXAxis().formatter.getFormattedValue(1, chart.getXAxis()));

        host.tap("img_right");
        host.tap("三年级");
        host.tap("时间升序");
        // The grade and order are sent only after confirming; the order tapped here must come
        // through as dateType 1 and the grade as gradeId 3.
        host.tap("确定");
        assertTrue(host.waitFor(() -> {
            String sent = Screens.call(server, "GetAreaAchievement");
            return sent.contains("<gradeId>3</gradeId>") && sent.contains("<dateType>1</dateType>");
        }, 5000));
    }

    /** A grade with no papers clears the chart of the grade before. */
    @Test
    public void aGradeWithNoPapersClearsTheChart() {
        AppHost host = open();
        CombinedChart chart = (CombinedChart) host.find("chart1");
        assertTrue(host.waitFor(() -> chart.getData() != null, 5000));
        // The chart already holds data from the first load when the empty reply is served, so the
        // null check below shows it was cleared.
        server.setData(Screens.data("my-area-grade-empty"));
        host.tap("img_right");
        host.tap("三年级");
        host.tap("确定");
        assertTrue(host.waitFor(() -> "还没有更多数据哦".equals(host.toast()), 5000));
        // Clearing sets the data to null, not to an empty data object.
        assertEquals(null, chart.getData());
    }

    @Test
    public void noPapersSaysSo() {
        // The empty data is in place before opening, so the first load itself finds no papers.
        server.setData(Screens.data("my-area-grade-empty"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> "还没有更多数据哦".equals(host.toast()), 5000));
        assertEquals(null, ((CombinedChart) host.find("chart1")).getData());
    }
}
