/*
 * Checks what the reports show for empty lists, a failure reply and an unreadable reply. Each test
 * starts the server on its own fixture folder, so there is no shared setup, and tearDown stops
 * whichever server the test started. Empty lists must show the no-data panel on every report, and
 * a failure reply must show its message as a toast while the report stays open. An unreadable
 * reply must show the no-data text and leave no dialog up.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Activity;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** What the reports show for an empty list or a reply that says it failed. */
@RunWith(RobolectricTestRunner.class)
public class VipRepliesTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void emptyListsShowTheNoDataPanel() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/empty"));
        DeepAnalysisActivityTest.login(1);
        AppHost host = new AppHost();
        Activity hub = host.start(DeepAnalysisActivity.class);
        for (String report : DeepAnalysisActivityTest.REPORTS) {
            host.tap(report);
            // The report text is the assert message, so a failure names the report missing the
            // panel.
            assertTrue(report, host.waitFor(() -> host.texts().contains("暂无数据"), 5000));
            // As in the hub test, at most three backs are tried before the assertSame checks the
            // hub is current again.
            for (int k = 0; k < 3 && host.current() != hub; k++) {
                host.back();
            }
            assertSame(hub, host.current());
        }
    }

    @Test
    public void failedRepliesShowTheirMessage() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/failed"));
        AppHost host = DeepAnalysisActivityTest.openReport("单元学业质量");
        // The message comes from the reply, and the report stays open after it.
        assertTrue(host.waitFor(() -> "暂无章节权限".equals(host.toast()), 5000));
        assertEquals(UnitMassActivity.class, host.current().getClass());
    }

    @Test
    public void anUnreadableReplyShowsNoData() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/unreadable"));
        AppHost host = DeepAnalysisActivityTest.openReport("薄弱点分析");
        // Checked without waits, so the screen must already show the no-data text when the tap
        // returns.
        assertEquals(WeakSpotAnalysisActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("暂无数据"));
        // No dialog remains, so the loading dialog is also closed when the reply cannot be read.
        assertTrue(host.shownDialogs().isEmpty());
    }
}
