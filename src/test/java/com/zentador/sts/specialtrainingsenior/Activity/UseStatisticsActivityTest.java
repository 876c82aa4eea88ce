/*
 * Tests the usage statistics list and the trend chart a row opens, both served over SOAP rather
 * than the JSON paths of the other screens. Before each test the server starts from the
 * use-statistics folder, the user keys are stored and the static SoapServerIp.ChildIp is pointed
 * at a fixed host. The checks read server.calls by position, so the first test expects exactly
 * this order: the list request, the re-sorted list request, then the trend request for the tapped
 * class. The second test swaps in an empty folder and expects the empty-list text.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The usage statistics list and the trend chart that a row opens (UseStatisticsChartActivity). */
@RunWith(RobolectricTestRunner.class)
public class UseStatisticsActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/use-statistics"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "userId", "u1");
        // ChildIp is static, so it is set again before every test rather than left from an earlier
        // one.
        SoapServerIp.ChildIp = "http://school.service.example/";
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void listsSortsAndOpensTheTrend() {
        AppHost host = new AppHost();
        // Nothing in the app opens this screen; it is started as the system would.
        host.start(new Intent(app, UseStatisticsActivity.class));
        assertTrue(host.texts().contains("使用统计"));
        assertTrue(host.waitFor(() -> host.texts().contains("高一(1)班") && host.texts().contains("22次 | 20人"), 5000));
        // Calls are recorded in order, so index 0 must be the list request for the checks on
        // indexes 1 and 2 to hold.
        assertTrue(server.calls.get(0).startsWith("SOAP GetUseStatistics"));

        host.tap("lin_filter");
        // Row 3 of the sort list is 做卷人数逆序, which goes out as sortName 0 with sort 1.
        host.item("filter_list", 3);
        assertTrue(host.texts().contains("做卷人数逆序"));
        // Exactly two calls: the sort added one request and nothing else.
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
        assertTrue(server.calls.get(1).contains("<sortName>0</sortName>") && server.calls.get(1).contains("<sort>1</sort>"));

        // The result of this wait is not asserted; if the row never comes back, the tap on it
        // fails instead.
        host.waitFor(() -> host.texts().contains("高一(1)班"), 5000);
        host.item("recyclerview", 0);
        assertTrue(host.current() instanceof UseStatisticsChartActivity);
        // The tapped row's class id, k1, reaches the trend screen as its classId extra.
        assertEquals("k1", host.current().getIntent().getStringExtra("classId"));
        assertTrue(host.texts().contains("高一(1)班学生做卷次数走势") && host.texts().contains("第一中学"));
        assertTrue(host.waitFor(() -> ((LineChart) host.find("line_chart")).getData() != null, 5000));
        assertEquals(2, ((LineChart) host.find("line_chart")).getLineData().getDataSetByIndex(0).values.size());
        // The third call is the trend request for class k1.
        assertTrue(server.calls.get(2).startsWith("SOAP GetUseTrend") && server.calls.get(2).contains("<classId>k1</classId>"));
        host.tap("做卷人数");
        // The 做卷人数 tab swaps the chart title from paper counts to student counts.
        assertTrue(host.texts().contains("高一(1)班学生做卷人数走势"));
    }

    @Test
    public void nothingToShow() {
        server.setData(new File("src/test/resources/data/activity/use-statistics-empty"));
        AppHost host = new AppHost();
        host.start(new Intent(app, UseStatisticsActivity.class));
        // An empty reply shows the 暂无统计数据 placeholder instead of rows.
        assertTrue(host.waitFor(() -> host.texts().contains("暂无统计数据"), 5000));
    }
}
