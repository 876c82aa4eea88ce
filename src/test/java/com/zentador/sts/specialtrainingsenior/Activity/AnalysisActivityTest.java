/*
 * Robolectric tests for the paper analysis screen. open() starts it with the extras a paper row
 * passes, and a stub server answers from fixture folders. Some tests swap the folder with setData
 * before a tap or start, so later requests get other replies. Storing "identity" as "3" or "2"
 * before open selects the school or teacher views. asked() checks the requests recorded by the
 * server.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.Adapter.MyViewPagerAdapter;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fragment.FinishListFragment;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalysisActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Default replies. setData can swap them per test.
        server = AppHost.server(new File("src/test/resources/data/activity/analysis"));
        // Token, user id and upper-case "Identity" are stored for every test. Tests that need
        // another account also store lower-case "identity".
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /**
     * True if any recorded request starts with the call path and contains the fragment anywhere.
     * Order and repeats are ignored, so it suits calls that may be sent more than once.
     */
    private boolean asked(String call, String part) {
        return server.calls.stream().anyMatch(c -> c.startsWith(call) && c.contains(part));
    }

    /** PaperFragment's row tap. */
    private AppHost open() {
        AppHost host = new AppHost();
        // The extras mix strings, ints and booleans. The paper id p1 is what the request checks
        // below look for.
        host.start(new Intent(app, AnalysisActivity.class).putExtra("is_previous", true).putExtra("paperId", "p1")
                .putExtra("paperName", "期中练习").putExtra("gradeid", "高一").putExtra("school_finish", "80.0")
                .putExtra("school_correct", "70.0").putExtra("qu_correct", "65.0").putExtra("paperType", 1)
                .putExtra("gradeIds", 1).putExtra("paper_gradeId", "10").putExtra("iscorrect", false)
                .putExtra("isGrade", false).putExtra("isString", true));
        return host;
    }

    @Test
    public void showsThePagesOfThePaperAndSwitchesTheYear() {
        AppHost host = open();
        // The first load must show the year label and a time band before the other checks can
        // pass.
        assertTrue(host.waitFor(() -> host.texts().contains("2022学年") && host.texts().contains("10-20分钟"), 5000));
        assertTrue(host.texts().contains("5人") && host.texts().contains("教师数据"));
        assertTrue(asked("Manager/ManagerPaper/GetSchoolPaperTimeDisplay", "\"paperId\":\"p1\""));
        assertTrue(asked("Manager/ManagerPaper/GetPaperOneByOneBR", "\"PaperId\":\"p1\""));
        assertTrue(asked("Manager/ManagerPaper/GetTeacherData", "\"Year\":2022"));

        // The fourth tab moves the pager to index 3 and shows only its own underline.
        host.tap("tv_four");
        assertEquals(3, ((ViewPager) host.find("viewpager")).getCurrentItem());
        assertEquals(View.VISIBLE, host.view("rb_four_show").getVisibility());
        assertEquals(View.INVISIBLE, host.view("rb_one_show").getVisibility());

        // Picking 2021学年 in the year selector stores 2021 under "year". The screen then reloads
        // with year 2021 and shows the new label.
        host.tap("previous_selects");
        host.tap("2021学年");
        assertEquals(2021, SharedPreferencesHelper.getInt(app, "year", 0));
        assertTrue(host.waitFor(() -> asked("Manager/ManagerPaper/GetSchoolPaperTimeDisplay", "\"year\":2021"), 5000));
        assertTrue(host.waitFor(() -> host.texts().contains("2021学年"), 5000));
    }

    /** A school account's second page holds the class panel: 完成 (finished) first, then 达标. */
    @Test
    public void aSchoolAccountHasTheClassPanel() {
        // Lower-case "identity" set to "3" selects the school account's layout for this test.
        SharedPreferencesHelper.putString(app, "identity", "3");
        AppHost host = open();
        host.tap("tv_two");
        ViewPager classes = (ViewPager) host.find("classViewPager");
        // The class panel has two pages, with FinishListFragment at index 0. So tapping rb_success
        // must move it to index 1.
        assertEquals(2, classes.getAdapter().getCount());
        assertTrue(((MyViewPagerAdapter) classes.getAdapter()).getItem(0) instanceof FinishListFragment);
        host.tap("rb_success");
        assertEquals(1, classes.getCurrentItem());
        // Waits for the detail request and for any loading dialog to close, so the test ends only
        // after the request has finished.
        assertTrue(host.waitFor(() -> asked("Manager/ManagerPaper/GetSchoolDoPaperDetail", "\"PaperId\":\"p1\"")
                && host.shownDialogs().isEmpty(), 5000));
    }

    /** Page three's 答题分布 opens that item's answer distribution. */
    @Test
    public void pageThreeOpensAnItemsAnswerDistribution() {
        // The fixture folder is swapped before open(), so the first load gets page-three data.
        server.setData(new File("src/test/resources/data/activity/analysis-page-three"));
        AppHost host = open();
        host.tap("tv_three");
        assertTrue(host.waitFor(() -> host.texts().contains("正确0人"), 5000));
        // Swapped again before the tap, so the distribution screen it opens loads from the answer
        // fixtures.
        server.setData(Screens.data("answer"));
        host.tap("答题分布");
        assertEquals(AnswerDistrubutionActivity.class, host.current().getClass());
        // The opened screen must receive the item id it1 from the tapped row.
        assertEquals("it1", host.current().getIntent().getStringExtra("itemId"));
        assertTrue(host.waitFor(() -> host.texts().contains("20人"), 5000));
    }

    /** An area account sees no school panel or teacher's checkboxes; its sort bar on page two works. */
    @Test
    public void anAreaAccountSeesOnlyItsControls() {
        // No lower-case "identity" is stored here, so the account is taken as an area account and
        // the school views stay hidden.
        AppHost host = open();
        host.tap("tv_two");
        assertFalse(host.view("nestScrollView").isShown() || host.view("school_finish_check").isShown());
        host.tap("correct_sort");
        // Picks row 1 of the sort popup. The following request must then carry Sort 2.
        host.item("lv_pop_home", 1);
        assertTrue(host.waitFor(() -> asked("Manager/ManagerPaper/GetTeacherData", "\"Sort\":2"), 5000));
    }

    /** Page two, school account: a limit-line box redraws the school chart with the lines that have figures. */
    @Test
    public void aSchoolAccountTicksTheLimitLines() {
        server.setData(new File("src/test/resources/data/activity/analysis-scores"));
        SharedPreferencesHelper.putString(app, "identity", "3");
        AppHost host = open();
        host.tap("tv_two");
        assertTrue(host.waitFor(() -> host.texts().contains("第一中学"), 5000));
        // Two limit-line boxes are ticked, but the chart ends up with a single line, at 80,
        // because only lines with figures are drawn.
        host.tap("本校完成率");
        host.tap("全区完成率");
        BarChart chart = (BarChart) host.view("two_bar_chart");
        assertEquals(1, chart.getAxisLeft().limitLines.size());
        assertEquals(80f, chart.getAxisLeft().limitLines.get(0).limit, 0f);
    }

    /** Page two, school account: with a limit line ticked (wider bars), a tap on the second school's bar loads that school. */
    @Test
    public void aSchoolAccountPicksASchoolWithTheLinesTicked() {
        server.setData(new File("src/test/resources/data/activity/analysis-two-schools"));
        SharedPreferencesHelper.putString(app, "identity", "3");
        AppHost host = open();
        host.tap("tv_two");
        assertTrue(host.waitFor(() -> host.texts().contains("第一中学") && host.shownDialogs().isEmpty(), 5000));
        host.tap("本校完成率");
        // Taps the second school's bar while a limit line is ticked. The following score request
        // must name school s2.
        Charts.tapEntry(host, (BarChart) host.find("two_bar_chart"), 1, 1);
        assertTrue(host.waitFor(() -> asked("Manager/ManagerPaper/GetSchoolDoPaperScore", "\"SchoolId\":\"s2\"")
                && host.shownDialogs().isEmpty(), 5000));
    }

    /** Page one, teacher account: a tap on the score chart picks no class (class chart taps do). */
    @Test
    public void aTeachersScoreChartPicksNoClass() {
        server.setData(new File("src/test/resources/data/activity/analysis-scores"));
        // Both keys are set to "2" so every check of the account reads it as a teacher.
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putString(app, "identity", "2");
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("七(1)班成绩分布"), 5000));
        Charts.tapEntry(host, (BarChart) host.find("school_chart"), 0, 3);
        // Lets pending work run, so any request the chart tap would cause is recorded before
        // counting.
        host.settle(0);
        // Exactly one class-count request means only the first load sent it; the score-chart tap
        // sent none.
        assertEquals(1, server.calls.stream().filter(c -> c.startsWith("Manager/ManagerPaper/GetClassDoPaperCount")).count());
    }
}
