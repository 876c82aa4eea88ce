/*
 * Drives the teacher deep-analysis screen under Robolectric against a stub server seeded with the
 * "area-teacher" data and a session logged in with "1". Each test starts the activity with
 * teacher, school, grade and term extras. It then waits on shown text, chart data or the request
 * bodies recorded by the server before checking them. setUp runs before any activity starts, so
 * the server and login already exist when the first requests go out. tearDown stops the server
 * after every test.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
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
public class AreaTeacherDeepAnalysisActivityTest {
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

    /** A teacher of the grade's list opens it; another class, or another teacher's photo, reloads it. */
    @Test
    public void showsTheTeacherAndSwitchesClassAndTeacher() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AreaTeacherDeepAnalysisActivity.class)
                .putExtra("teacherId", "t1").putExtra("schoolId", "s1").putExtra("gradeId", 1).putExtra("gradeTerm", "1_1"));
        // The analysis arrives asynchronously, so this wait on the error-cause text gates all the
        // text checks that follow.
        assertTrue(host.waitFor(() -> host.texts().contains("主要错因:计算错误"), 5000));
        assertTrue(host.texts().containsAll(Arrays.asList("一年级1班", "王老师", "孙老师", "周老师", "12份", "88.0%", "92.0%",
                "6次", "弱项能力:推理能力", "薄弱章节:分数")));
        // The bar chart is filled separately from the texts, so its data is polled on its own
        // rather than read at once.
        assertTrue(host.waitFor(() -> ((BarChart) host.find("deep_bar_chart")).getData() != null, 5000));
        assertEquals(2, ((BarChart) host.find("deep_bar_chart")).getData().getDataSetByIndex(0).values.size());
        assertEquals(2, ((LineChart) host.find("deep_line_chart")).getData().getDataSetByIndex(0).values.size());
        // The first analysis request must carry class c1 together with the teacher id passed in
        // the intent.
        String sent = Screens.call(server, "Manager/ManagerAnalysis/GetTeacherAnalysis");
        assertTrue(sent.contains("\"ClassId\":\"c1\"") && sent.contains("\"TeacherId\":\"t1\""));

        // Picking the second entry of the class filter switches to class c2; the wait is on the
        // request body because the reload is asynchronous.
        host.tap("deep_choose_grade");
        host.item("filter_list", 1);
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerAnalysis/GetTeacherAnalysis").contains("\"ClassId\":\"c2\""), 5000));
        assertTrue(host.texts().contains("一年级2班"));

        // A tap on this photo fetches the grade's classes a second time, so the count reaches 2.
        // It then reloads the analysis for teacher t7, and the photo stays visible.
        host.tap("one_photo_show");
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith("Class/TeacherClassManager/GetTeacherGradeClass")).count() == 2, 5000));
        assertTrue(host.waitFor(() -> Screens.call(server, "Manager/ManagerAnalysis/GetTeacherAnalysis").contains("\"TeacherId\":\"t7\""), 5000));
        assertEquals(View.VISIBLE, host.view("one_photo_show").getVisibility());
    }

    /** A teacher without classes: the loading dialog closes, and a tap on the own photo before any analysis does nothing. */
    @Test
    public void aTeacherWithoutClassesLeavesTheScreenUsable() {
        // setData runs before the activity starts, so its very first requests already get the
        // no-classes replies.
        server.setData(Screens.data("area-teacher-none"));
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AreaTeacherDeepAnalysisActivity.class)
                .putExtra("teacherId", "t1").putExtra("schoolId", "s1").putExtra("gradeId", 1).putExtra("gradeTerm", "1_1"));
        // An empty dialog list shows the loading dialog was closed even though no class came back.
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty(), 5000));
        host.tap("own_photo_show");
        // The count is still 1: the tap on the own photo sent no new class request, because no
        // analysis had loaded.
        assertEquals(1, server.calls.stream().filter(c -> c.startsWith("Class/TeacherClassManager/GetTeacherGradeClass")).count());
    }
}
