/*
 * Drives TeacherListActivity under Robolectric against a stub server loaded from the teacher-list
 * data folder. setUp writes a token, user id, identity and stored grade into shared preferences
 * before any screen starts, and tearDown stops the server. Each test starts the screen with type,
 * begin, end and grade extras, then checks the body sent to TermAnalysisTeacherPer and how the
 * mastery-band filter changes it. The first test also expands a teacher row and opens a class,
 * checking the extras handed to TeacherAnalysisDetailActivity.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeacherListActivityTest {
    /**
     * Recorded calls begin with this path prefix, so the checks below match with startsWith and
     * not with equality.
     */
    private static final String DIR = "Manager/ManagerAnalysis/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/teacher-list"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
        // The teacher analysis page stores its grade before it opens the list.
        SharedPreferencesHelper.putString(app, "teacher_gradeId", "1_1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void listsTeachersFiltersAndOpensAClass() {
        AppHost host = new AppHost();
        // Opens the 0-60 band. The first request must carry End 60, and its GradeTerm must equal
        // the stored teacher_gradeId "1_1", not the plain gradeId extra.
        host.start(new Intent(app, TeacherListActivity.class).putExtra("type", 0).putExtra("begin", 0).putExtra("end", 60).putExtra("gradeId", 1));
        assertTrue(host.texts().contains("教师列表"));
        // Rows arrive from the stub after start returns, so the test polls for them instead of
        // reading the texts at once.
        assertTrue(host.waitFor(() -> host.texts().contains("张明") && host.texts().contains("李华"), 5000));
        // anyMatch is used because other requests may be recorded alongside the list request.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermAnalysisTeacherPer") && c.contains("\"End\":60") && c.contains("\"GradeTerm\":\"1_1\"")));

        // img_right opens the band filter, and its options can be used only once "60-100%" has
        // appeared.
        host.tap("img_right");
        assertTrue(host.waitFor(() -> host.texts().contains("60-100%"), 5000));
        host.settle(0);
        RecyclerView master = (RecyclerView) host.find("recycler_master");
        // Robolectric does not lay this RecyclerView out by itself. It is measured at 1080 wide
        // and at most 600 tall and then laid out, or findViewHolderForAdapterPosition would find
        // no holder.
        master.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        master.layout(0, 0, 1080, master.getMeasuredHeight());
        // Position 1 is the second band. After confirming, the reload must send Type 1 with Begin
        // 60.
        master.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.tap("确定");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "TermAnalysisTeacherPer") && c.contains("\"Type\":1") && c.contains("\"Begin\":60")), 5000));

        // Waits for the reloaded rows. The result is not asserted, because the same teachers
        // return.
        host.waitFor(() -> host.texts().contains("张明"), 5000);
        host.settle(0);
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // rl_open expands the first teacher row so that its nested class list is filled.
        row.findViewById(R.id.rl_open).performClick();
        host.settle(0);
        RecyclerView classes = row.findViewById(R.id.recycler);
        // The nested class list needs the same manual measure and layout before its first holder
        // can be reached.
        classes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        classes.layout(0, 0, 1080, classes.getMeasuredHeight());
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle(0);
        assertTrue(host.current() instanceof TeacherAnalysisDetailActivity);
        Intent sent = host.current().getIntent();
        // classId c11 and teacherId t1 must come from the stub's class and teacher data carried by
        // the tapped row.
        assertEquals("c11", sent.getStringExtra("classId"));
        assertEquals("t1", sent.getStringExtra("teacherId"));
    }

    /** As a mastery slice of the teacher analysis opens it: the filter keeps that band. */
    @Test
    public void theFilterKeepsTheMasteryBand() {
        AppHost host = new AppHost();
        // Starts already on the 60-100 band with type 1. Confirming without picking a band must
        // keep Type 1 and Begin 60.
        host.start(new Intent(app, TeacherListActivity.class).putExtra("type", 1).putExtra("begin", 60).putExtra("end", 100).putExtra("gradeId", 1));
        assertTrue(host.waitFor(() -> host.texts().contains("张明"), 5000));
        host.tap("img_right");
        assertTrue(host.waitFor(() -> host.texts().contains("60-100%"), 5000));
        host.tap("确定");
        // The newest call is checked, and passing it as the message prints that call if the
        // assertion fails.
        String last = server.calls.get(server.calls.size() - 1);
        assertTrue(last, last.startsWith(DIR + "TermAnalysisTeacherPer") && last.contains("\"Type\":1") && last.contains("\"Begin\":60"));
    }
}
