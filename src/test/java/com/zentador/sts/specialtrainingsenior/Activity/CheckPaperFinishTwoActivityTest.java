/*
 * Checks the finished-paper view opened with paper p9 from "homeFragment" under a "2" login. It
 * covers the first item with its options and analysis, the move to the next item, and the report
 * button that opens the wrong-answer report. open() waits for the first question's text, so each
 * test starts on a loaded paper.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.QuestionsItem;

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
public class CheckPaperFinishTwoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("paper-finish");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The paper list's student view opens a finished paper so. */
    static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), CheckPaperFinishTwoActivity.class)
                .putExtra("paperId", "p9").putExtra("entry", "homeFragment"));
        assertTrue(host.waitFor(() -> host.texts().contains("1+1=?"), 5000));
        return host;
    }

    @Test
    public void walksThroughTheAnsweredItemsAndOpensTheReport() {
        AppHost host = open();
        // The content request is keyed by PaID, taken from the paperId extra.
        assertTrue(Screens.call(server, "Paper/TeacherPaper/GetTeacherFinishPaperContent").contains("\"PaID\":\"p9\""));
        assertTrue(host.texts().containsAll(Arrays.asList("单选题", "1", "2", "练习报告")));
        assertEquals(2, ((RecyclerView) host.find("recyclerview_option")).getAdapter().getItemCount());
        // On the first item, the row for going back a question is hidden.
        assertEquals(View.GONE, host.view("ll_paper_detail_back_up_finish_paper").getVisibility());
        // The analysis text appears only after this button is tapped.
        host.tap("查看解析");
        assertTrue(host.texts().contains("一加一等于二"));

        host.tap("下一题");
        assertTrue(host.texts().contains("正确答案：2"));
        assertTrue(host.texts().contains("五减三得二"));
        // The second item is the last of two, so the row for the next question is hidden.
        assertEquals(View.GONE, host.view("ll_paper_detail_next_finish_paper").getVisibility());

        host.tap("练习报告");
        assertEquals(MyPaperWrongActivity.class, host.current().getClass());
        Intent report = host.current().getIntent();
        // The default here is 1, so a missing refresh extra would fail the check for 0. The
        // serialized paper handed to the report holds both items.
        assertEquals(0, report.getIntExtra("refresh", 1));
        assertEquals(2, ((QuestionsItem) report.getSerializableExtra("questionsItem")).getData().getItems().size());
    }

    /** Moving on from a choice item to a fill-in item shows the student's own answer too. */
    @Test
    public void aFillInItemShowsTheStudentsAnswer() {
        AppHost host = open();
        // The second item is a fill-in item, and it shows the student's own answer as well as the
        // correct one.
        host.tap("下一题");
        assertTrue(host.texts().contains("我的答案：2"));
    }
}
