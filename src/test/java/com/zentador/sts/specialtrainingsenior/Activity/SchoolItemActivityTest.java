/*
 * Tests SchoolItemActivity, which charts the correct rate of each class for one paper item. open()
 * builds the intent a paper-item row would send: a grade given as a digit or as a grade name, the
 * paper and item ids, and the isString and isTrue flags. The tests read the request from
 * server.calls for the item, grade and year, and check the chart and the close action.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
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
public class SchoolItemActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/school-item"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        // The year is stored as an int; the second test expects it to reach the request unchanged.
        SharedPreferencesHelper.putInt(app, "year", 2021);
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** A paper-item row passes the grade, the paper, the item and its two flags. */
    private AppHost open(String grade, boolean isString, boolean isTrue) {
        AppHost host = new AppHost();
        host.start(new Intent(app, SchoolItemActivity.class).putExtra("gradeid", grade).putExtra("paperId", "p1")
                .putExtra("accuracy_id", "i9").putExtra("isTrue", isTrue).putExtra("isString", isString));
        return host;
    }

    @Test
    public void chartsTheClassesAndCloses() {
        AppHost host = open("1", false, false);
        assertTrue(host.texts().contains("各班正确率分布图"));
        // getData stays null until the reply is charted, so it serves as the load signal.
        assertTrue(host.waitFor(() -> ((BarChart) host.find("city_items")).getData() != null, 5000));
        BarChart chart = (BarChart) host.find("city_items");
        assertEquals(2, chart.getBarData().getDataSetByIndex(0).values.size());
        // The x-axis formatter turns index 1 into the second class's label.
        assertEquals("高一(2)班", chart.getXAxis().formatter.getFormattedValue(1, chart.getXAxis()));
        String call = server.calls.get(0);
        // With both flags false the request's year is 2022, not the stored 2021.
        assertTrue(call.contains("\"itemid\":\"i9\"") && call.contains("\"grade\":\"1\"") && call.contains("\"year\":2022"));
        Activity screen = host.current();
        host.tap("close_bg");
        // Tapping close_bg finishes the activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gradeNamesAndTheChosenYearAreSentAsNumbers() {
        open("二年级", true, true);
        AppHost host = new AppHost();
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        // With isString true, the grade name 二年级 is sent as "2", and the year is the stored 2021.
        assertTrue(server.calls.get(0).contains("\"grade\":\"2\"") && server.calls.get(0).contains("\"year\":2021"));
    }
}
