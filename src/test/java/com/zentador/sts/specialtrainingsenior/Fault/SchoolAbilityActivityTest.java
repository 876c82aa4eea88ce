/*
 * Tests the class ability screen against stub servers for the class 一班 (id 31) of school 77 in
 * grade 7. openCoreReach seeds preferences, starts the screen from classIntent and waits until the
 * bar chart holds two bars, so each test starts after the first replies are drawn. The popup tests
 * open the chapter or study-level popup, confirm it, and count the core-reach requests: confirming
 * sends that request a second time, even when the popup's lists came back empty. The last test
 * uses another area and a refused data folder, and expects a toast and the no-data view instead of
 * the radar view.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fault.activity.OperationalCapabilityActivity;
import com.zentador.sts.specialtrainingsenior.Fault.activity.SchoolAbilityActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SchoolAbilityActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        // Stops the server this test created, after every test, whether it passed or failed.
        AppHost.stop(server);
    }

    @Test
    public void showsTheClassAbilitiesAndOpensItsOperationalAbility() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/school-ability"));
        Context app = RuntimeEnvironment.getApplication();
        // As the district page's operational-ability bars open it for the class 一班.
        AppHost host = openCoreReach(app);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("一班", "运算能力")));
        // The core-reach request is the first one sent, and it carries the ability_classId extra
        // 31 as a string.
        assertTrue(server.calls.get(0).startsWith("ExamItem/ManagerItemCore/GetAreaItemCoreReachAnalyze")
                && server.calls.get(0).contains("\"ClassId\":\"31\""));
        // The level-list request can come at any position after the first, so it is looked for
        // anywhere, with CoreId 4.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("ExamItem/ManagerItemCore/GetItemCoreLevelList") && c.contains("\"CoreId\":4")));

        // class_ability opens the operational-ability screen for this class: its name becomes
        // StudentName, its id wrong_classId, and is_Student ends up true in preferences.
        host.tap("class_ability");
        assertTrue(host.current() instanceof OperationalCapabilityActivity);
        assertEquals("一班", host.current().getIntent().getStringExtra("StudentName"));
        assertEquals("31", host.current().getIntent().getStringExtra("wrong_classId"));
        assertTrue(SharedPreferencesHelper.getBoolean(app, "is_Student", false));
    }

    /** The class 一班 with the district's core-reach view, its first reply and bars shown. */
    private AppHost openCoreReach(Context app) {
        // Identity 2 with SchoolId 77 and xu_hui true; the refused test writes AreaId 2 and no
        // SchoolId, grade or xu_hui, and waits for a key-capability request instead.
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putString(app, "SchoolId", "77");
        SharedPreferencesHelper.putInt(app, "AreaId", 1);
        SharedPreferencesHelper.putInt(app, "ability_gradeIds", 7);
        SharedPreferencesHelper.putBoolean(app, "xu_hui", true);
        AppHost host = new AppHost();
        host.start(classIntent(app));
        // The chart is looked up once; the wait re-reads its data each time, and passes only when
        // the first data set has exactly two entries.
        BarChart chart = host.current().findViewById(R.id.check_ability_chart);
        assertTrue(host.waitFor(() -> chart.getBarData() != null && chart.getBarData().getDataSetByIndex(0).values.size() == 2, 8000));
        return host;
    }

    @Test
    public void theChapterChosenInThePopupIsSentWithTheCoreReach() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/school-ability-chapters"));
        AppHost host = openCoreReach(RuntimeEnvironment.getApplication());
        // ability_synthesize opens the chapter popup, whose papers come from the server, so the
        // test waits for 数轴练习 before tapping.
        host.tap("ability_synthesize");
        assertTrue(host.waitFor(() -> host.texts().contains("数轴练习"), 5000));
        // The chapter is tapped before its section 1.2 数轴; the request is then expected to carry
        // s12 for that section.
        host.tap("第一章 有理数");
        host.tap("1.2 数轴");
        host.tap("确定");
        String reach = "ExamItem/ManagerItemCore/GetAreaItemCoreReachAnalyze";
        // Two core-reach calls are expected: one from opening and one from confirming the popup.
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith(reach)).count() == 2, 5000));
        // A reduce that keeps its second argument yields the last matching call.
        String last = server.calls.stream().filter(c -> c.startsWith(reach)).reduce((a, b) -> b).get();
        assertTrue(last, last.contains("\"SecondChapterId\":\"s12\""));
    }

    @Test
    public void confirmingTheChapterPopupWithNoPapersReloads() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/school-ability-empty-lists"));
        AppHost host = openCoreReach(RuntimeEnvironment.getApplication());
        host.tap("ability_synthesize");
        // The test confirms only after both the chapter list and the paper-list request have
        // arrived, so 确定 acts on an empty paper list, not on a popup still loading.
        assertTrue(host.waitFor(() -> host.texts().contains("第一章 有理数")
                && server.calls.stream().anyMatch(c -> c.startsWith("Paper/TeacherPaper/GetPaperList")), 5000));
        host.tap("确定");
        String reach = "ExamItem/ManagerItemCore/GetAreaItemCoreReachAnalyze";
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith(reach)).count() == 2, 5000));
        assertTrue(host.current() instanceof SchoolAbilityActivity);
        // Once confirmed, the popup is gone, so its chapter text is no longer on screen.
        assertFalse(host.texts().contains("第一章 有理数"));
    }

    @Test
    public void confirmingTheStudyLevelPopupWithNoLevelsReloads() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/school-ability-empty-lists"));
        AppHost host = openCoreReach(RuntimeEnvironment.getApplication());
        host.tap("ability_study_level");
        // Waits for the study-level list request, which replies with no levels in this folder,
        // before confirming.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("ErrorAnalysis/ManageErrorAnalysis/GetExamineList")), 5000));
        host.tap("确定");
        String reach = "ExamItem/ManagerItemCore/GetAreaItemCoreReachAnalyze";
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith(reach)).count() == 2, 5000));
        assertTrue(host.current() instanceof SchoolAbilityActivity);
    }

    @Test
    public void anAbilityReplyWithoutDataShowsNoData() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/school-ability-refused"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putInt(app, "AreaId", 2);
        AppHost host = new AppHost();
        host.start(classIntent(app));
        // Both the key-capability request and the toast 稍后再来试试看吧！ must be seen within the wait.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("KeyCapabilitie/ManageKeyCapabilitie/GetItemKeyCapaListByPaperId"))
                && host.toasts().contains("稍后再来试试看吧！"), 8000));
        // With no ability data, class_not_date is shown and the radar view is not.
        assertTrue(host.view("class_not_date").isShown());
        assertFalse(host.view("radarView_ability").isShown());
    }

    /** The class 一班 of school 77 in grade 7, as the ability bars open it. */
    private static Intent classIntent(Context app) {
        // ability_studentId also carries the class id 31, and ability_grades is an int extra,
        // unlike the string ids.
        return new Intent(app, SchoolAbilityActivity.class).putExtra("ability_schoolId", "77")
                .putExtra("ability_classId", "31").putExtra("ability_school_name", "一班")
                .putExtra("ability_class_name", "一班").putExtra("ability_studentId", "31").putExtra("ability_grades", 7);
    }
}
