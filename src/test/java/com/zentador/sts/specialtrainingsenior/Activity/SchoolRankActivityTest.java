/*
 * Tests SchoolRankActivity, which ranks schools for one paper item. open() passes the paper id and
 * the item id under two keys. The tests check the ranked school names, each school's count with
 * its percentage, the ids sent in the first request, and the message shown when the ranking is
 * empty.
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
public class SchoolRankActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/school-rank"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "Identity", "1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The item analysis passes the paper and the item under both keys. */
    private AppHost open() {
        AppHost host = new AppHost();
        host.start(new Intent(app, SchoolRankActivity.class).putExtra("paperId", "p1").putExtra("itemId", "i9").putExtra("High_ItemId", "i9"));
        return host;
    }

    @Test
    public void ranksTheSchoolsForTheItem() {
        AppHost host = open();
        assertTrue(host.texts().contains("学校排名"));
        assertTrue(host.waitFor(() -> host.texts().contains("第一中学") && host.texts().contains("二中"), 5000));
        // Each row shows a head count with its share in brackets, as in 12人[60%].
        assertTrue(host.texts().contains("12人[60%]") && host.texts().contains("11人[55%]"));
        // The request carries PaperId and ItemId; High_ItemId holds the same i9, so this check
        // does not tell the two keys apart.
        assertTrue(server.calls.get(0).contains("\"PaperId\":\"p1\"") && server.calls.get(0).contains("\"ItemId\":\"i9\""));
    }

    @Test
    public void noRanking() {
        server.setData(new File("src/test/resources/data/activity/school-rank-empty"));
        AppHost host = open();
        // An empty ranking reply shows 暂无排名数据.
        assertTrue(host.waitFor(() -> host.texts().contains("暂无排名数据"), 5000));
    }
}
