/*
 * Tests the chapter list of one error cause, A1 for school 77, against stub servers. open() seeds
 * preferences and starts the screen with an item total of 12 and empty filters. Each test picks a
 * folder: a full reply whose rows open TargetItemActivity, an empty one that shows 暂无数据, and a
 * refused one that must leave no dialog.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WrongItemActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        // Stops the server this test created, after every test, whether it passed or failed.
        AppHost.stop(server);
    }

    /** As the school page's chart opens it on a double tap on the cause A1. */
    static AppHost open() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putInt(app, "wrong_gradeIds", 7);
        AppHost host = new AppHost();
        // wrong_item_num 12 becomes the total in 累计错误题目总数: 12次; wrong_second_chapterId is a single
        // space and is_two is true.
        host.start(new Intent(app, WrongItemActivity.class).putExtra("wrong_code", "A1").putExtra("wrong_item_num", 12)
                .putExtra("wrong_second_chapterId", " ").putExtra("wrong_paperId", "").putExtra("wrong_itemTypeId", "")
                .putExtra("wrong_plateTypeIds", "").putExtra("wrong_studentId", "").putExtra("wrong_codes", "")
                .putExtra("wrong_schoolId", "77").putExtra("OrderBy", 0).putExtra("is_two", true)
                .putExtra("wrong_item_class", ""));
        return host;
    }

    @Test
    public void showsTheChaptersOfACauseAndOpensOne() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/item"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("不等式"), 8000));
        // The header shows the code with its name and a 详情 line; each chapter row shows its item
        // count and error count.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("累计错误题目总数: 12次", "A1(漏看条件)",
                "详情:审题-漏看条件", "一元一次方程", "题数:5道", "错误次数:4")));
        // The first request carries the code A1 and the school id 77 as strings.
        assertTrue(server.calls.get(0).contains("\"Code\":\"A1\"") && server.calls.get(0).contains("\"SchoolId\":\"77\""));

        // Row 1 is chapter c2, 不等式; its id, its name and its error count 4 go into the intent,
        // along with the cause name as target_codeName.
        host.item("wrong_topic_context", 1);
        assertTrue(host.current() instanceof TargetItemActivity);
        Intent started = host.current().getIntent();
        assertEquals("c2", started.getStringExtra("target_chapterId"));
        assertEquals("不等式", started.getStringExtra("target_name"));
        assertEquals(4, started.getIntExtra("target_itemNum", 0));
        assertEquals("漏看条件", started.getStringExtra("target_codeName"));
    }

    @Test
    public void aCauseWithoutChaptersShowsNoData() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/item-empty"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("暂无数据"), 8000));
        // Even with no chapters, the header still shows the cause.
        assertTrue(host.texts().contains("A1(漏看条件)"));
    }

    @Test
    public void aRefusedReplyLeavesNoDialog() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/item-refused"));
        AppHost host = open();
        // Exactly one request is recorded, and no dialog remains after the refusal.
        assertTrue(host.waitFor(() -> server.calls.size() == 1 && host.shownDialogs().isEmpty(), 8000));
    }
}
