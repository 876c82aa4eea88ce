/*
 * Checks the two-level knowledge bar chart screen. The static open helper, also usable by other
 * tests in the package, starts it with a grade id, chapter id, and the grade and chapter names
 * used in the titles. The test waits for both charts to hold two values each. It then selects a
 * bar in the chapter chart, which must reload the section chart for chapter 2. Finally, the 学校明细
 * link must pass that chapter on to the school rank screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeAnalysisBarChartActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("knowledge-chart");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** Nothing in the app opens it; it is started with the grade and chapter it reads. */
    static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgeAnalysisBarChartActivity.class)
                .putExtra("gradeId", "1_1").putExtra("chapterId", "1").putExtra("gradeName", "一年级").putExtra("chapterName", "第一章"));
        return host;
    }

    @Test
    public void showsTheChaptersAndTheSectionsOfTheOneTapped() throws Exception {
        AppHost host = open();
        // The titles are built from the gradeName and chapterName extras passed in open.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("知识点分析", "学校明细", "一年级各章节数据统计", "第一章各小节数据统计")));
        BarChart chapters = (BarChart) host.find("bar_chart");
        // Both charts fill in from separate replies, so the wait covers both before their sizes
        // are read.
        assertTrue(host.waitFor(() -> chapters.getData() != null && ((BarChart) host.find("bar_chart2")).getData() != null, 5000));
        assertEquals(2, chapters.getData().getDataSetByIndex(0).values.size());
        assertEquals(2, ((BarChart) host.find("bar_chart2")).getData().getDataSetByIndex(0).values.size());

        // Selecting a point in the chapter chart makes chapter 2 the current one; the section
        // title and the next section request both follow it.
        host.chart("bar_chart", 0, 1.35f, false);
        assertTrue(host.waitFor(() -> host.texts().contains("第二章"), 5000));
        // This request is matched on element tags, not JSON fields.
        assertTrue(host.waitFor(() -> Screens.call(server, "AnalysisSecondHistogram").contains("<chapterId>2</chapterId>"), 5000));

        host.tap("学校明细");
        assertEquals(KnowledgeSchoolRankActivity.class, host.current().getClass());
        // The school rank screen gets the chapter selected in the chart, "2", not the "1" the
        // screen was opened with.
        assertEquals("2", host.current().getIntent().getStringExtra("chapterId"));
    }
}
