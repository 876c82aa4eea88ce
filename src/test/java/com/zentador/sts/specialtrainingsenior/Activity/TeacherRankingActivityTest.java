/*
 * Starts TeacherRankingActivity with no extras against the search-rank stub and checks the first
 * SOAP TeacherRanking request and the rows it fills. It then picks a sort entry, checks that the
 * second request carries the matching sortName and sort, and taps the first row, which must open
 * the paper trend screen with the teacher's id. The SOAP base address is set in setUp before the
 * screen starts.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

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

@RunWith(RobolectricTestRunner.class)
public class TeacherRankingActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/search-rank"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        // Set before the screen starts, as the recorded calls below carry a SOAP prefix.
        SoapServerIp.ChildIp = "http://school.service.example/";
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void ranksSortsAndOpensTheTrends() {
        AppHost host = new AppHost();
        // Nothing in the app opens this screen; it is started as the system would.
        host.start(new Intent(app, TeacherRankingActivity.class));
        assertTrue(host.texts().contains("教师排名"));
        assertTrue(host.waitFor(() -> host.texts().contains("张明") && host.texts().contains("二中"), 5000));
        // The first recorded call must be the ranking request made at start.
        assertTrue(server.calls.get(0).startsWith("SOAP TeacherRanking"));

        // lin_sort opens the sort list. Entry 3 of filter_list must map to sortName 1 with sort 0.
        host.tap("lin_sort");
        host.item("filter_list", 3);
        // Exactly one new request follows the sort pick, so the second call is the sorted one.
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
        assertTrue(server.calls.get(1).contains("<sortName>1</sortName>") && server.calls.get(1).contains("<sort>0</sort>"));

        // Waits for the re-sorted rows before tapping. The result is not asserted.
        host.waitFor(() -> host.texts().contains("张明"), 5000);
        // Row 0 must open TeacherPaperStatisticsChartActivity, passing the teacherId from the stub
        // row.
        host.item("recycler", 0);
        assertTrue(host.current() instanceof TeacherPaperStatisticsChartActivity);
        assertEquals("t1", host.current().getIntent().getStringExtra("teacherId"));
    }
}
