/*
 * Tests SchoolDetailActivity, which loads one school's comparison with the area through
 * TermAnalysisSchoolDetail and, once tv_weak_class is tapped, a per-class view through
 * TermAnalysisClassDetail. The intent carries grade id, filter type, range, school id and school
 * name. The tests check that these reach the request, what the line and bar charts plot, and that
 * no extra request is sent unless the class view is asked for.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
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
public class SchoolDetailActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/school-detail"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsTheWeakPointsThenTheClasses() {
        AppHost host = new AppHost();
        // SchoolDetailListFragment passes its filter and the tapped school.
        host.start(new Intent(app, SchoolDetailActivity.class).putExtra("gradeId", "10-1").putExtra("type", 2)
                .putExtra("begin", 0).putExtra("end", 60).putExtra("schoolId", "31").putExtra("schoolName", "第一中学"));
        assertTrue(host.waitFor(() -> host.texts().contains("第一中学与区数据对比"), 5000));
        assertTrue(host.texts().contains("高一薄弱知识点 ") && !host.texts().contains("暂无数据"));
        // calls.get(0) is the detail request; the size check below shows it is the only call made
        // on start.
        String sent = server.calls.get(0);
        assertTrue(sent.startsWith("Manager/ManagerAnalysis/TermAnalysisSchoolDetail"));
        assertTrue(sent.contains("\"GradeTerm\":\"10-1\"") && sent.contains("\"SchoolId\":\"31\"") && sent.contains("\"Type\":2") && sent.contains("\"End\":60"));
        LineChart line = (LineChart) host.find("chart");
        // Entry 1 of the first line data set must have Y 85 from the fixture.
        assertEquals(85f, line.getLineData().getDataSetByIndex(0).values.get(1).getY(), 0.01f);
        // Exactly one call here shows the class details are not fetched until tv_weak_class is
        // tapped.
        assertEquals(1, server.calls.size());

        host.tap("tv_weak_class");
        assertTrue(host.waitFor(() -> host.texts().contains("各班薄弱情况"), 5000));
        // The class request reuses school id 31 from the intent.
        assertTrue(server.calls.get(1).startsWith("Manager/ManagerAnalysis/TermAnalysisClassDetail"));
        assertTrue(server.calls.get(1).contains("\"SchoolId\":\"31\""));
        BarChart bars = (BarChart) host.find("bar_chart");
        // Entry 1 of the second bar data set holds 52.
        assertEquals(52f, bars.getBarData().getDataSetByIndex(1).values.get(1).getY(), 0.01f);
    }

    /** A reply with no radar points draws no line chart: the grade shows, the boxes do nothing, the chart scrolls into view. */
    @Test
    public void showsTheGradeWithoutRadarPoints() throws Exception {
        // The server from setUp is stopped and a new one started on the no-radar fixture, rather
        // than swapping data with setData.
        AppHost.stop(server);
        server = AppHost.server(new File("src/test/resources/data/activity/school-detail-no-radar"));
        AppHost host = new AppHost();
        // This intent leaves out type, begin and end.
        host.start(new Intent(app, SchoolDetailActivity.class).putExtra("gradeId", "10-1").putExtra("schoolId", "31").putExtra("schoolName", "第一中学"));
        assertTrue(host.waitFor(() -> host.texts().contains("高一 "), 5000));
        host.tap("checkbox_1");
        host.tap("checkbox_2");
        host.tap("checkbox_3");
        View chart = host.find("chart");
        // Asks the parent views to scroll the whole chart into view; the wait then checks that its
        // bottom edge in window coordinates fits within the root view's height.
        chart.requestRectangleOnScreen(new Rect(0, 0, chart.getWidth(), chart.getHeight()));
        int[] at = new int[2];
        assertTrue(host.waitFor(() -> {
            chart.getLocationInWindow(at);
            return at[1] + chart.getHeight() <= chart.getRootView().getHeight();
        }, 2000));
        // The three checkbox taps send no request.
        assertEquals(1, server.calls.size());
    }
}
