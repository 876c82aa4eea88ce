/*
 * Tests the paper tab's list, paging, grade filter and paper opening, and holds the login and
 * mainOn helpers that the other fragment and page tests call. login writes the session values into
 * SharedPreferences before any screen starts, and mainOn starts MainActivity2 and taps one tab.
 * Each test here goes through open, which starts the stub server on a data folder first, then logs
 * in with identity "2" and shows rb_paper; tearDown stops the server. Mid-test, setData swaps the
 * folder so later replies differ from the first one.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Activity.AnalysisActivity;
import com.zentador.sts.specialtrainingsenior.Activity.MainActivity2;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaperFragmentTest {
    /**
     * Base service value that login writes both to the childIp preference and to
     * SoapServerIp.ChildIp.
     */
    static final String CHILD = "http://school.service.example/";

    /**
     * Each value is written under every key spelling in its list, so a screen finds it whichever
     * of those keys it reads; only identity varies between callers.
     */
    public static void login(String identity) {
        Context app = RuntimeEnvironment.getApplication();
        for (String key : new String[]{"Token", "token"}) {
            SharedPreferencesHelper.putString(app, key, "t1");
        }
        for (String key : new String[]{"Identity", "identity"}) {
            SharedPreferencesHelper.putString(app, key, identity);
        }
        for (String key : new String[]{"UserId", "userId", "user_id"}) {
            SharedPreferencesHelper.putString(app, key, "u1");
        }
        SharedPreferencesHelper.putInt(app, "IsVip", 0);
        SharedPreferencesHelper.putString(app, "SchoolId", "s1");
        SharedPreferencesHelper.putString(app, "childIp", CHILD);
        // The static field is set as well as the preference, so both hold the same value.
        SoapServerIp.ChildIp = CHILD;
    }

    /** The main screen as the login opens it, then a tap on the tab (rb_paper, rb_analysis, rb_monitor, rb_mine). */
    static AppHost mainOn(String tab) {
        // Each call builds a new AppHost, so a test holds only the host that this call returns.
        AppHost host = new AppHost();
        host.start(MainActivity2.class);
        host.tap(tab);
        return host;
    }

    private StubServer server;

    private AppHost open(String data) throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/" + data));
        login("2");
        return mainOn("rb_paper");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void listsPapersFiltersByGradeAndOpensOne() throws Exception {
        AppHost host = open("paper");
        assertTrue(host.waitFor(() -> host.texts().contains("有理数运算"), 5000));
        assertTrue(host.texts().contains("一元一次方程练习"));
        // Switching folders before the pull makes the load-more reply come from the second page's
        // data.
        server.setData(new File("src/test/resources/data/frag/paper-page2"));
        host.pull("smart_refreshs", "up");
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // Three rows in all means the second page was appended to the first, not put in its place.
        assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000));
        // The load-more request asked for PageNo 2.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("Manager/ManagerPaper/GetPaperCenterList") && c.contains("\"PageNo\":2")));
        // The first folder is restored so the grade filter below gets the first page's data again.
        server.setData(new File("src/test/resources/data/frag/paper"));

        host.tap("ll_grade");
        host.tap("八年级上");
        // The picked grade is sent as GradeTerm "8_1".
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Manager/ManagerPaper/GetPaperCenterList")
                && c.contains("\"GradeTerm\":\"8_1\"")), 5000));
        assertEquals("八年级上", ((android.widget.TextView) host.find("tv_grade")).getText().toString());

        // Tapping the row at index 1 opens that row's paper, whose id and name arrive as extras.
        host.item("recyclerView", 1);
        assertTrue(host.waitFor(() -> host.current() instanceof AnalysisActivity, 5000));
        Intent started = host.current().getIntent();
        assertEquals("p2", started.getStringExtra("paperId"));
        assertEquals("有理数运算", started.getStringExtra("paperName"));
    }

    @Test
    public void anEmptyListShowsNoData() throws Exception {
        AppHost host = open("paper-empty");
        assertTrue(host.waitFor(() -> host.view("tv_no_data").getVisibility() == View.VISIBLE, 5000));
        // On an empty list the no-data view is shown and the list itself is not.
        assertFalse(host.view("recyclerView").isShown());
    }

    @Test
    public void aFailedReplySaysSo() throws Exception {
        AppHost host = open("paper-failed");
        // A failed reply both shows a toast and leaves the no-data view visible.
        assertTrue(host.waitFor(() -> "暂无数据".equals(host.toast()), 5000));
        assertEquals(View.VISIBLE, host.view("tv_no_data").getVisibility());
    }
}
