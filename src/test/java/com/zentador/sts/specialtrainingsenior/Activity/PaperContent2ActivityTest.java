package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.os.Looper;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaperContent2ActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AtoP.server("paper-content");
        AtoP.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The paper list's student view opens an unfinished paper's start screen with these extras. */
    private static AppHost openPaper() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PaperReady3Activity.class)
                .putExtra("pid", "p9").putExtra("p_name", "加法练习").putExtra("cNum", 0)
                .putExtra("SecondChapterId", "c1").putExtra("GradeId", "g1").putExtra("Statue", "0"));
        assertTrue(host.texts().contains("试卷答题"));
        host.tap("bt_start_paper_ready");
        assertEquals(PaperContent2Activity.class, host.current().getClass());
        assertTrue(host.waitFor(() -> host.texts().contains("1+1=?"), 5000));
        // The host leaves the activity's window at GONE, which a device's shown window is not: a
        // chronometer only ticks once it hears that it is visible.
        host.settle(0);
        host.find("timer").dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        // Two seconds of the app's clock and no more: it ticks on the whole seconds of its base, so
        // any real time that the host let pass as well could take it over one more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:02", ((android.widget.TextView) host.find("timer")).getText().toString());
        return host;
    }

    /** Both items answered, then submitted: the answers go up and the main screen gets the result. */
    @Test
    public void answersAndSubmitsThePaper() {
        AppHost host = openPaper();
        assertTrue(host.texts().containsAll(Arrays.asList("单选题", "1", "2", "下一题")));
        host.tap("btn_next_issue");
        assertTrue(host.texts().contains("2+2=?"));
        host.tap("提交");
        assertEquals("还有题目未完成哦，请完成后提交", host.toast());
        host.item("circleRecyclerView", 0);
        host.item("recyclerView_paper_options", 1);
        host.item("circleRecyclerView", 1);
        host.item("recyclerView_paper_options", 1);
        host.tap("btn_next_issue");
        assertTrue(host.texts().contains("确定要提交试卷吗？"));
        host.tap("确认提交");
        assertTrue(host.waitFor(() -> host.current() instanceof MainActivity2, 5000));
        Intent result = host.current().getIntent();
        assertEquals("paperResult", result.getStringExtra("action"));
        assertEquals("p9", result.getStringExtra("pid"));
        String sent = AtoP.call(server, "Paper/TeacherPaper/TeacherDoPaper");
        assertTrue(sent.contains("\"paperID\":\"p9\""));
        assertTrue(sent, sent.contains("\\\"ItemId\\\":\\\"i1\\\",\\\"Answer\\\":\\\"B\\\"") && sent.contains("\\\"ItemId\\\":\\\"i2\\\",\\\"Answer\\\":\\\"B\\\""));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("提交成功！"));
    }

    @Test
    public void aRefusedSubmissionStaysWithTheServersWord() {
        server.setData(AtoP.data("paper-content-refused"));
        AppHost host = openPaper();
        host.item("recyclerView_paper_options", 0);
        host.tap("btn_next_issue");
        host.item("recyclerView_paper_options", 0);
        host.tap("btn_next_issue");
        host.tap("确认提交");
        assertTrue(host.waitFor(() -> "提交超时".equals(host.toast()), 5000));
        assertEquals(PaperContent2Activity.class, host.current().getClass());
    }
}
