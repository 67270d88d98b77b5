/*
 * Launches the app from its splash screen under Robolectric with native graphics, as a runnable
 * start example. waitForStart idles the main looper and polls until the splash starts its next
 * screen, and that intent is then used to build the main tabs activity. The main screen's window
 * is printed as a tree of visible texts and tab titles, then measured, laid out and drawn into a
 * 1080×1920 bitmap that is saved as a PNG. The splash loads its data on worker threads, which is
 * why it is polled rather than idled once.
 */
package com.ralderia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): TestApp starts the server stand-in and points the app's server setting at it;
 * the launcher activity is launched under Robolectric and followed to the main screen, whose texts
 * are printed and whose screenshot is saved to target/start-screen.png.
 * Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws IOException {
        // setup() runs the splash through create, start and resume, which is where it begins
        // loading.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Gets the intent the splash started, or fails after about five seconds.
        Intent next = waitForStart(splash);
        System.out.println("splash opened " + next.getComponent().getClassName());
        // The main screen is built from the splash's own intent, so it sees any extras the splash
        // put in; visible() attaches its window for drawing.
        Activity main = Robolectric.buildActivity(MainTabsActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        System.out.println("main screen: " + main.getTitle());
        print(root, "  ");
        // The window has no size of its own under Robolectric, so it is measured exactly at the
        // bitmap's size before the layout pass and the draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /** The splash loads the dictionaries and the config from the server on worker threads. */
    static Intent waitForStart(Activity splash) {
        // 200 rounds with a 25 ms sleep give the worker threads about five seconds in all.
        for (int i = 0; i < 200; i++) {
            // idle() runs the main-thread callbacks that the worker threads posted, which is where
            // the splash starts the next screen.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Reached only if no intent appears in the 200 rounds.
        throw new AssertionError("the splash opened no screen");
    }

    /**
     * Walks the view tree depth-first, skipping hidden views and their whole subtrees. Every line
     * gets the same indent, since the indent never grows with depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TabLayout's titles are printed from its tabs, and its child views are not walked, so
        // the titles are not printed twice.
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println(indent + "[tab] " + tabs.getTabAt(i).getText());
            }
            return;
        }
        // TextView subclasses such as buttons are printed too; views with empty text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
