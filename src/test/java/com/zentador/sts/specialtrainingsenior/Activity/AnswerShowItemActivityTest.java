/*
 * Robolectric test of the breakdown screen for one wrong answer. It enters through the tag-0
 * distribution screen and taps the 8-person wrong answer. It checks the per-class counts and the
 * error cause shown, and that the back control returns to the distribution.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnswerShowItemActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("answer");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** A wrong answer tapped in the distribution: the classes that gave it and its error causes. */
    @Test
    public void showsWhoGaveAWrongAnswerAndWhy() throws Exception {
        AppHost host = AnswerDistrubutionActivityTest.open(0);
        // The count must be on screen before it can be tapped.
        assertTrue(host.waitFor(() -> host.texts().contains("8人"), 5000));
        host.tap("8人");
        assertTrue(host.waitFor(() -> host.current() instanceof AnswerShowItemActivity, 5000));
        // The 8 people split by class as 5 in 1班 and 3 in 2班.
        assertTrue(host.texts().containsAll(Arrays.asList("错误答案", "1班", "5人", "2班", "3人")));
        assertTrue(host.texts().stream().anyMatch(t -> t.contains("加法进位错误")));
        // The screen's own back control must return to the distribution screen.
        host.tap("show_item_back");
        assertEquals(AnswerDistrubutionActivity.class, host.current().getClass());
    }
}
