/*
 * Drives the feedback screen under Robolectric against a stub server and checks that the typed
 * feedback ends up in a mail intent. setUp stores a token and user id, then registers the Chooser
 * activity with the shadow package manager so the chooser intent the screen starts has somewhere
 * to land. The test first submits with no text, expecting a toast and no request. It then types
 * text, submits, and checks three things: the screen asked for the email address of user u1, the
 * chooser opened, and it carries a SENDTO mailto intent holding the text.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /** Stands in for the system's app chooser, so the host can open what the app asks for. */
    public static class Chooser extends Activity {
    }

    /**
     * Built in setUp and stopped in tearDown, so each test gets its own stub; its calls list
     * records each request in order.
     */
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/feedback"));
        // The screen reads UserId from these preferences, which is why the GetEmail request below
        // must carry "u1".
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        ComponentName chooser = new ComponentName(app, Chooser.class);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Registering the activity alone is not enough; the filter added below is what lets an
        // ACTION_CHOOSER intent resolve to it.
        pm.addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        // An implicit intent passed to startActivity only matches filters that include
        // CATEGORY_DEFAULT, so without this line the chooser would not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(chooser, filter);
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void mailsTheTextToTheAddressItFetches() {
        AppHost host = new AppHost();
        // MineFragment's "ll_advice" starts it with no extras.
        host.start(FeedBackActivity.class);
        // Empty content must be refused on the spot, before any request is made.
        host.tap("tv_submit");
        assertEquals("请输入反馈内容", host.toast());
        assertEquals(0, server.calls.size());

        host.type("et_content", "希望增加导出功能");
        host.tap("tv_submit");
        // The chooser only appears after the email address reply arrives, so this waits up to 5000
        // rather than asserting at once.
        assertTrue(host.waitFor(() -> host.current() instanceof Chooser, 5000));
        assertTrue(server.calls.get(0).startsWith("TeacherUserCenter/TeacherPersonal/GetEmail"));
        assertTrue(server.calls.get(0).contains("\"UserId\":\"u1\""));
        // The chooser intent wraps the real mail intent under EXTRA_INTENT, the way
        // Intent.createChooser builds it.
        Intent mail = host.current().getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address comes from the stub's GetEmail reply; nothing typed on the screen supplies
        // it.
        assertEquals("mailto:feedback@school.example", mail.getDataString());
        assertEquals("希望增加导出功能", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
