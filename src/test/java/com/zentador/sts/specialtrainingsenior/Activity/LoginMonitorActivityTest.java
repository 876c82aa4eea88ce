/*
 * Checks the login and register monitor screen against the login-monitor stub data, with the user
 * logged in as "2". The screen shows register and login totals, a bar chart with one register set
 * and one login set per grade, and a trend line for one grade. Tapping a bar refetches the trend
 * for that grade. Picking a date range refetches the bar graph. Data with no grades leaves both
 * charts null and shows a different title. open() starts the screen with no extras and is
 * package-visible so other tests can reach it the same way.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginMonitorActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("login-monitor");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The monitor tab's register-and-login entry starts it bare. */
    static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginMonitorActivity.class));
        return host;
    }

    @Test
    public void showsGradesAndTheTrendOfTheTappedGrade() throws Exception {
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("二年级登录注册汇总趋势统计"), 5000));
        assertTrue(host.texts().contains("48") && host.texts().contains("35"));
        // The school_login view must be visible once data has loaded.
        assertEquals(View.VISIBLE, host.view("school_login").getVisibility());
        BarChart bars = (BarChart) host.find("bar_chart");
        assertEquals(2, bars.getData().getDataSetCount());
        assertEquals(30f, bars.getData().getDataSetByIndex(0).values.get(0).getY(), 0);
        // The label is read at x = 0.5, inside the first group that the tap at 0.35 below also
        // lands in.
        assertEquals("一年级", bars.getXAxis().formatter.getFormattedValue(0.5f, bars.getXAxis()));
        LineChart line = (LineChart) host.find("line_chart");
        assertEquals(2, line.getData().getDataSetByIndex(0).values.size());
        // Screens.call gives the body of the recorded request to that path; the first trend
        // request names grade g2, which matches the title awaited above.
        assertTrue(Screens.call(server, "Manager/ManagerReport/GetRegLogDiagram").contains("\"Grade\":\"g2\""));

        // A tap at x 0.35 on the bar chart selects the first grade, which must refetch the trend
        // with grade g1 and change the title.
        Screens.tapEntry(host, bars, 0.35f);
        assertTrue(host.waitFor(() -> host.texts().contains("一年级登录注册汇总趋势统计"), 5000));
        assertTrue(Screens.call(server, "Manager/ManagerReport/GetRegLogDiagram").contains("\"Grade\":\"g1\""));
    }

    /** A picked range with no grades shows that range's totals, not the last range's. */
    @Test
    public void aRangeWithNoGradesShowsItsTotals() throws Exception {
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("二年级登录注册汇总趋势统计"), 5000));
        assertEquals("48", ((TextView) host.find("tv_register_total")).getText().toString());
        // The stub data is swapped before the range is picked, so the next reply carries no grades
        // while the screen still shows 48.
        server.setData(Screens.data("login-monitor-empty"));
        host.tap("img_right");
        host.tap("rl_begin");
        // Screens.wheels sets year, month and day on the date picker. The begin date is set and
        // confirmed first, then the end date, then tv_right applies the range.
        Screens.wheels(host, 2024, 3, 10);
        host.tap("完成");
        host.tap("rl_end");
        Screens.wheels(host, 2024, 3, 20);
        host.tap("完成");
        host.tap("tv_right");
        // The wait ends once the bar graph request carries the new begin date in year-month-day
        // form.
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerReport/GetRegBargraph").contains("\"BeginTime\":\"2024-03-10\""), 5000));
        // settle(0) runs pending work once, so the empty reply's totals are applied before they
        // are read.
        host.settle(0);
        // Both totals must read 0, not keep the previous range's 48.
        assertEquals("0", ((TextView) host.find("tv_register_total")).getText().toString());
        assertEquals("0", ((TextView) host.find("tv_login_total")).getText().toString());
    }

    @Test
    public void noGradesLeavesBothChartsEmpty() {
        // The empty data is set before the screen opens, so even the first load has no grades.
        server.setData(Screens.data("login-monitor-empty"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("本校登录注册汇总趋势统计"), 5000));
        assertNull(((BarChart) host.find("bar_chart")).getData());
        assertNull(((LineChart) host.find("line_chart")).getData());
    }
}
