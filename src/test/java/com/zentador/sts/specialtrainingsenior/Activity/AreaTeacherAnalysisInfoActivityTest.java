/*
 * Robolectric tests for the teacher list behind a warning of the area teacher analysis. Each test
 * enters through AreaTeacherAnalysisActivityTest.open() and taps a warning row. The tests then
 * check the rows and the Type sent, switching the measure through a popup and paging with a
 * pull-up. They also check that a measure without teachers empties the list.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.support.v7.widget.RecyclerView;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AreaTeacherAnalysisInfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("area-teacher");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** Opened from a warning of the teacher analysis: the teachers below the reference, by the measure picked. */
    @Test
    public void listsTheTeachersOfAWarningAndSwitchesTheMeasure() {
        AppHost host = AreaTeacherAnalysisActivityTest.open();
        // The accuracy warning opens the list with Type 1, with 李老师 at 61% among its two rows.
        host.tap("avg_Accuracy_click");
        assertEquals(AreaTeacherAnalysisInfoActivity.class, host.current().getClass());
        assertTrue(host.waitFor(() -> host.texts().contains("李老师"), 5000));
        assertTrue(host.texts().containsAll(Arrays.asList("正确率", "学生平均正确率低于区参考", "3名教师", "东城一中", "61%")));
        assertEquals(2, ((RecyclerView) host.find("teacher_info_change")).getAdapter().getItemCount());
        assertTrue(Screens.call(server, "Manager/ManagerAnalysis/GetTeacherEarlyWarningDetail").contains("\"Type\":1"));

        // Row 2 of the measure popup switches the labels to 用时 with 2 teachers, and sends a new
        // request with Type 3.
        host.tap("teacher_choose_change");
        host.item("lv_pop_home", 2);
        assertTrue(host.texts().containsAll(Arrays.asList("用时", "本学期学生完成练习平均用时较长", "2名教师")));
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerAnalysis/GetTeacherEarlyWarningDetail").contains("\"Type\":3"), 5000));

        // Pulling up asks for page 2. The list grows to 4 rows, so the new page is added to the
        // rows already shown.
        host.pull("area_smart_refresh", "up");
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerAnalysis/GetTeacherEarlyWarningDetail").contains("\"PageNo\":2"), 5000));
        assertTrue(host.waitFor(() -> ((RecyclerView) host.find("teacher_info_change")).getAdapter().getItemCount() == 4, 5000));
    }

    /** A measure with no teachers below the reference empties the list rather than keeping the last measure's rows. */
    @Test
    public void aMeasureWithoutTeachersEmptiesTheList() {
        AppHost host = AreaTeacherAnalysisActivityTest.open();
        host.tap("avg_Accuracy_click");
        assertTrue(host.waitFor(() -> host.texts().contains("李老师"), 5000));
        // The fixture is swapped after the first list has loaded, so only the next measure's
        // request gets the empty reply.
        server.setData(Screens.data("area-teacher-none"));
        host.tap("teacher_choose_change");
        host.item("lv_pop_home", 1);
        // The empty-state view must show, and the previous measure's teacher must be gone from the
        // list.
        assertTrue(host.waitFor(() -> host.view("no_teacher_date_view").isShown(), 5000));
        assertFalse(host.texts().contains("李老师"));
    }
}
