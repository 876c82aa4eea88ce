/*
 * Robolectric test for the weekly report's distribution screen, which starts with only ids. It
 * loads the item itself, then that item's answers, which is why the first wait has to cover both
 * requests.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnswerDistrubutionTwoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("answer");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The weekly report's frequent-mistake item opens it by item id: it loads the item, then its answers. */
    @Test
    public void loadsTheItemAndItsAnswers() {
        AppHost host = new AppHost();
        // Besides the ids, the extras include title number 2 and the weekly flags.
        host.start(new Intent(RuntimeEnvironment.getApplication(), AnswerDistrubutionTwoActivity.class)
                .putExtra("High_ItemId", "it1").putExtra("week_report", "1").putExtra("paperId", "p9")
                .putExtra("title_no", 2).putExtra("IsWeek", 1).putExtra("id", "w1"));
        // The wait lasts until the answers have arrived, which happens only after the item itself
        // has loaded.
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("正确答案", "错误答案", "8人")), 5000));
        // The title is shown with its number prefix, "2.", in front of the item text.
        assertTrue(host.texts().stream().anyMatch(t -> t.contains("2.") && t.contains("1+1=?")));
        // no 展开 or 查看答案分布: nothing here takes them
        assertFalse(host.texts().contains("展开") || host.texts().contains("查看答案分布"));
        assertEquals(2, ((RecyclerView) host.find("recycler_view_options")).getAdapter().getItemCount());
        // The answer-list request must carry both the item id and the paper id from the extras.
        String sent = Screens.call(server, "Manager/ManagerPaper/GetNewStuAnswerList");
        assertTrue(sent.contains("\"ItemId\":\"it1\"") && sent.contains("\"PaperId\":\"p9\""));

        // Tapping the correct answer's count opens the breakdown for answer B.
        host.tap("20人");
        assertTrue(host.waitFor(() -> host.current() instanceof AnswerShowItemActivity, 5000));
        assertEquals("B", host.current().getIntent().getStringExtra("answer"));
    }
}
