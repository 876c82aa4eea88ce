/*
 * Starts the monitor screen with mon_type 1 and walks its linked charts against the use-monitor
 * data: term totals, a term chart, a grade chart and a horizontal school chart. The first loads
 * request school data for Grade 1; a tap on the second grade bar requests Grade 2, and a tap on
 * the term chart requests grade data for the year and term it stands for. Tapping 做卷次数 switches
 * the figures to paper counts.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.github.mikephil.charting.charts.BarChart;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UseMonitorDoDateActivityTest {
    private static final String DIR = "Manager/ManagerReport/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/use-monitor"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsTermsGradesAndSchools() throws Exception {
        AppHost host = new AppHost();
        // The monitor tab's first tile passes mon_type 1 (the other two pass 2 and 3).
        host.start(new Intent(app, UseMonitorDoDateActivity.class).putExtra("mon_type", 1));
        // Both totals come from the stub replies, so the first request has been answered.
        assertTrue(host.waitFor(() -> host.texts().contains("500题次") && host.texts().contains("120题次"), 5000));
        BarChart terms = (BarChart) host.find("pre_do_date_bar");
        assertEquals(2, terms.getBarData().getDataSetByIndex(0).values.size());
        // The term axis labels x value 1 as "2020", the year the later tap picks.
        assertEquals("2020", terms.getXAxis().formatter.getFormattedValue(1, terms.getXAxis()));
        assertTrue(host.waitFor(() -> host.texts().contains("2019年上学期") && host.texts().contains("高一"), 5000));
        // The first school request asks for Grade 1.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "UseMonitoringSchoolData") && c.contains("\"Grade\":1")), 5000));
        host.settle(100);
        // The main looper's clock runs on by a second after settling, for work the screen posts
        // with a delay before the school chart gets its data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HorizontalBarChart schools = (HorizontalBarChart) host.find("mon_grade_chart");
        assertEquals(2, schools.getBarData().getDataSetByIndex(0).values.size());

        Charts.tapEntry(host, (BarChart) host.find("mon_grade_bar"), 0, 1);
        // The message argument prints every shown text when the check fails.
        assertTrue(host.texts() + "", host.texts().contains("高二"));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("\"Grade\":2")), 5000));

        // Data set 1 entry 1 is the bar at x 1 of the second set: year 2020, second term, so the
        // label reads 2020年下学期 and the request carries Year 2020 and Term 2.
        Charts.tapEntry(host, terms, 1, 1);
        assertTrue(host.texts() + "", host.texts().contains("2020年下学期"));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "UseMonitoringGradeData") && c.contains("\"Year\":2020") && c.contains("\"Term\":2")), 5000));

        host.tap("做卷次数");
        // 60张次 and the per-grade title show the paper-count figures were requested and drawn.
        assertTrue(host.waitFor(() -> host.texts().contains("60张次") && host.texts().contains("各年级历届做卷次数"), 5000));
    }
}
