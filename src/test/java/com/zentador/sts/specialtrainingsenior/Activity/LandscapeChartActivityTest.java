/*
 * Verifies that the knowledge point rank screen's enlarge icon opens LandscapeChartActivity with
 * the same chart, and that its back icon returns. The rank screen is started directly with two
 * comma-separated chapter ids and grade "1_1" against the know-point-rank stub data. The test
 * waits for the rank bar chart's data before tapping, so the enlarge tap happens only after a
 * reply has been handled.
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
public class LandscapeChartActivityTest {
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

    /** The rank chart's enlarge icon shows the same schools on the whole screen, and back returns. */
    @Test
    public void enlargesTheRankChart() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowPointRankActivity.class)
                .putExtra("chapterIds", "s11,s12").putExtra("gradeId", "1_1"));
        assertTrue(host.waitFor(() -> ((BarChart) host.find("bar_chart")).getData() != null, 5000));
        host.tap("img_landscape");
        assertEquals(LandscapeChartActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("各学校知识点掌握情况"));
        // The landscape screen has its own view with id bar_chart, read here after the screen
        // change, not the rank screen's.
        BarChart chart = (BarChart) host.find("bar_chart");
        assertEquals(2, chart.getData().getDataSetCount());
        // Two data sets, with 90 as the first value of the first set, show that the same school
        // figures were carried over to the enlarged chart.
        assertEquals(90f, chart.getData().getDataSetByIndex(0).values.get(0).getY(), 0);
        host.tap("img_back");
        // Back must return to the rank screen instead of closing both screens.
        assertEquals(KnowPointRankActivity.class, host.current().getClass());
    }
}
