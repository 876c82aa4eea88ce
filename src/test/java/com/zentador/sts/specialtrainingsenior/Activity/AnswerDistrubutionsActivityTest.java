/*
 * Robolectric test that reaches the plural-named distribution screen as users do: it opens the
 * previous-years view with open(1) and taps its bottom row. It then checks the answer list, the
 * breakdown, the methods popup and the homework wall buttons.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnswerDistrubutionsActivityTest {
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

    /** The previous years' view of an item leads on to it: the item's answers, its wall and its methods. */
    @Test
    public void showsTheDistributionLedOnTo() throws Exception {
        // open(1) starts the previous-years view, the only place this test enters from.
        AppHost host = AnswerDistrubutionActivityTest.open(1);
        host.tap("answer_rl_bottom");
        assertEquals(AnswerDistrubutionsActivity.class, host.current().getClass());
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("答案分布", "正确答案", "错误答案", "20人", "8人")), 5000));
        // Like the other variants, this screen has no 查看答案分布 link.
        assertFalse(host.texts().contains("查看答案分布"));

        // A tap on the correct answer also opens the breakdown screen.
        host.tap("20人");
        assertTrue(host.waitFor(() -> host.current() instanceof AnswerShowItemActivity, 5000));
        host.back();
        host.tap("功能使用");
        assertTrue(host.waitFor(() -> host.current() instanceof FunPopUpActivity, 5000));
        // The methods request must carry answer B, the correct answer from the extras.
        assertTrue(Screens.call(server, "ExamItem/ManagerExamItem/GetPaperItemAnswerUseFunc").contains("\"Answer\":\"B\""));
        host.back();
        host.tap("作业墙");
        assertEquals(HomeWorkWallActivity.class, host.current().getClass());
    }
}
