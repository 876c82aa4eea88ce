/*
 * Tests the search inside the teacher ranking, whose request is logged as a SOAP call with an XML
 * body rather than a JSON path. The opening intent passes sort name, sort order and grade, and the
 * search itself reuses the paper test's key-press helper. Tapping a result must open the teacher's
 * paper chart with that row's teacher and class ids.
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
public class SearchTeacherRankActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/search-rank"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        // This screen's user id is stored under lowercase "userId", unlike the "UserId" key the
        // other screen tests use.
        SharedPreferencesHelper.putString(app, "userId", "u1");
        SoapServerIp.ChildIp = "http://school.service.example/";
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The teacher ranking passes its sort and grade. */
    private AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(app, SearchTeacherRankActivity.class).putExtra("sortName", 0).putExtra("sort", 1).putExtra("gradeId", 1));
        return host;
    }

    @Test
    public void findsTeachersAndOpensTheirPaperChart() {
        AppHost host = open();
        SearchPaperActivityTest.searchByKey(host, "张");
        assertTrue(host.waitFor(() -> host.texts().contains("张明") && host.texts().contains("张华"), 5000));
        String call = server.calls.get(0);
        // The keyword and grade travel as XML elements of the TeacherRanking call, not as JSON
        // fields.
        assertTrue(call.startsWith("SOAP TeacherRanking") && call.contains("<keyWord>张</keyWord>") && call.contains("<gradeId>1</gradeId>"));
        // Row 1 is the second teacher: its id t2 and class 21 must arrive as extras, and classId
        // is read as an int.
        host.item("search_recyclerview", 1);
        assertTrue(host.current() instanceof TeacherPaperStatisticsChartActivity);
        assertEquals("t2", host.current().getIntent().getStringExtra("teacherId"));
        assertEquals(21, host.current().getIntent().getIntExtra("classId", 0));
    }

    @Test
    public void nothingFound() {
        server.setData(new File("src/test/resources/data/activity/search-rank-empty"));
        AppHost host = open();
        // Any word would do here; with the empty data set, the nothing-found text is what gets
        // checked.
        SearchPaperActivityTest.searchByKey(host, "王");
        assertTrue(host.waitFor(() -> host.texts().contains("没有找到相关内容"), 5000));
    }
}
