/*
 * Robolectric tests for FaultWrongActivity. login writes a school head's preferences, and open
 * starts the screen as its tab entry does. Both are package-private and static, so other tests in
 * the package can reuse them. Each test serves one data folder and checks cause texts, the bar
 * chart, the class page and what is started from it, and how empty, refused or unreadable replies
 * are shown. One test swaps the data folder partway with server.setData to see what a later failed
 * reload leaves behind.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FaultWrongActivityTest {
    /**
     * Set by each test so that tearDown can stop it.
     */
    private StubServer server;

    /** The preferences as the login writes them for a school head (identity 2). */
    static void login() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putString(app, "SchoolId", "77");
    }

    /** As the analysis tab's error-analysis entry opens it. */
    static AppHost open() {
        Context app = RuntimeEnvironment.getApplication();
        // The chapter preference is a single space while wrong_pId is empty, and the paper extra
        // is also a single space; these are the exact values the entry writes.
        SharedPreferencesHelper.putString(app, "secondChapterId", " ");
        SharedPreferencesHelper.putString(app, "wrong_pId", "");
        AppHost host = new AppHost();
        host.start(new Intent(app, FaultWrongActivity.class).putExtra("wrong_not_paperId", " "));
        return host;
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsTheCausesAndTheClassesAndOpensAClass() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/wrong"));
        login();
        AppHost host = open();
        // Waits for both the cause summary and the grade name, so both loads have finished before
        // the checks below.
        assertTrue(host.waitFor(() -> host.texts().contains("A1  审题、 漏看条件 12次")
                && host.texts().contains("七年级"), 8000));
        assertTrue(host.texts().contains("C3  概念、 定义混淆 4次"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("校错因", "班错因", "校主要错因归纳")));
        HorizontalBarChart chart = host.current().findViewById(R.id.wrong_chart);
        // Data set 1 must hold two bars, the second at 12, with the right axis ending at 24.
        assertTrue(host.waitFor(() -> chart.getBarData() != null && chart.getBarData().getDataSetByIndex(1).values.size() == 2, 3000));
        assertEquals(12f, chart.getBarData().getDataSetByIndex(1).values.get(1).getY(), 0f);
        assertEquals(24f, chart.getAxisRight().max, 0.01f);

        // Switches to the class page, which lists the classes with their main cause.
        host.tap("wrong_two_show");
        assertTrue(host.waitFor(() -> host.texts().contains("二班"), 5000));
        assertTrue(host.texts().contains("主要错因:计算-符号出错"));
        // Row 1 is the second class. It must open StudentFaultActivity with that class's id "32"
        // and title, and with the school id taken from the SchoolId preference.
        host.item("student_recycler_view", 1);
        assertTrue(host.current() instanceof StudentFaultActivity);
        Intent started = host.current().getIntent();
        assertEquals("32", started.getStringExtra("class_id"));
        assertEquals("二班", started.getStringExtra("student_title"));
        assertEquals("77", started.getStringExtra("fault_schoolId"));
    }

    @Test
    public void aPaperOpenedForAClassAsksForThatClassesCauses() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/wrong"));
        login();
        AppHost host = new AppHost();
        // As the practice analysis's class comparison opens it.
        host.start(new Intent(RuntimeEnvironment.getApplication(), FaultWrongActivity.class)
                .putExtra("wrong_paperId", "p1").putExtra("wrong_classId", "31").putExtra("paperGradeId", "7"));
        assertTrue(host.waitFor(() -> host.texts().contains("A1  审题、 漏看条件 12次"), 8000));
        assertTrue(server.calls.toString(), server.calls.stream().anyMatch(c -> c.contains("GetTreeErrorAnalysis") && c.contains("\"ClassId\":\"31\"")));
    }

    @Test
    public void emptyCausesAndARefusedClassListShowNoData() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/wrong-empty"));
        login();
        AppHost host = open();
        // Empty causes show the no-data text, with no sort control and the class no-data view
        // shown.
        assertTrue(host.waitFor(() -> host.texts().contains("暂无数据"), 8000));
        assertFalse(host.texts().contains("排序"));
        assertTrue(host.current().findViewById(R.id.class_not_date).isShown());

        host.tap("wrong_two_show");
        // getVisibility is read here instead of isShown, and the list layout must be GONE.
        assertTrue(host.waitFor(() -> host.current().findViewById(R.id.student_not_date).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, host.current().findViewById(R.id.student_smart_layout).getVisibility());
    }

    @Test
    public void keepsTheChosenSubjectOnConfirm() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/wrong"));
        login();
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("A1  审题、 漏看条件 12次"), 8000));
        // Delegates the subject-confirm steps and checks to StudentFaultActivityTest.
        StudentFaultActivityTest.confirmsASubject(host, server);
    }

    @Test
    public void fourCausesFillAllThreeLines() throws Exception {
        // With four causes, the three summary lines must all be filled.
        server = AppHost.server(new File("src/test/resources/data/fault/wrong-four"));
        login();
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("A1  审题、 漏看条件 12次"), 8000));
        assertTrue(host.texts().contains("B2  计算、 符号出错 9次"));
        assertTrue(host.texts().contains("C3  概念、 定义混淆 4次"));
    }

    @Test
    public void aGradeReplyWithoutDataIsAskedForOnce() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/wrong-nogrades"));
        login();
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.toasts().contains("稍后再来试试看吧！"), 8000));
        // settle(0) lets queued work run before counting, so a repeated grade request would be
        // counted; exactly one is allowed, and no dialog may remain.
        host.settle(0);
        assertEquals(1, server.calls.stream().filter(c -> c.contains("ManagerPersonals/GetGrade")).count());
        assertTrue(host.shownDialogs().isEmpty());
    }

    @Test
    public void anUnreadableChartReplyLeavesNoEarlierChart() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/wrong"));
        login();
        AppHost host = open();
        HorizontalBarChart chart = host.current().findViewById(R.id.wrong_chart);
        assertTrue(host.waitFor(() -> chart.getBarData() != null && chart.getBarData().getDataSetByIndex(1).values.size() == 2, 8000));
        // From here on, replies come from the unreadable folder. The chart was filled first, so
        // the test can see that a failed reload clears it rather than keeping the earlier chart.
        server.setData(new File("src/test/resources/data/fault/wrong-unreadable"));
        StudentFaultActivityTest.confirmsASubject(host, server);
        assertTrue(host.waitFor(() -> host.current().findViewById(R.id.class_not_date).isShown(), 5000));
        // The chart area must be hidden while the class no-data view shows, with the retry toast
        // raised.
        assertFalse(host.current().findViewById(R.id.date_show).isShown());
        assertTrue(host.toasts().contains("稍后再来试试看吧！"));
    }
}
