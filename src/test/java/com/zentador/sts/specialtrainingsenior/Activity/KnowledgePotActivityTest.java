/*
 * Checks the chapter comparison screen, which reads a KnowledgePotBean from its intent rather than
 * from a server. No stub server is started, so there is no tearDown. open loads the named JSON
 * file, parses it with GsonUtil, and passes the result as the KnowledgePotBean extra. The first
 * test checks the rise, fall and hold counts and the default tab's chapters. It then checks that
 * the hold tab shows held chapters with a percentage and switches the visible icons. The second
 * test checks that a bean with no held chapters shows 暂无数据 on the hold tab.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.KnowledgePotBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowledgePotActivityTest {
    @Before
    public void setUp() {
        Screens.login("1");
    }

    /** The analysis tab's knowledge tile passes the chapter comparison it loaded; each tab shows its chapters. */
    private static AppHost open(String reply) throws Exception {
        // Decoding as UTF-8 keeps the chapter names in the JSON readable.
        String json = new String(Files.readAllBytes(Screens.data("knowledge-pot/" + reply).toPath()), "UTF-8");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), KnowledgePotActivity.class)
                .putExtra("KnowledgePotBean", GsonUtil.GsonToBean(json, KnowledgePotBean.class)));
        return host;
    }

    @Test
    public void showsTheChaptersThatRoseFellOrHeld() throws Exception {
        AppHost host = open("KnowledgePotBean.json");
        // The counts are shown at once from the bean, with no wait.
        assertTrue(host.texts().containsAll(Arrays.asList("进步: 1", "退步: 1", "持平: 2")));
        assertTrue(host.waitFor(() -> host.texts().contains("有理数"), 2000));
        // The default tab lists 有理数 but not the held chapter 整式.
        assertFalse(host.texts().contains("整式"));

        host.tap("hold_show");
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("整式", "方程")), 2000));
        assertTrue(host.texts().contains("本届: 60%"));
        // The hold tab shows hold_img and hides progress_img.
        assertEquals(View.VISIBLE, host.view("hold_img").getVisibility());
        assertEquals(View.GONE, host.view("progress_img").getVisibility());
    }

    @Test
    public void noChapterHeldShowsNoData() throws Exception {
        AppHost host = open("NoneHeld.json");
        host.tap("hold_show");
        assertTrue(host.waitFor(() -> host.texts().contains("暂无数据"), 2000));
    }
}
