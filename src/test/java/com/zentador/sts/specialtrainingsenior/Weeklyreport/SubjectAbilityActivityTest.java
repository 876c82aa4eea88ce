/*
 * Robolectric test for the screen listing each class's standing on one knowledge point. It opens
 * the screen with a type, type id, grade and practice as the report's analysis row passes them,
 * waits for the stub server's rows, checks the header, rate, standing labels and colour, and the
 * request body, then leaves through the back button.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.activity.SubjectAbilityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubjectAbilityActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/weekly/ability"));
        WeeklyReportActivityTest.login(1);
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void listsTheClassesOfAChapter() {
        // A tap on a row of the report's knowledge-point analysis.
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), SubjectAbilityActivity.class).putExtra("GradeId", 7)
                .putExtra("typeId", "c2").putExtra("type", 1).putExtra("PracticeId", "1"));
        assertTrue(host.waitFor(() -> host.texts().contains("知识点:整式"), 5000));
        assertTrue(host.texts().contains("七年级1班") && host.texts().contains("52.0%") && host.texts().contains("领先"));
        // Rows labelled 落后 are drawn in #F87175, which sets them apart from the 领先 rows.
        assertEquals(Color.parseColor("#F87175"), ((TextView) host.find("落后")).getCurrentTextColor());
        String call = server.calls.get(0);
        // The extras are renamed in the body: type becomes Type and typeId becomes TypeId, and
        // GradeId goes out as Grade.
        assertTrue(call.contains("\"Type\":1") && call.contains("\"TypeId\":\"c2\"") && call.contains("\"Grade\":7"));
        host.tap("img_left");
        // Tapping img_left finishes the screen, leaving no current activity.
        assertEquals(null, host.current());
    }
}
