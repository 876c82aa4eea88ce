/*
 * Exercises TeacherManageActivity against a stub server built from the search-teacher data, with
 * only a token and user id stored. One test checks that a grade picked from the right menu and an
 * order picked from the left menu both reach GetTeacherManager, and that the search icon opens
 * SearchActivity. The other swaps the stub data mid-test and pulls up on the refresh layout,
 * checking that page 2 is appended after page 1 instead of replacing it.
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

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeacherManageActivityTest {
    /**
     * Path prefix of the manager-personals requests that the checks below match with startsWith.
     */
    private static final String DIR = "ManagerPersonalsController/ManagerPersonals/";
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/search-teacher"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void listsTeachersFiltersAndSearches() {
        // The mine tab clears the stored grade and opens it bare.
        SharedPreferencesHelper.putString(app, "manage_gradeId", "");
        AppHost host = new AppHost();
        host.start(new Intent(app, TeacherManageActivity.class));
        assertTrue(host.texts().contains("教师管理"));
        assertTrue(host.waitFor(() -> host.texts().contains("张明") && host.texts().contains("张华"), 5000));

        // ll_right opens the grade menu, whose entries can be tapped only after they are shown.
        host.tap("ll_right");
        assertTrue(host.waitFor(() -> host.texts().contains("高二"), 5000));
        host.tap("高二");
        // The chosen grade must reach the server as the number 2 under gradeId.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "GetTeacherManager") && c.contains("\"gradeId\":2")), 5000));

        host.tap("ll_left");
        assertTrue(host.waitFor(() -> host.texts().contains("出卷倒序"), 5000));
        host.tap("出卷倒序");
        // The order pick is matched together with gradeId 2, which proves the earlier grade choice
        // is kept when the order changes.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.contains("\"order\":2") && c.contains("\"gradeId\":2")), 5000));

        // img_right must start SearchActivity at once, with no wait.
        host.tap("img_right");
        assertTrue(host.current() instanceof SearchActivity);
    }

    @Test
    public void loadingMoreKeepsTheFirstPage() {
        AppHost host = new AppHost();
        host.start(new Intent(app, TeacherManageActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("张明") && host.texts().contains("张华"), 5000));
        // The swap comes after the first page has shown, so only the load-more request gets the
        // page-2 reply.
        server.setData(new File("src/test/resources/data/activity/search-teacher-page2"));
        // Pulling up on smart_refresh asks for the next page, which must be sent as pageNo 2.
        host.pull("smart_refresh", "up");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith(DIR + "GetTeacherManager") && c.contains("\"pageNo\":2")), 5000));
        // The page's one teacher goes below the first page's two.
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // Two rows from page one plus one from page two gives 3. A list reset by the load would
        // count 1.
        assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000));
        // Both first-page names must still be on screen after the append.
        assertTrue(host.texts().contains("张明") && host.texts().contains("张华"));
    }
}
