/*
 * A Robolectric test for DistributionMasteryActivity that needs no server. It parses the same
 * item-analysis reply the capability data folder serves into a CapabilityDetailsBean and passes it
 * in as the dis_bean extra, with operation_num 0. It then checks the schools listed for each level
 * label and that tapping a label switches the list.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fault.activity.DistributionMasteryActivity;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityDetailsBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DistributionMasteryActivityTest {

    @Test
    public void showsTheSchoolsOfAnEvaluationAndSwitchesEvaluation() throws Exception {
        // As the paper-ability screen opens it for its first item, with the reply it received.
        CapabilityDetailsBean bean = GsonUtil.GsonToBean(new String(Files.readAllBytes(Paths.get(
                "src/test/resources/data/fault/capability/ExamItem/ManagerItemCore/GetPaperItemCoreAnalyzeList.json")),
                StandardCharsets.UTF_8), CapabilityDetailsBean.class);
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), DistributionMasteryActivity.class)
                .putExtra("dis_bean", bean).putExtra("operation_num", 0));
        // The data arrives with the intent, so a shorter limit than the server-backed tests is
        // enough.
        assertTrue(host.waitFor(() -> host.texts().contains("第二中学"), 3000));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("各校等第分布名单", "优秀", "良好", "合格", "须努力",
                "第一中学", "12次", "8次")));

        // Tapping a level label replaces the school list, so schools of the first level must be
        // gone.
        host.tap("良好");
        assertTrue(host.waitFor(() -> host.texts().contains("第三中学") && host.texts().contains("6次"), 3000));
        assertFalse(host.texts().contains("第一中学"));
        // The next level's list must no longer show the school from the previous one.
        host.tap("须努力");
        assertFalse(host.texts().contains("第三中学"));
    }
}
