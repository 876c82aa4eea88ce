/*
 * Tests the message list. It opens with no extras, requests page 1 of GetStudentPushMsg, and shows
 * each message with a read or unread mark. Tapping an unread message sends AlreadyRead with its id
 * and flips its mark, and tapping a read one sends nothing. A pull down asks for page 1 again. A
 * refused mark leaves the message unread and shows the server's message. open() waits for a known
 * message title, so every test starts from a loaded list.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/message"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** MineFragment opens the list with no extras. */
    private AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(app, MyMessageActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("期中练习已发布"), 5000));
        return host;
    }

    @Test
    public void listsTheMessagesAndATapMarksOneRead() {
        AppHost host = open();
        assertTrue(host.texts().contains("教师认证已通过"));
        assertTrue(host.texts().contains("请按时完成"));
        // The first recorded request is the list fetch, with PageNo as a JSON number.
        assertTrue(server.calls.get(0).startsWith("PersonalController/Personal/GetStudentPushMsg"));
        assertTrue(server.calls.get(0).contains("\"PageNo\":1"));
        // Collections.frequency counts matching strings in texts(), so exactly one unread mark
        // must show before any tap.
        assertEquals(1, Collections.frequency(host.texts(), "未读"));

        host.item("recyclerview", 0);
        assertTrue(host.waitFor(() -> !host.texts().contains("未读"), 5000));
        // After the tap no unread mark is left and two read marks show, so only the tapped message
        // changed state.
        assertEquals(2, Collections.frequency(host.texts(), "已读"));
        assertTrue(server.calls.get(1).startsWith("PersonalController/Personal/AlreadyRead"));
        // The mark request names the tapped message by its id "m1".
        assertTrue(server.calls.get(1).contains("\"Id\":\"m1\""));

        // Item 1 is already read, so after settling the call count must stay at two: no second
        // AlreadyRead is sent.
        host.item("recyclerview", 1);
        host.settle(200);
        assertEquals(2, server.calls.size());
    }

    @Test
    public void aPullDownAsksForTheFirstPageAgain() {
        AppHost host = open();
        host.pull("swipelayout", "down");
        // The pull must add exactly one request, and it must ask for page 1 again, not page 2.
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
        assertTrue(server.calls.get(1).startsWith("PersonalController/Personal/GetStudentPushMsg") && server.calls.get(1).contains("\"PageNo\":1"));
    }

    @Test
    public void refusedMarkKeepsTheMessageUnread() {
        server.setData(new File("src/test/resources/data/activity/message-refused"));
        AppHost host = open();
        host.item("recyclerview", 0);
        assertTrue(host.waitFor(() -> "消息不存在".equals(host.toast()), 5000));
        // The unread count stays at one, so the mark is not flipped before the server agrees.
        assertEquals(1, Collections.frequency(host.texts(), "未读"));
    }
}
