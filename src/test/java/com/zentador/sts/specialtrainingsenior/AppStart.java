/*
 * Runs the app as a scripted session under Robolectric. run reads an optional steps file, launches
 * the manifest's launcher activity through AppHost, then hands each remaining step line to the
 * static run dispatcher and calls report after it. report prints what the screen shows and saves a
 * numbered PNG, and run prints the server calls each step caused. The four counter fields live
 * across all steps, so each printout lists only what was added since the previous one.
 * AppHost.stop sits in a finally block, so the server is stopped even when a step throws.
 */
package com.zentador.sts.specialtrainingsenior;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start command (see README): runs the manifest's launcher activity under Robolectric against the
 * stand-in server, follows the steps file given in app.steps, and after each step prints the current
 * activity, the texts on screen, the toasts shown during it and any intent started for another app, and writes a PNG
 * of the screen into app.out.
 * Left out of the test run; start.sh runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Next screenshot number, formatted with %02d as 00.png, 01.png and so on. It grows on every
     * report, even one that writes no PNG because no activity is open, so file numbers can skip.
     */
    private int shot;
    /**
     * Index in server.calls of the first call not printed yet; only the step loop advances it, so
     * calls made during the launch are printed after the first step.
     */
    private int called;
    /**
     * Index in host.otherApps() of the first intent not printed yet.
     */
    private int others;
    /**
     * Index in host.toasts() of the first toast not printed yet.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        // Screenshots go here; the directory is not created by this code.
        File out = new File(System.getProperty("app.out", "target/screens"));
        StubServer server = AppHost.server(new File(System.getProperty("app.data", "stubs/data")));
        AppHost host = new AppHost();
        List<String> steps = new ArrayList<>();
        // With app.steps unset or empty the step list stays empty and only the launch is reported.
        String file = System.getProperty("app.steps", "");
        if (!file.isEmpty()) {
            steps = Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
        }
        try {
            ComponentName launcher = AppHost.launcher();
            if (launcher != null) {
                host.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcher));
                report(host, out, "launch " + launcher.getShortClassName());
                host.settle(0);
            } else {
                System.out.println("the manifest has no launcher activity yet");
            }
            for (String step : steps) {
                // Lines are trimmed first, so indented steps work, and blank lines and lines
                // starting with # are skipped without a report.
                if (step.trim().isEmpty() || step.trim().startsWith("#")) {
                    continue;
                }
                run(host, step.trim());
                report(host, out, step.trim());
                // Prints the requests the step caused, with runs of whitespace collapsed to one
                // space so a multi-line request body fits on one output line.
                for (; called < server.calls.size(); called++) {
                    System.out.println("call: " + server.calls.get(called).replaceAll("\\s+", " "));
                }
            }
        } finally {
            AppHost.stop(server);
        }
    }

    private static void run(AppHost host, String step) {
        // Splits into at most three words: the verb, the first argument and the untouched rest.
        // For example "type name hello world" gives ["type", "name", "hello world"], so typed text
        // keeps its spaces.
        String[] w = step.split("\\s+", 3);
        switch (w[0]) {
            // Takes everything after "tap" rather than w[1], so a label containing spaces is
            // tapped whole.
            case "tap": host.tap(step.substring(4).trim()); break;
            case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
            case "item": host.item(w[1], Integer.parseInt(w[2])); break;
            case "back": host.back(); break;
            case "wait": host.settle(Long.parseLong(w[1])); break;
            // Drops the five characters of "start" and splits the rest into the class name
            // followed by key=value words for intent.
            case "start": host.start(intent(step.substring(5).trim().split("\\s+"))); break;
            case "key": host.key(w[1], w[2]); break;
            case "pull": host.pull(w[1], w[2]); break;
            case "radar": host.radar(w[1], Integer.parseInt(w[2])); break;
            // Re-splits the whole step because w[2] holds everything after the name. For example
            // "chart c 3 1.5 double" passes index 3, value 1.5f and true, because the step ends
            // with " double".
            case "chart": host.chart(w[1], Integer.parseInt(step.split("\\s+")[2]), Float.parseFloat(step.split("\\s+")[3]), step.endsWith(" double")); break;
            // The words after the name become the push arguments; with none, an empty array is
            // passed.
            case "push": host.push(w[1], w.length > 2 ? w[2].split("\\s+") : new String[0]); break;
            // A bare "notification" passes -1.
            case "notification": host.notification(w.length > 1 ? Integer.parseInt(w[1]) : -1); break;
            // An unknown verb throws, which ends the session and goes straight to the finally
            // block.
            default: throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** start <activity class> [key=value ...]; a value may be typed int:, long:, bool: or double:. */
    private static Intent intent(String[] words) {
        // A name starting with a dot, containing no dot, or starting with an upper-case letter is
        // prefixed with the app's package, with a leading dot removed. So
        // ".Fault.FaultWrongActivity" and "MainActivity" both get the package in front, while
        // "android.foo.Bar" is kept as given.
        String name = words[0].startsWith(".") || !words[0].contains(".") || Character.isUpperCase(words[0].charAt(0))
                ? RuntimeEnvironment.getApplication().getPackageName() + "." + words[0].replaceAll("^\\.", "") : words[0];
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        for (int i = 1; i < words.length; i++) {
            // Each extra word must contain '='; without one indexOf returns -1 and substring
            // throws. The value is everything after the first '=', so "q=a=b" sets q to "a=b".
            String key = words[i].substring(0, words[i].indexOf('='));
            String value = words[i].substring(words[i].indexOf('=') + 1);
            // The prefix picks the extra's type: "n=int:3" puts Integer 3 and "f=bool:true" puts
            // Boolean true, while a value with no prefix is put as a String.
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("long:")) intent.putExtra(key, Long.parseLong(value.substring(5)));
            else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            else if (value.startsWith("double:")) intent.putExtra(key, Double.parseDouble(value.substring(7)));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    private void report(AppHost host, File out, String step) throws Exception {
        Activity activity = host.current();
        // The number is taken before the null check, so it is consumed even when no screenshot
        // follows.
        File png = new File(out, String.format("%02d.png", shot++));
        System.out.println("== " + step);
        System.out.println("activity: " + (activity == null ? "none" : activity.getClass().getName()));
        System.out.println("texts: " + String.join(" | ", host.texts()));
        // Only toasts past the saved index are printed, so each one appears once, under the step
        // that showed it.
        List<String> shown = host.toasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("toast: " + shown.get(toasts));
        }
        // otherApps() is read again on each pass, so the loop sees the list as it is at that
        // moment.
        for (; others < host.otherApps().size(); others++) {
            Intent other = host.otherApps().get(others);
            System.out.println("other app: act=" + other.getAction() + " dat=" + other.getData() + " typ=" + other.getType());
        }
        // With no activity open there is no screen to capture, and no PNG or "screen:" line is
        // written.
        if (activity != null) {
            host.screenshot(png);
            System.out.println("screen: " + png);
        }
    }
}
