/*
 * Robolectric tests for AbilityAnalysisActivity. Each test serves canned replies from one data
 * folder through AppHost.server, writes the preferences that a login and the opening entry would
 * leave, starts the activity and drives it with taps, list picks and radar touches. Results are
 * read from screen texts, toasts, chart data, view visibility and server.calls, the requests in
 * the order they were received. Most of these checks run through waitFor with a time limit,
 * because the loads complete after start returns. tearDown stops whichever server the test
 * started.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fault.activity.AbilityAnalysisActivity;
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
public class AbilityAnalysisActivityTest {
    /**
     * Set at the start of each test so that tearDown can stop it.
     */
    private StubServer server;

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsTheAbilitiesAndTheClassesAndReloadsForAGrade() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/ability"));
        Context app = RuntimeEnvironment.getApplication();
        // Identity "2" together with a SchoolId, unlike the identity-"1" account in the district
        // test.
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putString(app, "SchoolId", "77");
        SharedPreferencesHelper.putInt(app, "AreaId", 5);
        // As the analysis tab's ability entry opens it.
        SharedPreferencesHelper.putInt(app, "ability_gradeIds", 7);
        // All filter preferences are cleared to empty strings, so the first load is made with no
        // paper, chapter, level, plate type or examine filter.
        for (String key : new String[]{"ability_paperId", "ability_SecondChapterId", "ability_ItemLevel", "ability_PlateTypeIds", "ability_Examine"}) {
            SharedPreferencesHelper.putString(app, key, "");
        }
        AppHost host = new AppHost();
        host.start(new Intent(app, AbilityAnalysisActivity.class));
        BarChart chart = host.current().findViewById(R.id.check_ability_chart);
        // Waits until the first data set holds two bars; the value check below then reads the
        // second bar, which must be 62 for this data.
        assertTrue(host.waitFor(() -> chart.getBarData() != null && chart.getBarData().getDataSetByIndex(0).values.size() == 2, 8000));
        assertEquals(62f, chart.getBarData().getDataSetByIndex(0).values.get(1).getY(), 0f);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("校能力分析", "班能力分析", "运算能力")));
        // The left axis must carry exactly two limit lines for this data.
        assertEquals(2, chart.getAxisLeft().limitLines.size());

        // a finger on the radar's third point (应用意识) loads that ability's bars
        host.radar("radarView_ability", 2);
        // Touching point index 2 must produce a request with keyId 3, so the radar's point order
        // maps to ability ids in this data.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("GetKeyCapaSchoolOrClassListByKeyId") && c.contains("\"keyId\":3")), 5000));

        // Switches to the class page, which must name the weakest ability and list the class with
        // its rate.
        host.tap("ability_wrong_two_show");
        assertTrue(host.waitFor(() -> host.texts().contains("主要弱项能力: 应用意识"), 5000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("一班", "能力达成率:78.5%")));

        host.tap("ability_class_block");
        // Picking row 1 of the grade list must set the label and send exactly one class-list
        // request, and at least one item request, for grade 8. The request field is spelled
        // GreadeId as the server expects it.
        host.item("filter_list", 1);
        assertEquals("八年级", ((android.widget.TextView) host.current().findViewById(R.id.ability_class_name)).getText().toString());
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith("KeyCapabilitie/ManageKeyCapabilitie/GetSchoolOrClassListKeyCapaList")
                && c.contains("\"GreadeId\":8")).count() == 1, 5000));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("KeyCapabilitie/ManageKeyCapabilitie/GetItemKeyCapaListByPaperId")
                && c.contains("\"GreadeId\":8")), 5000));
    }

    @Test
    public void keepsThePickedGradeWhenTheDistrictIsPickedAgain() throws Exception {
        // An identity-"1" account with AreaId 1 and no filter preferences.
        server = AppHost.server(new File("src/test/resources/data/fault/ability-district"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
        SharedPreferencesHelper.putInt(app, "AreaId", 1);
        AppHost host = new AppHost();
        host.start(new Intent(app, AbilityAnalysisActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("主要弱项能力: 推理能力"), 8000));
        host.tap("ability_class_block");
        // Picks grade row 0, so the label must read the first grade.
        host.item("filter_list", 0);
        assertEquals("七年级", ((android.widget.TextView) host.current().findViewById(R.id.ability_class_name)).getText().toString());
        // 区 again: the grade list is fetched anew and both pages load for the grade on show
        host.tap("ability_select_box");
        host.item("lv_pop_home", 0);
        // Picking the same district again must bring the weak-item request count to exactly four.
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith("ExamItem/ManagerItemCore/GeAreaSchoolWeakItemList")).count() == 4, 5000));
        // reduce((a, b) -> b) yields the last matching request; get() always has a value here
        // because the wait above saw four matches.
        String last = server.calls.stream().filter(c -> c.startsWith("ExamItem/ManagerItemCore/GeAreaSchoolWeakItemList")).reduce((a, b) -> b).get();
        // The last request is passed as the failure message. It must still carry grade 7, the
        // grade picked earlier, rather than a reset grade.
        assertTrue(last, last.contains("\"GradeId\":7"));
    }

    @Test
    public void aClassListWithoutDataLeavesNoDialog() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/ability-refused"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putInt(app, "AreaId", 5);
        AppHost host = new AppHost();
        host.start(new Intent(app, AbilityAnalysisActivity.class));
        // A class list without data must end in this toast, with the grade list asked for only
        // once and no dialog left showing.
        assertTrue(host.waitFor(() -> host.toasts().contains("班级列表获取失败"), 8000));
        assertEquals(1, server.calls.stream().filter(c -> c.startsWith("ManagerPersonalsController/ManagerPersonals/GetGrade")).count());
        assertTrue(host.shownDialogs().isEmpty());
    }

    @Test
    public void noAbilitiesAndARefusedClassListShowNoData() throws Exception {
        // With no abilities, the no-data view replaces the radar.
        server = AppHost.server(new File("src/test/resources/data/fault/ability-empty"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putInt(app, "AreaId", 5);
        AppHost host = new AppHost();
        host.start(new Intent(app, AbilityAnalysisActivity.class));
        assertTrue(host.waitFor(() -> host.current().findViewById(R.id.class_not_date).isShown(), 8000));
        assertEquals(android.view.View.GONE, host.current().findViewById(R.id.radarView_ability).getVisibility());
        // The class page then shows its own no-data view.
        host.tap("ability_wrong_two_show");
        assertTrue(host.waitFor(() -> host.current().findViewById(R.id.ability_not_date).isShown(), 5000));
    }

    @Test
    public void anUnreadableAbilityReplyShowsNoDataNotThePlaceholderRadar() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/ability-unread"));
        // An unreadable ability reply must hide the radar, show the class no-data view and raise
        // the retry toast.
        AppHost host = open("2", 5);
        assertTrue(host.waitFor(() -> host.current().findViewById(R.id.class_not_date).isShown(), 8000));
        assertEquals(android.view.View.GONE, host.current().findViewById(R.id.radarView_ability).getVisibility());
        assertTrue(host.toasts().contains("稍后再来试试看吧！"));
    }

    @Test
    public void confirmingTheChapterPopupWithNoPapersReloadsTheAbilities() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/ability-unloaded"));
        AppHost host = open("2", 5);
        assertTrue(host.waitFor(() -> host.current().findViewById(R.id.radarView_ability).isShown(), 8000));
        // Opens the chapter popup; the test waits for its paper list request before confirming
        // with no papers chosen.
        host.tap("ability_synthesize");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Paper/TeacherPaper/GetPaperList")), 5000));
        host.tap("tv_confirm");
        // Exactly two item requests with empty PaperIds: the one from the opening load and the
        // reload that the confirm triggers.
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith("KeyCapabilitie/ManageKeyCapabilitie/GetItemKeyCapaListByPaperId")
                && c.contains("\"PaperIds\":\"\"")).count() == 2, 5000));
        // The confirm leaves the stored paper filter empty.
        assertEquals("", SharedPreferencesHelper.getString(RuntimeEnvironment.getApplication(), "ability_paperId"));
    }

    @Test
    public void confirmingTheStudyPopupWhoseListDidNotComeReloadsTheAbilities() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/ability-unloaded"));
        AppHost host = open("2", 5);
        assertTrue(host.waitFor(() -> host.current().findViewById(R.id.radarView_ability).isShown(), 8000));
        // The same as the chapter case, but for the study-level popup, whose examine list reply
        // does not arrive; the reload must carry an empty Examine and leave the stored value
        // empty.
        host.tap("ability_study_level");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("ErrorAnalysis/ManageErrorAnalysis/GetExamineList")), 5000));
        host.tap("tv_confirm");
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith("KeyCapabilitie/ManageKeyCapabilitie/GetItemKeyCapaListByPaperId")
                && c.contains("\"Examine\":\"\"")).count() == 2, 5000));
        assertEquals("", SharedPreferencesHelper.getString(RuntimeEnvironment.getApplication(), "ability_Examine"));
    }

    @Test
    public void aDifficultyChosenInTheCombinedViewReloadsTheCombinedAbilities() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/ability-synth"));
        // A district account; row 2 of the select box switches to the combined view, which is
        // confirmed by its first combined request.
        AppHost host = open("1", 1);
        host.tap("ability_select_box");
        host.item("lv_pop_home", 2);
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("KeyCapabilitie/ManageKeyCapabilitie/GetManageCityAndAreaCapacityAnalyse")), 5000));
        host.tap("ability_difficulty");
        // Picks difficulty row 1 and confirms; only the combined request must carry ItemLevel "1".
        host.item("recyclerview_chapter", 1);
        host.tap("tv_confirm");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("KeyCapabilitie/ManageKeyCapabilitie/GetManageCityAndAreaCapacityAnalyse")
                && c.contains("\"ItemLevel\":\"1\"")), 5000));
        // The reach-analysis request must never have been sent with ItemLevel "1".
        assertTrue(server.calls.stream().noneMatch(c -> c.startsWith("ExamItem/ManagerItemCore/GetAreaItemCoreReachAnalyze") && c.contains("\"ItemLevel\":\"1\"")));
    }

    /** The account opens the screen from the analysis tab's ability entry, no filter chosen yet. */
    private AppHost open(String identity, int areaId) {
        // Writes the same preferences as the first test: SchoolId is always "77", grade 7 is
        // preset, and all filters are empty. Only identity and area vary.
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", identity);
        SharedPreferencesHelper.putString(app, "SchoolId", "77");
        SharedPreferencesHelper.putInt(app, "AreaId", areaId);
        SharedPreferencesHelper.putInt(app, "ability_gradeIds", 7);
        for (String key : new String[]{"ability_paperId", "ability_SecondChapterId", "ability_ItemLevel", "ability_PlateTypeIds", "ability_Examine"}) {
            SharedPreferencesHelper.putString(app, key, "");
        }
        AppHost host = new AppHost();
        host.start(new Intent(app, AbilityAnalysisActivity.class));
        return host;
    }
}
