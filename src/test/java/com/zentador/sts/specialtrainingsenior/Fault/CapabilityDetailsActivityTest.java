/*
 * A Robolectric test for CapabilityDetailsActivity as a district head (identity "1", not a
 * student) would see it. The activity is started with the paper extras, and the test checks the
 * item texts, the bar chart values and that the first request carries the paper id. It then
 * follows both ways out: a paper row to DistributionMasteryActivity and the analysis button to
 * AnalysisJumpActivity.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fault.activity.AnalysisJumpActivity;
import com.zentador.sts.specialtrainingsenior.Fault.activity.CapabilityDetailsActivity;
import com.zentador.sts.specialtrainingsenior.Fault.activity.DistributionMasteryActivity;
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
public class CapabilityDetailsActivityTest {
    /**
     * Set by the test so that tearDown can stop it.
     */
    private StubServer server;

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsThePaperAbilitiesAndOpensTheDistributionAndTheItems() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/capability"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
        SharedPreferencesHelper.putBoolean(app, "is_Student", false);
        // As the operational-ability screen's paper row opens it for a district head.
        AppHost host = new AppHost();
        // The class and student extras are empty strings, not absent.
        host.start(new Intent(app, CapabilityDetailsActivity.class).putExtra("unit_paperId", "p1")
                .putExtra("unit_classId", "").putExtra("unit_name", "有理数测验").putExtra("unit_studentId", ""));
        assertTrue(host.waitFor(() -> host.texts().contains("核心素养测评题2"), 8000));
        // The title is the unit_name extra followed directly by the ability name.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("有理数测验运算能力", "核心素养测评题1", "【目标】掌握运算顺序",
                "运算能力", "推理能力", "应用意识")));
        CombinedChart chart = host.current().findViewById(R.id.chart);
        // One bar per item ability, three in this data, with the first at 80.
        assertEquals(3, chart.getBarData().getDataSetByIndex(0).values.size());
        assertEquals(80f, chart.getBarData().getDataSetByIndex(0).values.get(0).getY(), 0f);
        assertTrue(server.calls.get(0).contains("\"PaperId\":\"p1\""));

        // Row 0 must open the distribution screen with operation_num equal to the row index, 0.
        host.item("capability_paper", 0);
        assertTrue(host.current() instanceof DistributionMasteryActivity);
        assertEquals(0, host.current().getIntent().getIntExtra("operation_num", -1));
        // Goes back to this screen so that its analysis button can be tapped.
        host.back();
        host.tap("analysis_jump");
        assertTrue(host.current() instanceof AnalysisJumpActivity);
        // The paper id given at start is handed on to the jump screen.
        assertEquals("p1", host.current().getIntent().getStringExtra("jump_paperId"));
    }
}
