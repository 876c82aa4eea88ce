/*
 * Covers the register review pages, which an area manager reaches from the mine tab. open starts
 * the stub server, logs in with identity "1", waits for the manager label and taps the review
 * entry. The review list is requested once per page, the teachers' and the managers', so the tests
 * count GetTeacherReviewList calls: two on opening, and two more after a review is confirmed.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Activity.RegisterVerifyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** The register-verify pages (TeacherVerifyFragment, ManagerVerifyFragment), opened from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class VerifyPagesTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** An area manager's mine tab, then its register review entry. */
    private AppHost open(String data) throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/" + data));
        PaperFragmentTest.login("1");
        AppHost host = PaperFragmentTest.mainOn("rb_mine");
        // Waiting for the label ensures the tab has loaded before the entry is tapped.
        assertTrue(host.waitFor(() -> host.texts().contains("区管理员"), 5000));
        host.tap("ll_register_verify");
        return host;
    }

    @Test
    public void listsTheApplicantsAndPassesOne() throws Exception {
        AppHost host = open("verify");
        assertTrue(host.waitFor(() -> host.current() instanceof RegisterVerifyActivity
                && host.texts().containsAll(Arrays.asList("孙老师", "第一中学", "周老师")), 5000));

        // the page sets no load-more listener: a pull up does nothing, and the review below reloads both pages
        host.pull("smart_refresh", "up");
        // The calls are counted before the review, so the later check measures only the reloads it
        // causes.
        long lists = server.calls.stream().filter(c -> c.contains("GetTeacherReviewList")).count();
        host.tap("tv_accept");
        assertTrue(host.waitFor(() -> host.texts().contains("确定要通过第一中学孙老师的申请吗？"), 5000));
        // Confirming in the dialog sends the review.
        host.tap("确认");
        assertTrue(host.waitFor(() -> "审核成功".equals(host.toast()), 5000));
        // The review names the applicant as examineUserId "t7", with isPass 1 for a pass.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("ManagerPersonalsController/ManagerPersonals/ExamineTeacher")
                && c.contains("\"examineUserId\":\"t7\"") && c.contains("\"isPass\":1")));
        // lists + 2: one reload for each of the two pages.
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.contains("GetTeacherReviewList")).count() == lists + 2, 5000));
    }

    @Test
    public void emptyListsSayThereIsNothingToReview() throws Exception {
        AppHost host = open("verify-empty");
        // Two list requests, one for each page.
        assertTrue(host.waitFor(() -> server.calls.stream().filter(c -> c.contains("GetTeacherReviewList")).count() == 2, 5000));
        // both pages, the teachers' and the managers'
        assertTrue(host.waitFor(() -> host.texts().stream().filter("暂无待审核的申请"::equals).count() == 2, 5000));
    }
}
