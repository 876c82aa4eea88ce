/*
 * Checks the per-level school list screen, started directly from a CapabilityBean parsed from a
 * JSON resource, so no stub server or tearDown is involved. The test opens the screen on the first
 * level and waits for that level's schools. It then taps the second level and checks that the list
 * is replaced, not extended.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fault.activity.LevelItemActivity;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LevelItemActivityTest {

    @Test
    public void showsTheSchoolsOfALevelAndSwitchesLevel() throws Exception {
        // As the operational-ability screen opens it for its first level, with the bean it received.
        CapabilityBean bean = GsonUtil.GsonToBean(new String(Files.readAllBytes(Paths.get(
                "src/test/resources/data/fault/operational/ExamItem/ManagerItemCore/GetAreaSchoolUnitAndMasterCoreList.json")),
                StandardCharsets.UTF_8), CapabilityBean.class);
        // The bean goes into the intent as operation_data, with 0 as operation_num and 运算对象 as the
        // name that heads the title 运算对象各校掌握情况.
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), LevelItemActivity.class)
                .putExtra("operation_data", bean).putExtra("operation_num", 0).putExtra("operation_name", "运算对象"));
        // The list fills after start, so the test waits for 第二中学 first; the containsAll on the
        // next line only holds once the list is drawn.
        assertTrue(host.waitFor(() -> host.texts().contains("第二中学"), 3000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("运算对象各校掌握情况", "水平一", "水平二", "第一中学", "5次", "3次")));

        host.tap("水平二");
        assertTrue(host.waitFor(() -> host.texts().contains("第三中学"), 3000));
        // 第一中学 belongs to the first level only, so its absence shows that the old rows were
        // dropped when the level changed.
        assertFalse(host.texts().contains("第一中学"));
        // Each count follows its school in texts(), so indexOf plus one reads 第三中学's count; this
        // relies on the row order of the list.
        assertEquals("2次", host.texts().get(host.texts().indexOf("第三中学") + 1));
    }
}
