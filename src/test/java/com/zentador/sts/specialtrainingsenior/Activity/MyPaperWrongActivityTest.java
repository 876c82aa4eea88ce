/*
 * Tests the wrong-item report of a finished paper. One path reaches it through
 * CheckPaperFinishTwoActivityTest.open() and the report link, checks a grid of two items, and taps
 * the second to reopen the paper screen at that item. The other path starts MainActivity2 first,
 * then starts the report directly with paper, status, grade and chapter extras. It then uses the
 * toolbar's back arrow to return to that same main screen with action "paperResults" and the
 * student view shown.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyPaperWrongActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("paper-finish");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The finished paper's report link opens it; a tapped item opens the paper at that item. */
    @Test
    public void showsRightAndWrongItemsAndOpensOne() {
        AppHost host = CheckPaperFinishTwoActivityTest.open();
        host.tap("练习报告");
        assertEquals(MyPaperWrongActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("错题报告"));
        GridView grid = (GridView) host.find("gv_my_paper_wrong");
        // The grid holds one cell per item of the finished paper, two in the paper-finish data.
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(host.texts().contains("2"));

        host.item("gv_my_paper_wrong", 1);
        assertEquals(CheckPaperFinishTwoActivity.class, host.current().getClass());
        // The tapped grid index is passed as position, so cell 1 opens the paper at its second
        // item.
        assertEquals(1, host.current().getIntent().getIntExtra("position", 0));
        // Either the item's stem or its correct answer line counts as showing the paper opened at
        // that item.
        assertTrue(host.waitFor(() -> host.texts().contains("五减三得二") || host.texts().contains("正确答案：2"), 5000));
    }

    /** Opened without "refresh" (its items fetched), its back arrow brings the one main screen back to the papers' student view. */
    @Test
    public void theBackArrowReturnsToThePapersStudentView() {
        AppHost host = new AppHost();
        // The main screen is kept so the return can be checked by identity rather than by class.
        MainActivity2 main = (MainActivity2) host.start(MainActivity2.class);
        host.start(new Intent(RuntimeEnvironment.getApplication(), MyPaperWrongActivity.class).putExtra("paperId", "p9")
                .putExtra("Statue", "0").putExtra("GradeId", "g1").putExtra("SecondChapterId", "c1"));
        // The grid's two cells are awaited first, so the back tap comes after the report has
        // loaded.
        assertTrue(host.waitFor(() -> ((GridView) host.find("gv_my_paper_wrong")).getAdapter().getCount() == 2, 5000));
        ViewGroup bar = (ViewGroup) host.find("my_tool_bar");
        // The arrow is found as an ImageButton child of the toolbar and clicked directly; any
        // other ImageButton in the toolbar would be clicked too.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        // The return counts only once main is current and a paper list request has been recorded.
        assertTrue(host.waitFor(() -> host.current() == main && Screens.call(server, "Paper/TeacherPaper/GetTeacherPaperList") != null, 5000));
        assertEquals("paperResults", main.getIntent().getStringExtra("action"));
        assertTrue(host.find("student_show").isShown());
    }
}
