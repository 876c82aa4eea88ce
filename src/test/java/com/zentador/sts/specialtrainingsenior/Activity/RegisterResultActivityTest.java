/*
 * Checks both states of the screen shown after registration, chosen by the int extra "action".
 * With action 1 it says the review passed and its 前往登录 button closes it. Started with no action,
 * it shows the waiting text and hides btn_result.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterResultActivityTest {

    @Test
    public void passedReviewLeadsBackToTheLogin() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), RegisterResultActivity.class).putExtra("action", 1));
        assertTrue(host.texts().contains("注册成功") && host.texts().contains("恭喜您审核通过，可点击下方按钮前往登录"));
        Activity screen = host.current();
        host.tap("前往登录");
        assertTrue(screen.isFinishing() || screen.isDestroyed());
    }

    @Test
    public void otherwiseWaitsForTheReview() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), RegisterResultActivity.class));
        assertTrue(host.texts().contains("等待审核") && host.texts().contains("信息提交成功，请耐心等待管理员审核"));
        // The hidden button is looked up by id, since in this state it offers no text to tap or
        // find.
        assertEquals(View.GONE, host.current().findViewById(com.zentador.sts.specialtrainingsenior.R.id.btn_result).getVisibility());
    }
}
