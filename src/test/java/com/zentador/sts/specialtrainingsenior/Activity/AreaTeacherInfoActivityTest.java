/*
 * Checks the grade's teacher-analysis screen: its charts and teacher list, the range filter set by
 * a pie tap, the sort menu, the range popup, and the jump to one teacher's deep analysis. open()
 * starts the screen with gradeIds "1_1" and returns only once a teacher name shows and no dialog
 * is left. Callers therefore begin on a loaded screen. open() is package-visible rather than
 * private.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AreaTeacherInfoActivityTest {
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

    /** A grade's bar of the teacher analysis opens it with that grade and term. */
    static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AreaTeacherInfoActivity.class).putExtra("gradeIds", "1_1"));
        // Waiting for both the name and an empty dialog list makes sure loading has finished
        // before any tap.
        assertTrue(host.waitFor(() -> host.texts().contains("王老师") && host.shownDialogs().isEmpty(), 5000));
        return host;
    }

    @Test
    public void showsTheGradesTeachersFiltersThemAndOpensOne() throws Exception {
        AppHost host = open();
        assertTrue(host.texts().containsAll(Arrays.asList("一年级上", "60%-100%", "2所学校", "3名教师", "东城一中")));
        // The area chart has two series, the pie two slices and the teacher list two rows, all
        // from the seeded data.
        assertEquals(2, ((AAChartView) host.find("area_chart_form")).options.chartModel.series.length);
        PieChart pie = (PieChart) host.find("area_pie_chart");
        assertEquals(2, pie.getData().getDataSetByIndex(0).values.size());
        assertEquals(2, ((RecyclerView) host.find("teacher_info_list")).getAdapter().getItemCount());

        // Tapping the first pie slice selects the 0%-60% range. The summary counts change, and the
        // list is requested again with End 60.
        host.chart("area_pie_chart", 0, 0, false);
        assertTrue(host.texts().containsAll(Arrays.asList("0%-60%", "1所学校", "2名教师")));
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerAnalysis/GetGradeTeacherList").contains("\"End\":60"), 5000));

        // Sort item 3 shows as ascending participation but is sent as OrderBy "4", so the code
        // sent is not the item index.
        host.tap("area_sort_list");
        host.item("lv_pop_home", 3);
        assertTrue(host.texts().contains("参与率升序"));
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerAnalysis/GetGradeTeacherList").contains("\"OrderBy\":\"4\""), 5000));

        // The range button opens FunPopUpActivity with the current range as beginInfo. After back,
        // the test waits for the screen and an empty dialog list before tapping the list.
        host.tap("area_btn");
        assertTrue(host.waitFor(() -> host.current() instanceof FunPopUpActivity, 5000));
        assertEquals("0%-60%", host.current().getIntent().getStringExtra("beginInfo"));
        host.back();
        assertTrue(host.waitFor(() -> host.current() instanceof AreaTeacherInfoActivity && host.shownDialogs().isEmpty(), 5000));

        // The first row opens the deep analysis and passes on that teacher's id, the school id and
        // the grade term.
        host.item("teacher_info_list", 0);
        assertEquals(AreaTeacherDeepAnalysisActivity.class, host.current().getClass());
        Intent deep = host.current().getIntent();
        assertEquals("t1", deep.getStringExtra("teacherId"));
        assertEquals("s1", deep.getStringExtra("schoolId"));
        assertEquals("1_1", deep.getStringExtra("gradeTerm"));
    }
}
