/*
 * Runs the launcher's update flow against a stub server: WelcomeActivity shows a new-version
 * prompt, 下载 starts a download behind a progress dialog, and 取消 goes on to the login. The download
 * helper is shared by the success and missing-file tests and hands back the progress dialog they
 * poll until it closes. Success is judged by a byte-for-byte match of the saved apk with the
 * served file and by the install intent passed to another app; failure by zero progress, a 下载失败
 * toast and no file. Each test gets its own server, from DATA or a swapped folder, stopped
 * afterwards.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    private static final String DATA = "src/test/resources/data/activity/update";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File(DATA));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /**
     * JUnit builds a new instance for each test, so each test has its own host as well as its own
     * server.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    /** The launcher opens WelcomeActivity, which asks UpdateChecker for a new version; "下载" downloads it. */
    private ProgressDialog download() {
        host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class));
        // The prompt text appears once the version check has had its reply.
        assertTrue(host.waitFor(() -> host.texts().contains("专课专练管理端有新版本了，即刻更新吧！"), 5000));
        host.tap("下载");
        // The host runs the service that UpdateChecker started, DownloadService, until it stops.
        return (ProgressDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theLauncherOffersTheNewVersionAndDownloadsIt() throws Exception {
        ProgressDialog progress = download();
        assertTrue(host.waitFor(() -> !progress.isShowing(), 5000));

        // A full 100 tells a completed download from a failed one, which leaves the bar at 0.
        assertEquals(100, progress.getProgress());
        File apk = new File(app.getExternalFilesDir("apk"), "app");
        // The file lands in the external apk folder under the name app, and its bytes must equal
        // download/app.json, the file served for download/app.
        assertArrayEquals(Files.readAllBytes(new File(DATA, "download/app.json").toPath()), Files.readAllBytes(apk.toPath()));
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("download/app ")));
        // No request went to the download/ios path, so the Android file was the one fetched.
        assertFalse(server.calls.stream().anyMatch(c -> c.startsWith("download/ios")));

        // the downloaded apk goes to the system installer, another app
        assertTrue(host.waitFor(() -> !host.otherApps().isEmpty(), 5000));
        Intent install = host.otherApps().get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI through the app's file provider, not a file path, and
        // the read-grant flag below lets it open that URI.
        assertEquals("content://com.zentador.sts.specialtrainingsenior.fileprovider/apk/app", String.valueOf(install.getData()));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aMissingFileIsNotReportedAsDone() {
        // The update-missing folder lacks the download file, so the request fails.
        server.setData(new File("src/test/resources/data/activity/update-missing"));
        ProgressDialog progress = download();
        // the failed download closes the progress dialog, which can't be cancelled, and leaves no file
        assertTrue(host.waitFor(() -> !progress.isShowing(), 5000));
        assertEquals(0, progress.getProgress());
        // The failure is reported through a toast as well as by the closed dialog.
        assertTrue(host.toasts().contains("下载失败"));
        assertFalse(new File(app.getExternalFilesDir("apk"), "app").exists());
        assertTrue(host.otherApps().isEmpty());
    }

    /** 取消 leads on to the login, which UpdateChecker posts for a second later. */
    @Test
    public void cancelLeadsToTheLogin() {
        host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("取消"), 5000));
        // the update dialog is not cancelable: back leaves it open
        host.back();
        host.tap("取消");
        // The five-second wait covers the one-second delay before the login screen opens.
        assertTrue(host.waitFor(() -> host.current() instanceof LoginActivity, 5000));
    }
}
