package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreviousCorrectActivityTest {
    /** Nothing in the app opens or fills it; it binds its chart and lists and its back word closes it. */
    @Test
    public void opensAndCloses() {
        Screens.login("1");
        AppHost host = new AppHost();
        PreviousCorrectActivity screen = (PreviousCorrectActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), PreviousCorrectActivity.class));
        assertTrue(host.texts().contains("历届完成情况"));
        host.tap("previous_finish_left");
        assertTrue(screen.isFinishing() || screen.isDestroyed());
    }
}
