/*
 * Checks the homework wall reached from the answer distribution screen. The test opens answer
 * distribution through AnswerDistrubutionActivityTest.open(0) with the answer stub data, then
 * follows its 作业墙 link. It waits for the class and school names and checks that the wall request
 * names item it1. It then checks that the two tab labels move the homework_photo pager between
 * pages 0 and 1, and that back returns to the distribution screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.v4.view.ViewPager;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeWorkWallActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("answer");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** A core item's wall link opens it; its two tabs switch the pages. */
    @Test
    public void switchesBetweenTheGoodAndTheWrongWork() throws Exception {
        AppHost host = AnswerDistrubutionActivityTest.open(0);
        host.tap("作业墙");
        assertEquals(HomeWorkWallActivity.class, host.current().getClass());
        assertTrue(host.waitFor(() -> host.texts().containsAll(java.util.Arrays.asList("一年级1班", "东城二中")), 5000));
        // The ItemId sent is the item the distribution screen was opened on, not one chosen on the
        // wall.
        assertTrue(Screens.call(server, "ExamItem/ManagerExamItem/GetPaperItemPostWallList").contains("\"ItemId\":\"it1\""));
        host.tap("典型错例");
        // 典型错例 maps to pager page 1 and 优秀作业 to page 0; tapping them in reverse order shows the
        // tabs set the page both ways.
        assertEquals(1, ((ViewPager) host.find("homework_photo")).getCurrentItem());
        host.tap("优秀作业");
        assertEquals(0, ((ViewPager) host.find("homework_photo")).getCurrentItem());
        host.tap("img_back");
        assertEquals(AnswerDistrubutionActivity.class, host.current().getClass());
    }
}
