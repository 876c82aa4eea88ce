package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.github.mikephil.charting.charts.PieChart;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityPieChartActivityTest {
    /** Nothing in the app opens it or fills its rows; started with its time slot it shows the slot and an empty pie. */
    @Test
    public void showsTheSlotAndAnEmptyPie() {
        Screens.login("3");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), CityPieChartActivity.class).putExtra("city_time", "19:00-20:00"));
        assertTrue(host.texts().contains("19:00-20:00时段各区做题人数占比"));
        assertEquals(0, ((PieChart) host.find("city_pie_chart")).getData().getDataSetByIndex(0).values.size());
    }
}
