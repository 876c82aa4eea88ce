/*
 * Tests SchoolMonitorActivity, a per-school statistics screen whose behaviour depends on the
 * Identity preference that open() writes before start. On start the first request feeds a bar
 * chart of schools and the second loads one school's diagram for a daily line chart, so
 * calls.get(1) is that school's request. With Identity "1" a tap on another bar loads that school
 * through GetDoPaperDiagram; with Identity "2" the tap only shows a toast and sends nothing.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;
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
public class SchoolMonitorActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/school-monitor"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The monitor tab's school tile opens it bare. */
    private AppHost open(String identity) {
        // Written before start so the first load already sees it.
        SharedPreferencesHelper.putString(app, "Identity", identity);
        AppHost host = new AppHost();
        host.start(new Intent(app, SchoolMonitorActivity.class));
        return host;
    }

    @Test
    public void areaManagerPicksASchoolFromTheBars() throws Exception {
        AppHost host = open("1");
        assertTrue(host.waitFor(() -> host.texts().contains("第一中学数据统计"), 5000));
        BarChart bars = (BarChart) host.find("bar_chart");
        assertEquals(2, bars.getBarData().getDataSetByIndex(0).values.size());
        assertEquals("第一中学", bars.getXAxis().formatter.getFormattedValue(0, bars.getXAxis()));
        LineChart line = (LineChart) host.find("line_chart");
        assertEquals(2, line.getData().getDataSetCount());
        // The line chart holds two data sets, and x index 1 formats as 12-02.
        assertEquals("12-02", line.getXAxis().formatter.getFormattedValue(1, line.getXAxis()));
        // The first diagram request is for s1, while the bar at index 0 is 第一中学.
        assertTrue(server.calls.get(1).contains("\"SchoolId\":\"s1\""));

        // Tapping bar 1 of data set 0 sends a third request, GetDoPaperDiagram for s2.
        Charts.tapEntry(host, bars, 0, 1);
        assertTrue(host.waitFor(() -> server.calls.size() == 3, 5000));
        assertTrue(server.calls.get(2).startsWith("Manager/ManagerReport/GetDoPaperDiagram") && server.calls.get(2).contains("\"SchoolId\":\"s2\""));
    }

    @Test
    public void schoolHeadSeesOnlyTheOwnSchool() throws Exception {
        AppHost host = open("2");
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
        host.settle(100);
        Charts.tapEntry(host, (BarChart) host.find("bar_chart"), 0, 1);
        // With Identity "2" the tap on another school's bar only shows this toast; the call count
        // stays at 2.
        assertEquals("您只能查看本校的统计", host.toast());
        host.settle(200);
        assertEquals(2, server.calls.size());
    }

    @Test
    public void aTapOnTheDailyLineShowsThatDaysFigures() throws Exception {
        AppHost host = open("1");
        assertTrue(host.waitFor(() -> host.texts().contains("第一中学数据统计"), 5000));
        LineChart line = (LineChart) host.find("line_chart");
        Charts.tapEntry(host, line, 0, 1);
        // The chart keeps its marker view in a field named marker, read here by reflection; after
        // tapping line entry 1, tvContent must show 8 and tvContent3 must show 6.
        java.lang.reflect.Field marker = Chart.class.getDeclaredField("marker");
        marker.setAccessible(true);
        View mv = (View) marker.get(line);
        assertEquals("8", ((TextView) mv.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("6", ((TextView) mv.findViewById(R.id.tvContent3)).getText().toString());
    }

    @Test
    public void schoolHeadStartsOnTheOwnSchool() {
        server.setData(new File("src/test/resources/data/activity/school-monitor-own"));
        AppHost host = open("2");
        assertTrue(host.waitFor(() -> host.texts().contains("二中数据统计"), 5000));
        // With the own-school fixture and Identity "2", the first diagram request is for s2 and
        // the title names 二中.
        assertTrue(server.calls.get(1).startsWith("Manager/ManagerReport/GetDoPaperDiagram") && server.calls.get(1).contains("\"SchoolId\":\"s2\""));
    }
}
