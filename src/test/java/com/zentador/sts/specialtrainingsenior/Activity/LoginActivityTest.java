/*
 * Exercises the login flow. The launcher path shows the welcome hop to LoginActivity. A successful
 * login stores token, user id, identity and school id and changes the server address. A refused
 * login shows the server's message, an empty password is stopped before any request, and action
 * "1" shows the registration result screen. Each test picks its own stub data directory, so the
 * server is created inside the test instead of in a shared setup, and tearDown stops whichever
 * server that test made.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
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
public class LoginActivityTest {
    private StubServer server;
    /**
     * JUnit builds a new test instance for each test, so this host and its screens never carry
     * over between tests.
     */
    private final AppHost host = new AppHost();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void welcomeLeadsToLoginWhichOpensTheMainScreen() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/start"));
        host.start(new Intent(Intent.ACTION_MAIN).setComponent(AppHost.launcher()));
        // The launched first screen is not LoginActivity itself; the wait covers the hop from it
        // to login.
        assertTrue(host.waitFor(() -> host.current() instanceof LoginActivity, 5000));

        host.type("et_account", "teacher");
        host.type("et_password", "secret");
        host.tap("btn_login");

        assertTrue(host.waitFor(() -> host.current() instanceof MainActivity2, 5000));
        // The login is the second recorded request, so exactly one request comes before it; its
        // body is JSON carrying the typed account as UserName.
        assertTrue(server.calls.get(1).contains("\"UserName\":\"teacher\""));
        assertEquals("tk-501", SharedPreferencesHelper.getString(app, "Token"));
        assertEquals("501", SharedPreferencesHelper.getString(app, "UserId"));
        assertEquals("2", SharedPreferencesHelper.getString(app, "Identity"));
        assertEquals("77", SharedPreferencesHelper.getString(app, "SchoolId"));
        // The expected address is the one tied to user 501, so a login that leaves SoapServerIp
        // unchanged fails here.
        assertEquals("http://school-501.service.example/", SoapServerIp.getServerIp());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStays() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/start-refused"));
        host.start(LoginActivity.class);
        host.type("et_account", "teacher");
        host.type("et_password", "wrong");
        host.tap("btn_login");

        assertTrue(host.waitFor(() -> "密码错误".equals(host.toast()), 5000));
        assertTrue(host.current() instanceof LoginActivity);
        // After a refused login UserId must still read as an empty string, so nothing from the
        // refused reply was stored.
        assertEquals("", SharedPreferencesHelper.getString(app, "UserId"));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/start-refused"));
        host.start(LoginActivity.class);
        host.type("et_account", "teacher");
        host.tap("btn_login");

        // The toast is read with no wait, so the empty password check must run at once on the tap.
        assertEquals("请输入密码", host.toast());
        // settle(200) gives any pending work time to reach the stub before the check that no
        // request went to User/Login.
        host.settle(200);
        assertFalse(server.calls.stream().anyMatch(c -> c.startsWith("User/Login")));
    }

    @Test
    public void afterRegistrationTheReviewPendingScreenShows() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/start-refused"));
        // Action "1" on the login intent must switch at once to RegisterResultActivity, and back
        // must return to login beneath it.
        host.start(new Intent(app, LoginActivity.class).setAction("1"));

        assertTrue(host.current() instanceof RegisterResultActivity);
        assertTrue(host.texts().contains("等待审核"));
        host.back();
        assertTrue(host.current() instanceof LoginActivity);
    }
}
