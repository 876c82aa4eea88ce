package com.zentador.sts.specialtrainingsenior.Activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Fragment.PaperFragmentTest;

import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** What the screen tests of this package share: the login's preferences, their data, a tap on a chart. */
class Screens {
    /** The preferences as the login writes them, for a user of this identity (1 school head, 2 teacher, 3 area). */
    static void login(String identity) {
        PaperFragmentTest.login(identity);
    }

    static File data(String name) {
        return new File("src/test/resources/data/activity/" + name);
    }

    static StubServer server(String name) throws IOException {
        return AppHost.server(data(name));
    }

    /** The last call received to this path or SOAP method, with its body. */
    static String call(StubServer server, String name) {
        String last = null;
        for (String c : server.calls) {
            if (c.startsWith(name + " ") || c.startsWith("SOAP " + name + " ")) {
                last = c;
            }
        }
        return last;
    }

    /** Lets the main looper's clock run on, for what the screens post with a delay. */
    static void later(AppHost host, long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        host.settle(0);
    }

    /** The shown wheels of the top window (a picker), in order. */
    static List<NumberPicker> wheels(AppHost host) {
        List<View> windows = host.windows();
        List<NumberPicker> found = new ArrayList<>();
        collect(windows.get(windows.size() - 1), found);
        return found;
    }

    /** Turns the shown wheels, in order, to these values, as a finger does (their listeners hear of it). */
    static void wheels(AppHost host, int... values) throws Exception {
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < values.length; i++) {
            // each wheel as the one before it left it
            host.settle(0);
            turn.invoke(wheels(host).get(i), values[i], true);
        }
        host.settle(0);
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker && view.isShown()) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** A tap on the entry at this x (of a pie, the slice at this index), in whichever data set has it, as the host's chart step does. */
    static void tapEntry(AppHost host, Chart<?> chart, float x) {
        for (int i = 0; i < chart.getData().getDataSetCount() && !(chart instanceof PieChart); i++) {
            for (Entry e : chart.getData().getDataSetByIndex(i).values) {
                if (Math.abs(e.getX() - x) < 0.01f) {
                    host.chart(chart, i, e.getX(), false);
                    return;
                }
            }
        }
        host.chart(chart, 0, x, false);
    }
}
