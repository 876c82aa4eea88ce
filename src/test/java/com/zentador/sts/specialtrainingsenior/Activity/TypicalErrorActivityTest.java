/*
 * Tests TypicalErrorActivity, opened with a grade id, against the typical stub data. Share mode is
 * entered with one button. Checking a case raises the counter in the share label, and the submit
 * button sends BatchWrongItemReview. One test checks that a checked case is sent as r1 with
 * ReviewStatus 1 and that the screen leaves share mode. The other checks that cancelling share
 * mode drops the selection, so a later submit sends no r1.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TypicalErrorActivityTest {
    /**
     * Path prefix of the typical-error case requests that the checks below match with startsWith.
     */
    private static final String DIR = "ExamItem/ItemTypeErrorCase/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/typical"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void sharesACheckedCase() {
        AppHost host = new AppHost();
        // A bar of the typical-error statistics passes its grade id.
        host.start(new Intent(app, TypicalErrorActivity.class).putExtra("typical_Id", 1));
        assertTrue(host.waitFor(() -> host.texts().contains("函数单元练习") && host.texts().contains("(-∞,0)") && host.texts().contains("二中"), 5000));
        // typical_Id 1 from the extra must be sent as Grade 1 in the paper list request.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith(DIR + "GetWrongCasePaperList") && c.contains("\"Grade\":1")));

        // Share mode shows a confirm label and a cancel label in place of the plain list.
        host.tap("错例共享");
        assertTrue(host.texts().contains("共享") && host.texts().contains("取消"));
        host.tap("error_check_status");
        // Checking one case must read as a count of 1, and the message prints all texts if it does
        // not.
        assertTrue(host.texts() + "", host.texts().contains("共享(1)"));
        host.tap("typical_btn");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "BatchWrongItemReview")
                && c.contains("\"ReviewStatus\":1") && c.contains("r1")), 5000));
        // After the submit the screen returns to its normal mode, with the share button shown
        // again.
        assertTrue(host.waitFor(() -> host.texts().contains("错例共享"), 5000));
    }

    @Test
    public void aCancelledCheckIsNotShared() {
        AppHost host = new AppHost();
        host.start(new Intent(app, TypicalErrorActivity.class).putExtra("typical_Id", 1));
        assertTrue(host.waitFor(() -> host.texts().contains("函数单元练习") && host.texts().contains("二中"), 5000));
        host.tap("错例共享");
        host.tap("error_check_status");
        assertTrue(host.texts().contains("共享(1)"));
        // Cancelling must clear the checked case, so re-entering share mode starts with nothing
        // selected.
        host.tap("取消");
        host.tap("错例共享");
        host.tap("typical_btn");
        // The submit still reaches the server, but no batch request may include r1.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "BatchWrongItemReview")), 5000));
        assertTrue(server.calls.stream().noneMatch(c -> c.startsWith(DIR + "BatchWrongItemReview") && c.contains("r1")));
    }
}
