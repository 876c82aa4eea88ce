/*
 * Checks the enlarged feature scatter. Enlarging opens its own screen with the school id as an
 * extra, and that screen draws the three fixture series. Enlarging again returns to the report.
 * The second test checks that the report and its enlarged copy each send exactly one feature
 * query, both for the grade shown in the header.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LargerFeaturesActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/largerfeatures"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void enlargesTheScatterAndGoesBack() {
        AppHost host = DeepAnalysisActivityTest.openReport("问题特性");
        host.tap("features_big");
        assertEquals(LargerFeaturesActivity.class, host.current().getClass());
        // s1 is the school id written by login, handed over under the extra name classId.
        assertEquals("s1", host.current().getIntent().getStringExtra("classId"));
        AAChartView chart = (AAChartView) host.find("features_line_form");
        // The wait also requires all three fixture series, not just options being set.
        assertTrue(host.waitFor(() -> chart.options != null && chart.options.chartModel.series.length == 3, 5000));

        host.tap("features_big");
        assertEquals(FeaturesActivity.class, host.current().getClass());
    }

    @Test
    public void chartsTheGradeItsHeaderNames() {
        AppHost host = DeepAnalysisActivityTest.openReport("问题特性");
        host.tap("features_big");
        assertEquals("高一", ((TextView) host.find("features_tv_class_name")).getText().toString());
        // one chart a screen, each of the grade in the header
        List<String> grades = new ArrayList<>();
        // Collects the grade of each feature call in call order. The greedy regex keeps the last
        // greadid number of a call, and a call without one stays whole, which then fails the
        // comparison. Example: two calls with greadid 10 give [10, 10], while a third call or
        // another grade makes the lists differ.
        for (String call : server.calls) {
            if (call.startsWith("report/SchoolDeepAnalysis/StudentDoItemAttribute ")) {
                grades.add(call.replaceAll(".*\"greadid\":(\\d+).*", "$1"));
            }
        }
        assertEquals(Arrays.asList("10", "10"), grades);
    }
}
