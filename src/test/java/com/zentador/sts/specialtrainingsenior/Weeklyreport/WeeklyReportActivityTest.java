/*
 * Robolectric tests for the school weekly report screen. It fills its texts and four charts from
 * several stub-server replies and loads by grade. The tests cover a full member report and the tap
 * on a pie slice that opens the chapter screen. They also cover a non-member with empty and failed
 * replies, where a later grade pick finds no practice types, and a grade list holding only the 全部
 * entry. The static helpers login, copy and write are shared with the other weekly report tests: a
 * test copies the data folder to a temporary directory, overwrites single replies there and points
 * the server at the copy.
 */
package com.zentador.sts.specialtrainingsenior.Weeklyreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineData;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.activity.CircleActivity;
import com.zentador.sts.specialtrainingsenior.Weeklyreport.activity.WeeklyReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeeklyReportActivityTest {
    /**
     * Folder of replies for the full report; tests that need other replies copy it rather than
     * editing it.
     */
    static final String DATA = "src/test/resources/data/weekly/report";
    private StubServer server;

    /** The preferences as the login writes them for a school head (identity 2). */
    static void login(int isVip) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putString(app, "identity", "2");
        // Stored as an int; 1 gives the member report and 0 the non-member view checked in
        // emptyAndFailedReplies.
        SharedPreferencesHelper.putInt(app, "IsVip", isVip);
    }

    /** The analysis tab's weekly-report entry starts the screen bare for identity 2. */
    static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), WeeklyReportActivity.class));
        return host;
    }

    @Before
    public void setUp() throws Exception {
        // Login is not written here, because each test picks its own IsVip value.
        server = AppHost.server(new File(DATA));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsTheWeekAndOpensAChapter() throws Exception {
        login(1);
        AppHost host = open();
        // the report's parts arrive in several replies: wait for the last of those checked below
        assertTrue(host.waitFor(() -> host.texts().containsAll(java.util.Arrays.asList("理解", "解答题", "第1题", "第2题",
                "有理数练习", "整式", "选择题", "12次区练习"))
                && server.calls.stream().anyMatch(c -> c.startsWith("Weekly/ManageWeekly/GetManageWeekHighItems"))
                && ((LineChart) host.current().findViewById(R.id.line_chart)).getData() != null
                && ((CombinedChart) host.current().findViewById(R.id.bar_line_form)).getData() != null
                && ((CombinedChart) host.current().findViewById(R.id.teacher_bar_line_form)).getData() != null
                && ((PieChart) host.current().findViewById(R.id.week_analysis_distribution)).getData() != null, 8000));
        List<String> texts = host.texts();
        assertTrue(texts.contains("七年级") && texts.contains("八年级"));
        // The grade list leaves out its 全部 entry, so only real grades appear as choices.
        assertFalse(texts.contains("全部"));
        assertTrue(texts.contains("区级练习"));
        assertTrue(texts.contains("12.07-12.13"));
        assertTrue(texts.contains("12次区练习"));
        assertTrue(texts.contains("学校本周共推送12次区级练习，全校完成率低于全区，正确率高于全区，平均用时低于全区。"));
        assertTrue(texts.contains("学校周报所有推送练习中，成绩优秀的班级3人,成绩须努力的学生5人,优势知识点2个,薄弱知识点1个，发现2道高频错题。"));
        assertTrue(texts.contains("第1题") && texts.contains("第2题"));
        assertTrue(texts.contains("有理数练习") && texts.contains("整式") && texts.contains("选择题"));
        // Grade 7, the first real grade, and practice 1 are sent without any pick, so these are
        // the defaults the report loads with.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("Weekly/ManageWeekly/GetManageWeekHighItems")
                && c.contains("\"Grade\":7") && c.contains("\"PracticeId\":\"1\"")));

        Activity report = host.current();
        LineData line = ((LineChart) report.findViewById(R.id.line_chart)).getData();
        // Index 1 is the second point of each line; the first data set holds 85 and the second 78
        // in the stub data.
        assertEquals(85f, line.getDataSetByIndex(0).values.get(1).getY(), 0);
        assertEquals(78f, line.getDataSetByIndex(1).values.get(1).getY(), 0);
        CombinedChart classes = report.findViewById(R.id.bar_line_form);
        assertEquals(70f, classes.getData().getBarData().getDataSetByIndex(0).values.get(1).getY(), 0);
        // The class chart's second x label is 七年级2班, matching the bar value 70 at the same index.
        assertEquals("七年级2班", classes.getXAxis().label(1));
        CombinedChart teachers = report.findViewById(R.id.teacher_bar_line_form);
        assertEquals(6f, teachers.getData().getLineData().getDataSetByIndex(0).values.get(1).getY(), 0);

        PieChart pie = report.findViewById(R.id.week_analysis_distribution);
        assertEquals("整式", pie.getData().getDataSet().values.get(1).getLabel());
        // Picks entry 1 of the pie, the 整式 slice checked above, which starts the chapter screen.
        host.chart("week_analysis_distribution", 0, 1, false);
        // Lets the started activity come up before it is inspected.
        host.settle(0);
        assertEquals(CircleActivity.class, host.current().getClass());
        Intent opened = host.current().getIntent();
        // The chapter screen gets the slice's chapter c2 and name, together with the report's
        // current grade 7 and practice 1.
        assertEquals("c2", opened.getStringExtra("ChapterId"));
        assertEquals("整式", opened.getStringExtra("ChapterName"));
        assertEquals(7, opened.getIntExtra("GradeId", 0));
        assertEquals("1", opened.getStringExtra("PracticeId"));
    }

    @Test
    public void emptyAndFailedReplies() throws Exception {
        // A non-member with no class rows this week and no summary.
        Path data = copy(DATA);
        // An empty but successful class list, to show that the screen keeps loading after it.
        write(data, "Weekly/ManageWeekly/GetManageClassAccuracy", "{\"Success\":true,\"Data\":[]}");
        // A failed summary reply, with Data null.
        write(data, "Weekly/ManageWeekly/GetManageWeeklySummary", "{\"Success\":false,\"Msg\":\"失败\",\"Data\":null}");
        server.setData(data.toFile());
        login(0);
        AppHost host = open();
        // The teacher chart and the analyses still load after an empty class list.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Weekly/ManageWeekly/GetManageWeekExamineAnalysis")), 8000));
        // The 300 ms settle lets the replies that follow the examine analysis request be handled
        // before the checks.
        host.settle(300);
        Activity report = host.current();
        // The teacher chart still has its 2 bars although the class chart got no rows.
        assertEquals(2, ((CombinedChart) report.findViewById(R.id.teacher_bar_line_form)).getData().getBarData().getDataSetByIndex(0).values.size());
        assertEquals("暂无数据", host.toast());
        assertTrue(host.texts().contains("开通会员后可查看完整周报"));
        // For a non-member the member-only block is hidden and the prompt to join is shown.
        assertEquals(View.GONE, report.findViewById(R.id.vip_show).getVisibility());

        // No practice types this week: the report gives way to the notice.
        write(data, "Weekly/ManageWeekly/GetManageWeeklyPracticeType", "{\"Success\":true,\"Data\":[]}");
        // Picking the second grade reloads the report, which now gets the empty practice type
        // list.
        host.item("class_name", 1);
        assertTrue(host.waitFor(() -> host.texts().contains("本周暂无数据"), 5000));
        // The notice replaces the report, and the non-member data block stays hidden as well.
        assertEquals(View.GONE, report.findViewById(R.id.no_vip_data).getVisibility());
    }

    @Test
    public void aGradeListOfOnlyTheAllEntryStillLoadsTheReport() throws Exception {
        // Entry 0 of the grade list is "全部", which the screen leaves out: no grade is left to pick.
        Path data = copy(DATA);
        // The only grade is the 全部 entry with id 0, which the screen drops.
        write(data, "ManagerPersonalsController/ManagerPersonals/GetGrade", "{\"Success\":true,\"Data\":[{\"GradeId\":0,\"GradeName\":\"全部\"}]}");
        server.setData(data.toFile());
        login(1);
        AppHost host = open();
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Weekly/ManageWeekly/GetManageWeekExamineAnalysis")), 8000));
        host.settle(0);
        // No dialog may be left open, so loading finished although no grade was left to choose.
        assertTrue(host.shownDialogs().isEmpty());
        assertTrue(((PieChart) host.current().findViewById(R.id.week_analysis_distribution)).getData() != null);
        // as with an empty grade list, the report is asked for the default grade 1
        assertTrue(server.calls.stream().filter(c -> c.startsWith("Weekly/")).allMatch(c -> c.contains("\"Grade\":1")));
    }

    /**
     * Returns a new temporary directory with the same tree as from; it is not deleted here.
     */
    static Path copy(String from) throws Exception {
        Path to = Files.createTempDirectory("weekly");
        Path src = new File(from).toPath();
        // Files.walk yields each directory before its contents, so a directory always exists
        // before files are copied into it.
        try (java.util.stream.Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // The root itself relativizes to an empty path and resolves to the target, which
                // createDirectories accepts because it already exists.
                Path dest = to.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dest);
                else Files.copy(p, dest);
            }
        }
        return to;
    }

    static void write(Path data, String call, String json) throws Exception {
        // Replaces the reply of the request whose path starts with call, stored as call plus
        // .json; an existing file is truncated, and the folders on the path must already exist.
        Files.write(data.resolve(call + ".json"), json.getBytes(StandardCharsets.UTF_8));
    }
}
