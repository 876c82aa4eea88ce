/*
 * Robolectric tests for an item's answer distribution screen, fed from the "answer" stub fixtures.
 * item() parses the item fixture into the bean the screen expects. open(tag) starts the screen
 * with that bean and fixed extras: tag 0 gives the plain distribution, tag 1 the previous years'
 * view. Both helpers are static because other test classes reuse them to reach this screen and the
 * screens it opens.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.PaperItemBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnswerDistrubutionActivityTest {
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

    /**
     * Reads the fixture as UTF-8 and parses it with GsonUtil. The other answer-screen tests build
     * their start extras from the same file.
     */
    static PaperItemBean.DataBean.DetailsBean item() throws IOException {
        String json = new String(Files.readAllBytes(Screens.data("answer/itemBean.json").toPath()), "UTF-8");
        return GsonUtil.GsonToBean(json, PaperItemBean.DataBean.DetailsBean.class);
    }

    /** The paper's item analysis opens an item so (a core item, with its wall and methods). */
    static AppHost open(int tag) throws IOException {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AnswerDistrubutionActivity.class)
                .putExtra("itemBean", item()).putExtra("paperId", "p9").putExtra("title_no", 3)
                .putExtra("title_answer", "B").putExtra("itemId", "it1").putExtra("is_show", true).putExtra("tag", tag));
        return host;
    }

    @Test
    public void showsTheAnswersGivenAndOpensOne() throws Exception {
        AppHost host = open(0);
        assertTrue(host.texts().contains("答案分布"));
        // Waits up to 5000 ms for the answer list: 20 people chose the correct answer and 8 a
        // wrong one.
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("正确答案", "错误答案", "20人", "8人")), 5000));
        // Two option rows, one for the correct answer and one for the wrong one.
        assertEquals(2, ((RecyclerView) host.find("recycler_view_options")).getAdapter().getItemCount());
        // 展开 reveals the item's analysis and error cause, and the button then reads 收起.
        host.tap("展开");
        assertTrue(host.texts().containsAll(Arrays.asList("一加一等于二", "粗心", "收起")));

        // Tapping the wrong-answer count asks for the class list of answer A, and opens the next
        // screen with answer A as an extra.
        host.tap("8人");
        assertTrue(host.waitFor(() -> host.current() instanceof AnswerShowItemActivity, 5000));
        assertTrue(Screens.call(server, "Manager/ManagerPaper/GetSchoolClassAnswerList").contains("\"Answer\":\"A\""));
        assertEquals("A", host.current().getIntent().getStringExtra("answer"));
        // Returns to the distribution so its other buttons can be tapped.
        host.back();

        // 功能使用 opens a popup listing the methods used and their counts.
        host.tap("功能使用");
        assertTrue(host.waitFor(() -> host.current() instanceof FunPopUpActivity, 5000));
        assertTrue(host.texts().containsAll(Arrays.asList("画图法", "12人", "列式法")));
        host.back();
        // 作业墙 opens the homework wall for the same item id.
        host.tap("作业墙");
        assertEquals(HomeWorkWallActivity.class, host.current().getClass());
        assertEquals("it1", host.current().getIntent().getStringExtra("itemId"));
    }

    /** From the previous years' view (tag 1) it shows the years' figures and leads on to the distribution. */
    @Test
    public void showsThePreviousYearsAndOpensTheDistribution() throws Exception {
        // The year is stored before open, so the previous-years view can show 2022届.
        SharedPreferencesHelper.putInt(RuntimeEnvironment.getApplication(), "year", 2022);
        AppHost host = open(1);
        assertTrue(host.texts().contains("历届数据"));
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("2022届", "正确15人", "错误5人")), 5000));
        BarChart years = (BarChart) host.find("pre_answer_ChartView");
        // The first data set of the years chart must have two entries.
        assertEquals(2, years.getData().getDataSetByIndex(0).values.size());

        // The bottom row leads on to the plural-named distribution screen, still for item it1.
        host.tap("answer_rl_bottom");
        assertEquals(AnswerDistrubutionsActivity.class, host.current().getClass());
        assertEquals("it1", host.current().getIntent().getStringExtra("itemId"));
    }
}
