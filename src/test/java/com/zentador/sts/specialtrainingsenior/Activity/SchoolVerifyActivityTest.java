/*
 * Tests SchoolVerifyActivity, the list of teacher applications waiting for review under
 * ManagerPersonals. The first request fetches the list with type 0. Accepting a row asks for
 * confirmation and sends ExamineTeacher with isPass 1; refusing opens a dialog whose typed reason
 * is sent with isPass 0. Calls are checked by index, so each step waits for the call count to grow
 * before the next tap.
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
public class SchoolVerifyActivityTest {
    private static final String DIR = "ManagerPersonalsController/ManagerPersonals/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/verify"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The mine tab opens it bare for a school head or teacher. */
    private AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(app, SchoolVerifyActivity.class));
        return host;
    }

    /**
     * Clicks the view with the given id inside one row of infoList. The list is measured and laid
     * out at 1080 by 1600 first so that a view holder exists for the row; row 1 needs a laid-out
     * second row as well.
     */
    private static void tapInRow(AppHost host, int row, int id) {
        host.settle(0);
        RecyclerView list = (RecyclerView) host.find("infoList");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        host.settle(0);
    }

    @Test
    public void approvesOneAndRefusesAnother() {
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("张老师") && host.texts().contains("李老师"), 5000));
        assertTrue(server.calls.get(0).startsWith(DIR + "GetTeacherReviewList") && server.calls.get(0).contains("\"type\":0"));

        tapInRow(host, 0, R.id.tv_accept);
        assertTrue(host.texts().contains("确定要通过一中张老师的申请吗？"));
        // The confirm dialog names the school and teacher of row 0; confirming sends the approval
        // for t7.
        host.tap("确认");
        assertTrue(host.waitFor(() -> "审核成功".equals(host.toast()), 5000));
        String approve = server.calls.get(1);
        assertTrue(approve.startsWith(DIR + "ExamineTeacher") && approve.contains("\"examineUserId\":\"t7\"") && approve.contains("\"isPass\":1"));
        // A third call follows the approval, and waiting for it keeps the refusal at index 3.
        assertTrue(host.waitFor(() -> server.calls.size() == 3, 5000));

        tapInRow(host, 1, R.id.tv_refuse);
        assertTrue(host.texts().contains("您拒绝了二中李老师的申请"));
        host.type("et_dialog_content", "信息不符");
        // The reason typed into et_dialog_content is sent as reason, together with t8 and isPass
        // 0.
        host.tap("btn_dialog_confirm");
        assertTrue(host.waitFor(() -> server.calls.size() >= 4, 5000));
        String refuse = server.calls.get(3);
        assertTrue(refuse.contains("\"examineUserId\":\"t8\"") && refuse.contains("\"isPass\":0") && refuse.contains("\"reason\":\"信息不符\""));
    }

    @Test
    public void nothingToReview() {
        server.setData(new File("src/test/resources/data/activity/verify-empty"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        host.settle(200);
        // An empty reply leaves tv_no_data visible with 暂无待审核的申请.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.tv_no_data).getVisibility());
        assertTrue(host.texts().contains("暂无待审核的申请"));
    }
}
