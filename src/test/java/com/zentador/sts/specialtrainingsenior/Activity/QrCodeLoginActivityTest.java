/*
 * Checks the screen that confirms a web login from a scanned code. setUp writes the Token, UserId
 * and Identity that a logged-in teacher would have. open() stores the code qr-42 under QrCode and
 * then starts the screen with no extras. On success the screen must send ScanLogin with the code
 * and the user id, show a toast and move to MainActivity2. When the reply cannot be read, or
 * refuses the code, it must show a toast and stay.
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QrCodeLoginActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Replies come from the qrcode data directory; the two failure tests point the server at
        // other directories with setData.
        server = AppHost.server(new File("src/test/resources/data/activity/qrcode"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** After a scan the mine tab stores the code under "QrCode" and opens the screen bare. */
    private AppHost open() {
        SharedPreferencesHelper.putString(app, "QrCode", "qr-42");
        AppHost host = new AppHost();
        host.start(new Intent(app, QrCodeLoginActivity.class));
        return host;
    }

    @Test
    public void confirmsTheWebLogin() {
        AppHost host = open();
        host.tap("确认登录");
        assertTrue(host.waitFor(() -> host.current() instanceof MainActivity2, 5000));
        // The screen sends nothing before ScanLogin, so it is the first call the server records.
        String call = server.calls.get(0);
        assertTrue(call.startsWith("User/Login/ScanLogin"));
        // The body is JSON; besides the stored code and user id, userType must go out as "3".
        assertTrue(call.contains("\"qrlogincode\":\"qr-42\"") && call.contains("\"userid\":\"u1\"") && call.contains("\"userType\":\"3\""));
        assertTrue(ShadowToast.showedToast("登录成功"));
    }

    @Test
    public void unreadableReplyStays() {
        // As the test name says, the reply served from the none data cannot be read, and that must
        // end in 数据异常，请稍后重试 with no move.
        server.setData(new File("src/test/resources/data/activity/none"));
        AppHost host = open();
        host.tap("qrbutton");
        assertTrue(host.waitFor(() -> "数据异常，请稍后重试".equals(host.toast()), 5000));
        assertTrue(host.current() instanceof QrCodeLoginActivity);
    }

    @Test
    public void refusedCodeStays() {
        server.setData(new File("src/test/resources/data/activity/qrcode-refused"));
        AppHost host = open();
        host.tap("qrbutton");
        assertTrue(host.waitFor(() -> "二维码已失效".equals(host.toast()), 5000));
        assertTrue(host.current() instanceof QrCodeLoginActivity);
    }
}
