/*
 * Tests TypicalErrorAssessorActivity, opened with no extras, against the typical stub data.
 * Picking entry 3 from the status popup must relabel the filter and resend the review list with
 * ReviewStatus "2". Tapping a row must open TypicalErrorAssessorItemActivity with the student id,
 * and that screen must fetch GetWrongCaseLogDetail for the student and item. The second test swaps
 * in page-2 data and pulls up, checking that the new row is appended after the earlier ones.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The review log of typical errors and the detail of one reviewed case. */
@RunWith(RobolectricTestRunner.class)
public class TypicalErrorAssessorActivityTest {
    /**
     * Path prefix shared by the review-list and detail requests.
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
    public void filtersTheLogAndOpensACase() {
        AppHost host = new AppHost();
        // The typical-error statistics' right-hand button opens it bare.
        host.start(new Intent(app, TypicalErrorAssessorActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("第一中学") && host.texts().contains("李老师  高一(3)班"), 5000));
        host.tap("error_assessor_select");
        // Entry 3 of lv_pop_home must set the filter label and send ReviewStatus as the quoted
        // string "2".
        host.item("lv_pop_home", 3);
        assertTrue(host.texts().contains("已驳回"));
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "GetItemTypeErrorCaseReviewList") && c.contains("\"ReviewStatus\":\"2\"")), 5000));

        // Waits for the filtered rows before tapping. The result is not asserted.
        host.waitFor(() -> host.texts().contains("第一中学"), 5000);
        host.tap("item_onclick");
        assertTrue(host.current() instanceof TypicalErrorAssessorItemActivity);
        // The row passes its student id st1 from the stub data under ass_studentId.
        assertEquals("st1", host.current().getIntent().getStringExtra("ass_studentId"));
        assertTrue(host.texts().contains("审核详情"));
        assertTrue(host.waitFor(() -> host.texts().contains("正确答案:(0,+∞)"), 5000));
        // The detail request must pair StudentId st1 with ItemId i1 taken from the tapped row.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith(DIR + "GetWrongCaseLogDetail") && c.contains("\"StudentId\":\"st1\"") && c.contains("\"ItemId\":\"i1\"")));
    }

    @Test
    public void loadingMoreKeepsTheEarlierRows() {
        AppHost host = new AppHost();
        host.start(new Intent(app, TypicalErrorAssessorActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("第一中学") && host.texts().contains("二中"), 5000));
        server.setData(new File("src/test/resources/data/activity/typical-page2"));
        // Pulling up on typical_smart_refreshs requests the next page, which must go out as Page
        // 2.
        host.pull("typical_smart_refreshs", "up");
        // The call and the row count are polled together, because the list may update after the
        // call is recorded. Two earlier rows plus one new row gives 3.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "GetItemTypeErrorCaseReviewList") && c.contains("\"Page\":2"))
                && ((RecyclerView) host.find("typical_assessor_content")).getAdapter().getItemCount() == 3, 5000));
        // A first-page name and the new page's name must both be shown after the append.
        assertTrue(host.texts().contains("第一中学") && host.texts().contains("三中"));
    }
}
