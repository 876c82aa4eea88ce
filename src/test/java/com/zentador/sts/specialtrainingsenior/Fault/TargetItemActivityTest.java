/*
 * Tests the chapter item screen for one error cause, A1 in chapter c2, against stub servers. The
 * screen lists the chapter's wrong items and, behind wrong_two_done, the classes that made them; a
 * class row opens StudentFaultActivity with the chapter and code passed on. The first test passes
 * every target extra, while openChapter passes only chapter, code, names, school and
 * target_is_two. The other tests check that refused replies leave both lists empty, and that a
 * recycled row does not keep another item's analysis open.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import com.zentador.sts.specialtrainingsenior.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TargetItemActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        // Stops the server this test created, after every test, whether it passed or failed.
        AppHost.stop(server);
    }

    @Test
    public void showsTheItemsAndTheClassesOfAChapterAndOpensAClass() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/target"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putInt(app, "wrong_gradeIds", 7);
        // As the cause detail opens it for its chapter c2.
        AppHost host = new AppHost();
        host.start(new Intent(app, TargetItemActivity.class).putExtra("target_chapterId", "c2").putExtra("target_code", "A1")
                .putExtra("target_classId", "").putExtra("target_paperId", "").putExtra("target_itemTypeId", "")
                .putExtra("target_plateTypeIds", "").putExtra("target_second_chapterId", " ").putExtra("target_pCodes", "")
                .putExtra("target_name", "不等式").putExtra("target_codeName", "漏看条件").putExtra("target_codeId", "A1")
                .putExtra("target_itemNum", 4).putExtra("target_schoolId", "77").putExtra("target_orderBy", 0)
                .putExtra("target_is_two", true));
        // Waits until both 3次 and 2 have appeared, so the item reply has been drawn before the
        // header is checked.
        assertTrue(host.waitFor(() -> host.texts().contains("3次") && host.texts().contains("2"), 8000));
        // The header joins target_code and target_codeName as A1(漏看条件) and prefixes target_name as
        // 目标:不等式; target_itemNum 4 is shown as is.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("A1(漏看条件)", "目标:不等式", "4", "错误班级", "1次")));
        // The items request carries the chapter id c2 and the school id 77 as strings.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("ErrorAnalysis/ManageErrorAnalysis/GetErrorlListByWhereChapterId")
                && c.contains("\"ChapterId\":\"c2\"") && c.contains("\"SchoolId\":\"77\"")));

        // wrong_two_done switches to the class list, which a further request fills.
        host.tap("wrong_two_done");
        assertTrue(host.waitFor(() -> host.texts().contains("二班"), 5000));
        // Row 1 is the second class, 二班, whose id 32 becomes class_id, while target_chapterId and
        // target_code are passed on unchanged.
        host.item("student_recycler_view", 1);
        assertTrue(host.current() instanceof StudentFaultActivity);
        Intent started = host.current().getIntent();
        assertEquals("32", started.getStringExtra("class_id"));
        assertEquals("c2", started.getStringExtra("target_chapterId"));
        assertEquals("A1", started.getStringExtra("target_code"));
    }

    @Test
    public void refusedRepliesLeaveBothListsEmpty() throws Exception {
        AppHost host = openChapter("target-failed");
        // Two requests are expected, one per list, and both are refused in target-failed.
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 8000));
        // The wait only covers the calls being recorded; settle lets the screen handle the refused
        // replies before the adapter is read.
        host.settle(300);
        assertEquals(0, ((android.support.v7.widget.RecyclerView) host.current().findViewById(R.id.target_topic_context)).getAdapter().getItemCount());
        host.tap("wrong_two_done");
        // The class list shows 暂无数据 when its reply was refused.
        assertTrue(host.waitFor(() -> host.texts().contains("暂无数据"), 3000));
    }

    @Test
    public void aRowReusedAfterScrollingDoesNotKeepAnotherItemsOpenAnalysis() throws Exception {
        AppHost host = openChapter("target-many");
        assertTrue(host.waitFor(() -> host.texts().contains("展开") && host.texts().contains("二班"), 8000));

        // Opens the analysis of item 1; the test later requires both its text and 收起 to be gone.
        host.tap("展开");
        assertTrue(host.waitFor(() -> host.texts().contains("第1题的解析"), 3000));
        // scrolled down a screen at a time: the row that showed item 1 is bound again to item 7
        host.item("target_topic_context", 2);
        // Positions 2, 4 and 6 step down the list, so earlier rows go off screen and are rebound.
        host.item("target_topic_context", 4);
        host.item("target_topic_context", 6);
        // 7次 belongs to item 7, so its appearance means the row has been bound to it.
        assertTrue(host.waitFor(() -> host.texts().contains("7次"), 3000));
        // The rebound row must show neither item 1's analysis nor the 收起 toggle.
        assertFalse(host.texts().contains("第1题的解析"));
        assertFalse(host.texts().contains("收起"));
    }

    /** A school account opens chapter c2's items for the cause A1, with no other filter. */
    private AppHost openChapter(String data) throws Exception {
        // data names a folder under fault, for example target-failed or target-many.
        server = AppHost.server(new File("src/test/resources/data/fault/" + data));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        AppHost host = new AppHost();
        host.start(new Intent(app, TargetItemActivity.class).putExtra("target_chapterId", "c2").putExtra("target_code", "A1")
                .putExtra("target_codeName", "漏看条件").putExtra("target_codeId", "A1").putExtra("target_name", "不等式")
                .putExtra("target_schoolId", "77").putExtra("target_is_two", true));
        return host;
    }
}
