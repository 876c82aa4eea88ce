/*
 * Tests the class error-cause screen against stub servers. It checks the cause list and the
 * horizontal bar chart, and checks each filter popup behind right_arrows_icon by the request body
 * sent after 确定. open() seeds token, user, identity, school and grade, then starts the screen for
 * the class 二班 (id 32). keepsTheFiltersOfTheChapterPage instead passes the chapter page's filters
 * in the intent. confirmsASubject is static, so it can run the subject popup steps on any host and
 * server showing that popup.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudentFaultActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        // Stops the server this test created, after every test, whether it passed or failed.
        AppHost.stop(server);
    }

    /** As the class page of the error analysis opens it for its second row. */
    static AppHost open() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putString(app, "SchoolId", "77");
        SharedPreferencesHelper.putInt(app, "wrong_gradeIds", 7);
        AppHost host = new AppHost();
        // wrong_paperId is a single space and target_second_chapterId is empty; class_id and
        // fault_classId both carry 32.
        host.start(new Intent(RuntimeEnvironment.getApplication(), StudentFaultActivity.class)
                .putExtra("fault_schoolId", "77").putExtra("wrong_paperId", " ")
                .putExtra("target_second_chapterId", "").putExtra("class_id", "32")
                .putExtra("student_title", "二班").putExtra("fault_classId", "32"));
        return host;
    }

    @Test
    public void showsTheClassCausesAndFiltersByErrorCode() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/student"));
        AppHost host = open();
        // The row text holds the code, name and count on one line; waiting for it means the list
        // reply has been drawn.
        assertTrue(host.waitFor(() -> host.texts().contains("B2  计算、 符号出错 9次"), 8000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("二班", "班主要错因归纳")));
        HorizontalBarChart chart = host.current().findViewById(R.id.wrong_chart);
        // The fixture has two causes, so the chart's first data set must hold two bars.
        assertTrue(host.waitFor(() -> chart.getBarData() != null && chart.getBarData().getDataSetByIndex(0).values.size() == 2, 3000));
        // The list request carries the class id as the string 32.
        assertTrue(server.calls.stream().anyMatch(c -> c.contains("GetManageErrorAnalysisLists") && c.contains("\"ClassId\":\"32\"")));

        // right_arrows_icon opens the filter panel; wrong_coding then opens the error-code popup,
        // whose codes load from the server.
        host.tap("right_arrows_icon");
        host.tap("wrong_coding");
        assertTrue(host.waitFor(() -> host.texts().contains("A-审题"), 5000));
        // Tapping the group A-审题 lists its codes; choosing A2-误解题意 marks the group as A-审题(已选).
        host.tap("A-审题");
        host.tap("A2-误解题意");
        assertTrue(host.texts().contains("A-审题(已选)"));
        host.tap("确定");
        // After 确定, the list is requested again with the chosen code as PCodes.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("GetManageErrorAnalysisLists") && c.contains("\"PCodes\":\"A2\"")), 5000));
    }

    @Test
    public void keepsTheFiltersOfTheChapterPage() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/student"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        // As the chapter page's class list opens it, with the filters chosen on the school page.
        AppHost host = new AppHost();
        // Only the token and identity are seeded here. The filters arrive as extras:
        // target_paperId s11 goes out as SecondChapterId, and target_second_chapterId p1 goes out
        // as PaperIds.
        host.start(new Intent(app, StudentFaultActivity.class).putExtra("fault_schoolId", "77").putExtra("class_id", "32")
                .putExtra("student_title", "二班").putExtra("target_paperId", "s11").putExtra("target_second_chapterId", "p1")
                .putExtra("target_studyId", "2").putExtra("target_difficultyId", "3").putExtra("target_pCodes", "A1"));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("ErrorAnalysis/ManageErrorAnalysis/GetManageErrorAnalysisLists")), 8000));
        String call = server.calls.stream().filter(c -> c.startsWith("ErrorAnalysis/ManageErrorAnalysis/GetManageErrorAnalysisLists")).findFirst().get();
        // The first list request must already carry every filter: target_studyId as Examine,
        // target_difficultyId as ItemLevel and target_pCodes as PCodes.
        assertTrue(call, call.contains("\"SecondChapterId\":\"s11\"") && call.contains("\"PaperIds\":\"p1\"")
                && call.contains("\"Examine\":\"2\"") && call.contains("\"ItemLevel\":\"3\"") && call.contains("\"PCodes\":\"A1\""));
    }

    @Test
    public void sendsTheChosenSectionsAndPapers() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/student"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("B2  计算、 符号出错 9次"), 8000));
        // synthesize opens the chapter and paper popup; its papers load from the server.
        host.tap("synthesize");
        assertTrue(host.waitFor(() -> host.texts().contains("数轴练习"), 5000));
        host.tap("第一章 有理数");
        host.tap("1.2 数轴");
        // Choosing the section sends a request with s12 before any paper is chosen, so the test
        // waits for it before tapping the paper.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("\"SecondChapterId\":\"s12\"")), 5000));
        host.tap("数轴练习");
        host.tap("确定");
        // The confirmed list request carries both the section s12 and the chosen paper p2.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("ErrorAnalysis/ManageErrorAnalysis/GetManageErrorAnalysisLists")
                && c.contains("\"SecondChapterId\":\"s12\"") && c.contains("\"PaperIds\":\"p2\"")), 5000));
    }

    @Test
    public void keepsTheChosenSubjectOnConfirm() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/student"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("B2  计算、 符号出错 9次"), 8000));
        confirmsASubject(host, server);
    }

    @Test
    public void confirmsTheQuestionTypesWhenNoneCame() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/student-no-types"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("B2  计算、 符号出错 9次"), 8000));
        host.tap("right_arrows_icon");
        // content_area opens the question-type popup; student-no-types replies with no types, and
        // confirming the empty popup must still reload.
        host.tap("content_area");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("report/TeacherDeepAnalysis/GetPlateTypeList")), 5000));
        host.tap("确定");
        // Two list requests are expected, one from opening and one from 确定, and the screen stays
        // current afterwards.
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith("ErrorAnalysis/ManageErrorAnalysis/GetManageErrorAnalysisLists")).count() == 2, 5000));
        assertTrue(host.current() instanceof StudentFaultActivity);
    }

    @Test
    public void chartsACauseWithAShortName() throws Exception {
        // student-short holds a cause with a short name, which must still be charted.
        server = AppHost.server(new File("src/test/resources/data/fault/student-short"));
        AppHost host = open();
        HorizontalBarChart chart = host.current().findViewById(R.id.wrong_chart);
        assertTrue(host.waitFor(() -> chart.getBarData() != null && chart.getBarData().getDataSetByIndex(0).values.size() == 2, 8000));
        // The first bar's value must be exactly 8, compared with zero tolerance.
        assertEquals(8f, chart.getBarData().getDataSetByIndex(0).values.get(0).getY(), 0f);
        // With data present, class_not_date stays GONE.
        assertEquals(android.view.View.GONE, host.current().findViewById(R.id.class_not_date).getVisibility());
    }

    /** 学科类别: a row chosen, then 确定; the request that follows keeps that subject (the class page has the same popup). */
    static void confirmsASubject(AppHost host, StubServer server) {
        host.tap("right_arrows_icon");
        host.tap("subject_category");
        assertTrue(host.waitFor(() -> host.texts().contains("提高题"), 5000));
        host.tap("提高题");
        host.tap("确定");
        // The last call is read without a wait, so the reload after 确定 must already be recorded
        // when tap returns; 提高题 must go out as ItemTypeId 2.
        String last = server.calls.get(server.calls.size() - 1);
        assertTrue(last, last.contains("GetManageErrorAnalysisLists") && last.contains("\"ItemTypeId\":\"2\""));
    }
}
