/*
 * Checks the area view of one item's accuracy, started with finish_date "70" under a "1" login. It
 * covers the per-school answer-count chart, the accuracy chart with its limit line, the sort popup
 * that changes sortType, and the school picker, which can only open once the school list has
 * loaded.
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
public class ClassItemActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("item-accuracy");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** An item row's area figure opens it with the area's finish rate; the sort and the school filter act on it. */
    @Test
    public void showsTheSchoolsAndSortsThem() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), ClassItemActivity.class)
                .putExtra("finish_date", "70").putExtra("accuracy_id", "it1").putExtra("accuracy_paperId", "p9"));
        assertTrue(host.waitFor(() -> ((BarChart) host.find("answer_school")).getData() != null, 5000));
        BarChart counts = (BarChart) host.find("answer_school");
        // The counts chart holds two data sets; the second set's first bar is 40.
        assertEquals(2, counts.getData().getDataSetCount());
        assertEquals(40f, counts.getData().getDataSetByIndex(1).values.get(0).getY(), 0);
        BarChart rates = (BarChart) host.find("city_items");
        assertEquals(85f, rates.getData().getDataSetByIndex(1).values.get(0).getY(), 0);
        // The finish_date extra "70" becomes the accuracy chart's first left-axis limit line at
        // 70.
        assertEquals(70f, rates.getAxisLeft().limitLines.get(0).limit, 0);
        // The first load sends sortType 0; choosing popup item 1 re-requests with sortType 1.
        assertTrue(Screens.call(server, "Manager/ManagerPaper/GetAreaAverageIsCorrect").contains("\"sortType\":0"));

        host.tap("ll_qu_sort");
        host.item("lv_pop_home", 1);
        assertTrue(host.texts().contains("正确率"));
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerPaper/GetAreaAverageIsCorrect").contains("\"sortType\":1"), 5000));

        // select_num works only after the GetSchoolByPY reply, so the test waits for the call and
        // settles before tapping.
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerPaper/GetSchoolByPY") != null, 5000));
        host.settle(200);
        host.tap("select_num");
        assertEquals(SelectSchoolActivity.class, host.current().getClass());
    }
}
