/*
 * Opens TeacherUseMonitorActivity with no extras against the teacher-use-monitor stub and checks
 * the grouped counts and percentage it shows, along with its first UseMonitoringDetailNew request.
 * Tapping the second group must open TeacherMonitorListActivity, keep that group's title and
 * request GetTeacherLoginListNew with UserType "2".
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;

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

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeacherUseMonitorActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/teacher-use-monitor"));
        // The context is held locally because only setUp writes preferences here.
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void listsTheGroupsAndOpensTheTeachersOfOne() {
        AppHost host = new AppHost();
        // MonitorFragment's "ll_teacher" starts it with no extras.
        host.start(TeacherUseMonitorActivity.class);
        assertTrue(host.waitFor(() -> host.texts().contains("本周未登录"), 5000));
        // The people counts and bracketed percentage are the stub's figures shown as text.
        assertTrue(host.texts().contains("12人") && host.texts().contains("[30.0%]") && host.texts().contains("28人"));
        assertTrue(server.calls.get(0).startsWith("Manager/ManagerReport/UseMonitoringDetailNew"));
        // With no extras the request carries the stored user id and Type 0.
        assertTrue(server.calls.get(0).contains("\"UserId\":\"u1\"") && server.calls.get(0).contains("\"Type\":0"));

        // Row 1 is the second group, and it must pass its title and user type on to the list
        // screen.
        host.item("recyclerView", 1);
        assertTrue(host.current() instanceof TeacherMonitorListActivity);
        assertTrue(host.waitFor(() -> host.texts().contains("王芳"), 5000));
        assertTrue(host.texts().contains("本周未登录"));
        // Index 1 is the list's first request, which assumes the monitor made just one call.
        String sent = server.calls.get(1);
        assertTrue(sent.startsWith("Manager/ManagerReport/GetTeacherLoginListNew"));
        assertTrue(sent.contains("\"UserType\":\"2\""));
    }
}
