/*
 * Checks the teacher-application review screen under a "2" login, started bare. Accepting asks for
 * confirmation, then sends ExamineTeacher with isPass 1 and reloads the list. Refusing opens a
 * dialog for a reason and sends isPass 0 with it. The reason box must come back empty for the next
 * refusal. An empty reply shows the no-data view instead of the list.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.R;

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
public class ClassManagerActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("class-manager");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** Nothing in the app opens it; it is started bare. */
    private static AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), ClassManagerActivity.class));
        assertTrue(host.texts().contains("班级管理审核"));
        return host;
    }

    @Test
    public void acceptsOneApplicationAndRefusesAnother() {
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("陈老师", "东城一中", "吴老师")), 5000));

        host.tap("通过");
        // The confirmation names the applicant's school and teacher before anything is sent.
        assertTrue(host.texts().contains("确定要通过东城一中陈老师的申请吗？"));
        host.tap("确认");
        assertTrue(host.waitFor(() -> "操作成功".equals(host.toast()), 5000));
        String accepted = Screens.call(server, "ManagerPersonalsController/ManagerPersonals/ExamineTeacher");
        // Acceptance sends the applicant's id, t5, with isPass 1; a second GetTeacherReviewList
        // call shows the list was reloaded.
        assertTrue(accepted.contains("\"examineUserId\":\"t5\"") && accepted.contains("\"isPass\":1"));
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.contains("GetTeacherReviewList")).count() == 2, 5000));

        // Settling lets the reloaded list lay out its rows, so the view holder for position 1
        // exists.
        host.settle(0);
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // Every row has its own refuse button, so the test clicks it through the second row's view
        // holder rather than by its text.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_refuse).performClick();
        host.settle(0);
        assertTrue(host.texts().contains("您拒绝了东城二中吴老师的申请"));
        host.type("et_dialog_content", "不在本校");
        host.tap("btn_dialog_confirm");
        // The refusal sends isPass 0 together with the reason typed into the dialog.
        assertTrue(host.waitFor(() -> Screens.call(server, "ManagerPersonalsController/ManagerPersonals/ExamineTeacher").contains("\"isPass\":0"), 5000));
        assertTrue(Screens.call(server, "ManagerPersonalsController/ManagerPersonals/ExamineTeacher").contains("\"reason\":\"不在本校\""));
    }

    @Test
    public void theNextRefusalStartsWithoutTheLastReason() {
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("吴老师"), 5000));
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_refuse).performClick();
        host.settle(0);
        host.type("et_dialog_content", "不在本校");
        host.tap("btn_dialog_confirm");
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.contains("GetTeacherReviewList")).count() == 2, 5000));

        host.settle(0);
        // After the reload, refusing the first row must open the dialog for that applicant.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_refuse).performClick();
        host.settle(0);
        assertTrue(host.texts().contains("您拒绝了东城一中陈老师的申请"));
        // The reason typed for the earlier refusal must not carry over into this dialog.
        assertEquals("", ((EditText) host.view("et_dialog_content")).getText().toString());
    }

    @Test
    public void noApplicationsShowsNoData() {
        server.setData(Screens.data("class-manager-empty"));
        AppHost host = open();
        // With no applications, the no-data view shows and the list is hidden.
        assertTrue(host.waitFor(() -> host.view("tv_no_data").getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, host.view("recyclerView").getVisibility());
    }
}
