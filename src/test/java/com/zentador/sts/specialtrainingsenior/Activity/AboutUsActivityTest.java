/*
 * Robolectric test for the about-us screen. It serves a canned reply from a fixture folder, stores
 * a token, and starts the activity with a school id. It then checks that the school's contact
 * lines appear and that the first request sent carries that id.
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

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The stub server answers from the files in this folder. It also records each request in
        // server.calls, which the last asserts read.
        server = AppHost.server(new File("src/test/resources/data/activity/about"));
        // The token is stored before the activity starts, so the first request can read it.
        SharedPreferencesHelper.putString(app, "Token", "t1");
    }

    @After
    public void tearDown() {
        // Stops the stub after each test, so the next test can start its own.
        AppHost.stop(server);
    }

    @Test
    public void showsTheSchoolsContact() {
        AppHost host = new AppHost();
        // MineFragment passes the school of the teacher's info as "SchoolId".
        host.start(new Intent(app, AboutUsActivity.class).putExtra("SchoolId", "77"));
        // Waits up to 5000 ms for the reply to be drawn before the other text checks run.
        assertTrue(host.waitFor(() -> host.texts().contains("第一实验中学"), 5000));
        assertTrue(host.texts().contains("联系电话：0571-88886666"));
        assertTrue(host.texts().contains("客服QQ：800012345"));
        assertTrue(host.texts().contains("公众号：实验中学教务"));
        // calls.get(0) is the first request the activity sent. It must be the school lookup and
        // carry the SchoolId extra.
        assertTrue(server.calls.get(0).startsWith("Customer/Suggestion/GetTheDataBySchoolId"));
        assertTrue(server.calls.get(0).contains("\"SchoolId\":\"77\""));
    }
}
