/*
 * Checks the video search. The helper opens the screen with grade 1, types the words and taps the
 * search button in one step, so each test begins with its request already sent. A found video must
 * list its title and play count and open the video details with its id; a refused search must show
 * a toast.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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
public class SearchVideoActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/search-video"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The video analysis's search icon passes its grade. */
    private AppHost search(String words) {
        AppHost host = new AppHost();
        host.start(new Intent(app, SearchVideoActivity.class).putExtra("gradeId", 1));
        host.type("edit_input", words);
        host.tap("搜索");
        return host;
    }

    @Test
    public void findsVideosAndOpensOne() {
        AppHost host = search("函数");
        assertTrue(host.waitFor(() -> host.texts().contains("函数的单调性") && host.texts().contains("播放次数:80次"), 5000));
        // This body key is "KeyWord" with a capital W, unlike the "keyWords" of the teacher search
        // and the "keyword" of the paper search.
        assertTrue(server.calls.get(0).contains("\"KeyWord\":\"函数\""));
        // Item 0 is the first video, whose id v1 must reach the details screen.
        host.item("search_recyclerview", 0);
        assertTrue(host.current() instanceof VideoDetailsActivity);
        assertEquals("v1", host.current().getIntent().getStringExtra("videoId"));
    }

    @Test
    public void refusedSearchShowsTheMessage() {
        server.setData(new File("src/test/resources/data/activity/search-video-failed"));
        AppHost host = search("函数");
        // The toast appears only after the reply is handled, so it is polled for rather than read
        // at once.
        assertTrue(host.waitFor(() -> "搜索服务暂不可用".equals(host.toast()), 5000));
    }
}
