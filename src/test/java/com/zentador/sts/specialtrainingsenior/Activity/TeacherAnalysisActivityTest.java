/*
 * Tests the teacher analysis screen under two identities that are stored before it opens. A school
 * head (1) sees teachers grouped by correct-rate range and can change the grade. A city manager
 * (3) sees area bars per rate bucket, with a pie and a stacked bar of the areas in the tapped
 * bucket. Tests swap the stub's data set at chosen moments, so replies to later taps come from
 * another fixture than the opening ones.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeacherAnalysisActivityTest {
    /**
     * All requests the tests look for start with this path.
     */
    private static final String DIR = "Manager/ManagerAnalysis/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/teacher-analysis"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The analysis tab's teacher entry passes the grade. */
    private AppHost open(String identity) {
        // Identity is stored before start because the screen's title already differs between 1 and
        // 3 right after opening.
        SharedPreferencesHelper.putString(app, "Identity", identity);
        AppHost host = new AppHost();
        host.start(new Intent(app, TeacherAnalysisActivity.class).putExtra("gradeId", 1).putExtra("gradeName", "高一"));
        return host;
    }

    @Test
    public void teachersByRangeFilteredByGrade() {
        AppHost host = open("1");
        assertTrue(host.texts().contains("教师分析"));
        // The label 6人[60.0%] pairs a head count with its share, so 6 teachers at 60% means the
        // range holds 6 of 10.
        assertTrue(host.waitFor(() -> host.texts().contains("0-60%") && host.texts().contains("6人[60.0%]"), 5000));
        host.tap("ll_choose_grade");
        // Filter item 1 is the second grade: the label switches to 高二 and the next request asks
        // for GradeTerm 1_2.
        host.item("filter_list", 1);
        assertTrue(host.texts().contains("高二"));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermTeacherAnalysis") && c.contains("\"GradeTerm\":\"1_2\"")), 5000));
        // The result is ignored; this wait only lets the new reply redraw the list before row 1 is
        // tapped.
        host.waitFor(() -> host.texts().contains("0-60%"), 5000);
        host.item("recyclerView", 1);
        assertTrue(host.current() instanceof TeacherListActivity);
        // Tapping the second range row passes begin 60 to the teacher list, and -1 as the default
        // catches a missing extra.
        assertEquals(60, host.current().getIntent().getIntExtra("begin", -1));
    }

    @Test
    public void cityManagerComparesTheAreas() throws Exception {
        AppHost host = open("3");
        assertTrue(host.texts().contains("各区分析"));
        // getData stays null until the rank reply is charted, so the test polls for it before
        // reading the bars.
        assertTrue(host.waitFor(() -> ((BarChart) host.find("city_chart")).getData() != null, 5000));
        BarChart bars = (BarChart) host.find("city_chart");
        assertEquals(2, bars.getBarData().getDataSetByIndex(0).values.size());
        // This tap is expected to pick the 80-90 bucket, which recaptions the comparison and asks
        // TermAnalysisArea with BeginScore 80.
        Charts.tapEntry(host, bars, 0, 1);
        assertTrue(host.texts().contains("正确率为80%-90%各区对比"));
        // The label 12人[28.6%] is count and share: for example, 12 of 42 rounds to 28.6%.
        assertTrue(host.waitFor(() -> host.texts().contains("徐汇区") && host.texts().contains("12人[28.6%]"), 5000));
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermAnalysisArea") && c.contains("\"BeginScore\":\"80\"")));
        // The pie has one slice per area, and there are two here.
        assertEquals(2, ((PieChart) host.find("city_pie_chart")).getData().getDataSetByIndex(0).values.size());
    }

    /** A grade without ranked students: the loading dialog closes. */
    @Test
    public void anEmptyRankListClosesTheLoadingDialog() {
        // The empty data set is set before opening. The rank request is still sent, and the dialog
        // must close even with nothing to chart.
        server.setData(new File("src/test/resources/data/activity/teacher-analysis-empty"));
        AppHost host = open("3");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "GetCityRankDistribute")) && host.shownDialogs().isEmpty(), 5000));
    }

    /**
     * On opening, the bars are of the grade the list returns first and the label shows, and their
     * first bucket "90-100" is asked for and captioned as a tap on its bar does.
     */
    @Test
    public void theCityViewOpensOnTheShownGradeAndItsFirstBucket() {
        AppHost host = open("3");
        // Without any tap, opening already captions the 90-100 bucket and requests it with
        // BeginScore 90 and EndScore 100.
        assertTrue(host.waitFor(() -> host.texts().contains("正确率为90%-100%各区对比") && host.shownDialogs().isEmpty(), 5000));
        assertTrue(host.texts().contains("高一"));
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith(DIR + "GetCityRankDistribute") && c.contains("\"GradeTerm\":\"1_1\"")));
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermAnalysisArea") && c.contains("\"BeginScore\":\"90\"") && c.contains("\"EndScore\":\"100\"")));
    }

    /** Each stack segment takes its own area's value and color, also on a later bucket. */
    @Test
    public void theStackedSegmentsKeepTheirAreas() {
        AppHost host = open("3");
        assertTrue(host.waitFor(() -> host.texts().contains("徐汇区") && host.shownDialogs().isEmpty(), 5000));
        // This reference is taken before the next tap and read after it, so the test expects the
        // screen to update this same data set rather than replace it.
        BarDataSet stack = ((BarChart) host.find("pie_chart")).getBarData().getDataSetByIndex(0);
        assertEquals(Color.parseColor("#14BAF7"), stack.getColor(0));
        assertEquals(Color.parseColor("#74A1FC"), stack.getColor(1));
        // The data is swapped before the tap so that the bucket's reply comes from the one-area
        // fixture.
        server.setData(new File("src/test/resources/data/activity/teacher-analysis-one-area"));
        Charts.tapEntry(host, (BarChart) host.find("city_chart"), 0, 1);
        assertTrue(host.waitFor(() -> host.texts().contains("杨浦区") && host.shownDialogs().isEmpty(), 5000));
        // With a single area, only its segment at index 4 holds 100 and every other segment holds
        // 0, and index 4 keeps that area's own color.
        assertArrayEquals(new float[]{0, 0, 0, 0, 100, 0}, stack.values.get(0).getYVals(), 0f);
        assertEquals(Color.parseColor("#F7C53E"), stack.getColor(4));
    }

    /** A bucket without areas, or whose reply fails, shows nothing of the bucket before; a failure says so. */
    @Test
    public void anEmptyOrFailedBucketClearsTheLastOne() {
        AppHost host = open("3");
        assertTrue(host.waitFor(() -> host.texts().contains("徐汇区") && host.shownDialogs().isEmpty(), 5000));
        // An empty bucket reply must remove the earlier areas and leave the pie with null data.
        server.setData(new File("src/test/resources/data/activity/teacher-analysis-empty"));
        Charts.tapEntry(host, (BarChart) host.find("city_chart"), 0, 1);
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty() && !host.texts().contains("徐汇区"), 5000));
        assertNull(((PieChart) host.find("city_pie_chart")).getData());
        // The full data is restored on bucket 0 to refill the areas, so that clearing by the
        // failed reply can be seen afterwards.
        server.setData(new File("src/test/resources/data/activity/teacher-analysis"));
        Charts.tapEntry(host, (BarChart) host.find("city_chart"), 0, 0);
        assertTrue(host.waitFor(() -> host.texts().contains("徐汇区") && host.shownDialogs().isEmpty(), 5000));
        server.setData(new File("src/test/resources/data/activity/teacher-analysis-failed"));
        Charts.tapEntry(host, (BarChart) host.find("city_chart"), 0, 1);
        // A failed reply must toast the retry message, close the dialog and also drop the areas
        // shown before.
        assertTrue(host.waitFor(() -> host.toasts().contains("请稍后再试试看！") && host.shownDialogs().isEmpty(), 5000));
        assertFalse(host.texts().contains("徐汇区"));
    }
}
