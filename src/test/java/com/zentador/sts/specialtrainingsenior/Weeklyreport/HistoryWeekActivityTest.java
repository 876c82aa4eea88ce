/*
 * Robolectric tests for the history list of weekly reports. It is opened with the week range the
 * report passes and fed by a stub server's history data. The tests check the listed weeks, the
 * page index of the first and later requests, and a tap that opens one week's report. They also
 * check the notice when no weeks exist yet, and that a reply lacking the list leaves a toast and
 * no dialog.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport;

import android.content.Intent;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.activity.HistoryWeekActivity;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.activity.WeeklyReportActivity;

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
public class HistoryWeekActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/weekly/history"));
        WeeklyReportActivityTest.login(1);
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The report's history button passes the week shown. */
    private static AppHost open() {
        AppHost host = new AppHost();
        // The time extra, here 12.07-12.13, reappears in the notice shown when no weeks exist.
        host.start(new Intent(RuntimeEnvironment.getApplication(), HistoryWeekActivity.class).putExtra("time", "12.07-12.13"));
        return host;
    }

    @Test
    public void listsTheWeeksAndOpensOne() {
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("第一周周报"), 5000));
        assertTrue(host.texts().contains("第二周周报") && host.texts().contains("11.30-12.06"));
        // The first request already asks with pageIndex 20, so paging counts from there, not from
        // 0 or 1.
        assertTrue(server.calls.get(0).contains("\"pageIndex\":20"));
        // weeks came back, so a second pull-up asks again
        host.pull("srl_home_lists", "up");
        host.pull("srl_home_lists", "up");
        // Only a request with pageIndex 60 is waited for; the steps the two pull-ups take in
        // between are not checked.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("\"pageIndex\":60")), 5000));
        // Row index 1 holds week w1, so the tap opens that week's report.
        host.item("history_week_data_info", 1);
        assertEquals(WeeklyReportActivity.class, host.current().getClass());
        assertEquals("w1", host.current().getIntent().getStringExtra("week_id"));
        // A report opened from history hides its own history button, so the user cannot loop back
        // into this list.
        assertEquals(View.GONE, host.current().findViewById(R.id.week_history).getVisibility());
    }

    @Test
    public void noWeeksYet() {
        server.setData(new File("src/test/resources/data/weekly/history-empty"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("本周学习报告（12.07-12.13）将在下周一呈现哦~"), 5000));
        // With no weeks, the list area is hidden and only the notice text stays.
        assertEquals(View.GONE, host.current().findViewById(R.id.show_data).getVisibility());
    }

    @Test
    public void aReplyWithoutTheListLeavesNoDialog() {
        server.setData(new File("src/test/resources/data/weekly/history-nolist"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.toasts().contains("请稍后再试试看！"), 5000));
        // Waited separately because the loading dialog can still be showing when the toast
        // appears.
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty(), 5000));
    }
}
