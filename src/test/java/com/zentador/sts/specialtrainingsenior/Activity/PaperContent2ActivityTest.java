/*
 * Tests the paper answering screen reached from the main screen's student view. openPaper switches
 * to that view, opens the first listed paper's ready screen, and swaps the stub data to the chosen
 * content. It then starts the paper and waits for the first item and the running timer. The tests
 * submit a fully answered paper, refuse an unfinished one locally, keep the screen on a refused
 * submission, count an unshown table item as unfinished, and keep a listing table's row count
 * through deletes and adds. Each test starts MainActivity2 first and opens the paper from it.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.view.ViewGroup;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaperContent2ActivityTest {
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

    /** The main screen's paper tab, in its student view, opens an unfinished paper's start screen. */
    private void openPaper(AppHost host, String content) {
        host.tap("tv_student_view");
        assertTrue(host.waitFor(() -> host.texts().contains("加法练习"), 5000));
        host.item("rv_student_list", 0);
        assertTrue(host.texts().contains("试卷答题"));
        // The data is swapped after the ready screen shows and before starting, so the list and
        // ready screen come from paper-content and only the answering screen reads the chosen
        // content.
        server.setData(Screens.data(content));
        host.tap("bt_start_paper_ready");
        assertEquals(PaperContent2Activity.class, host.current().getClass());
        assertTrue(host.waitFor(() -> host.texts().contains("1+1=?"), 5000));
        // the answer timer counts the seconds as they pass
        assertTrue(host.waitFor(() -> ((android.widget.TextView) host.find("timer")).getText().toString().compareTo("00:00:02") >= 0, 5000));
    }

    /** Both items answered, then submitted: the answers go up and the main screen gets the result. */
    @Test
    public void answersAndSubmitsThePaper() {
        AppHost host = new AppHost();
        MainActivity2 main = (MainActivity2) host.start(MainActivity2.class);
        openPaper(host, "paper-content");
        assertTrue(host.texts().containsAll(Arrays.asList("单选题", "1", "2", "下一题")));
        // The next button moves from the first item to the second.
        host.tap("btn_next_issue");
        assertTrue(host.texts().contains("2+2=?"));
        // With both items still unanswered, submit shows the unfinished toast and sends nothing.
        host.tap("提交");
        assertEquals("还有题目未完成哦，请完成后提交", host.toast());
        // circleRecyclerView picks the item and recyclerView_paper_options its option; option
        // index 1 is sent below as answer B for both items.
        host.item("circleRecyclerView", 0);
        host.item("recyclerView_paper_options", 1);
        host.item("circleRecyclerView", 1);
        host.item("recyclerView_paper_options", 1);
        // On the last item, once both items are answered, the next button asks for confirmation
        // instead of moving on.
        host.tap("btn_next_issue");
        assertTrue(host.texts().contains("确定要提交试卷吗？"));
        // The paper list requests made so far are counted, so the wait below can tell a new one
        // made after submitting.
        long lists = server.calls.stream().filter(c -> c.startsWith("Paper/TeacherPaper/GetTeacherPaperList")).count();
        host.tap("确认提交");
        // The one main screen comes back with the result, its student view reloaded.
        assertTrue(host.waitFor(() -> host.current() == main && server.calls.stream()
                .filter(c -> c.startsWith("Paper/TeacherPaper/GetTeacherPaperList")).count() > lists, 5000));
        // The main screen's intent now carries action "paperResult" and the paper id as pid.
        assertEquals("paperResult", main.getIntent().getStringExtra("action"));
        assertEquals("p9", main.getIntent().getStringExtra("pid"));
        assertTrue(host.find("student_show").isShown());
        String sent = Screens.call(server, "Paper/TeacherPaper/TeacherDoPaper");
        assertTrue(sent.contains("\"paperID\":\"p9\""));
        // The answers travel as a JSON string inside the JSON body, hence the escaped quotes, with
        // each item id paired with its answer letter; the message argument prints the body if the
        // check fails.
        assertTrue(sent, sent.contains("\\\"ItemId\\\":\\\"i1\\\",\\\"Answer\\\":\\\"B\\\"") && sent.contains("\\\"ItemId\\\":\\\"i2\\\",\\\"Answer\\\":\\\"B\\\""));
        // ShadowToast.showedToast looks for any toast shown during the test, so the success toast
        // is still found after the screen has changed.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("提交成功！"));
    }

    @Test
    public void aRefusedSubmissionStaysWithTheServersWord() {
        AppHost host = new AppHost();
        host.start(MainActivity2.class);
        openPaper(host, "paper-content");
        // The refused data is set after the paper has opened, so only the submission reply is
        // refused.
        server.setData(Screens.data("paper-content-refused"));
        // Option 0 is picked on each of the two items in turn before confirming.
        host.item("recyclerView_paper_options", 0);
        host.tap("btn_next_issue");
        host.item("recyclerView_paper_options", 0);
        host.tap("btn_next_issue");
        host.tap("确认提交");
        assertTrue(host.waitFor(() -> "提交超时".equals(host.toast()), 5000));
        // The answering screen stays current, so a refused submission does not return to the main
        // screen.
        assertEquals(PaperContent2Activity.class, host.current().getClass());
    }

    /** A table item not yet shown is unfinished: 提交 on the answered first item sends nothing. */
    @Test
    public void anUnshownTableIsUnfinished() {
        AppHost host = new AppHost();
        host.start(MainActivity2.class);
        openPaper(host, "paper-content-table");
        // Only the first item is answered; the table item after it has never been shown, so submit
        // must refuse and record no TeacherDoPaper request.
        host.item("recyclerView_paper_options", 1);
        host.tap("提交");
        assertEquals("还有题目未完成哦，请完成后提交", host.toast());
        // A null from Screens.call means no request to TeacherDoPaper was recorded.
        assertEquals(null, Screens.call(server, "Paper/TeacherPaper/TeacherDoPaper"));
    }

    /** A listing table's rows stay when one is deleted and another added. */
    @Test
    public void anAddAfterADeleteKeepsTheRows() {
        AppHost host = new AppHost();
        host.start(MainActivity2.class);
        openPaper(host, "paper-content-rows");
        // The listing table is the second item, so it is reached with the next button.
        host.tap("btn_next_issue");
        ViewGroup rows = (ViewGroup) host.find("ll_table_content");
        host.tap("add_line");
        host.tap("add_line");
        host.tap("add_line");
        // Three adds give three rows; removing one and adding again must give three, neither
        // losing nor duplicating a row.
        assertEquals(3, rows.getChildCount());
        host.tap("remove_line");
        assertEquals(2, rows.getChildCount());
        host.tap("add_line");
        assertEquals(3, rows.getChildCount());
    }
}
