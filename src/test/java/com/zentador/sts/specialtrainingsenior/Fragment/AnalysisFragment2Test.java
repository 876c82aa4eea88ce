/*
 * Drives the main screen's analysis tab under Robolectric against a stub server whose replies come
 * from a data folder, and checks what the tab shows, which requests it sends and which screen it
 * opens. Most tests go through open, which starts the server, seeds the login with identity "2"
 * and taps rb_analysis. The knowledge test instead builds its own server and logs in with identity
 * "1". Replies arrive asynchronously, so each check first waits on shown texts, recorded server
 * calls or the current activity. The server handle is a field so that tearDown can stop it after
 * every test.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Activity.AreaTeacherAnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Activity.MainActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalysisFragment2Test {
    private StubServer server;

    /**
     * The order matters: the server must be up before the main screen starts, because the tab
     * loads as soon as it is shown and the tests never trigger that first load themselves.
     */
    private AppHost open(String data) throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/" + data));
        PaperFragmentTest.login("2");
        return PaperFragmentTest.mainOn("rb_analysis");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsTheTermChartPicksAGradeAndOpensTheTeacherScreen() throws Exception {
        AppHost host = open("analysis");
        // Waits up to 5000 ms for the first reply to be drawn; the next assertions do not wait,
        // since the same reply fills all of those texts.
        assertTrue(host.waitFor(() -> host.texts().contains("本届：85.0"), 5000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("往届：80.1", "本届：92.3", "进步：3个", "持平：2个", "退步：1个", "本校正确率")));
        // The chart is expected to hold two line sets; the first has two points, and the second
        // point of the second set has y exactly 76 (delta 0).
        LineData lines = ((LineChart) host.find("chart")).getLineData();
        assertEquals(2, lines.getDataSetCount());
        assertEquals(2, lines.getDataSetByIndex(0).values.size());
        assertEquals(76f, lines.getDataSetByIndex(1).values.get(1).getY(), 0f);

        host.tap("checkbox_past");
        // This reads the LineData captured before the tap, so it passes only if the checkbox hides
        // that same set object in place.
        assertTrue(!lines.getDataSetByIndex(1).visible);

        host.tap("ll_choose_grade");
        assertTrue(host.waitFor(() -> host.texts().contains("二年级"), 5000));
        host.tap("二年级");
        // Picking the grade must send a new AnalysisLearning request whose body carries GradeId 2.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Manager/ManagerAnalysis/AnalysisLearning")
                && c.contains("\"GradeId\":2")), 5000));
        // Waits for the grade dialog to close, so the grade text found next is the page label and
        // not a list entry.
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty(), 5000));
        assertTrue(host.texts().contains("二年级"));

        // IsTanalyse is not written by the login and reads as 1: the area-level teacher screen opens.
        host.tap("ll_teacher");
        assertTrue(host.waitFor(() -> host.current() instanceof AreaTeacherAnalysisActivity, 5000));
        Intent started = host.current().getIntent();
        // The picked grade's id and name travel to the teacher screen as the gradeId and gradeName
        // extras.
        assertEquals(2, started.getIntExtra("gradeId", 0));
        assertEquals("二年级", started.getStringExtra("gradeName"));
    }

    @Test
    public void aTermWithoutPapersLeavesTheChartEmpty() throws Exception {
        AppHost host = open("analysis-empty");
        assertTrue(host.waitFor(() -> host.texts().contains("进步：0个"), 5000));
        // With no papers, the chart's getData stays null, meaning no line data is attached at all.
        assertNull(((LineChart) host.find("chart")).getData());
    }

    /** The grade list makes its first grade current: the page loads that grade and the teacher screen gets its name. */
    @Test
    public void theGradeListsFirstGradeIsLoadedAndPassedOn() throws Exception {
        AppHost host = open("analysis");
        assertTrue(host.waitFor(() -> host.texts().contains("本届：85.0"), 5000));

        host.tap("ll_choose_grade");
        assertTrue(host.waitFor(() -> host.texts().contains("二年级"), 5000));
        // Opening the list alone, without a pick, is expected to load the first grade, which is
        // sent as GradeId 0.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Manager/ManagerAnalysis/AnalysisLearning")
                && c.contains("\"GradeId\":0")), 5000));
        assertTrue(host.texts().contains("全部"));
        // Back closes the dialog without a pick, so the first grade stays current.
        host.back();
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty(), 5000));

        host.tap("ll_teacher");
        assertTrue(host.waitFor(() -> host.current() instanceof AreaTeacherAnalysisActivity, 5000));
        Intent started = host.current().getIntent();
        // The default of -1 keeps a missing extra from passing as 0.
        assertEquals(0, started.getIntExtra("gradeId", -1));
        assertEquals("全部", started.getStringExtra("gradeName"));
    }

    /** A refused knowledge reply is not kept: the next tap asks again instead of opening the screen with it. */
    @Test
    public void aRefusedKnowledgeReplyIsAskedForAgain() throws Exception {
        // A separate data folder serves the refused knowledge reply; identity "1" is seeded here
        // instead of the "2" that open uses.
        server = AppHost.server(new File("src/test/resources/data/frag/analysis-pot-refused"));
        PaperFragmentTest.login("1");
        AppHost host = PaperFragmentTest.mainOn("rb_analysis");
        assertTrue(host.waitFor(() -> host.texts().contains("本届：85.0"), 5000));

        host.tap("knowledge_pot");
        // Exactly one chapter-detail request after the first tap.
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith("Manager/ManagerAnalysis/AnalysisChapterDetail")).count() == 1, 5000));
        // settle(0) lets the queued reply be handled before the second tap.
        host.settle(0);
        host.tap("knowledge_pot");
        // A second request, raising the count to 2, shows that the refused reply was not stored
        // and reused.
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.startsWith("Manager/ManagerAnalysis/AnalysisChapterDetail")).count() == 2, 5000));
        host.settle(0);
        // Neither tap leaves the main screen.
        assertTrue(host.current() instanceof MainActivity2);
    }
}
