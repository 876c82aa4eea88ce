/*
 * Checks the date-range picker opened from the login monitor under a "2" login. Confirming needs
 * both dates and an end after the start. A valid range returns to the monitor, which requests its
 * bar graph again with the chosen dates.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DateSelectActivityTest {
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

    /** The monitor's date icon opens it; the picked range comes back and reloads the monitor. */
    @Test
    public void picksARangeForTheMonitor() throws Exception {
        // The monitor must have loaded, shown by its trend title, before its date icon is tapped.
        AppHost host = LoginMonitorActivityTest.open();
        assertTrue(host.waitFor(() -> host.texts().contains("二年级登录注册汇总趋势统计"), 5000));
        host.tap("img_right");
        assertEquals(DateSelectActivity.class, host.current().getClass());

        host.tap("tv_right");
        // Confirming with no dates set shows a toast instead of closing.
        assertEquals("请选择开始和结束时间", host.toast());
        host.tap("rl_begin");
        // The wheels are set to year, month and day, which show as 2024-03-10.
        Screens.wheels(host, 2024, 3, 10);
        host.tap("完成");
        host.tap("rl_end");
        Screens.wheels(host, 2024, 3, 1);
        host.tap("完成");
        assertTrue(host.texts().contains("2024-03-10") && host.texts().contains("2024-03-01"));
        host.tap("tv_right");
        // An end before the start is refused with a toast, and the picker stays open.
        assertEquals("结束时间需大于开始时间", host.toast());
        assertEquals(DateSelectActivity.class, host.current().getClass());

        host.tap("rl_end");
        Screens.wheels(host, 2024, 3, 20);
        host.tap("完成");
        host.tap("tv_right");
        // A valid range returns to the monitor, which sends BeginTime and EndTime as the picked
        // dates.
        assertEquals(LoginMonitorActivity.class, host.current().getClass());
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerReport/GetRegBargraph").contains("\"BeginTime\":\"2024-03-10\""), 5000));
        assertTrue(Screens.call(server, "Manager/ManagerReport/GetRegBargraph").contains("\"EndTime\":\"2024-03-20\""));
    }
}
