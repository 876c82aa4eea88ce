/*
 * Checks TeacherMonitorListActivity, the list opened from a row of the teacher-use monitor,
 * against the teacher-monitor stub data. The open helper starts it with a period type, a title and
 * a user type. The first test checks that those extras shape the first GetTeacherLoginListNew body
 * and that picking another period reloads with Type 2. The second test swaps in empty data before
 * start to reach the empty-state text.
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

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeacherMonitorListActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/teacher-monitor"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** A row of the teacher-use monitor passes its period, title and user type. */
    private AppHost open() {
        AppHost host = new AppHost();
        // userType is passed as the string "1", which is why the request body below carries it
        // quoted, while type 1 goes out as a bare number.
        host.start(new Intent(app, TeacherMonitorListActivity.class).putExtra("type", 1).putExtra("title", "今日登录教师").putExtra("userType", "1"));
        return host;
    }

    @Test
    public void listsTheTeachersAndChangesThePeriod() {
        AppHost host = open();
        // The title shown comes straight from the title extra.
        assertTrue(host.texts().contains("今日登录教师"));
        assertTrue(host.waitFor(() -> host.texts().contains("张明") && host.texts().contains("最后登录时间：2022-03-01 09:30"), 5000));
        // Index 0 is the first request, made from the extras before any user action.
        assertTrue(server.calls.get(0).contains("\"Type\":1") && server.calls.get(0).contains("\"UserType\":\"1\""));
        // img_right opens the period menu, whose entries are tapped only once they have appeared.
        host.tap("img_right");
        assertTrue(host.waitFor(() -> host.texts().contains("本周登录教师"), 5000));
        host.tap("本周登录教师");
        // Picking the other period must reload the same list call with Type 2.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("GetTeacherLoginListNew") && c.contains("\"Type\":2")), 5000));
    }

    @Test
    public void noTeachers() {
        // The data is swapped before the screen starts, so even the first load returns no
        // teachers.
        server.setData(new File("src/test/resources/data/activity/teacher-monitor-empty"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("暂无教师"), 5000));
    }
}
