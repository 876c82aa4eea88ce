/*
 * Robolectric test that starts the two-page paper analysis screen directly with paper extras, and
 * checks that its tab labels turn its three-page pager.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTwoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("orphans");
        // Logs in as account type "2" before the screen starts.
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** Nothing in the app opens it; it is started with the paper extras it reads. Its tabs turn the pages. */
    @Test
    public void turnsThePagesOfAPapersAnalysis() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AnalysisTwoActivity.class)
                .putExtra("paperId", "p9").putExtra("paperName", "加法练习").putExtra("gradeid", "一年级")
                .putExtra("school_finish", "90").putExtra("school_correct", "80").putExtra("qu_correct", "75"));
        // The four labels are checked as texts on screen, while the pager below holds only three
        // pages.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("练习分析", "各班对比", "试题分析", "时段分布")));
        ViewPager pages = (ViewPager) host.find("viewpagers");
        assertEquals(3, pages.getAdapter().getCount());
        // 时段分布 moves the pager to index 2 and 各班对比 moves it back to index 0.
        host.tap("时段分布");
        assertEquals(2, pages.getCurrentItem());
        host.tap("各班对比");
        assertEquals(0, pages.getCurrentItem());
    }
}
