/*
 * Tests SchoolReviewProgressActivity, a school's marking progress screen opened with a school id
 * and name. It loads units with their published papers through GetAreaUnitApproveOutputList and a
 * per-class pie through GetAreaSchoolClassApproveOutput. Choosing another unit in the filter list
 * updates the counts and requests that unit's papers.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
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
public class SchoolReviewProgressActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/review"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "identity", "2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** A school user's monitor tab passes the school saved at sign-in. */
    private AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(app, SchoolReviewProgressActivity.class).putExtra("review_schoolId", "s1").putExtra("review_schoolName", "第一中学"));
        return host;
    }

    @Test
    public void showsUnitsAndPapersAndSwitchesUnit() {
        AppHost host = open();
        assertTrue(host.texts().contains("第一中学批阅进度"));
        // This wait's result is ignored; the assertion after it prints the screen texts and the
        // recorded calls as its failure message.
        host.waitFor(() -> host.texts().contains("函数练习") && host.texts().contains("数列练习"), 5000);
        assertTrue(host.texts() + " " + server.calls, host.texts().contains("函数练习") && host.texts().contains("数列练习"));
        // The header shows the fixture's published paper count and marked total, and a row shows
        // its marked and waiting counts.
        assertTrue(host.texts().contains("12道练习(已发布)") && host.texts().contains("批阅情况 已批阅6份"));
        assertTrue(host.texts().contains("已批阅3份 | 待批阅1份"));
        PieChart pie = (PieChart) host.find("review_pie_chart");
        // The pie has two slices, and the class request names school s1 from the intent.
        assertEquals(2, pie.getData().getDataSetByIndex(0).values.size());
        assertTrue(server.calls.stream().anyMatch(c -> c.contains("GetAreaSchoolClassApproveOutput") && c.contains("\"SchoolId\":\"s1\"")));

        host.tap("school_review_unit_show");
        host.item("filter_list", 1);
        // Choosing the second unit changes the marked total to 4 without waiting, and a request
        // for unit u2 follows.
        assertTrue(host.texts().contains("批阅情况 已批阅4份"));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("GetAreaUnitApproveOutputList") && c.contains("\"UnitId\":\"u2\"")), 5000));
    }

    @Test
    public void nothingPublished() {
        server.setData(new File("src/test/resources/data/activity/review-empty"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("0道练习(已发布)"), 5000));
        // With nothing published, not_date_show becomes visible with 暂无已发布的练习.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.not_date_show).getVisibility());
        assertTrue(host.texts().contains("暂无已发布的练习"));
    }

    @Test
    public void loadsThePieForTheFirstGradeOfTheList() {
        server.setData(new File("src/test/resources/data/activity/review-senior"));
        AppHost host = open();
        // The senior fixture's grade list starts with another grade: the pie request carries
        // Grades "1_2", the unit list is requested twice, no dialog stays open, and the grade
        // label reads 高二.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("GetAreaSchoolClassApproveOutput") && c.contains("\"Grades\":\"1_2\""))
                && server.calls.stream().filter(c -> c.contains("GetAreaUnitApproveOutputList")).count() == 2 && host.shownDialogs().isEmpty(), 5000));
        assertEquals("高二", ((TextView) host.find("school_review_grade")).getText().toString());
    }
}
