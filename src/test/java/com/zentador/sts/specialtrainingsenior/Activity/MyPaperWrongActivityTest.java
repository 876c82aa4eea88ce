package com.zentador.sts.specialtrainingsenior.Activity;

import android.widget.GridView;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyPaperWrongActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AtoP.server("paper-finish");
        AtoP.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The finished paper's report link opens it; a tapped item opens the paper at that item. */
    @Test
    public void showsRightAndWrongItemsAndOpensOne() {
        AppHost host = CheckPaperFinishTwoActivityTest.open();
        host.tap("练习报告");
        assertEquals(MyPaperWrongActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("错题报告"));
        GridView grid = (GridView) host.find("gv_my_paper_wrong");
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(host.texts().contains("2"));

        host.item("gv_my_paper_wrong", 1);
        assertEquals(CheckPaperFinishTwoActivity.class, host.current().getClass());
        assertEquals(1, host.current().getIntent().getIntExtra("position", 0));
        assertTrue(host.waitFor(() -> host.texts().contains("五减三得二") || host.texts().contains("正确答案：2"), 5000));
    }
}
