/*
 * Drives the operational-ability screen against a stub server that answers from a data folder,
 * checking its level list and unit list and the screens they open. Each test creates its server
 * before open(), which seeds the shared preferences the screen uses (token, user, identity, area,
 * grade) and starts it as a district head. tearDown stops whichever server the test created. The
 * folders hold a full reply, empty lists and a refused reply; the last two both end with the
 * no-data views shown.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fault.activity.CapabilityDetailsActivity;
import com.zentador.sts.specialtrainingsenior.Fault.activity.LevelItemActivity;
import com.zentador.sts.specialtrainingsenior.Fault.activity.OperationalCapabilityActivity;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import com.zentador.sts.specialtrainingsenior.R;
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
public class OperationalCapabilityActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        // Stops the server this test created, after every test, whether it passed or failed.
        AppHost.stop(server);
    }

    /** As the district page's operational-ability button opens it for a district head. */
    static AppHost open() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
        SharedPreferencesHelper.putInt(app, "AreaId", 1);
        // ability_gradeIds 7 later appears as GreadeId in the first request, so these writes come
        // before start.
        SharedPreferencesHelper.putInt(app, "ability_gradeIds", 7);
        SharedPreferencesHelper.putBoolean(app, "is_Student", false);
        AppHost host = new AppHost();
        // The empty class, school and student extras make this the district case;
        // ability_class_name becomes the title prefix, as in 徐汇区-运算能力.
        host.start(new Intent(app, OperationalCapabilityActivity.class).putExtra("wrong_classId", "")
                .putExtra("SchoolId", "").putExtra("StudentId", "").putExtra("StudentName", "")
                .putExtra("ability_class_name", "徐汇区"));
        return host;
    }

    @Test
    public void showsTheLevelsAndUnitsAndOpensALevelAndAPaper() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/operational"));
        AppHost host = open();
        // Waits for the last unit, 第二单元, so both the level list and the unit list are filled
        // before containsAll runs.
        assertTrue(host.waitFor(() -> host.texts().contains("第二单元"), 8000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("徐汇区-运算能力", "运算对象", "76.0%", "运算法则",
                "第一单元", "综合达成率78.0%", "12题", "1.1 有理数")));
        // The first recorded request must carry CoreId 4 and the grade from preferences, under the
        // key GreadeId as the screen spells it.
        assertTrue(server.calls.get(0).contains("\"CoreId\":4") && server.calls.get(0).contains("\"GreadeId\":7"));

        // Tapping a unit shows its papers, and the check right after the tap has no wait, so 数轴练习
        // must come from data already loaded.
        host.tap("1.1 有理数");
        assertTrue(host.texts().contains("数轴练习"));
        host.tap("详情");
        assertTrue(host.current() instanceof CapabilityDetailsActivity);
        // The paper's id and name go to the details screen as unit_paperId and unit_name.
        assertEquals("p1", host.current().getIntent().getStringExtra("unit_paperId"));
        assertEquals("有理数测验", host.current().getIntent().getStringExtra("unit_name"));
        // Returns to the capability screen so its level list can be used next.
        host.back();

        host.item("level_item", 0);
        assertTrue(host.current() instanceof LevelItemActivity);
        assertEquals("运算对象", host.current().getIntent().getStringExtra("operation_name"));
        // A level row passes its name and its index as operation_num; row 0 is 运算对象.
        assertEquals(0, host.current().getIntent().getIntExtra("operation_num", -1));
    }

    @Test
    public void aLevelWithoutSchoolsOpensNothing() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/operational"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.texts().contains("运算法则"), 8000));
        // The second level, 运算法则, has no schools in this data, so tapping it must leave the
        // capability screen current.
        host.item("level_item", 1);
        assertTrue(host.current() instanceof OperationalCapabilityActivity);
    }

    @Test
    public void emptyListsShowNoData() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/operational-empty"));
        AppHost host = open();
        // no_date_show and no_date_shows are the no-data views of the two lists; both must be
        // shown before the wait succeeds.
        assertTrue(host.waitFor(() -> host.current().findViewById(R.id.no_date_show).isShown()
                && host.current().findViewById(R.id.no_date_shows).isShown(), 8000));
    }

    @Test
    public void aRefusedReplyShowsNoData() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/operational-refused"));
        AppHost host = open();
        assertTrue(host.waitFor(() -> host.current().findViewById(R.id.no_date_show).isShown()
                && host.current().findViewById(R.id.no_date_shows).isShown(), 8000));
        // A refused reply must end in the same no-data views without leaving a dialog open.
        assertTrue(host.shownDialogs().isEmpty());
    }
}
