/*
 * Checks the city view of one item's accuracy under a "3" login. A bar chart shows each area's
 * accuracy, and a second chart shows the schools of the selected area. That area starts as a1 and
 * changes to the area whose bar is tapped.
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
public class CityItemActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("item-accuracy");
        Screens.login("3");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** An item row's city figure opens it: the areas' accuracy, then the schools of the area tapped. */
    @Test
    public void showsTheAreasAndTheSchoolsOfTheOneTapped() throws Exception {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), CityItemActivity.class)
                .putExtra("accuracy_id", "it1").putExtra("accuracy_paperId", "p9"));
        assertTrue(host.waitFor(() -> host.texts().contains("东城区各校正确率分布"), 5000));
        BarChart areas = (BarChart) host.find("city_item");
        assertEquals(2, areas.getData().getDataSetByIndex(0).values.size());
        // The x-axis formatter maps bar index 1 to the second area's name.
        assertEquals("西城区", areas.getXAxis().formatter.getFormattedValue(1, areas.getXAxis()));
        assertTrue(host.waitFor(() -> ((BarChart) host.find("city_school_items")).getData() != null, 5000));
        // The schools chart is filled after the areas chart; its second bar has the value 78.
        assertEquals(78f, ((BarChart) host.find("city_school_items")).getData().getDataSetByIndex(0).values.get(1).getY(), 0);
        assertTrue(Screens.call(server, "Manager/ManagerPaper/GetPaperAreaAccuracy").contains("\"AreaId\":\"a1\""));

        // Tapping the second area bar retitles the schools section and requests that area, a2.
        Screens.tapEntry(host, areas, 1);
        assertTrue(host.waitFor(() -> host.texts().contains("西城区各校正确率分布"), 5000));
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerPaper/GetPaperAreaAccuracy").contains("\"AreaId\":\"a2\""), 5000));
        // close_bgs finishes the activity, so the host has no current activity left.
        host.tap("close_bgs");
        assertEquals(null, host.current());
    }
}
