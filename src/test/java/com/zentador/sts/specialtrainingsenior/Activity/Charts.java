package com.zentador.sts.specialtrainingsenior.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;
import com.zentador.sts.specialtrainingsenior.AppHost;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** A finger on a chart: draws it as the screen would, then taps the drawn entry. */
final class Charts {
    private Charts() {
    }

    /**
     * Taps entry number index of data set dataSetIndex, at a point of its shape that no later shape covers,
     * as a step of the host: once the app's calls are answered, and then until the tap's calls are.
     */
    static void tapEntry(AppHost host, Chart<?> chart, int dataSetIndex, int index) throws Exception {
        host.settle(0);
        Object entry = chart.getData().getDataSetByIndex(dataSetIndex).values.get(index);
        View root = chart.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        chart.draw(new Canvas(Bitmap.createBitmap(Math.max(chart.getWidth(), 1), Math.max(chart.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        Field field = Chart.class.getDeclaredField("drawn");
        field.setAccessible(true);
        Method hit = Chart.class.getDeclaredMethod("hit", float.class, float.class);
        hit.setAccessible(true);
        List<Highlight> drawn = new ArrayList<>((List<Highlight>) field.get(chart));
        for (Highlight h : drawn) {
            if (h.entry != entry) {
                continue;
            }
            for (int i = 1; i < 10; i++) {
                for (int j = 1; j < 10; j++) {
                    float x = h.area.left + h.area.width() * i / 10, y = h.area.top + h.area.height() * j / 10;
                    if (hit.invoke(chart, x, y) == h) {
                        long t = SystemClock.uptimeMillis();
                        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                        host.settle(0);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("entry " + index + " is not drawn where a finger can reach it");
    }
}
