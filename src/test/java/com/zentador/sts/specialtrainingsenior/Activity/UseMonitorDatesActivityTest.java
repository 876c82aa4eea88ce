/*
 * Checks the push-statistics screen, opened with no extras by a user stored with Identity 1,
 * against the use-monitor data. The paper-type bar chart and its totals load first, then a
 * grade-term request for PaperType 1 fills the grade chart; a tap on the second type makes a new
 * request with PaperType 2. Tapping 学校总数 switches to the per-school view, which shows the school
 * count and requests grade data for school s1.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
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

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UseMonitorDatesActivityTest {
    private static final String DIR = "Manager/ManagerReport/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/use-monitor"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsPushStatisticsAndSchools() throws Exception {
        AppHost host = new AppHost();
        // An area manager's monitor tab opens it bare from its statistics block.
        host.start(new Intent(app, UseMonitorDatesActivity.class));
        // Both totals come from the stub replies; waiting for both means the statistics request
        // has been answered and shown.
        assertTrue(host.waitFor(() -> host.texts().contains("30张次") && host.texts().contains("80张次"), 5000));
        assertTrue(host.texts().contains("本届各级练习卷推送统计"));
        BarChart types = (BarChart) host.find("pre_do_date_bar");
        assertEquals(2, types.getBarData().getDataSetByIndex(0).values.size());
        // The type axis formats x value 1 as 单元测试, the label the tap below selects.
        assertEquals("单元测试", types.getXAxis().formatter.getFormattedValue(1, types.getXAxis()));
        // The first grade-term request asks for PaperType 1, the first type.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "UseMonitoringGradeTermData") && c.contains("\"PaperType\":1")), 5000));
        host.settle(100);
        // The check is on the number of data sets of the grade chart, two here, not on its
        // entries.
        assertEquals(2, ((BarChart) host.find("mon_grade_bar")).getBarData().getDataSetCount());

        // Entry 1 of data set 0 is the bar at x 1, the 单元测试 type, so the screen shows that name
        // and requests PaperType 2.
        Charts.tapEntry(host, types, 0, 1);
        assertTrue(host.texts().contains("单元测试"));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("\"PaperType\":2")), 5000));

        host.tap("学校总数");
        // The school count and the first school's class title show the view has switched and
        // loaded.
        assertTrue(host.waitFor(() -> host.texts().contains("24个") && host.texts().contains("第一中学班级数量"), 5000));
        HorizontalBarChart schools = (HorizontalBarChart) host.find("four_grade_chart");
        assertEquals(2, schools.getBarData().getDataSetByIndex(0).values.size());
        // The per-school grade request carries SchoolId s1, the first school of the list.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "UseMonitoringGradeDataBySchool") && c.contains("\"SchoolId\":\"s1\"")), 5000));
    }
}
