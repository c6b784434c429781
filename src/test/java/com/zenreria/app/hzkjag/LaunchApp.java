/*
 * Runs the app once under Robolectric, either from the manifest's launcher entry or from a class
 * named by a system property, and prints what a user would see. launch() starts the server, then
 * builds and sets up the chosen activity. It lets show() drain the main looper so replies land,
 * and answers the first-start dialog when that dialog has a left button. It then looks for one
 * activity started by that screen, builds it too, and captures the last shown screen to a PNG.
 * show() and dump() only print; dump walks the view tree depth first.
 */
package com.zenreria.app.hzkjag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Starts the app as a user does: the launcher activity of AndroidManifest.xml, with the server
 * stand-in running. On the first-start dialog it taps 同意 (-Dlaunch.agree=false taps 不同意),
 * follows the screens the app opens, prints their visible texts and writes
 * target/screenshots/launch.png. Not a *Test, so `mvn test` skips it:
 *   mvn -q test -Dtest=LaunchApp [-Dlaunch.activity=.activity.SomeActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Started before any activity is built, so requests made while screens set up have a
        // server to reach.
        TestSupport.startServer();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch;
        String override = System.getProperty("launch.activity");
        if (override != null && !override.isEmpty()) {
            // A leading dot is resolved against the app's package, so .activity.SomeActivity
            // becomes the package name followed by .activity.SomeActivity; any other value is
            // taken as a full class name.
            String cls = override.startsWith(".") ? ctx.getPackageName() + override : override;
            launch = new Intent(Intent.ACTION_MAIN).setClassName(ctx, cls);
        } else {
            // Without an override, the manifest's launcher intent decides the first screen.
            launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        a = show(a);
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog that holds tv_left is treated as the first-start dialog; any other
        // dialog is left alone.
        if (d != null && d.isShowing() && d.findViewById(R.id.tv_left) != null) {
            // Any value other than the exact string false, an absent property included, means
            // agree.
            boolean agree = !"false".equals(System.getProperty("launch.agree"));
            System.out.println("== tap " + (agree ? "同意" : "不同意"));
            d.findViewById(agree ? R.id.tv_left : R.id.tv_right).performClick();
        }
        final Activity from = a;
        Intent next = null;
        // Polls up to 150 times at 20 ms, about 3 s. It stops early once a start is seen, or once
        // the screen finishes without starting anything.
        for (int i = 0; i < 150 && next == null && !from.isFinishing(); i++) {
            Thread.sleep(20);
            next = shadowOf(from).getNextStartedActivity();
        }
        // A second wait goes through TestSupport.waitUntil. Its AssertionError on timeout is
        // caught only to report whether the screen finished or stayed.
        if (next == null) {
            try {
                TestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
                next = shadowOf(from).getNextStartedActivity();
            } catch (AssertionError noNextScreen) {
                System.out.println("== " + from.getClass().getSimpleName() + (from.isFinishing() ? " finished" : " stays"));
            }
        }
        if (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nc = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Only one hop is followed: a screen started by this next screen is not built.
            a = show(Robolectric.buildActivity(nc, next).setup().get());
        }
        // The capture is of whichever activity was shown last, which is the launched one if
        // nothing followed.
        File png = Screens.capture(a.getWindow().getDecorView(), new File("target/screenshots/launch.png"));
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    private static Activity show(Activity a) throws InterruptedException {
        // Fifty rounds of idle plus a 30 ms sleep give about 1.5 s of real time, so work posted
        // from other threads can also reach the main looper.
        for (int i = 0; i < 50; i++) {   // lets the server's answers arrive
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        System.out.println("== screen " + a.getClass().getName());
        dump(a.getWindow().getDecorView(), 1);
        // Only the most recently created dialog is printed, and only while it is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("== dialog " + d.getClass().getSimpleName());
            dump(d.getWindow().getDecorView(), 1);
        }
        return a;
    }

    private static void dump(View v, int depth) {
        // A hidden view ends the recursion, so nothing inside a hidden group is printed even if
        // its children are visible.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Text is indented two spaces per level of depth; empty texts are skipped.
            if (t != null && t.length() > 0) System.out.println("  ".repeat(depth) + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
