/*
 * A Robolectric test for AnalysisJumpActivity. It starts the activity with the class and paper
 * extras against the jump data folder, waits for the item list and checks its texts. It also
 * checks that the very first request carries the paper id as the string "11", then taps a label by
 * its text and expects FaultWrongActivity to be on top.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fault.activity.AnalysisJumpActivity;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalysisJumpActivityTest {
    /**
     * Set by the test so that tearDown can stop it.
     */
    private StubServer server;

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsThePaperItemsAndOpensTheErrorAnalysis() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/fault/jump"));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "2");
        SharedPreferencesHelper.putInt(app, "ability_gradeIds", 7);
        // As the paper-ability screen's analysis button opens it.
        AppHost host = new AppHost();
        // Both ids are passed as String extras.
        host.start(new Intent(app, AnalysisJumpActivity.class).putExtra("jump_classId", "31").putExtra("jump_paperId", "11"));
        assertTrue(host.waitFor(() -> host.texts().contains("正确率：55%"), 8000));
        assertTrue(host.texts().stream().anyMatch(t -> t.contains("解方程 x+1=3")));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("正确率：75%", "正确答案：x=2", "错因分析")));
        // calls.get(0) is the first request received, so the item list must be asked for before
        // anything else.
        assertTrue(server.calls.get(0).contains("\"PaperId\":\"11\""));

        // tap finds the view by its visible text, here the error-analysis label.
        host.tap("错因分析");
        assertTrue(host.current() instanceof FaultWrongActivity);
    }
}
