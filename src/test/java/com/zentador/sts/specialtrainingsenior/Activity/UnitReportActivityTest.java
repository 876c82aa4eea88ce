/*
 * Drives the unit report screen against a stub server fed from the unit-report data folder, with a
 * token, user id and identity 2 stored as preferences before each test and the server stopped
 * after it. The first test checks that the class chart and the knowledge-point chart both fill,
 * then follows which taps send a fresh AnalysisChapterDetailPer or AnalysisChapterPer call and
 * which body field each carries. The second test swaps in the no-data folder and waits for the
 * loading dialog to go.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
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
public class UnitReportActivityTest {
    /**
     * Each entry of server.calls starts with the request path, so the filters below match on this
     * prefix plus the method name.
     */
    private static final String DIR = "Manager/ManagerAnalysis/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/unit-report"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "identity", "2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void comparesClassesAndDrillsIntoOne() throws Exception {
        AppHost host = new AppHost();
        // A school user's analysis tab opens the unit report with its grade.
        host.start(new Intent(app, UnitReportActivity.class).putExtra("gradeId", 1).putExtra("gradeName", "高一"));
        // Waiting for both the first chapter name and the first class's title shows that both
        // charts were drawn from the stub replies.
        assertTrue(host.waitFor(() -> host.texts().contains("集合与函数") && host.texts().contains("高一(1)班各知识点正确率"), 5000));
        BarChart classes = (BarChart) host.find("two_bar_charts");
        assertEquals(2, classes.getBarData().getDataSetByIndex(0).values.size());
        BarChart items = (BarChart) host.find("two_bar_chartss");
        assertEquals(2, items.getBarData().getDataSetByIndex(0).values.size());
        // A knowledge-point bar picks no class.
        Charts.tapEntry(host, items, 0, 1);
        host.settle(0);
        // The count stays at one: the first load made a single detail call, and the
        // knowledge-point tap added none.
        assertEquals(1, server.calls.stream().filter(c -> c.startsWith(DIR + "AnalysisChapterDetailPer")).count());

        // Entry 1 of data set 1 of the class chart is the second class, so the detail call must
        // come with ClassId k2 in its JSON body.
        Charts.tapEntry(host, classes, 1, 1);
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "AnalysisChapterDetailPer") && c.contains("\"ClassId\":\"k2\"")), 5000));

        host.tap("unit_ll_chapter");
        // a chapter tap applies at once: the popup's hidden row holds its 取消 and 确定
        assertTrue(!host.texts().contains("取消") && !host.texts().contains("确定"));
        host.tap("数列");
        assertTrue(host.texts().contains("数列"));
        // Picking the second chapter reloads the chapter figures with ChapterId c2.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "AnalysisChapterPer") && c.contains("\"ChapterId\":\"c2\"")), 5000));

        host.tap("unit_ll_grade");
        assertTrue(host.waitFor(() -> host.texts().contains("高二"), 5000));
        // Row 1 of the grade list is the second grade, so the reload carries Grade "2".
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "AnalysisChapterPer") && c.contains("\"Grade\":\"2\"")), 5000));
    }

    @Test
    public void closesTheLoadingDialogWhenAChapterHasNoData() {
        server.setData(new File("src/test/resources/data/activity/unit-report-no-data"));
        AppHost host = new AppHost();
        host.start(new Intent(app, UnitReportActivity.class).putExtra("gradeId", 1).putExtra("gradeName", "高一"));
        // One wait holds both conditions, the call sent and no dialog shown, so a dialog left open
        // after an empty reply fails within 5 seconds.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "AnalysisChapterPer")) && host.shownDialogs().isEmpty(), 5000));
    }
}
