/*
 * Checks the unit report opened from the hub. The first load asks for chapter ch1, fills one bar
 * and one line per class, and labels the x axis with the class part of the name. Picking the
 * second chapter requests ch2. Tapping a bar opens the class detail only for the teacher's own
 * class, passing class id, chapter and grade. The second test checks that classes, not grades, set
 * the bar count.
 */
package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.content.Intent;

import com.github.mikephil.charting.charts.CombinedChart;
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
public class UnitMassActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/unit"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsEachClassOfAChapterAndOpensOwnClass() throws Exception {
        AppHost host = DeepAnalysisActivityTest.openReport("单元学业质量");
        CombinedChart chart = (CombinedChart) host.find("unit_line_form");
        assertTrue(host.waitFor(() -> chart.getData() != null, 5000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("集合", "函数")));
        assertEquals(4.1f, chart.getLineData().getDataSetByIndex(0).values.get(1).getY(), 0.01f);
        assertEquals(72.5f, chart.getBarData().getDataSetByIndex(0).values.get(0).getY(), 0.01f);
        // Index 1 is labelled with the class part only, (2)班.
        assertEquals("(2)班", chart.getXAxis().formatter.getFormattedValue(1, chart.getXAxis()));
        // Checked without a wait, since the chart data awaited above only appears after this first
        // request.
        assertTrue(DeepAnalysisActivityTest.lastCall(server, "report/SchoolDeepAnalysis/FirstChapterClassAnalysis",
                ".*\"FirstChapterId\":\"ch1\".*"));

        host.item("unit_name", 1);
        assertTrue(host.waitFor(() -> DeepAnalysisActivityTest.lastCall(server,
                "report/SchoolDeepAnalysis/FirstChapterClassAnalysis", ".*\"FirstChapterId\":\"ch2\".*"), 5000));

        // only a class of the teacher's own (BelongToMe 1) opens its detail
        host.chart("unit_line_form", 0, 1, false);
        assertEquals(UnitMassActivity.class, host.current().getClass());
        host.chart("unit_line_form", 2, 0, false);
        assertEquals(CoreClassActivity.class, host.current().getClass());
        Intent intent = host.current().getIntent();
        assertEquals("c1", intent.getStringExtra("classId"));
        // ch2 is the chapter picked above, which shows the selection reaches the intent.
        assertEquals("ch2", intent.getStringExtra("firstchapterId"));
        // The grade arrives as 1, and the default 0 would show it was missing.
        assertEquals(1, intent.getIntExtra("grade", 0));
    }

    @Test
    public void eachClassGetsOneBar() {
        AppHost host = DeepAnalysisActivityTest.openReport("单元学业质量");
        CombinedChart chart = (CombinedChart) host.find("unit_line_form");
        assertTrue(host.waitFor(() -> chart.getData() != null, 5000));
        // two classes, whatever the number of grades (three here)
        assertEquals(2, chart.getBarData().getDataSetByIndex(0).values.size() + chart.getBarData().getDataSetByIndex(1).values.size());
    }
}
