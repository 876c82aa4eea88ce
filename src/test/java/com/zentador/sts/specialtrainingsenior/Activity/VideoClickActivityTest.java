/*
 * Tests the video views screen against the video data: a bar chart of plays per video and one of
 * views per school for the chosen video. The first test checks both charts and that tapping
 * another video requests its school list. The second cuts the server off between a grade pick and
 * its chapter load and checks no spinner or dialog is left. The third stores Identity 3 and checks
 * the grade list request carries RoleId 3.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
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

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoClickActivityTest {
    private static final String DIR = "Exam_MicroLesson/MicroLesson/";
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

    @Test
    public void chartsViewsPerVideoAndPerSchool() throws Exception {
        AppHost host = new AppHost();
        // The video analysis passes its total play count.
        host.start(new Intent(app, VideoClickActivity.class).putExtra("num", 820));
        assertTrue(host.texts().contains("视频分析"));
        assertTrue(host.waitFor(() -> host.texts().contains("函数的单调性 各校浏览量对比"), 5000));
        BarChart videos = (BarChart) host.find("video_play_num");
        assertEquals(2, videos.getBarData().getDataSetByIndex(0).values.size());
        // The axis label for x 1 is the second video's name with a space after its fifth
        // character, unlike its title text.
        assertEquals("函数的奇偶 性", videos.getXAxis().formatter.getFormattedValue(1, videos.getXAxis()));
        // The school chart fills after a second request, so it is waited for on its own.
        assertTrue(host.waitFor(() -> ((BarChart) host.find("school_video_num")).getData() != null, 5000));
        assertEquals(2, ((BarChart) host.find("school_video_num")).getBarData().getDataSetByIndex(0).values.size());

        // Entry 1 of the video chart is the second video, so the title changes and the school list
        // is requested with VideoId v2.
        Charts.tapEntry(host, videos, 0, 1);
        assertTrue(host.waitFor(() -> host.texts().contains("函数的奇偶性 各校浏览量对比"), 5000));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "GetVideoSchoolList") && c.contains("\"VideoId\":\"v2\"")), 5000));
    }

    @Test
    public void aChapterLoadCutOffAfterAGradePickLeavesNoSpinner() {
        AppHost host = new AppHost();
        // No num extra is given here, since this test is about the loading state.
        host.start(new Intent(app, VideoClickActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("函数的单调性 各校浏览量对比"), 5000));
        host.tap("video_chapter");
        assertTrue(host.waitFor(() -> host.texts().contains("函数"), 5000));
        // tv_cancel closes the chapter picker without picking.
        host.tap("tv_cancel");
        // the network goes: the chapters of the grade picked next never come
        server.stop();
        host.tap("video_grade");
        host.item("filter_list", 1);
        // With the server gone, the grade pick's chapter request fails, and no loading dialog may
        // stay shown.
        assertTrue(host.shownDialogs().isEmpty());
        host.tap("video_chapter");
        // The chapter picker's progress view is hidden rather than spinning after the failed load.
        assertEquals(View.GONE, host.view("progress").getVisibility());
    }

    @Test
    public void aCityAccountAsksForTheGradesOfItsRole() {
        // Identity 3 replaces the setUp value, so the grade list request is expected with RoleId
        // 3.
        SharedPreferencesHelper.putString(app, "Identity", "3");
        AppHost host = new AppHost();
        host.start(new Intent(app, VideoClickActivity.class));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Manager/ManagerPaper/GetGradeListByPaper {\"RoleId\":3}")), 5000));
    }
}
