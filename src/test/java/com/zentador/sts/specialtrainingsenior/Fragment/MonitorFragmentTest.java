/*
 * Checks the monitor tab, which shows a school's usage counts from one UseMonitoring request and
 * opens the paper monitor and review progress screens. open starts the stub server on a data
 * folder, seeds the login with identity "2" and taps rb_monitor; tearDown stops the server after
 * each test. The failure tests read a folder whose reply fails and check that only the labels stay
 * and that a tap on review progress leaves the main screen in place.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.app.Activity;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Activity.DoPaperMonitorActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SchoolReviewProgressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MonitorFragmentTest {
    private StubServer server;

    private AppHost open(String data) throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/" + data));
        PaperFragmentTest.login("2");
        return PaperFragmentTest.mainOn("rb_monitor");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsTheSchoolsUseAndOpensItsReports() throws Exception {
        AppHost host = open("monitor");
        assertTrue(host.waitFor(() -> host.texts().contains("本届:830次"), 5000));
        assertTrue(host.texts().containsAll(Arrays.asList("全校做卷累计张次", "班级总数", "12", "480", "本届:2400次", "本届:5200次", "160", "210")));
        // The request that filled the counts is expected to be the last call recorded, and it must
        // carry UserId "u1" from the login.
        assertTrue(server.calls.get(server.calls.size() - 1).contains("\"UserId\":\"u1\""));

        host.tap("qu_ll_paper");
        assertTrue(host.waitFor(() -> host.current() instanceof DoPaperMonitorActivity, 5000));
        host.back();
        // A school in area 1 (AreaId unset reads as 1) opens its own review progress.
        host.tap("xu_ll_paper");
        assertTrue(host.waitFor(() -> host.current() instanceof SchoolReviewProgressActivity, 5000));
        // The review screen receives the SchoolId "s1" that login stored, as review_schoolId.
        assertEquals("s1", host.current().getIntent().getStringExtra("review_schoolId"));
    }

    @Test
    public void aFailedReplyLeavesTheCountsEmpty() throws Exception {
        AppHost host = open("monitor-failed");
        // The test waits for the request to be sent, then settles 300 ms so the failed reply is
        // handled before the checks.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Manager/ManagerReport/UseMonitoring")), 5000));
        host.settle(300);
        assertTrue(host.texts().contains("全校做卷累计张次"));
        // No count text starting with the period prefix is shown, although the fixed labels are.
        assertFalse(host.texts().stream().anyMatch(t -> t.startsWith("本届:")));
    }

    @Test
    public void tappingReviewProgressAfterAFailedReplyDoesNotCrash() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/monitor-failed"));
        // Identity "1" is seeded here rather than the "2" that open uses.
        PaperFragmentTest.login("1");
        AppHost host = PaperFragmentTest.mainOn("rb_monitor");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Manager/ManagerReport/UseMonitoring")), 5000));
        host.settle(300);
        Activity main = host.current();
        host.tap("xu_ll_paper");
        host.settle(300);
        // The same activity object is still current, so the tap started no new screen.
        assertSame(main, host.current());
    }
}
