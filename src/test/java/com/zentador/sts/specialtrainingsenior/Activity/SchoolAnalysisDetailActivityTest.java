/*
 * Exercises SchoolAnalysisDetailActivity, opened with a rate type, a begin-end range and a grade
 * id given as text. The list loads through TermAnalysisSchoolPer; a filter panel on the right
 * changes grade and rate type and reloads the list on confirm, and the chart tab sends
 * TermAnalysisSchoolHistogram with the same filter. Rows of RecyclerViews are clicked after laying
 * the lists out by hand, and requests are read back from server.calls.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SchoolAnalysisDetailActivityTest {
    private static final String DIR = "Manager/ManagerAnalysis/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/school-analysis"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /**
     * Clicks one row of the named RecyclerView. The list is measured 1080 wide and at most 600
     * high and laid out first, because findViewHolderForAdapterPosition returns null for rows that
     * have not been laid out.
     */
    private static void tapRow(AppHost host, String list, int row) {
        host.settle(0);
        RecyclerView r = (RecyclerView) host.find(list);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        r.findViewHolderForAdapterPosition(row).itemView.performClick();
        host.settle(0);
    }

    @Test
    public void filtersTheListAndThenTheChart() {
        AppHost host = new AppHost();
        // A completion-rate row of the school analysis passes its range and the grade as text.
        host.start(new Intent(app, SchoolAnalysisDetailActivity.class).putExtra("type", 0).putExtra("begin", 0).putExtra("end", 60).putExtra("gradeId", "1_1"));
        assertTrue(host.texts().contains("详细列表"));
        // The first list request carries the intent's End 60.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermAnalysisSchoolPer") && c.contains("\"End\":60")), 5000));

        host.tap("img_right");
        // The opened panel must list the 60-100% option and the grade 高二 before its rows are
        // tapped.
        assertTrue(host.waitFor(() -> host.texts().contains("60-100%") && host.texts().contains("高二"), 5000));
        tapRow(host, "recycler_grade", 1);
        // Row 1 of each list picks the second grade and the second rate type; after confirming,
        // the list request must carry Type 1, Begin 60 and GradeTerm "1_2".
        tapRow(host, "recycler_master", 1);
        host.tap("确定");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermAnalysisSchoolPer")
                && c.contains("\"Type\":1") && c.contains("\"Begin\":60") && c.contains("\"GradeTerm\":\"1_2\"")), 5000));

        // The chart tab sends the histogram request with the same Type, Begin and GradeTerm, so
        // the filter chosen on the list carries over.
        host.tap("图表");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermAnalysisSchoolHistogram")
                && c.contains("\"Type\":1") && c.contains("\"Begin\":60") && c.contains("\"GradeTerm\":\"1_2\"")), 5000));
    }

    /** A school whose line reply is empty, picked after one with lines, leaves no lines of the first drawn. */
    @Test
    public void aSchoolWithoutLinesShowsNoneOfTheLast() {
        server.setData(new File("src/test/resources/data/activity/school-analysis-detail-lines"));
        AppHost host = new AppHost();
        host.start(new Intent(app, SchoolAnalysisDetailActivity.class).putExtra("type", 0).putExtra("begin", 0).putExtra("end", 60).putExtra("gradeId", "1_1"));
        host.tap("图表");
        LineChart lines = (LineChart) host.view("line_chart");
        assertTrue(host.waitFor(() -> lines.getData() != null && host.shownDialogs().isEmpty(), 5000));
        // The fixture is swapped only after the first lines are drawn, so only the school tapped
        // next gets the empty line reply.
        server.setData(new File("src/test/resources/data/activity/school-analysis-detail-no-lines"));
        // Tapping bar entry 1 of data set 0 selects another school, whose title appears; the line
        // chart's data must then be null instead of keeping the earlier lines.
        Charts.tapEntry(host, (BarChart) host.find("bar_chart"), 0, 1);
        assertTrue(host.waitFor(() -> host.texts().contains("二中与区数据对比") && host.shownDialogs().isEmpty(), 5000));
        assertNull(lines.getData());
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        server.setData(new File("src/test/resources/data/activity/school-analysis-empty"));
        AppHost host = new AppHost();
        host.start(new Intent(app, SchoolAnalysisDetailActivity.class).putExtra("type", 0).putExtra("begin", 0).putExtra("end", 60).putExtra("gradeId", "1_1"));
        // An empty list reply shows 暂无数据 and leaves no dialog open.
        assertTrue(host.waitFor(() -> host.texts().contains("暂无数据") && host.shownDialogs().isEmpty(), 5000));
    }
}
