/*
 * Opens the popup that lists the schools in one accuracy band from the area teacher screen. The
 * area teacher screen is reached through AreaTeacherInfoActivityTest.open, using the area-teacher
 * stub data and a login as "1". The test checks three things: the request asks for the band
 * starting at 60, the popup lists each school with its teacher count, and closing it returns to
 * the teacher screen.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FunPopUpActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Screens.server and Screens.login are shared helpers that set up the stub data and the
        // stored login before any screen starts.
        server = Screens.server("area-teacher");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The grade's teacher screen shows the schools of the accuracy band picked, and closes it again. */
    @Test
    public void listsTheSchoolsOfTheBandAndCloses() {
        AppHost host = AreaTeacherInfoActivityTest.open();
        host.tap("area_btn");
        assertTrue(host.waitFor(() -> host.current() instanceof FunPopUpActivity, 5000));
        // The Begin of 60 sent here matches the 60%-100% band the popup shows in its heading.
        assertTrue(Screens.call(server, "Manager/ManagerAnalysis/GetSchoolTeacherList").contains("\"Begin\":60"));
        assertTrue(host.texts().containsAll(Arrays.asList("学校名单", "其中正确率60%-100%", "东城一中", "2名教师", "东城二中", "1名教师")));
        // Tapping the 关闭 text closes the popup and leaves the teacher screen on top.
        host.tap("关闭");
        assertEquals(AreaTeacherInfoActivity.class, host.current().getClass());
    }
}
