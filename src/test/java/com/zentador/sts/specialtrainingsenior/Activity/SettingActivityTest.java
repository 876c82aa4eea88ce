/*
 * Exercises a teacher's settings screen, with identity 2 stored and the phone number passed as an
 * extra. The tests cover the masked number, the cache size and its clearing, the privacy agreement
 * page, logging out to the login screen, and closing the update notice.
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
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/setting"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The mine tab passes the teacher's phone number. */
    private AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(app, SettingActivity.class).putExtra("phoneNum", "13912345678"));
        return host;
    }

    @Test
    public void showsTheAgreementAndClearsTheCache() throws Exception {
        // Writes 1536 bytes into the cache directory, which should read as 1.50KB because 1536 /
        // 1024 = 1.5 shown with two decimals.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            out.write(new byte[1536]);
        }
        AppHost host = open();
        // The number keeps its first three and last four digits, and the middle four are masked.
        assertTrue(host.texts().contains("139****5678"));
        assertTrue(host.texts().contains("1.50KB"));

        host.tap("用户隐私协议");
        assertTrue(host.texts().contains("专课专练管理端用户隐私协议"));
        // A text longer than 200 characters shows that the agreement body was loaded, not just its
        // title.
        assertTrue(host.texts().stream().anyMatch(t -> t.length() > 200));
        host.back();

        host.tap("rel_clear_memory");
        // Clearing must both show 0.00KB and leave the cache directory empty, so the file written
        // above is deleted.
        assertTrue(host.waitFor(() -> host.texts().contains("0.00KB"), 5000));
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void logsOutToTheLogin() {
        AppHost host = new AppHost();
        // the about screen stands for whatever was open below the settings
        host.launch(new Intent(app, AboutUsActivity.class));
        host.launch(new Intent(app, SettingActivity.class).putExtra("phoneNum", "13912345678"));
        host.tap("tv_exit");
        assertTrue(host.current() instanceof LoginActivity);
        // Logging out stores an empty string as the user id rather than removing the key.
        assertEquals("", SharedPreferencesHelper.getString(app, "UserId"));
        // Either the login text or the btn_login view is enough to show that the login screen was
        // drawn.
        assertTrue(host.texts().contains("登录") || host.find("btn_login") != null);
        // the login is all that is left: back leaves the app
        host.back();
        assertNull(host.current());
    }

    @Test
    public void theUpdateDialogOfType9ClosesThroughItsButton() {
        AppHost host = open();
        // The update check shows a notice dialog, and its know_btn must dismiss it so that no
        // dialog is left.
        host.tap("检查更新");
        assertTrue(host.texts().contains("请知悉"));
        host.tap("know_btn");
        assertTrue(host.shownDialogs().isEmpty());
    }
}
