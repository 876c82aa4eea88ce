/*
 * Tests the change password screen. Setup stores a token and user id, starts the screen, and fills
 * the old password and the new one twice, so each test begins at the point of confirming. A
 * matching pair sends one UpdatePwdByOld request with user, old and new password and closes the
 * screen. A mismatch is refused locally with no request, and a refused reply keeps the screen open
 * with the server's message.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Activity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {
    private StubServer server;
    /**
     * Created with the test instance so setUp can start and fill the screen on it before each
     * test.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/modify"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        // SettingActivity's "rel_modify_password" starts it with no extras.
        host.start(ModifyPasswordActivity.class);
        assertTrue(host.texts().contains("修改密码"));
        host.type("et_old_password", "old1");
        host.type("et_password", "new2");
        host.type("et_password_again", "new2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void changesThePasswordAndCloses() {
        // The screen is captured before the tap because host.current() changes once it finishes;
        // the wait checks isDestroyed on the captured object.
        Activity screen = host.current();
        host.tap("tv_confirm");
        assertTrue(host.waitFor(screen::isDestroyed, 5000));
        assertEquals("修改成功", host.toast());
        String sent = server.calls.get(0);
        assertTrue(sent.startsWith("TeacherUserCenter/TeacherPersonal/UpdatePwdByOld"));
        // The body is JSON; the user id comes from preferences, and the old and new passwords come
        // from the typed fields.
        assertTrue(sent.contains("\"UserId\":\"u1\"") && sent.contains("\"OldPwd\":\"old1\"") && sent.contains("\"NewPwd\":\"new2\""));
    }

    @Test
    public void refusedOrMismatchedKeepsTheScreen() {
        host.type("et_password_again", "new3");
        host.tap("tv_confirm");
        assertEquals("两次输入的密码不一致", host.toast());
        // Zero recorded calls shows the mismatch was caught before any request was made.
        assertEquals(0, server.calls.size());

        // The refused data is loaded before the second attempt, and the repeat field is set back
        // to match, so only the server can refuse this time.
        server.setData(new File("src/test/resources/data/activity/modify-refused"));
        host.type("et_password_again", "new2");
        host.tap("tv_confirm");
        assertTrue(host.waitFor(() -> "原密码错误".equals(host.toast()), 5000));
        assertTrue(host.current() instanceof ModifyPasswordActivity);
    }
}
