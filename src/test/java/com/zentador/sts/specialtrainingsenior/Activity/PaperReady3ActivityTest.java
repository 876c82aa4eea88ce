/*
 * Checks the screen shown before a paper is answered, for a student (login "2") against a stub
 * server with paper-content data. The test starts the screen with the paper's extras and taps
 * 开始答题. It then follows the hand-off: the next screen must be PaperContent2Activity carrying pid,
 * GradeId and Statue, the first screen must be closing, and the new screen must ask the server for
 * the paper content.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaperReady3ActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("paper-content");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** An unfinished paper of the student view: the start hands the paper on and leaves this screen. */
    @Test
    public void startsThePaperWithItsExtras() {
        AppHost host = new AppHost();
        // Statue "0" makes this the unfinished paper the test describes; the cast keeps a handle
        // on this screen so its finishing can be checked after it is left.
        PaperReady3Activity ready = (PaperReady3Activity) host.start(new Intent(RuntimeEnvironment.getApplication(), PaperReady3Activity.class)
                .putExtra("pid", "p9").putExtra("p_name", "加法练习").putExtra("cNum", 0)
                .putExtra("SecondChapterId", "c1").putExtra("GradeId", "g1").putExtra("Statue", "0"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("试卷答题", "开始答题")));
        host.tap("开始答题");
        assertEquals(PaperContent2Activity.class, host.current().getClass());
        Intent paper = host.current().getIntent();
        assertEquals("p9", paper.getStringExtra("pid"));
        assertEquals("g1", paper.getStringExtra("GradeId"));
        assertEquals("0", paper.getStringExtra("Statue"));
        assertTrue(ready.isFinishing() || ready.isDestroyed());
        // Only the content request is awaited, because it goes out after the new screen has
        // started.
        assertTrue(host.waitFor(() -> Screens.call(server, "Paper/Paper/GetPaperContent") != null, 5000));
    }
}
