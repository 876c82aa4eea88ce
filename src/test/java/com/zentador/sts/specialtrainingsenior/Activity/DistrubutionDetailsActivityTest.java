/*
 * Checks the time-distribution details without a stub server. The distribution is read from a JSON
 * file, turned into a TimeDistrubutionBean with GsonUtil and passed as an extra, together with the
 * paper and position 1. That position selects which time slot's schools show first; tapping
 * another tab switches them.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.TimeDistrubutionBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DistrubutionDetailsActivityTest {
    @Before
    public void setUp() {
        Screens.login("1");
    }

    /** The paper's time distribution passes its loaded times and the one tapped; another time tab shows its schools. */
    @Test
    public void showsTheSchoolsOfEachTime() throws Exception {
        String json = new String(Files.readAllBytes(Screens.data("distribution/TimeDistrubutionBean.json").toPath()), "UTF-8");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), DistrubutionDetailsActivity.class)
                .putExtra("pId", "p9").putExtra("pName", "加法练习").putExtra("position", 1)
                .putExtra("detailsDate", GsonUtil.GsonToBean(json, TimeDistrubutionBean.class)));
        // Position 1 opens on the second time slot, so its school shows and the first slot's
        // schools do not.
        assertTrue(host.texts().containsAll(Arrays.asList("0-5分钟", "18", "5-10分钟", "9", "东城三中", "答题人数: 6人", "平均用时:7分钟")));
        assertFalse(host.texts().contains("东城一中"));

        // Tapping tab 0 switches to the first slot's schools and their answer counts.
        host.item("tab_recyclerview", 0);
        assertTrue(host.texts().containsAll(Arrays.asList("东城一中", "答题人数: 10人", "东城二中")));
    }
}
