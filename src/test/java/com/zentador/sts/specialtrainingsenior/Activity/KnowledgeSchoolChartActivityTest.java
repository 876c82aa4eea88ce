/*
 * Drives the knowledge analysis path from the chapter bar chart, through its school list, into the
 * per-school chart screen. The stub server serves the knowledge-chart data, and the user is logged
 * in as "1" before each test. The server is stopped after each test. The test checks the intent
 * extra, the titles, the schools bar chart and the papers line chart, then the left image's return
 * to the rank screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeSchoolChartActivityTest {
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

    /** A school of the chapter's school list opens it: the schools, then one school's papers against the area. */
    @Test
    public void comparesTheSchoolsAndOneSchoolsPapers() throws Exception {
        // Reuses the chapter bar chart test's open(), so the school list is reached by tapping
        // through the app instead of by a hand-built intent.
        AppHost host = KnowledgeAnalysisBarChartActivityTest.open();
        host.tap("学校明细");
        assertTrue(host.waitFor(() -> host.texts().contains("东城二中"), 5000));
        host.tap("东城二中");
        assertEquals(KnowledgeSchoolChartActivity.class, host.current().getClass());
        // getIntExtra falls back to 0, so a missing or non-int schoolId fails here as 0 instead of
        // throwing.
        assertEquals(32, host.current().getIntent().getIntExtra("schoolId", 0));
        assertTrue(host.waitFor(() -> host.texts().contains("东城一中与区数据对比"), 5000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("第一章", "一年级各学校分析")));
        BarChart schools = (BarChart) host.find("bar_chart");
        // The schools bar chart is read without a wait of its own; the title wait above is what
        // orders it after the reply.
        assertEquals(2, schools.getData().getDataSetByIndex(0).values.size());
        LineChart papers = (LineChart) host.find("line_chart");
        // The line chart's data is awaited separately before its set count and the first value of
        // the third set (index 2) are read, since it can still be null when the titles show.
        assertTrue(host.waitFor(() -> papers.getData() != null, 5000));
        assertEquals(3, papers.getData().getDataSetCount());
        assertEquals(76f, papers.getData().getDataSetByIndex(2).values.get(0).getY(), 0);

        // The left image works as back and must land on the rank screen that opened the chart.
        host.tap("img_left");
        assertEquals(KnowledgeSchoolRankActivity.class, host.current().getClass());
    }
}
