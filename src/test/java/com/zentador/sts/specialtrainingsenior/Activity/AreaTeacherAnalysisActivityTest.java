/*
 * Robolectric tests for the area teacher analysis screen, run under account type "1". open()
 * starts it for grade 1 and waits for the teacher-count header, so callers begin on a loaded
 * screen. The other test class reuses it. The tests check the warning rows, the grade bar chart
 * and the teacher bar chart, and that taps open the detail screens with the right extras. They
 * also check that a failed reply leaves the warning rows inert.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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
public class AreaTeacherAnalysisActivityTest {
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

    /** The analysis tab's teacher tile opens it so for a user allowed the area teacher analysis. */
    static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AreaTeacherAnalysisActivity.class)
                .putExtra("gradeId", 1).putExtra("gradeName", "一年级"));
        assertTrue(host.waitFor(() -> host.texts().contains("东城区现有教师  12名"), 5000));
        return host;
    }

    @Test
    public void showsTheWarningsAndGradesAndOpensThem() throws Exception {
        AppHost host = open();
        // Each warning row shows its own teacher count, 3, 4 and 2, below the accuracy warning's
        // label.
        assertTrue(host.texts().containsAll(Arrays.asList("3名教师", "4名教师", "2名教师", "本学期学生平均正确率低于区参考")));
        BarChart grades = (BarChart) host.find("area_chart");
        // The grade chart has two data sets. The first bar of the first set is 82.5.
        assertEquals(2, grades.getData().getDataSetCount());
        assertEquals(82.5f, grades.getData().getDataSetByIndex(0).values.get(0).getY(), 0);
        // On the x axis, 1.5 is labelled 二年级, the second grade.
        assertEquals("二年级", grades.getXAxis().formatter.getFormattedValue(1.5f, grades.getXAxis()));
        HorizontalBarChart teachers = (HorizontalBarChart) host.find("area_horizontal_bar_chart");
        // Reads the second stacked value of the teacher chart's first entry, which must be 58.
        assertEquals(58f, ((com.github.mikephil.charting.data.BarEntry) teachers.getData().getDataSetByIndex(0).values.get(0)).getYVals()[1], 0);

        // The participation warning opens the info screen with type 2 and its count of 4 as
        // numOne.
        host.tap("avg_participant_click");
        assertEquals(AreaTeacherAnalysisInfoActivity.class, host.current().getClass());
        assertEquals(2, host.current().getIntent().getIntExtra("type", 0));
        assertEquals(4, host.current().getIntent().getIntExtra("numOne", 0));
        // Waits for the info screen's loading dialog to close before going back.
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty(), 5000));
        host.back();
        assertEquals(AreaTeacherAnalysisActivity.class, host.current().getClass());

        // A tap at x 1.35 lands in the second grade's group and opens that grade's teacher screen
        // with gradeIds "2_1".
        Screens.tapEntry(host, grades, 1.35f);
        host.settle(0);
        assertEquals(AreaTeacherInfoActivity.class, host.current().getClass());
        assertEquals("2_1", host.current().getIntent().getStringExtra("gradeIds"));
    }

    /** An unsuccessful reply leaves the warning rows without figures: a tap on one stays on this screen. */
    @Test
    public void aWarningRowWithoutFiguresOpensNothing() {
        // The fixture is swapped before start, so the first reply is unsuccessful.
        server.setData(Screens.data("area-teacher-none"));
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AreaTeacherAnalysisActivity.class)
                .putExtra("gradeId", 1).putExtra("gradeName", "一年级"));
        // No dialog is left showing after the failed load.
        assertTrue(host.shownDialogs().isEmpty());
        // With no figures behind the row, the tap starts nothing and the screen stays current.
        host.tap("avg_Accuracy_click");
        assertEquals(AreaTeacherAnalysisActivity.class, host.current().getClass());
    }
}
