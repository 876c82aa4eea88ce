/*
 * Checks the question-feature report opened from the hub. The test waits for its scatter chart,
 * then checks three series, each coloured by quadrant, and a plot line at x 5. It also waits for
 * the grade header to show the first grade. Picking the second grade from the filter list updates
 * the header at once and resends the feature query with grade 11 and the logged-in school id.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeaturesActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/features"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void plotsAccuracyAgainstSpeedByQuadrant() {
        AppHost host = DeepAnalysisActivityTest.openReport("问题特性");
        AAChartView chart = (AAChartView) host.find("features_line_form");
        // The chart gets its options only after the reply is handled, so they stay null until then
        // and the wait gives it up to 5000.
        assertTrue(host.waitFor(() -> chart.options != null, 5000));
        Object[] series = chart.options.chartModel.series;
        assertEquals(3, series.length);
        // one point a series, named by its students and coloured by its quadrant at 5
        assertEquals("张三", ((AASeriesElement) series[0]).name);
        assertEquals("#EFC47A", ((AASeriesElement) series[0]).color);
        assertEquals("#73B3DF", ((AASeriesElement) series[1]).color);
        assertEquals("#FF9797", ((AASeriesElement) series[2]).color);
        // The vertical plot line at x 5 is the quadrant split that the three colours above follow.
        assertEquals(5f, chart.options.xAxis.plotLines[0].value, 0f);
        assertTrue(host.waitFor(() -> "高一".equals(((TextView) host.find("features_tv_class_name")).getText().toString()), 5000));

        // Item 1 of the filter list is the second grade. The header is checked straight away,
        // while the request is only waited for afterwards.
        host.tap("fclass_name");
        host.item("filter_list", 1);
        assertEquals("高二", ((TextView) host.find("features_tv_class_name")).getText().toString());
        assertTrue(host.waitFor(() -> DeepAnalysisActivityTest.lastCall(server,
                "report/SchoolDeepAnalysis/StudentDoItemAttribute", ".*\"greadid\":11.*"), 5000));
        // Checked without a wait because the wait above already found this latest call, and the
        // school id s1 is the one login stored.
        assertTrue(DeepAnalysisActivityTest.lastCall(server, "report/SchoolDeepAnalysis/StudentDoItemAttribute", ".*\"schoolid\":\"s1\".*"));
    }
}
