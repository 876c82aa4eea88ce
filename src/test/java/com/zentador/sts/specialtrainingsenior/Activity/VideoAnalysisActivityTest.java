/*
 * Drives the video analysis screen, opened with no extras, against the video data folder. The
 * first test waits for the totals and the chapter tree, expands a chapter and a section to reach
 * the videos, and opens the second video's details with its id. The second test picks another
 * grade, checks the chapter request carries that grade's id, and opens the views chart with the
 * total play count as an extra.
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
public class VideoAnalysisActivityTest {
    private static final String DIR = "Analysis/VideoAnalysis/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/video"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /**
     * Both tests start the screen the same way, so it is shared here and the host returned for
     * their taps.
     */
    private static AppHost open(Context app) {
        AppHost host = new AppHost();
        // The analysis tab's video entry opens it bare.
        host.start(new Intent(app, VideoAnalysisActivity.class));
        return host;
    }

    @Test
    public void browsesChaptersAndOpensAVideo() {
        AppHost host = open(app);
        // 36 and 820 are totals from the stub reply, and 820 is the play count later passed on as
        // num.
        assertTrue(host.waitFor(() -> host.texts().contains("36") && host.texts().contains("820") && host.texts().contains("1 函数"), 5000));
        assertTrue(host.texts().contains("高一"));
        host.tap("1 函数");
        // The chapter and then the section have to be tapped in turn before the section's videos
        // and their play counts appear.
        host.tap("1.1 函数的性质");
        assertTrue(host.texts().contains("函数的单调性") && host.texts().contains("播放量:80"));
        host.tap("函数的奇偶性");
        assertTrue(host.current() instanceof VideoDetailsActivity);
        // The second video of the section opens with videoId v2.
        assertEquals("v2", host.current().getIntent().getStringExtra("videoId"));
    }

    @Test
    public void filtersByGradeAndOpensTheViewsChart() {
        AppHost host = open(app);
        assertTrue(host.waitFor(() -> host.texts().contains("高一"), 5000));
        host.item("recycler_grade", 1);
        // Row 1 of the grade list goes out as GradeId "1_2" in the chapter request.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "AnalysisVideoChapter") && c.contains("\"GradeId\":\"1_2\"")), 5000));
        host.tap("video_view");
        assertTrue(host.current() instanceof VideoClickActivity);
        // The views chart receives the 820 total shown on this screen.
        assertEquals(820, host.current().getIntent().getIntExtra("num", 0));
    }
}
