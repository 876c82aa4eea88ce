/*
 * Exercises the mine tab: the teacher info request and its display, the settings and messages
 * entries, and scan-to-login. Each test goes through open, which starts the stub server on a data
 * folder, seeds the login with identity "2" and taps rb_mine; tearDown stops the server
 * afterwards. The scan helper walks the capture screen by typing the code into its result field
 * and confirming, and the scanning tests then check the screen, dialog or stored preference that
 * the code leads to.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Activity.MyMessageActivity;
import com.zentador.sts.specialtrainingsenior.Activity.QrCodeLoginActivity;
import com.zentador.sts.specialtrainingsenior.Activity.SettingActivity;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private StubServer server;

    private AppHost open(String data) throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/" + data));
        PaperFragmentTest.login("2");
        return PaperFragmentTest.mainOn("rb_mine");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** Taps the scan button and "scans" this text with the stand-in scanner. */
    private static void scan(AppHost host, String code) {
        host.tap("ll_scan");
        // scan_result exists only on the capture screen, so the helper waits for it before typing.
        assertTrue(host.waitFor(() -> host.current() instanceof CaptureActivity, 5000));
        host.type("scan_result", code);
        host.tap("OK");
    }

    @Test
    public void showsTheTeacherOpensMessagesSettingsAndAScannedLogin() throws Exception {
        AppHost host = open("mine");
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("张老师", "教师", "实验中学")), 5000));
        // The info request must carry userId "u1", the value login wrote; no wait is needed
        // because the texts shown above already came from its reply.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("ManagerPersonalsController/ManagerPersonals/GetTeacherInfo")
                && c.contains("\"userId\":\"u1\"")));

        host.tap("ll_setting");
        assertTrue(host.waitFor(() -> host.current() instanceof SettingActivity, 5000));
        // The phone number from the info reply is handed to settings as the phoneNum extra.
        assertEquals("13800000000", host.current().getIntent().getStringExtra("phoneNum"));
        // Back returns to the main screen so the next tap finds the tab's views.
        host.back();
        host.tap("ll_my_message");
        assertTrue(host.waitFor(() -> host.current() instanceof MyMessageActivity, 5000));
        host.back();

        // A JSON code with QRLoginCode and Url fields is accepted.
        scan(host, "{\"QRLoginCode\":\"c-77\",\"Url\":\"uwoologin\"}");
        assertTrue(host.waitFor(() -> host.current() instanceof QrCodeLoginActivity, 5000));
        // The scanned QRLoginCode is kept in preferences under the key "QrCode".
        assertEquals("c-77", SharedPreferencesHelper.getString(host.current(), "QrCode"));
    }

    @Test
    public void aFailedInfoReplyAndAForeignCodeAreRefused() throws Exception {
        AppHost host = open("mine-failed");
        assertTrue(host.waitFor(() -> "请稍后再试试看！".equals(host.toast()), 5000));

        // A code that is not that JSON shape is refused with a dialog instead of a login screen.
        scan(host, "http://example.org/other");
        assertTrue(host.waitFor(() -> host.texts().contains("请扫描专课专练管理端\n网页版二维码哦！"), 5000));
        // Exactly one dialog is open, so the refusal is not shown twice.
        assertEquals(1, host.shownDialogs().size());
    }

    @Test
    public void settingsOpenAfterAFailedInfoReply() throws Exception {
        AppHost host = open("mine-failed");
        assertTrue(host.waitFor(() -> "请稍后再试试看！".equals(host.toast()), 5000));

        host.tap("ll_setting");
        assertTrue(host.waitFor(() -> host.current() instanceof SettingActivity, 5000));
        // When the info reply failed, settings still opens but gets no phoneNum extra.
        assertNull(host.current().getIntent().getStringExtra("phoneNum"));
    }
}
