/*
 * Drives the teacher search screen against a stub server that answers from fixture folders, after
 * a token and user id are stored in preferences. Each test starts a fresh host with a bare intent,
 * types into the input, taps or presses search, and then checks the shown texts, the toast and the
 * JSON body the server recorded. The search history outlives each host, so the first test runs
 * three screens in order: search, reuse the history entry, then clear it.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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
public class SearchActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server. Tests that need other replies swap its data set before
        // opening the screen, so the very first request already reads the swapped data.
        server = AppHost.server(new File("src/test/resources/data/activity/search-teacher"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        // Runs after every test, even one whose assertion failed, so the server is always stopped.
        AppHost.stop(server);
    }

    /** The teacher management screen's search icon opens it bare. */
    private AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(app, SearchActivity.class));
        return host;
    }

    private static void search(AppHost host, String words) {
        host.type("edit_input", words);
        host.tap("搜索");
    }

    @Test
    public void searchesAndKeepsTheHistory() {
        AppHost host = open();
        assertTrue(host.texts().contains("暂无搜索历史"));
        search(host, "张");
        assertTrue(host.waitFor(() -> host.texts().contains("张明") && host.texts().contains("张华"), 5000));
        // The search is the first recorded call because opening the screen sends nothing, which
        // the later counts of 1 and 2 also depend on.
        assertTrue(server.calls.get(0).contains("\"keyWords\":\"张\""));
        host.back();

        AppHost again = open();
        // The new host still shows the word typed on the first one. Tapping tv_one then sends the
        // same word again, which brings the call count to 2.
        assertTrue(again.texts().contains("张"));
        again.tap("tv_one");
        assertTrue(again.waitFor(() -> server.calls.size() == 2, 5000));
        assertTrue(server.calls.get(1).contains("\"keyWords\":\"张\""));
        assertTrue(again.waitFor(() -> again.texts().contains("张明"), 5000));
        again.back();

        AppHost third = open();
        // Clearing the history brings back the empty-history text on this same screen.
        third.tap("清空");
        assertTrue(third.texts().contains("暂无搜索历史"));
    }

    @Test
    public void refusesBlankOrInjectedWordsAndShowsNoResult() {
        server.setData(new File("src/test/resources/data/activity/search-teacher-empty"));
        AppHost host = open();
        // The search key on an empty input only toasts and sends nothing, as the later count of
        // exactly 1 shows.
        host.key("edit_input", "search");
        assertEquals("请先输入要搜索的名称", host.toast());
        // This phrase is refused with a toast and, like the empty input, makes no request.
        search(host, "a drop b");
        assertEquals("违规操作，请尝试更换关键字", host.toast());
        search(host, "王");
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        // Gives the empty reply time to be handled before the visibility checks: the first panel
        // stays shown and the result list stays gone.
        host.settle(100);
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.lin_first).getVisibility());
        assertEquals(View.GONE, host.current().findViewById(R.id.lin_search_list).getVisibility());
    }

    @Test
    public void unreadableReplyClosesTheDialog() {
        // With this data set the reply cannot be read. The screen must still close its loading
        // dialog rather than leave it up.
        server.setData(new File("src/test/resources/data/activity/none"));
        AppHost host = open();
        search(host, "张");
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty(), 5000));
    }
}
