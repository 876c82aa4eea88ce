/*
 * Checks the school ranking screen for one chapter and grade. It sends one SOAP request carrying
 * the grade, the chapter and the stored user id, then lists each school with its percentages. A
 * tap on a school opens the per-school chart with the same values. Setup stores user id "u1" and
 * sets SoapServerIp.ChildIp before any screen starts, because the request checked below carries
 * that user id.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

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
public class KnowledgeSchoolRankActivityTest {
    private StubServer server;
    /**
     * The Robolectric application context, used both for the preferences and to build the start
     * intent.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/knowledge-school-rank"));
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SoapServerIp.ChildIp = "http://school.service.example/";
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void listsTheSchoolsAndATapOpensTheirCharts() {
        AppHost host = new AppHost();
        // KnowledgeAnalysisBarChartActivity's "tv_right" passes its chapter and grade.
        host.start(new Intent(app, KnowledgeSchoolRankActivity.class).putExtra("chapterId", "c9").putExtra("gradeId", "3"));
        assertTrue(host.waitFor(() -> host.texts().contains("第二中学"), 5000));
        assertTrue(host.texts().contains("函数与方程"));
        assertTrue(host.texts().contains("第一中学") && host.texts().contains("85.5%") && host.texts().contains("55.5%"));
        // calls.get(0) is the first request the stub recorded; it must begin with the operation
        // name and carry each value as an XML element.
        String sent = server.calls.get(0);
        assertTrue(sent.startsWith("SOAP AnalysisKnowledgeSchool "));
        // The gradeId extra "3" is sent in an element named grade, while chapterId and userId keep
        // their names.
        assertTrue(sent.contains(">3</grade>") && sent.contains(">c9</chapterId>") && sent.contains(">u1</userId>"));

        host.tap("第二中学");
        assertTrue(host.current() instanceof KnowledgeSchoolChartActivity);
        Intent opened = host.current().getIntent();
        // The chart screen receives schoolId as an int while chapterId and gradeId pass through as
        // the same strings, so both screens must agree on these extra types.
        assertEquals(32, opened.getIntExtra("schoolId", 0));
        assertEquals("c9", opened.getStringExtra("chapterId"));
        assertEquals("3", opened.getStringExtra("gradeId"));
    }
}
