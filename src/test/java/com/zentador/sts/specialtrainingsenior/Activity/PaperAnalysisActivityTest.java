/*
 * Tests the paper analysis screen started with a long paperId of 9. It requests GetPaperOneByOneBR
 * and shows the items. The right image adds the paper to the collection for user u1. Tapping the
 * second tab's label switches pages, and the school details link opens SchoolDetailsActivity with
 * the same id.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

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
public class PaperAnalysisActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("paper-analysis");
        Screens.login("1");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** A paper of the paper ranking opens it by id: the items, then the collect mark toggles. */
    @Test
    public void showsTheItemsAndTogglesTheCollection() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PaperAnalysisActivity.class).putExtra("paperId", 9L));
        assertTrue(host.texts().contains("练习分析"));
        // Waiting for the right image to show ensures the reply has been handled before the
        // request body is checked.
        assertTrue(host.waitFor(() -> host.view("img_right").getVisibility() == View.VISIBLE, 5000));
        // The long extra 9L is sent in the JSON body as the string "9".
        assertTrue(Screens.call(server, "Manager/ManagerPaper/GetPaperOneByOneBR").contains("\"PaperId\":\"9\""));
        assertTrue(host.waitFor(() -> host.texts().stream().anyMatch(t -> t.contains("1+1=?")), 5000));

        host.tap("img_right");
        assertTrue(host.waitFor(() -> "收藏成功".equals(host.toast()), 5000));
        // The collection request carries the stored user id in a lower-case userid key.
        assertTrue(Screens.call(server, "Exam_MicroLesson/MicroLesson/AddCollection").contains("\"userid\":\"u1\""));

        host.tap("成绩分布");
        // Tapping the tab label moves the ViewPager to page 1 and shows view_tab_2.
        assertEquals(1, ((ViewPager) host.find("viewpager")).getCurrentItem());
        assertEquals(View.VISIBLE, host.view("view_tab_2").getVisibility());
        host.tap("lin_look_school_details");
        assertEquals(SchoolDetailsActivity.class, host.current().getClass());
        // The id reaches the details screen still as a long; the default of -1 makes a missing
        // extra fail.
        assertEquals(9L, host.current().getIntent().getLongExtra("paperId", -1));
    }
}
