/*
 * Drives the password reset screen. setUp starts the stub server, opens the screen with no extras
 * and checks its title. The first test covers the full flow: a valid number gets a code, which
 * starts a countdown and disables the button. The filled-in code and matching passwords are then
 * sent, and the screen closes with a success toast. The second test checks that a short number and
 * mismatched passwords are each refused with a toast, with no request made and the screen left
 * open.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Activity;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private StubServer server;
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh host; setUp then uses
     * it to open the screen.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/forget"));
        // The login's "tv_forget" starts it with no extras.
        host.start(ForgetPasswordActivity.class);
        assertTrue(host.texts().contains("忘记密码"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void getsACodeThenSetsTheNewPassword() {
        // The 11-digit number passes the screen's phone check, unlike the "12345" used in the
        // refusal test.
        host.type("et_number", "13800001111");
        host.tap("tv_get_code");
        assertTrue(host.waitFor(() -> "验证码已发送".equals(host.toast()), 5000));
        assertTrue(server.calls.get(0).startsWith("User/UserManager/GetPhoneNumCode"));
        // While the countdown runs, some text ending in 后重新获取 is shown and the get-code button
        // stays disabled, so the code cannot be requested twice.
        assertTrue(host.texts().stream().anyMatch(t -> t.endsWith("后重新获取")));
        assertTrue(!host.find("tv_get_code").isEnabled());

        host.type("et_verification_code", "2468");
        host.type("et_password", "newpass");
        host.type("et_password_again", "newpass");
        // The screen is kept before confirming because, once it finishes, current() no longer
        // returns it.
        Activity screen = host.current();
        host.tap("tv_confirm");
        assertTrue(host.waitFor(screen::isDestroyed, 5000));
        assertEquals("密码修改成功", host.toast());
        // Index 1 is the second request, after GetPhoneNumCode at index 0; the phone, code and
        // password typed above must all be in it.
        String sent = server.calls.get(1);
        assertTrue(sent.startsWith("TeacherUserCenter/TeacherPersonal/UpdateMainPwd"));
        assertTrue(sent.contains("\"PhoneNum\":\"13800001111\"") && sent.contains("\"Code\":\"2468\"") && sent.contains("\"Pwd\":\"newpass\""));
    }

    @Test
    public void wrongInputIsRefusedBeforeAnyCall() {
        host.type("et_number", "12345");
        host.tap("tv_get_code");
        assertEquals("请输入正确的手机号!", host.toast());
        host.type("et_number", "13800001111");
        host.type("et_verification_code", "2468");
        host.type("et_password", "newpass");
        host.type("et_password_again", "other");
        host.tap("tv_confirm");
        assertEquals("两次输入的密码不一致", host.toast());
        // Lets pending work run, so a request started late would still show up in calls before the
        // count is checked.
        host.settle(200);
        assertEquals(0, server.calls.size());
        assertTrue(host.current() instanceof ForgetPasswordActivity);
    }
}
