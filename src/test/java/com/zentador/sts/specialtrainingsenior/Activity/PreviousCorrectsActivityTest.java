/*
 * Covers the screen of a paper's previous years for three kinds of user, each set by Screens.login
 * before open(). open() passes the paper, the grade id and the grade name, and it waits for the
 * title that carries the grade name. A teacher (login "2") with isSubject true sees bar charts,
 * and tapping a year's bar opens that year's analysis. With isSubject false the same tap only
 * shows a tip. An area user (login "3") gets the years as a list and changes the shown figures by
 * picking a row.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreviousCorrectsActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Login is left to each test, since the kind of user is what varies between them.
        server = Screens.server("previous");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The paper list's analysis row opens a paper's previous years so. */
    private static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PreviousCorrectsActivity.class)
                .putExtra("paperId", "p9").putExtra("gradeId", "1_1").putExtra("paperType", 1).putExtra("gradeid", "一年级"));
        assertTrue(host.waitFor(() -> host.texts().contains("全区历届一年级学生做卷数据"), 5000));
        return host;
    }

    @Test
    public void showsTheYearsAndOpensTheAnalysisOfOne() throws Exception {
        Screens.login("2");
        // The mine tab stores whether the teacher has a subject.
        SharedPreferencesHelper.putBoolean(RuntimeEnvironment.getApplication(), "isSubject", true);
        AppHost host = open();
        assertTrue(host.texts().containsAll(Arrays.asList("历届数据", "加法练习")));
        BarChart years = (BarChart) host.find("preChartView");
        // preChartView must hold three data sets, and one value, 81 at entry 1 of set 1, is pinned
        // so that a misread reply fails.
        assertEquals(3, years.getData().getDataSetCount());
        assertEquals(81f, years.getData().getDataSetByIndex(1).values.get(1).getY(), 0);
        assertEquals(View.VISIBLE, host.view("school_chart").getVisibility());
        assertEquals(2, ((BarChart) host.find("timeChartView")).getData().getDataSetByIndex(0).values.size());

        // The tap lands on the entry at x 1.2 of the years chart; the expected extras tie it to a
        // school finish of 95.0, and the year 2022 must also be kept in preferences under "year".
        Screens.tapEntry(host, years, 1.2f);
        host.settle(0);
        assertEquals(AnalysisActivity.class, host.current().getClass());
        Intent analysis = host.current().getIntent();
        assertEquals("p9", analysis.getStringExtra("paperId"));
        assertEquals("95.0", analysis.getStringExtra("school_finish"));
        assertEquals(2022, SharedPreferencesHelper.getInt(RuntimeEnvironment.getApplication(), "year"));
    }

    /** A teacher who is no subject user gets the tip instead of a year's analysis, and closes it. */
    @Test
    public void aTeacherWhoIsNoSubjectUserGetsTheTip() {
        Screens.login("2");
        SharedPreferencesHelper.putBoolean(RuntimeEnvironment.getApplication(), "isSubject", false);
        AppHost host = open();
        Screens.tapEntry(host, (BarChart) host.find("preChartView"), 1.2f);
        // The tip is matched by its start because its text goes on past 往届数据为学科用户专属功能.
        assertTrue(host.texts().stream().anyMatch(t -> t.startsWith("往届数据为学科用户专属功能")));
        host.tap("知道了");
        // After 知道了 no text starting with 往届数据 may remain, and the screen itself must still be
        // open.
        assertFalse(host.texts().stream().anyMatch(t -> t.startsWith("往届数据")));
        assertEquals(PreviousCorrectsActivity.class, host.current().getClass());
    }

    /** An area user sees each year's figures as a list and picks the year. */
    @Test
    public void anAreaUserPicksAYear() {
        Screens.login("3");
        AppHost host = open();
        assertTrue(host.texts().containsAll(Arrays.asList("历届正确率", "2021届", "2022届", "75.0%", "0'12'0''")));
        // Row 1 replaces the figures shown at open (75.0%, 0'12'0'') with 81.0% and 0'10'0''; the
        // old time must be gone, not just joined by the new one.
        host.item("new_previous_data", 1);
        assertTrue(host.texts().containsAll(Arrays.asList("81.0%", "0'10'0''")));
        assertFalse(host.texts().contains("0'12'0''"));
    }
}
