/*
 * Robolectric test for the screen listing the classes in one answer-time span. It opens the screen
 * with the extras the report's bar passes, waits for the stub server's rows, checks the span
 * header, class names, a count and the request body, then leaves through the back button.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.activity.HorizontalBarChartItemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HorizontalBarChartItemActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/weekly/timespan"));
        WeeklyReportActivityTest.login(1);
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void listsTheClassesOfATimeSpan() {
        // A tap on a bar of the report's answer-time chart passes the span.
        AppHost host = new AppHost();
        // BeginTime and EndTime are sent as strings and GradeId as an int; the request check below
        // relies on these types.
        host.start(new Intent(RuntimeEnvironment.getApplication(), HorizontalBarChartItemActivity.class).putExtra("PracticeId", "1")
                .putExtra("GradeId", 7).putExtra("ChapterId", "c1").putExtra("BeginTime", "0").putExtra("EndTime", "1").putExtra("time", "0-1分钟"));
        assertTrue(host.waitFor(() -> host.texts().contains("七年级2班"), 5000));
        assertTrue(host.texts().contains("时段:0-1分钟") && host.texts().contains("七年级1班") && host.texts().contains("28"));
        String call = server.calls.get(0);
        // The span bounds keep their string form in the JSON body, while the grade is sent as a
        // number.
        assertTrue(call.contains("\"BeginTime\":\"0\"") && call.contains("\"EndTime\":\"1\"") && call.contains("\"Grade\":7"));
        host.tap("img_left");
        // Tapping img_left finishes the screen, so no activity is left on top.
        assertNull(host.current());
    }
}
