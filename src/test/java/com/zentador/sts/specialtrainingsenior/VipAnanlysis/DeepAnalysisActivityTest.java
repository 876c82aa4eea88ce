package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeepAnalysisActivityTest {
    static final String[] REPORTS = {"板块间成绩对比", "问题特性", "单元学业质量", "单元成绩分布", "薄弱点分析", "版块横向分析"};
    private StubServer server;

    /** The preferences as the login writes them, with the member flag of the teacher info. */
    static void login(int isVip) {
        Context app = RuntimeEnvironment.getApplication();
        for (String key : new String[]{"Token", "token"}) {
            SharedPreferencesHelper.putString(app, key, "t1");
        }
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        SharedPreferencesHelper.putString(app, "SchoolId", "s1");
        SharedPreferencesHelper.putInt(app, "IsVip", isVip);
    }

    /** A member opens the hub (the analysis tab's report button starts it bare) and taps a report. */
    static AppHost openReport(String report) {
        login(1);
        AppHost host = new AppHost();
        host.start(DeepAnalysisActivity.class);
        host.tap(report);
        return host;
    }

    /** Whether the last call the server received on this path has a body matching the regex. */
    static boolean lastCall(StubServer server, String path, String body) {
        for (int i = server.calls.size() - 1; i >= 0; i--) {
            if (server.calls.get(i).startsWith(path + " ")) {
                return server.calls.get(i).substring(path.length() + 1).matches(body);
            }
        }
        return false;
    }

    /** A finger tap on the entry at x that the chart drew (the chart stand-in keeps the areas drawn). */
    @SuppressWarnings("unchecked")
    static void tapEntry(AppHost host, String chartId, float x) throws Exception {
        host.settle(0);
        View chart = host.find(chartId);
        View root = chart.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        Field drawn = Chart.class.getDeclaredField("drawn");
        drawn.setAccessible(true);
        for (Highlight h : (List<Highlight>) drawn.get(chart)) {
            if (h.getX() == x) {
                chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, h.area.centerX(), h.area.centerY(), 0));
                chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, h.area.centerX(), h.area.centerY(), 0));
                host.settle(0);
                return;
            }
        }
        throw new AssertionError("no entry drawn at " + x);
    }

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/none"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void lockedForNonMember() {
        login(0);
        AppHost host = new AppHost();
        host.start(DeepAnalysisActivity.class);
        List<String> texts = host.texts();
        assertTrue(texts.contains("深度分析报告仅对会员开放"));
        for (String report : REPORTS) {
            assertFalse(texts.contains(report));
        }
    }

    @Test
    public void memberOpensEachReport() {
        Class<?>[] screens = {PlateFromActivity.class, FeaturesActivity.class, UnitMassActivity.class,
                CoreActivity.class, WeakSpotAnalysisActivity.class, HorPlateAnalysis.class};
        login(1);
        AppHost host = new AppHost();
        Activity hub = host.start(DeepAnalysisActivity.class);
        assertFalse(host.texts().contains("深度分析报告仅对会员开放"));
        for (int i = 0; i < REPORTS.length; i++) {
            host.tap(REPORTS[i]);
            assertEquals(screens[i], host.current().getClass());
            // a back closes the report's loading dialog first, where a missing reply leaves it up
            for (int k = 0; k < 3 && host.current() != hub; k++) {
                host.back();
            }
            assertSame(hub, host.current());
        }
    }
}
