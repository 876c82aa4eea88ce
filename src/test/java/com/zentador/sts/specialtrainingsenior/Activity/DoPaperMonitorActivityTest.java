/*
 * Checks the paper-doing monitor started bare under a "2" login. It covers the day figures, the
 * three-set line chart, the classes' bar chart drawn after a delay, the grade filter, and a tap on
 * a day that re-requests that date. It also checks the second panel. The failure data sets check
 * that a failed day reply makes no follow-up request and leaves no dialog, and that a failed grade
 * reply leaves the screen up with a toast.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DoPaperMonitorActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("do-paper-monitor");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The monitor tab's paper entry starts it bare. */
    private static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), DoPaperMonitorActivity.class));
        return host;
    }

    @Test
    public void showsTheDaysTheClassesAndFiltersByGrade() throws Exception {
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("3月2日做卷情况"), 5000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("120", "45", "33", "一年级")));
        LineChart line = (LineChart) host.find("line_chart");
        // The line chart has three data sets, and its x-axis label at index 1 is 03-02.
        assertEquals(3, line.getData().getDataSetCount());
        assertEquals("03-02", line.getXAxis().formatter.getFormattedValue(1, line.getXAxis()));
        HorizontalBarChart classes = (HorizontalBarChart) host.find("vertical_chart");
        // the classes' chart is drawn 3 s after its reply arrives
        assertTrue(host.waitFor(() -> {
            // Runs on every poll, so the delayed drawing of the chart can happen within the wait.
            Screens.later(host, 3000);
            return classes.getData() != null;
        }, 5000));
        assertEquals(2, classes.getData().getDataSetByIndex(0).values.size());
        assertEquals("一年级2班", classes.getXAxis().formatter.getFormattedValue(0, classes.getXAxis()));

        host.tap("select_schools");
        // Choosing the second grade shows it and re-requests the classes with Grade 2.
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> host.texts().contains("二年级"), 5000));
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerReport/GetSchoolClassDoPaperByDateNew").contains("\"Grade\":2"), 5000));

        // Tapping the first point of the line chart requests that day, 2024-03-01.
        host.chart("line_chart", 0, 0, false);
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerReport/GetDoPaperByDateNew").contains("\"DateTime\":\"2024-03-01\""), 5000));

        // The second title shows the two_shows panel and hides select_bg.
        host.tap("tv_chart_title2");
        assertEquals(View.VISIBLE, host.view("two_shows").getVisibility());
        assertEquals(View.GONE, host.view("select_bg").getVisibility());
        assertTrue(host.texts().contains("14"));
    }

    @Test
    public void aFailedReplyShowsNoFigures() {
        server.setData(Screens.data("do-paper-monitor-failed"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerReport/GetDoPaperByDate") != null, 5000));
        host.settle(300);
        assertFalse(host.texts().contains("120"));
        // A null here means the follow-up request was never sent after the failed reply.
        assertEquals(null, Screens.call(server, "Manager/ManagerReport/GetDoPaperByDateNew"));
        assertTrue(host.shownDialogs().isEmpty());
    }

    @Test
    public void aFailedGradeReplyLeavesTheScreenUp() {
        server.setData(Screens.data("do-paper-monitor-no-grades"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> Screens.call(server, "ManagerPersonalsController/ManagerPersonals/GetGrade") != null, 5000));
        host.settle(0);
        assertEquals(DoPaperMonitorActivity.class, host.current().getClass());
        // The failed grade reply shows a retry toast while the activity stays current.
        assertTrue(host.toasts().contains("请稍后再试试看！"));
    }
}
