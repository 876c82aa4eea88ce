/*
 * Tests TypicalMainErrorActivity, opened with no extras against the typical stub data. After its
 * single request, the screen must draw a horizontal bar chart with two data sets. Tapping a bar
 * must open TypicalErrorActivity with typical_Id 2. After going back, the review-log button must
 * open TypicalErrorAssessorActivity.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TypicalMainErrorActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/typical"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void chartsTheGradesAndOpensOne() throws Exception {
        AppHost host = new AppHost();
        // The mine tab's typical-error entry opens it bare.
        host.start(new Intent(app, TypicalMainErrorActivity.class));
        // Waits for the one request the screen makes at start.
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        host.settle(100);
        // Advances the main looper's clock by one second so that delayed posts run before the
        // chart is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HorizontalBarChart chart = (HorizontalBarChart) host.find("typical_vertical_chart");
        // The chart must hold two data sets, and the second set's second bar must be 12.
        assertEquals(2, chart.getBarData().getDataSetCount());
        assertEquals(12f, chart.getBarData().getDataSetByIndex(1).values.get(1).getY(), 0);
        // The tapped bar must open TypicalErrorActivity carrying typical_Id 2.
        Charts.tapEntry(host, chart, 1, 0);
        host.settle(0);
        assertTrue(host.current() instanceof TypicalErrorActivity);
        assertEquals(2, host.current().getIntent().getIntExtra("typical_Id", 0));
        // Returns from the opened screen so that the review-log button can be tapped on the chart
        // screen.
        host.back();
        host.tap("审核记录");
        assertTrue(host.current() instanceof TypicalErrorAssessorActivity);
    }
}
