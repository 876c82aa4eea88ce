/*
 * Covers sign-up by phone number, the step after the binding-info screen. open() passes the name,
 * school and level chosen there. The happy path requests a code, which disables tv_get_code and
 * starts its countdown. It then fills in the code and password, ticks the agreement and registers,
 * landing on the review-pending screen above the login. The other test walks the local checks in
 * order (phone format, password length, agreement) and shows that none of them reaches the server
 * before a refused code leaves the user on this screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/register"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The binding-info screen passes what the user filled in there. */
    private AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(app, RegisterActivity.class).putExtra("account", "").putExtra("trueName", "王老师")
                .putExtra("schoolId", "77").putExtra("gradeId", -1).putExtra("levelId", "3"));
        return host;
    }

    @Test
    public void requestsACodeAndRegisters() {
        AppHost host = open();
        host.type("et_number", "13912345678");
        host.tap("tv_get_code");
        assertTrue(host.waitFor(() -> "验证码已发送".equals(host.toast()), 5000));
        assertTrue(server.calls.get(0).startsWith("User/UserManager/GetChangePhoneNumCode"));
        // Once the code is sent the button is disabled and its text counts down, ending in 后重新获取.
        assertFalse(host.find("tv_get_code").isEnabled());
        assertTrue(((TextView) host.find("tv_get_code")).getText().toString().endsWith("后重新获取"));
        // a finger on the counting-down button does nothing: no second request
        host.tap("tv_get_code");

        host.type("et_verification_code", "1234");
        host.type("et_password", "secret1");
        host.tap("check_agree");
        // the first tap asks for the phone-state permission, which the user grants, and registers
        host.tap("tv_register");
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.READ_PHONE_STATE));
        // the login screen, with the review-pending screen over it
        assertTrue(host.waitFor(() -> host.current() instanceof RegisterResultActivity, 5000));
        // Exactly two requests were made, the code request and the registration, so the tap on the
        // counting-down button added none.
        assertEquals(2, server.calls.size());
        host.back();
        assertTrue(host.current() instanceof LoginActivity);
        // Index 1 is the registration, read after back has revealed the login screen.
        String call = server.calls.get(1);
        assertTrue(call.startsWith("User/Login/PhoneBindTeacherInfoTwo"));
        assertTrue(call.contains("\"PhoneNo\":\"13912345678\"") && call.contains("\"Code\":\"1234\"")
                && call.contains("\"UserName\":\"王老师\"") && call.contains("\"SchoolId\":\"77\"") && call.contains("\"Pwd\":\"secret1\""));
        // The login screen below was started with the action "1", which is read off its intent.
        assertEquals("1", host.current().getIntent().getAction());
    }

    @Test
    public void refusesBadInputAndARefusedCode() {
        server.setData(new File("src/test/resources/data/activity/register-refused"));
        AppHost host = open();
        host.type("et_number", "12912345678");
        host.tap("tv_get_code");
        // 12912345678 is refused before any request, so the toast is read at once with no wait.
        assertEquals("请输入正确的手机号!", host.toast());
        host.type("et_number", "13912345678");
        host.tap("tv_get_code");
        assertTrue(host.waitFor(() -> "该手机号已注册".equals(host.toast()), 5000));
        host.type("et_verification_code", "1234");
        // 12345 has five characters, one short of six, so it gets 密码不要少于6位哦; 123456 then passes
        // the length check and stops at the unticked agreement.
        host.type("et_password", "12345");
        host.tap("tv_register");
        assertEquals("密码不要少于6位哦", host.toast());
        host.type("et_password", "123456");
        host.tap("tv_register");
        assertEquals("请阅读注册协议后同意哦", host.toast());
        // Only the code request has reached the server: the three local refusals sent nothing.
        assertEquals(1, server.calls.size());
        // a refused registration stays here, to be tried again
        host.tap("check_agree");
        host.tap("tv_register");
        assertTrue(host.waitFor(() -> "验证码错误".equals(host.toast()), 5000));
        assertTrue(host.current() instanceof RegisterActivity);
        // The second call is the refused registration, and the screen stays so that it can be
        // tried again.
        assertEquals(2, server.calls.size());
    }
}
