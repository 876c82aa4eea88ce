/*
 * Checks the knowledge point analysis screen, started with no extras. The first test has four
 * parts. The starting grade must be stored under analysis_gradeId, and picking another grade must
 * update it and reload the chapters. The chapter picker must open and finish loading. The chart
 * radio button must move the pager to page 1. The second test switches the radar to its second
 * type. The third confirms a section for one grade, then switches grades and expects the next
 * analysis request to send no sections.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;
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
public class KnowledgePointAnalysisActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("knowledge-point-analysis");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The analysis tab's knowledge tile starts it bare; the grade picked reloads the analysis page. */
    @Test
    public void picksAGradeAndSwitchesPages() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgePointAnalysisActivity.class));
        assertTrue(host.texts().contains("知识点分析"));
        assertTrue(host.waitFor(() -> host.texts().contains("一年级上"), 5000));
        // The screen writes the current grade to this preference on load, so it already holds 1_1
        // before anything is picked.
        assertEquals("1_1", SharedPreferencesHelper.getString(RuntimeEnvironment.getApplication(), "analysis_gradeId"));

        host.tap("img_right_text");
        host.item("filter_list", 1);
        assertTrue(host.texts().contains("一年级下"));
        // Picking position 1 stores 1_2 at once and reloads the chapters for that term.
        assertEquals("1_2", SharedPreferencesHelper.getString(RuntimeEnvironment.getApplication(), "analysis_gradeId"));
        assertTrue(host.waitFor(() -> {
            String call = Screens.call(server, "Chapter/TeacherChapter/GetTwoLevelByTerm");
            return call != null && call.contains("1_2");
        }, 5000));
        // The chapter filter (its 章节 text) opens the chapter picker.
        host.tap("章节");
        View picker = host.find("recyclerview_chapter").getRootView();
        assertTrue(picker.isShown());
        // Loading is over once the picker's progress view is gone.
        assertTrue(host.waitFor(() -> picker.findViewById(R.id.progress).getVisibility() == View.GONE, 5000));

        host.tap("取消");
        host.tap("rb_chart");
        // The chart button shows pager page 1 and stays checked.
        assertEquals(1, ((ViewPager) host.find("viewpager")).getCurrentItem());
        assertTrue(((RadioButton) host.find("rb_chart")).isChecked());
    }

    /** The radar's three types are tabs with their labels and underlines; each reloads the radar with its type. */
    @Test
    public void switchesTheRadarType() throws Exception {
        // The server from setUp is stopped before the radar data is served, and tearDown later
        // stops the replacement because the field is reassigned.
        AppHost.stop(server);
        server = AppHost.server(new File("src/test/resources/data/activity/knowledge-point-analysis-radar"));
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgePointAnalysisActivity.class));
        host.tap("能力层级");
        // Only the selected type's underline is shown.
        assertTrue(host.find("rb_two_show").isShown() && !host.view("rb_one_show").isShown());
        assertTrue(host.waitFor(() -> {
            String call = Screens.call(server, "Manager/KnowledgeAnalysis/KnowledgeAnalysis");
            // Unlike the knowledge analysis screen, this screen sends Type as the string "2".
            return call != null && call.contains("\"Type\":\"2\"");
        }, 5000));
        host.settle(0);
    }

    /** Sections confirmed for one grade are not sent with the next grade's chapters. */
    @Test
    public void anotherGradeDropsTheSectionsPickedBefore() throws Exception {
        AppHost.stop(server);
        server = Screens.server("knowledge-point-sections");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgePointAnalysisActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("一年级上"), 5000));
        host.tap("章节");
        assertTrue(host.waitFor(() -> host.texts().contains("集合与函数"), 5000));
        host.tap("集合与函数");
        host.tap("集合的概念");
        host.tap("tv_confirm");
        assertTrue(host.waitFor(() -> {
            String call = Screens.call(server, "Manager/KnowledgeAnalysis/KnowledgeAnalysis");
            return call != null && call.contains("\"SecondChapterId\":\"c11\"");
        }, 5000));

        // Calls recorded so far are skipped, so the wait only sees requests made after the grade
        // change.
        int before = server.calls.size();
        host.tap("img_right_text");
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> server.calls.stream().skip(before)
                .anyMatch(c -> c.startsWith("Manager/KnowledgeAnalysis/KnowledgeAnalysis ")), 5000));
        String call = Screens.call(server, "Manager/KnowledgeAnalysis/KnowledgeAnalysis");
        // On failure, the request text is printed as the assertion message.
        assertTrue(call, call.contains("\"SecondChapterId\":\"\""));
        host.settle(0);
    }
}
