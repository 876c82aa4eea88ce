/*
 * Checks the time-of-day statistics screen, which is started with no extras. The screen reads the
 * class from the ClassId preference, which setUp stores as c1 after logging in as "2". The test
 * waits for two time slots with their head counts and checks that the request carried that class.
 * It then checks that back leaves no activity on screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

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
public class ItemTimeStatisticsActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("time-statistics");
        Screens.login("2");
        // The mine tab keeps the teacher's class under ClassId.
        SharedPreferencesHelper.putString(RuntimeEnvironment.getApplication(), "ClassId", "c1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The usage statistics' bottom link starts it bare; it lists the class's practice by time of day. */
    @Test
    public void listsTheTimesOfDay() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), ItemTimeStatisticsActivity.class));
        // The title is checked before any wait, so it must come from the layout rather than from
        // the reply.
        assertTrue(host.texts().contains("时段统计"));
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("08:00-10:00", "12人", "19:00-21:00", "30人")), 5000));
        // The ClassId sent comes from the preference set in setUp, since the intent carries none.
        assertTrue(Screens.call(server, "Paper/TeacherPaper/GetClassPaperTimeDisplay").contains("\"ClassId\":\"c1\""));
        host.tap("img_back");
        // This screen was the only one started, so after back the host has no current activity.
        assertEquals(null, host.current());
    }
}
