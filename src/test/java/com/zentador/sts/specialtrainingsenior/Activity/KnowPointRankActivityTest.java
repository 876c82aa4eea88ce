/*
 * Checks the school ranking bar chart for a set of chapters, started with chapterIds "s11,s12" and
 * gradeId "1_1". It waits for the chart data: two values in the first data set, 65 as the second
 * value of the second set, and an x-axis label starting with the first school. It checks that the
 * ranking request carried the chapter ids from the intent. It then picks one chapter in the
 * picker, confirms, and expects a reload with only that chapter. Finally it opens the landscape
 * chart and checks that the landscape screen gets a chartList of two entries.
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

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowPointRankActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("know-point-rank");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The knowledge analysis's rank link opens it with the chapters chosen there; other chapters reload it. */
    @Test
    public void ranksTheSchoolsForTheChosenChapters() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowPointRankActivity.class)
                .putExtra("chapterIds", "s11,s12").putExtra("gradeId", "1_1"));
        assertTrue(host.texts().contains("知识点分析"));
        BarChart schools = (BarChart) host.find("bar_chart");
        // The chart fills in after the reply, so the wait also guards against getData() being
        // null.
        assertTrue(host.waitFor(() -> schools.getData() != null && schools.getData().getDataSetByIndex(0).values.size() == 2, 5000));
        assertEquals(65f, schools.getData().getDataSetByIndex(1).values.get(1).getY(), 0);
        // The axis formatter is called directly at x = 0.5; the label there must begin with 东城一中.
        assertTrue(schools.getXAxis().formatter.getFormattedValue(0.5f, schools.getXAxis()).startsWith("东城一中"));
        // The ranking request is matched by substring; the comma-joined ids come straight from the
        // intent extra.
        assertTrue(Screens.call(server, "GetKnowledgeBargraph").contains("s11,s12"));

        host.tap("ll_center");
        assertTrue(host.waitFor(() -> host.texts().contains("第二章 图形"), 5000));
        // Tapping the unit first shows its chapters, so that 加法 can then be tapped.
        host.tap("第一章 数与代数");
        host.tap("加法");
        // The unit heading gains (已选) once one of its chapters is picked.
        assertTrue(host.texts().contains("第一章 数与代数(已选)"));
        host.tap("确定");
        // Only the chapter tapped is chosen, not the rest of its unit.
        assertTrue(host.waitFor(() -> Screens.call(server, "GetKnowledgeBargraph").contains("<chapterIds>s11</chapterIds>"), 5000));

        // The landscape link passes the current chart entries along as a serializable list.
        host.tap("img_landscape");
        assertEquals(LandscapeChartActivity.class, host.current().getClass());
        assertEquals(2, ((List<?>) host.current().getIntent().getSerializableExtra("chartList")).size());
    }
}
