/*
 * Checks the paper search screen, which opens with the paper tab's filters as intent extras and
 * searches when the keyboard's search key is pressed. Its single request must carry the keyword
 * together with those filters. Tapping a result opens the analysis screen for that paper, while an
 * empty or unreadable reply shows the nothing-found text and closes the loading dialog.
 * searchByKey is shared with the teacher ranking search test.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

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
public class SearchPaperActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/search-paper"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The paper tab's search icon passes its current filters. */
    private AppHost open() {
        AppHost host = new AppHost();
        // Grade, school, date type, chapters, grade-term, year and status copy the paper tab's
        // filters. The request check below expects gradeTerm 1_1, chaptersId c1 and year 2022 to
        // come back as GradeTerm, ChaptersId and Year.
        host.start(new Intent(app, SearchPaperActivity.class).putExtra("gradeId", 1).putExtra("school", "0").putExtra("dateType", 0)
                .putExtra("chapterIds", "c1").putExtra("gradeTerm", "1_1").putExtra("chaptersId", "c1").putExtra("year", 2022).putExtra("statu", 0));
        return host;
    }

    /** Types the words and presses the keyboard's search key. */
    static void searchByKey(AppHost host, String words) {
        host.type("edit_input", words);
        // Pressing the keyboard key, not tapping a button, is the path both the paper and the
        // ranking search tests take.
        host.key("edit_input", "search");
    }

    @Test
    public void findsPapersAndOpensOne() {
        AppHost host = open();
        searchByKey(host, "函数");
        assertTrue(host.waitFor(() -> host.texts().contains("函数单元练习") && host.texts().contains("函数综合测试"), 5000));
        // Only call 0 is inspected because the search is the first request this screen makes.
        String call = server.calls.get(0);
        assertTrue(call.startsWith("Manager/ManagerPaper/GetPaperCenterList") && call.contains("\"keyword\":\"函数\"")
                && call.contains("\"GradeTerm\":\"1_1\"") && call.contains("\"ChaptersId\":\"c1\"") && call.contains("\"Year\":2022"));
        // Item 1 is the second result, so the extras must carry p2 and its paper name rather than
        // the first paper's values.
        host.item("search_recyclerview", 1);
        assertTrue(host.current() instanceof AnalysisActivity);
        assertEquals("p2", host.current().getIntent().getStringExtra("paperId"));
        assertEquals("函数综合测试", host.current().getIntent().getStringExtra("paperName"));
    }

    @Test
    public void nothingFound() {
        server.setData(new File("src/test/resources/data/activity/search-paper-empty"));
        AppHost host = open();
        searchByKey(host, "几何");
        assertTrue(host.waitFor(() -> host.texts().contains("没有找到相关内容"), 5000));
    }

    @Test
    public void unreadableReplyShowsNothingFound() {
        server.setData(new File("src/test/resources/data/activity/none"));
        AppHost host = open();
        searchByKey(host, "函数");
        // An unreadable reply is treated as no result, and the loading dialog must be gone at the
        // same moment.
        assertTrue(host.waitFor(() -> host.texts().contains("没有找到相关内容") && host.shownDialogs().isEmpty(), 5000));
    }
}
