/*
 * Robolectric tests for the variant distribution screen opened with an ItemAnalysisBean item. Each
 * test parses the shared item fixture into that bean type and starts the screen with the paper id,
 * the item id and the correct answer. The first test checks the answer list and request, and that
 * tapping a wrong answer opens that answer's breakdown. The second checks the expandable analysis.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.ItemAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnswerDistrubutionActivityTwoTest {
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

    /** An item of the item analysis (or of the frequent mistakes) opens it with its item and answer. */
    @Test
    public void showsTheAnswersOfTheItemAndOpensOne() throws Exception {
        // The fixture's "ItemID" key is renamed to "ItemId" before parsing, because this bean type
        // is filled from the same file as PaperItemBean's.
        String json = new String(Files.readAllBytes(Screens.data("answer/itemBean.json").toPath()), "UTF-8").replace("\"ItemID\"", "\"ItemId\"");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AnswerDistrubutionActivityTwo.class)
                .putExtra("itemBean", GsonUtil.GsonToBean(json, ItemAnalysisBean.DataBean.DetailsBean.class))
                .putExtra("paperId", "p9").putExtra("High_ItemId", "it1").putExtra("high_answer", "B"));
        assertTrue(host.texts().contains("答案分布"));
        // Here 2 people gave a wrong answer, against 8 in the other distribution screen's fixture.
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("正确答案", "错误答案", "20人", "2人")), 5000));
        // This variant shows no 查看答案分布 link.
        assertFalse(host.texts().contains("查看答案分布"));
        // The answer-list request must carry the item id taken from the High_ItemId extra.
        assertTrue(Screens.call(server, "Manager/ManagerPaper/GetNewStuAnswerList").contains("\"ItemId\":\"it1\""));

        // Tapping the wrong answer's count opens the breakdown for answer C.
        host.tap("2人");
        assertTrue(host.waitFor(() -> host.current() instanceof AnswerShowItemActivity, 5000));
        assertEquals("C", host.current().getIntent().getStringExtra("answer"));
    }

    /** 展开 shows the item's analysis and error cause. */
    @Test
    public void expandingShowsTheAnalysis() throws Exception {
        // Same rename and start extras as the first test, so the expand check runs on identical
        // data.
        String json = new String(Files.readAllBytes(Screens.data("answer/itemBean.json").toPath()), "UTF-8").replace("\"ItemID\"", "\"ItemId\"");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AnswerDistrubutionActivityTwo.class)
                .putExtra("itemBean", GsonUtil.GsonToBean(json, ItemAnalysisBean.DataBean.DetailsBean.class))
                .putExtra("paperId", "p9").putExtra("High_ItemId", "it1").putExtra("high_answer", "B"));
        // 展开 shows the analysis and error cause from the bean, and the label changes to 收起.
        host.tap("展开");
        assertTrue(host.texts().containsAll(Arrays.asList("一加一等于二", "粗心", "收起")));
    }
}
