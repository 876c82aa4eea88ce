/*
 * Tests a teacher's detail charts. The extras the teacher list would pass are rebuilt here, with
 * the class list parsed from JSON into the bean. On opening, one request for the teacher and class
 * fills a line chart and a bar chart. Choosing another class through the grade chooser sends a
 * second request with that class id, and an empty reply to it must empty both charts.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherAnalysisBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeacherAnalysisDetailActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/teacher-list"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        // The stored teacher_gradeId matches the 1_1 passed as the gradeId and gradeTerm extras.
        SharedPreferencesHelper.putString(app, "teacher_gradeId", "1_1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void chartsTheTeacherAndSwitchesClass() {
        // The teacher list passes the teacher, the class opened and all the teacher's classes.
        TeacherAnalysisBean.DataBean teacher = GsonUtil.GsonToBean("{\"ClassMsg\":[{\"ClassId\":\"c11\",\"ClassName\":\"高一(1)班\"},{\"ClassId\":\"c12\",\"ClassName\":\"高一(2)班\"}]}", TeacherAnalysisBean.DataBean.class);
        AppHost host = new AppHost();
        // The class list is copied into an ArrayList so that it can travel as a Serializable
        // extra, and c11 is the class the screen opens on.
        host.start(new Intent(app, TeacherAnalysisDetailActivity.class).putExtra("gradeId", "1_1").putExtra("teacherId", "t1")
                .putExtra("classId", "c11").putExtra("className", "高一(1)班").putExtra("schoolId", "s1").putExtra("teacherName", "张明")
                .putExtra("classMsg", new ArrayList<>(teacher.getClassMsg())).putExtra("gradeTerm", "1_1"));
        assertTrue(host.texts().contains("张明") && host.texts().contains("高一(1)班"));
        // Waiting for the line chart's data ensures the reply has been charted before the bar
        // chart is read.
        assertTrue(host.waitFor(() -> ((LineChart) host.find("line_chart")).getData() != null, 5000));
        BarChart bars = (BarChart) host.find("bar_chart");
        // The bar chart holds four data sets.
        assertEquals(4, bars.getBarData().getDataSetCount());
        // The x-axis formatter turns position 1 into the label 数列, which comes from the fixture.
        assertEquals("数列", bars.getXAxis().formatter.getFormattedValue(1, bars.getXAxis()));
        LineChart line = (LineChart) host.find("line_chart");
        // Line data set 2 has two points, and it is the one the 全区 toggle hides below.
        assertEquals(2, line.getLineData().getDataSetByIndex(2).values.size());
        assertTrue(server.calls.get(0).contains("\"TeacherId\":\"t1\"") && server.calls.get(0).contains("\"ClassId\":\"c11\""));

        host.tap("全区");
        // The toggle changes visibility on this same data set, which is why the reference taken
        // earlier sees the change.
        assertFalse(line.getLineData().getDataSetByIndex(2).visible);

        host.tap("ll_choose_grade");
        // The chooser lists the classes from the classMsg extra. Picking the second one sends
        // ClassId c12 and updates the label.
        host.tap("高一(2)班");
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
        assertTrue(server.calls.get(1).contains("\"ClassId\":\"c12\""));
        assertTrue(host.texts().contains("高一(2)班"));
    }

    @Test
    public void aClassWithoutResultsClearsTheCharts() {
        TeacherAnalysisBean.DataBean teacher = GsonUtil.GsonToBean("{\"ClassMsg\":[{\"ClassId\":\"c11\",\"ClassName\":\"高一(1)班\"},{\"ClassId\":\"c12\",\"ClassName\":\"高一(2)班\"}]}", TeacherAnalysisBean.DataBean.class);
        AppHost host = new AppHost();
        host.start(new Intent(app, TeacherAnalysisDetailActivity.class).putExtra("gradeId", "1_1").putExtra("teacherId", "t1")
                .putExtra("classId", "c11").putExtra("className", "高一(1)班").putExtra("schoolId", "s1").putExtra("teacherName", "张明")
                .putExtra("classMsg", new ArrayList<>(teacher.getClassMsg())).putExtra("gradeTerm", "1_1"));
        BarChart bars = (BarChart) host.find("bar_chart");
        LineChart line = (LineChart) host.find("line_chart");
        assertTrue(host.waitFor(() -> bars.getData() != null && line.getData() != null, 5000));

        // The data is swapped only after the first reply, so just the class switch gets the empty
        // result.
        server.setData(new File("src/test/resources/data/activity/teacher-detail-empty"));
        host.tap("ll_choose_grade");
        host.tap("高一(2)班");
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
        // Both charts must go back to null data, not merely empty sets, and the loading dialog
        // must close.
        assertTrue(host.waitFor(() -> bars.getData() == null && line.getData() == null && host.shownDialogs().isEmpty(), 5000));
    }
}
