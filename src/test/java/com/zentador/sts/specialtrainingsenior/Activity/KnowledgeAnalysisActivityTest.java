/*
 * Checks the knowledge analysis screen, started with no extras. The first test runs every filter:
 * it waits for the chapter list, then picks chapters, where two are refused and three are
 * accepted. It then switches the type, picks a grade and picks a school, and after each step
 * checks the matching field of the latest KnowledgeAnalysis request. The second test checks two
 * things: opening the chapter picker sends no new analysis request, and a refused, cancelled
 * choice leaves the chapter fields empty in the next request.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;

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
public class KnowledgeAnalysisActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("knowledge-analysis");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** Nothing in the app opens it; it is started bare. */
    @Test
    public void analysesTheChosenChaptersGradeAndSchool() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgeAnalysisActivity.class));
        assertTrue(host.texts().contains("知识点分析"));
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("单元一:", "加法", "单元三:", "乘法")), 5000));
        // The chapter list shows three items for the initial reply.
        assertEquals(3, ((RecyclerView) host.find("recycler_chapter_list")).getAdapter().getItemCount());

        host.tap("lin_chapter");
        assertTrue(host.waitFor(() -> host.texts().contains("第一章 数与代数"), 5000));
        host.tap("加法");
        host.tap("减法");
        // With only two chapters picked, confirming is refused with a toast and nothing is sent.
        host.tap("确定");
        assertEquals("至少选择三个知识点哦", host.toast());
        host.tap("乘法");
        host.tap("确定");
        // After the third pick, the confirmed request carries the unit id c1 and all three chapter
        // ids joined with commas.
        assertTrue(host.waitFor(() -> {
            String sent = Screens.call(server, "Manager/KnowledgeAnalysis/KnowledgeAnalysis");
            return sent.contains("\"FirstChapterId\":\"c1\"") && sent.contains("\"SecondChapterId\":\"s11,s12,s13\"");
        }, 5000));

        host.tap("学习水平");
        // The 学习水平 tab sends Type 2 as a number in this request.
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/KnowledgeAnalysis/KnowledgeAnalysis").contains("\"Type\":2"), 5000));

        host.tap("lin_filter");
        assertTrue(host.waitFor(() -> host.texts().contains("二年级上"), 5000));
        // Picking position 1 in the grade list sends GradeId 2_1.
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/KnowledgeAnalysis/KnowledgeAnalysis").contains("\"GradeId\":\"2_1\""), 5000));

        host.tap("img_right");
        assertTrue(host.waitFor(() -> host.texts().contains("东城二中"), 5000));
        // Position 1 in the school list is 东城二中, whose id s2 must be sent.
        host.item("recyclerView", 1);
        assertTrue(host.texts().contains("东城二中"));
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/KnowledgeAnalysis/KnowledgeAnalysis").contains("\"SchoolId\":\"s2\""), 5000));
    }

    /** Opening the chapters asks for no chart, and a refused choice is not the one sent later. */
    @Test
    public void aRefusedChoiceOfChaptersIsNotSent() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgeAnalysisActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("乘法"), 5000));

        host.tap("lin_chapter");
        assertTrue(host.waitFor(() -> host.texts().contains("第一章 数与代数"), 5000));
        // Lets pending work run first, so the count below includes any request that opening the
        // picker would trigger.
        host.settle(0);
        // The trailing space limits the match to this exact path rather than any longer path that
        // begins with it; exactly one call means only the initial load was sent.
        assertEquals(1, server.calls.stream().filter(c -> c.startsWith("Manager/KnowledgeAnalysis/KnowledgeAnalysis ")).count());
        host.tap("加法");
        host.tap("减法");
        host.tap("确定");
        assertEquals("至少选择三个知识点哦", host.toast());
        // Cancelling after the refusal must drop the two picked chapters rather than keep them for
        // later requests.
        host.tap("tv_cancel");

        host.tap("学习水平");
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/KnowledgeAnalysis/KnowledgeAnalysis").contains("\"Type\":2"), 5000));
        String sent = Screens.call(server, "Manager/KnowledgeAnalysis/KnowledgeAnalysis");
        // Both chapter fields are sent empty, showing that the refused picks were not kept.
        assertTrue(sent.contains("\"FirstChapterId\":\"\"") && sent.contains("\"SecondChapterId\":\"\""));
    }
}
