/*
 * Robolectric tests for the push receiver. Each test sends a JPush broadcast through AppHost with
 * a new-paper message addressed to the logged-in user. An opened notification must start the
 * message list, where the stub server's message shows. A received message must post one
 * notification stored under the saved counter nId, which goes up by one on each message. Opening
 * that notification clears it and starts the message list, and the next message posts a fresh one.
 */
package com.zentador.sts.specialtrainingsenior.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.zentador.sts.specialtrainingsenior.Activity.MyMessageActivity;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private StubServer server;
    /**
     * The preferences below and the notification manager are read through this same application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/receiver/push"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        // Token and UserId are written so that the message list's request carries a login, and
        // UserId matches the UserID sent in the push extra.
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** A JPush broadcast as the push service sends it to the app. */
    private void push(String action) {
        // Each argument is a KEY=value extra; EXTRA is JSON with Code 107 and the user id.
        host.push(action, "TITLE=新消息", "MESSAGE=新的试卷已发布", "EXTRA={\"Code\":107,\"UserID\":\"u1\"}", "CONTENT_TYPE=text", "MSG_ID=9001");
    }

    @Test
    public void anOpenedNotificationOpensTheMessages() {
        push("NOTIFICATION_OPENED");
        // The message screen is expected at once after the broadcast; only its list text is waited
        // for.
        assertTrue(host.current() instanceof MyMessageActivity);
        assertTrue(host.waitFor(() -> host.texts().contains("新的试卷已发布"), 5000));
    }

    @Test
    public void aReceivedMessagePostsANotificationThatOpensTheMessages() {
        push("MESSAGE_RECEIVED");
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, nm.size());
        // With nId unset it reads as the default 1; the first message posts under id 2 and stores
        // 2.
        Notification notification = nm.getNotification(2);
        // The title checked is not the TITLE extra sent, so the notification does not take its
        // title from that extra.
        assertEquals("这是推送标题1", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(2, SharedPreferencesHelper.getInt(app, "nId", 1));

        host.notification(-1);
        // Opening the notification removes it from the manager.
        assertEquals(0, nm.size());
        assertTrue(host.current() instanceof MyMessageActivity);
        assertTrue(host.waitFor(() -> host.texts().contains("新的试卷已发布"), 5000));

        push("MESSAGE_RECEIVED");
        assertEquals(1, nm.size());
        // The counter goes up again, to 3, and the count is back to one because the earlier
        // notification was already cleared.
        assertEquals(3, SharedPreferencesHelper.getInt(app, "nId", 1));
    }
}
