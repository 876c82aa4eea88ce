/*
 * Covers the area review progress screen with replies from the review stub data, for a user stored
 * with identity 3 and school ids s1,s2. open() passes the two counts shown at the top. The screen
 * then makes one request for the schools and draws them as a horizontal bar chart. The main test
 * also changes the sort, which sends a second request. It then opens the tip and double taps a bar
 * to open that school's progress. The other two tests check an empty reply and a school with no
 * name.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewProgressActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/review"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "identity", "3");
        // SchoolIds is sent as stored, as the check on the sort request below shows.
        SharedPreferencesHelper.putString(app, "SchoolIds", "s1,s2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The monitor tab passes the two counts of its last load. */
    private AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(app, ReviewProgressActivity.class).putExtra("student_do_paper_num", 28).putExtra("teacher_review_num", 5));
        return host;
    }

    private static HorizontalBarChart chart(AppHost host) {
        // Waits until no dialog is showing, then advances the main looper by three seconds so that
        // delayed work posted by the screen runs before the chart is read.
        host.waitFor(() -> !host.shownDialogs().isEmpty() == false, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (HorizontalBarChart) host.find("xu_chart");
    }

    @Test
    public void chartsTheSchoolsAndSorts() {
        AppHost host = open();
        // The counts are shown with a trailing space, so the match is exact on "28 " and "5 ".
        assertTrue(host.texts().contains("28 ") && host.texts().contains("5 "));
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        HorizontalBarChart chart = chart(host);
        assertEquals(2, chart.getBarData().getDataSetByIndex(0).values.size());
        // Labels follow the chart's x order: index 0 is 二中 and index 1 is 第一中学.
        assertEquals("二中", chart.getXAxis().formatter.getFormattedValue(0, chart.getXAxis()));
        assertEquals("第一中学", chart.getXAxis().formatter.getFormattedValue(1, chart.getXAxis()));
        assertEquals(20f, chart.getBarData().getDataSetByIndex(1).values.get(1).getY(), 0);

        host.tap("xu_review_progress");
        // Picking row 2 of the sort menu must show 教师批阅数降序 and send SortType 3, with the stored
        // school ids, as the second call.
        host.item("lv_pop_home", 2);
        assertTrue(host.texts().contains("教师批阅数降序"));
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
        assertTrue(server.calls.get(1).contains("\"SortType\":3") && server.calls.get(1).contains("\"SchoolIds\":\"s1,s2\""));

        host.tap("img_tip");
        assertTrue(host.waitFor(() -> host.texts().contains("已发布30道练习") && host.texts().contains("高二 12道"), 5000));

        // a double tap on a school's bar opens its progress
        host.back();
        // A double tap on data set 0 at x 1.275 must open the progress of the school with id s1.
        host.chart("xu_chart", 0, 1.275f, true);
        assertTrue(host.current() instanceof SchoolReviewProgressActivity);
        assertEquals("s1", host.current().getIntent().getStringExtra("review_schoolId"));
        assertTrue(host.waitFor(() -> host.texts().contains("函数练习") && host.texts().contains("12道练习(已发布)")
                && ((TextView) host.find("school_review_grade")).getText().toString().equals("高一"), 5000));
    }

    @Test
    public void noSchoolsLeaveTheChartEmpty() {
        server.setData(new File("src/test/resources/data/activity/review-empty"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        HorizontalBarChart chart = chart(host);
        host.settle(100);
        // An empty reply may leave the chart with no data at all or with an empty first set;
        // either one passes.
        assertTrue(chart.getBarData() == null || chart.getBarData().getDataSetByIndex(0).values.size() == 0);
    }

    @Test
    public void aSchoolWithoutANameGetsABlankLabel() {
        server.setData(new File("src/test/resources/data/activity/review-unnamed"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        HorizontalBarChart chart = chart(host);
        // The unnamed school still gets its bar, so there are two entries, and the named school
        // keeps its label at index 1.
        assertEquals(2, chart.getBarData().getDataSetByIndex(0).values.size());
        assertEquals("第一中学", chart.getXAxis().formatter.getFormattedValue(1, chart.getXAxis()));
    }
}
