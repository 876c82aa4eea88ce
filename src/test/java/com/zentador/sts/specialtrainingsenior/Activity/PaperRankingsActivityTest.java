/*
 * Drives the paper list screen in Robolectric against a stub server loaded from the paper-rankings
 * data, with a user logged in as "1". Each test opens the screen through open(), which checks the
 * 练习列表 title right after start. Tests then act on views by id or by text. They assert either on
 * what is shown or on the request bodies the stub server recorded. Filters are checked through the
 * XML body of the GetPaperList request, so each step waits for that body to carry the chosen value
 * before the next filter is touched.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaperRankingsActivityTest {
    /**
     * Set in setUp and stopped in tearDown around every test; a test that calls setData changes
     * the server's replies for the rest of that test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("paper-rankings");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** Nothing in the app opens it; it is started bare. */
    private static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PaperRankingsActivity.class));
        assertTrue(host.texts().contains("练习列表"));
        return host;
    }

    @Test
    public void filtersThePapersAndOpensOne() {
        AppHost host = open();
        // The first load starts on its own after the screen opens, so the two paper names are
        // polled for up to 5000 ms rather than read at once.
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("加法练习", "减法练习")), 5000));

        host.tap("lin_filter");
        assertTrue(host.waitFor(() -> host.texts().contains("二年级上"), 5000));
        // Picking row 1 of filter_list reloads the papers; the pick is confirmed by the gradeId it
        // puts in the request, not by anything on screen.
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> Screens.call(server, "GetPaperList").contains("<gradeId>2_1</gradeId>"), 5000));

        host.tap("lin_knowledge");
        assertTrue(host.waitFor(() -> host.texts().contains("60-80分"), 5000));
        // The same filter_list id now holds the score ranges, and this pick is checked through
        // startScore 60 in the next request.
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> Screens.call(server, "GetPaperList").contains("<startScore>60</startScore>"), 5000));

        host.tap("lin_chapter");
        assertTrue(host.waitFor(() -> host.texts().contains("第一章 数与代数"), 5000));
        // The chapter choice is made by text, first 加法 and then 确定, and it must reach the request
        // as chapterIds s11.
        host.tap("加法");
        host.tap("确定");
        assertTrue(host.waitFor(() -> Screens.call(server, "GetPaperList").contains("<chapterIds>s11</chapterIds>"), 5000));

        // Gives the list 200 ms to redraw after the last reload, so the row tapped is one of the
        // filtered papers.
        host.settle(200);
        host.item("recyclerView", 1);
        assertEquals(PaperAnalysisActivity.class, host.current().getClass());
        // paperId travels as a long; the default of -1 makes a missing extra fail the check
        // instead of matching.
        assertEquals(10L, host.current().getIntent().getLongExtra("paperId", -1));
    }

    /** The server's paper ids pass int's range; the paper opened is the one tapped. */
    @Test
    public void aLongPaperIdOpensThatPaper() {
        // The data is swapped before open(), so even the first load returns the long ids.
        server.setData(Screens.data("paper-rankings-long-id"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("加法练习"), 5000));
        host.item("recyclerView", 0);
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerPaper/GetPaperOneByOneBR") != null
                && Screens.call(server, "GetPaperStudentScoreForChart") != null, 5000));
        // 714377333275680768 is far beyond int's 2147483647, so the id sent for row 0 must keep
        // all of its digits; both requests of the analysis are awaited before the body is read.
        assertTrue(Screens.call(server, "Manager/ManagerPaper/GetPaperOneByOneBR").contains("\"PaperId\":\"714377333275680768\""));
    }

    /** A grade with no papers empties the list of the grade before. */
    @Test
    public void aGradeWithNoPapersShowsNoData() {
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("加法练习"), 5000));
        host.tap("lin_filter");
        assertTrue(host.waitFor(() -> host.texts().contains("二年级上"), 5000));
        // The data is swapped only after the grade list is up, so the first load still has papers
        // and only the reload for 2_1 comes back empty.
        server.setData(Screens.data("paper-rankings-empty"));
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> Screens.call(server, "GetPaperList").contains("<gradeId>2_1</gradeId>"), 5000));
        // Runs the work that is already queued, so the empty reply has been handled before the
        // visibilities are read.
        host.settle(0);
        assertEquals(View.VISIBLE, host.view("tv_no_data").getVisibility());
        assertEquals(View.GONE, host.view("recyclerView").getVisibility());
    }

    @Test
    public void noPapersShowsNoData() {
        // Empty from the start, so the very first load finds no papers.
        server.setData(Screens.data("paper-rankings-empty"));
        AppHost host = open();
        // Waits until the list request is recorded, then settles 200 ms so its empty reply can
        // switch the views.
        assertTrue(host.waitFor(() -> Screens.call(server, "GetPaperList") != null, 5000));
        host.settle(200);
        assertEquals(View.VISIBLE, host.view("tv_no_data").getVisibility());
        assertEquals(View.GONE, host.view("recyclerView").getVisibility());
    }
}
