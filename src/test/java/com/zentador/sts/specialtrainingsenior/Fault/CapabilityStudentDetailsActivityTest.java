/*
 * A Robolectric test for CapabilityStudentDetailsActivity with a school-head account flagged
 * is_Student. It starts the activity with a paper, a class and a name, and checks the item texts
 * and both chart layers. It also checks that the first request carries the class id from the extra
 * and the school id from the preferences. It then checks that the analysis button hands the class
 * and paper ids to AnalysisJumpActivity.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fault.activity.AnalysisJumpActivity;
import com.zentador.sts.specialtrainingsenior.Fault.activity.CapabilityStudentDetailsActivity;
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
public class CapabilityStudentDetailsActivityTest {
    /**
     * Set by the test so that tearDown can stop it.
     */
    private StubServer server;

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsAClassPaperAndOpensItsItemAnalysis() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/capability-student"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putString(app, "SchoolId", "77");
        // Unlike the district test, is_Student is true here and SchoolId is set.
        SharedPreferencesHelper.putBoolean(app, "is_Student", true);
        // As the class's operational-ability screen opens a paper row for a school head.
        AppHost host = new AppHost();
        host.start(new Intent(app, CapabilityStudentDetailsActivity.class).putExtra("unit_paperId", "p1")
                .putExtra("unit_classId", "31").putExtra("unit_name", "有理数测验"));
        assertTrue(host.waitFor(() -> host.texts().contains("【目标】合并同类项"), 8000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("有理数测验运算能力", "核心素养测评题1", "核心素养测评题2")));
        CombinedChart chart = host.current().findViewById(R.id.chart);
        // The combined chart holds both a bar layer and a line layer; the first bar is 76 and the
        // second line point is 68 for this data.
        assertEquals(76f, chart.getBarData().getDataSetByIndex(0).values.get(0).getY(), 0f);
        assertEquals(68f, chart.getLineData().getDataSetByIndex(0).values.get(1).getY(), 0f);
        // The class id comes from the unit_classId extra and the school id from the SchoolId
        // preference.
        assertTrue(server.calls.get(0).contains("\"ClassId\":\"31\"") && server.calls.get(0).contains("\"SchoolId\":\"77\""));

        host.tap("analysis_jump");
        assertTrue(host.current() instanceof AnalysisJumpActivity);
        // Both ids are forwarded as String extras.
        assertEquals("31", host.current().getIntent().getStringExtra("jump_classId"));
        assertEquals("p1", host.current().getIntent().getStringExtra("jump_paperId"));
    }
}
