/*
 * Robolectric tests for the screen listing a chapter's papers. It is opened with the extras the
 * weekly report's knowledge pie passes and is fed by a stub server that answers from a data
 * folder. Each test starts the server and writes a member login before opening the screen, and
 * stops the server afterwards. The tests check the listed rows, the first request's body, the tap
 * into a paper's analysis, and the no-data view for a failed reply and for an empty first page.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport;

import android.content.Intent;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.Activity.AnalysisActivity;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.activity.CircleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server runs before any screen opens, so the screen's first request already reaches
        // it; a test can still point it at other data before calling open().
        server = AppHost.server(new File("src/test/resources/data/weekly/circle"));
        // Writes the school-head login with IsVip 1, which the screen reads from the preferences.
        WeeklyReportActivityTest.login(1);
    }

    @After
    public void tearDown() {
        // Stopped after every test so that the next test's server starts with an empty call list.
        AppHost.stop(server);
    }

    /** A tap on the report's knowledge pie passes the slice's chapter. */
    private static AppHost open() {
        AppHost host = new AppHost();
        // GradeId is an int extra and the rest are strings; the request check below expects Grade
        // 7 to come from this int.
        host.start(new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class).putExtra("PaperId", "1")
                .putExtra("PracticeId", "1").putExtra("ChapterId", "c1").putExtra("ChapterName", "有理数").putExtra("GradeId", 7));
        return host;
    }

    @Test
    public void listsTheChapterPapersAndOpensOne() {
        AppHost host = open();
        // The reply arrives asynchronously, so this polls for up to 5000 ms instead of reading the
        // texts at once.
        assertTrue(host.waitFor(() -> host.texts().contains("有理数周测"), 5000));
        System.out.println("TEXTS " + host.texts());
        assertTrue(host.texts().contains("知识点:有理数") && host.texts().contains("有理数单元练习"));
        assertTrue(host.texts().contains("80%"));
        // The first call recorded is the chapter paper list request; its body must carry the
        // chapter, page 1 and the grade taken from the extras.
        String call = server.calls.get(0);
        assertTrue(call.contains("\"ChapterId\":\"c1\"") && call.contains("\"PageNo\":1") && call.contains("\"Grade\":7"));
        // Row index 1 is the second row, whose paper is p2 named 有理数周测, and tapping it starts the
        // analysis screen with those extras.
        host.item("recyclerView", 1);
        assertEquals(AnalysisActivity.class, host.current().getClass());
        assertEquals("p2", host.current().getIntent().getStringExtra("paperId"));
        assertEquals("有理数周测", host.current().getIntent().getStringExtra("paperName"));
    }

    @Test
    public void failedReply() {
        // Swapping the data before open() means the very first request already gets the failed
        // reply.
        server.setData(new File("src/test/resources/data/weekly/circle-failed"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> "暂无数据".equals(host.toast()), 5000));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void anEmptyFirstPageShowsTheNoDataView() throws Exception {
        java.nio.file.Path data = WeeklyReportActivityTest.copy("src/test/resources/data/weekly/circle");
        // Only the chapter list reply is overwritten, and in a temporary copy, so the shared
        // circle data stays intact for the other tests.
        WeeklyReportActivityTest.write(data, "Weekly/ManageWeekly/GetManageWeekChapterList", "{\"Success\":true,\"Data\":{\"Items\":[]}}");
        server.setData(data.toFile());
        AppHost host = open();
        // Waiting for a recorded call and for no shown dialog means the reply has been handled and
        // its loading dialog closed.
        assertTrue(host.waitFor(() -> !server.calls.isEmpty() && host.shownDialogs().isEmpty(), 5000));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.tv_no_data).getVisibility());
        // An empty first page must not be reported as the end of paging.
        assertFalse(host.toasts().contains("已加载全部数据"));
    }
}
