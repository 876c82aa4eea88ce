/*
 * Checks the knowledge point ranking screen, started with no extras. The first test waits for two
 * ranked schools and for the grade list request. It then changes the sort, the grade and the
 * chapters in turn, and checks that each change reaches the KnowledgeRanking request. The second
 * test picks the second chapter group and cancels. It then swaps the stub's data for a grade with
 * a single group and switches to that grade, expecting that grade's chapter to be offered, picked
 * and sent.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowledgePointActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("knowledge-point");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** Nothing in the app opens it; it is started bare. */
    @Test
    public void ranksTheSchoolsAndReordersThem() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgePointActivity.class));
        assertTrue(host.texts().contains("知识点排名"));
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("东城一中", "NO.1", "东城二中", "NO.2")), 5000));
        // The filters draw on the grade list reply, so the test waits until GetGrade has been
        // requested.
        assertTrue(host.waitFor(() -> Screens.call(server, "ManagerPersonalsController/ManagerPersonals/GetGrade") != null, 5000));
        // Gives the reply time to be applied before the filter lists are opened.
        host.settle(200);

        host.tap("lin_sort");
        // Position 1 in the sort list sends sort 0.
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> Screens.call(server, "KnowledgeRanking").contains("<sort>0</sort>"), 5000));

        host.tap("lin_filter");
        // Position 2 in the grade list sends gradeId 2.
        host.item("filter_list", 2);
        assertTrue(host.waitFor(() -> Screens.call(server, "KnowledgeRanking").contains("<gradeId>2</gradeId>"), 5000));

        host.tap("lin_chapter");
        assertTrue(host.waitFor(() -> host.texts().contains("减法"), 5000));
        host.tap("减法");
        host.tap("确定");
        // Only the chapter tapped, 减法, is sent, with id 12.
        assertTrue(host.waitFor(() -> Screens.call(server, "KnowledgeRanking").contains("<chapterIds>12</chapterIds>"), 5000));
    }

    /** The second chapter group picked, then a grade with one group: its chapter is picked and sent. */
    @Test
    public void aGradeWithFewerGroupsTakesItsChapters() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgePointActivity.class));
        assertTrue(host.waitFor(() -> Screens.call(server, "ManagerPersonalsController/ManagerPersonals/GetGrade") != null, 5000));
        host.settle(0);

        host.tap("lin_chapter");
        assertTrue(host.waitFor(() -> host.texts().contains("第二章 图形"), 5000));
        // Selecting group 1 shows its chapters, such as 三角形, in the picker.
        host.item("recyclerview_first_chapter", 1);
        assertTrue(host.texts().contains("三角形"));
        // Cancelling leaves the second group as the one last shown, which is the case the rest of
        // the test relies on.
        host.tap("tv_cancel");

        // setData replaces the stub's data for the requests that follow, so the grade switch below
        // gets the one-group reply.
        server.setData(Screens.data("knowledge-point-grade2"));
        host.tap("lin_filter");
        host.item("filter_list", 2);
        assertTrue(host.waitFor(() -> Screens.call(server, "KnowledgeRanking").contains("<gradeId>2</gradeId>"), 5000));

        host.tap("lin_chapter");
        assertTrue(host.waitFor(() -> host.texts().contains("乘法"), 5000));
        host.tap("乘法");
        host.tap("确定");
        // Chapter 31 comes from the new grade's only group, although group 1 was the one last
        // shown.
        assertTrue(host.waitFor(() -> Screens.call(server, "KnowledgeRanking").contains("<chapterIds>31</chapterIds>"), 5000));
        host.settle(0);
    }
}
