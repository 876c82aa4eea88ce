/*
 * Drives SchoolAnalysisActivity in Robolectric against a StubServer fed from fixture folders, and
 * checks both the screen texts and the request strings the server records in server.calls. setUp
 * writes Token, UserId and Identity into shared preferences before any activity starts, and
 * tearDown stops the server after each test. The tests cover the grade filter, the switch between
 * the completion-rate and mastery-rate tabs, and how a chosen range reaches
 * SchoolAnalysisDetailActivity as intent extras.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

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
public class SchoolAnalysisActivityTest {
    /**
     * Prefix that recorded call strings start with; assertions match on DIR plus the endpoint
     * name.
     */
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

    @Test
    public void filtersByGradeAndOpensARange() {
        AppHost host = new AppHost();
        // The analysis tab's school entry, for an area manager.
        host.start(new Intent(app, SchoolAnalysisActivity.class).putExtra("gradeId", 1).putExtra("gradeName", "高一"));
        // The first load must show both the 0-60% range with its school count and a bracketed
        // percentage before anything is tapped.
        assertTrue(host.waitFor(() -> host.texts().contains("完成率0-60%  3所") && host.texts().contains("[70.0%]"), 5000));
        assertTrue(host.texts().contains("高一"));

        host.tap("ll_choose_grade");
        // Picking the second grade in the filter list relabels the header and sends a
        // TermAnalysisSchool request with GradeTerm "1_2", although the intent passed the grade as
        // the int 1.
        host.item("filter_list", 1);
        assertTrue(host.texts().contains("高二"));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermAnalysisSchool") && c.contains("\"GradeTerm\":\"1_2\"")), 5000));

        host.tap("掌握率");
        // The mastery tab is page 1 of the ViewPager, and its request carries Type 1.
        assertEquals(1, ((ViewPager) host.find("viewpager")).getCurrentItem());
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("\"Type\":1")), 5000));
        host.tap("完成率");
        // This wait's result is not asserted; the row tap below relies on the completion list
        // being shown again.
        host.waitFor(() -> host.texts().contains("完成率0-60%  3所"), 5000);
        host.item("recyclerView", 0);
        assertTrue(host.current() instanceof SchoolAnalysisDetailActivity);
        Intent sent = host.current().getIntent();
        // The detail screen gets the filtered grade as the string "1_2" and the end 60 of the
        // first row's range.
        assertEquals("1_2", sent.getStringExtra("gradeId"));
        assertEquals(60, sent.getIntExtra("end", 0));
    }

    /** Two ranges with the same share: a tap on the first slice opens the first range. */
    @Test
    public void aSliceOpensItsOwnRange() {
        server.setData(new File("src/test/resources/data/activity/school-analysis-same-percent"));
        AppHost host = new AppHost();
        host.start(new Intent(app, SchoolAnalysisActivity.class).putExtra("gradeId", 1).putExtra("gradeName", "高一"));
        assertTrue(host.waitFor(() -> host.texts().contains("完成率0-60%  5所") && host.shownDialogs().isEmpty(), 5000));
        // Taps entry 0 of data set 0 on the pie; the extras must name the range 0-60, so slices
        // with equal values still map back to their own range.
        host.chart("pie_chart", 0, 0, false);
        assertTrue(host.current() instanceof SchoolAnalysisDetailActivity);
        Intent sent = host.current().getIntent();
        assertEquals(0, sent.getIntExtra("begin", -1));
        assertEquals(60, sent.getIntExtra("end", -1));
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty(), 5000));
    }

    @Test
    public void loadsTheFirstGradeOfTheList() {
        server.setData(new File("src/test/resources/data/activity/school-analysis-senior"));
        AppHost host = new AppHost();
        host.start(new Intent(app, SchoolAnalysisActivity.class).putExtra("gradeId", 1).putExtra("gradeName", "高一"));
        // The senior fixture's grade list leads with another grade, so the very first request
        // already uses GradeTerm "1_2" instead of the intent's grade 1, and the header shows 高二.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermAnalysisSchool") && c.contains("\"GradeTerm\":\"1_2\"")), 5000));
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty() && host.texts().contains("完成率0-60%  3所"), 5000));
        assertTrue(host.texts().contains("高二"));
    }
}
