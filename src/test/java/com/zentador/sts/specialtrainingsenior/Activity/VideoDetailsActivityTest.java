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
public class VideoDetailsActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/video"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsTheVideoAndSwitchesTabs() {
        AppHost host = new AppHost();
        // A video row of the video analysis (or of the video search) passes its id.
        host.start(new Intent(app, VideoDetailsActivity.class).putExtra("videoId", "v1"));
        assertTrue(host.waitFor(() -> host.texts().contains("授课教师：张明"), 5000));
        assertTrue(host.texts().contains("函数的单调性") && host.texts().contains("发布时间：2022-03-01") && host.texts().contains("收藏")
                && host.texts().contains("粉丝：15人  课程：4个"));
        assertTrue(server.calls.get(0).contains("\"vid\":\"v1\""));
        host.tap("问答");
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.tab_replay).getVisibility());
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("GetMyQuestionForVideo")), 5000));
        host.tap("课程评价");
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.tab_course_rating).getVisibility());
        assertEquals(View.GONE, host.current().findViewById(R.id.tab_replay).getVisibility());
    }

    @Test
    public void closesTheLoadingDialogWhenTheDetailCannotBeRead() {
        // The service answers with an error page instead of the detail.
        server.setData(new File("src/test/resources/data/activity/none"));
        AppHost host = new AppHost();
        host.start(new Intent(app, VideoDetailsActivity.class).putExtra("videoId", "v1"));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("GetVideoDetail")) && host.shownDialogs().isEmpty(), 5000));
    }
}
