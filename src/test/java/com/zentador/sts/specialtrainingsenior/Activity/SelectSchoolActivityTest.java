/*
 * Covers the school picker used by the review progress comparison for an area user. One test
 * reaches the picker from the review progress screen, picks two schools and confirms, then expects
 * their ids saved in preferences and sent in the next approve-list request. The other test builds
 * the grouped school list in code, with one group empty, and starts the picker directly with it as
 * an extra.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.SelectSchoolBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectSchoolActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/review"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        // Identity 3 is the area user, and it is stored here under lowercase "identity".
        SharedPreferencesHelper.putString(app, "identity", "3");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void picksSchoolsForTheReviewComparison() {
        AppHost host = new AppHost();
        host.start(new Intent(app, ReviewProgressActivity.class).putExtra("student_do_paper_num", 28).putExtra("teacher_review_num", 5));
        // The schools the picker lists come from the review data set, so the first request is
        // awaited before the school entry is tapped.
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        host.tap("xu_ll_school");
        assertTrue(host.waitFor(() -> host.current() instanceof SelectSchoolActivity, 5000));
        assertTrue(host.texts().contains("选择学校对比") && host.texts().contains("第三中学") && host.texts().contains("二中"));

        host.tap("第三中学");
        host.tap("二中");
        // After both taps the first school's name appears twice, which is how the test sees that
        // it was picked.
        assertEquals(2, host.texts().stream().filter("第三中学"::equals).count());
        host.tap("确定");
        assertTrue(host.current() instanceof ReviewProgressActivity);
        // The ids are joined in tap order, each followed by a comma, so s3 then s2 gives "s3,s2,".
        assertEquals("s3,s2,", SharedPreferencesHelper.getString(app, "SchoolIds"));
        // Back on the review screen, the approve-list request must carry exactly that saved
        // string.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("GetAreaSchoolApproveList") && c.contains("\"SchoolIds\":\"s3,s2,\"")), 5000));
    }

    @Test
    public void listsTheSchoolsOfEachGroupWhenOneGroupHasNone() {
        // Group A has an empty school list and group E has one school, which must still be listed.
        Serializable groups = (Serializable) GsonUtil.getObjectList("[{\"PinYin\":\"A\",\"SchoolInfo\":[]},"
                + "{\"PinYin\":\"E\",\"SchoolInfo\":[{\"Id\":\"s2\",\"SchoolName\":\"二中\"}]}]", SelectSchoolBean.DataBean.class);
        AppHost host = new AppHost();
        host.start(new Intent(app, SelectSchoolActivity.class).putExtra("selectSchoolBeans", groups)
                .putStringArrayListExtra("SchoolNames", new ArrayList<>()));
        assertTrue(host.current() instanceof SelectSchoolActivity);
        assertTrue(host.texts().contains("二中"));

        host.tap("二中");
        host.tap("确定");
        // A single pick keeps the same trailing comma: "s2,".
        assertEquals("s2,", SharedPreferencesHelper.getString(app, "SchoolIds"));
    }
}
