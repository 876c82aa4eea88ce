/*
 * Tests ThresholdSettingActivity, which receives the accuracy settings as a ThresholdBean extra
 * parsed from the same JSON the stub serves. A successful save must send the edited row to
 * SetAreaItemSettingInfos and finish with RESULT_OK. It must also cache the list under the user's
 * key and set isResult to false. A refused save, served from the threshold-failed data, must keep
 * the screen open and write nothing to that cache.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.ThresholdBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThresholdSettingActivityTest {
    /**
     * The data folder is used both by the stub server and by open, which reads the reply file
     * directly.
     */
    private static final String DATA = "src/test/resources/data/activity/threshold";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File(DATA));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        // Stored as true so the save test can see the screen turn it to false.
        SharedPreferencesHelper.putBoolean(app, "isResult", true);
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The frequent-errors page passes the settings its GetAreaItemSettingInfos call returned. */
    private AppHost open() throws Exception {
        // Reads the stub's reply file and parses it into ThresholdBean, so the extra matches
        // exactly what the server would return.
        String reply = new String(Files.readAllBytes(new File(DATA, "Manager/ManagerPaper/GetAreaItemSettingInfos.json").toPath()), "UTF-8");
        AppHost host = new AppHost();
        host.start(new Intent(app, ThresholdSettingActivity.class).putExtra("threLists", GsonUtil.GsonToBean(reply, ThresholdBean.class)));
        return host;
    }

    @Test
    public void savesAnEditedThreshold() throws Exception {
        AppHost host = open();
        assertTrue(host.texts().contains("高一") && host.texts().contains("高二") && host.texts().contains("60"));
        // The screen is held before the save, because after it finishes current may return another
        // activity.
        Activity screen = host.current();
        // et_start is the first row's start value. Typing 10 should change only StartAccuracy of
        // grade 1.
        host.type("et_start", "10");
        host.tap("btn_ok");
        // isDestroyed turns true only once the screen has finished after a successful save.
        assertTrue(host.waitFor(screen::isDestroyed, 5000));
        assertTrue(server.calls.get(0).startsWith("Manager/ManagerPaper/SetAreaItemSettingInfos"));
        // The body must show StartAccuracy 10 from the edit and EndAccuracy 60 unchanged from the
        // data.
        assertTrue(server.calls.get(0).contains("\"GradeId\":\"1\",\"GradeName\":\"高一\",\"StartAccuracy\":10,\"EndAccuracy\":60"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The cache key is the user id followed by threList, so user u1 gives u1threList.
        List<?> saved = (List<?>) SharedPreferencesHelper.getSerializableBean(app, "u1threList");
        assertEquals(10, ((ThresholdBean.DataBean) saved.get(0)).getStartAccuracy());
        // The default passed is true, so reading false proves the screen wrote the flag.
        assertEquals(false, SharedPreferencesHelper.getBoolean(app, "isResult", true));
    }

    @Test
    public void refusedSaveKeepsTheScreen() throws Exception {
        server.setData(new File("src/test/resources/data/activity/threshold-failed"));
        AppHost host = open();
        host.tap("btn_ok");
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        // Gives the screen time to finish if it were going to, before asserting that it stayed.
        host.settle(300);
        assertTrue(host.current() instanceof ThresholdSettingActivity);
        // Null proves a refused save caches no settings.
        assertNull(SharedPreferencesHelper.getSerializableBean(app, "u1threList"));
    }
}
