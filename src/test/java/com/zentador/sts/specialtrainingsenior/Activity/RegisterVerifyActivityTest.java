/*
 * Checks the review screen that an area manager opens bare, with a stub server on the verify data
 * and a stored Token and UserId. The screen loads two lists, one with type 0 and one with type 1,
 * and teachers from the replies must appear. Its two tab titles move the ViewPager between page 1
 * and page 0.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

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
public class RegisterVerifyActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/verify"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsBothReviewListsAndSwitchesTabs() {
        AppHost host = new AppHost();
        // The mine tab (and a push of code 108) opens it bare for an area manager.
        host.start(new Intent(app, RegisterVerifyActivity.class));
        assertTrue(host.texts().contains("信息审核"));
        assertTrue(host.waitFor(() -> host.texts().contains("张老师") && host.texts().contains("李老师"), 5000));
        // The type 1 request is awaited; by then the type 0 request must already be recorded too.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("\"type\":1")), 5000));
        assertTrue(server.calls.stream().anyMatch(c -> c.contains("\"type\":0")));
        // 管理员审核 must select page 1, and 教师审核 must bring the pager back to page 0.
        host.tap("管理员审核");
        assertEquals(1, ((ViewPager) host.find("viewpager")).getCurrentItem());
        host.tap("教师审核");
        assertEquals(0, ((ViewPager) host.find("viewpager")).getCurrentItem());
    }
}
