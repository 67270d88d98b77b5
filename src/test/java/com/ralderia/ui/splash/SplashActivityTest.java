/*
 * Starts the splash screen after seeding a config record whose block value chooses the outcome.
 * Block 0 goes straight to the main screen, block 1 shows a lock with update and close, and block
 * 2 shows a lock with update only that back does not dismiss. The started helper is shared: it
 * drains the main looper while the worker threads finish, then returns the next started intent or
 * null. The last test stops the REST server so the loads fail, then brings up a new one on the
 * same port before pressing retry.
 */
package com.ralderia.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralderia.app.R;
import com.ralderia.app.TestApp;
import com.ralderia.ui.main.MainTabsActivity;

import java.util.Collections;

import standin.server.RestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch: the splash loads the dictionaries and the remote config from the server stand-in, then opens the main screen or a lock. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the main looper while the activity's loads finish on worker threads; the screen it started, or null. */
    public static Intent started(Activity activity) throws InterruptedException {
        // Each of the 80 rounds drains the main looper, checks for a started screen and then
        // sleeps 25 ms of real time. That gives the loads about two seconds before null is
        // returned.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private static SplashActivity launch(long block) {
        // The config is seeded before the activity is built, so the splash finds the block value
        // when it loads.
        TestApp.server.seed("config", Collections.singletonMap("block", block));
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void noLockOpensTheMainScreen() throws InterruptedException {
        // With block 0 the splash moves on without any tap.
        Intent next = started(launch(0));
        assertEquals(MainTabsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void softLockOffersUpdateAndClose_hardLockOnlyUpdate() throws InterruptedException {
        SplashActivity soft = launch(1);
        // A lock keeps the splash up, so the wait ends with null.
        assertNull(started(soft));
        assertEquals(soft.getString(R.string.splash_lite_lock), text(soft, R.id.Message));
        // The button records an intent whose data points at the app's store listing.
        soft.findViewById(R.id.Btn).performClick();
        assertEquals("market://details?id=com.ralderia.app", shadowOf(soft).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        // Its placeholder icon carries the word Close, so the button is wider than high.
        View close = soft.findViewById(R.id.Close);
        assertTrue(close.getWidth() > close.getHeight() && soft.getString(R.string.close).contentEquals(close.getContentDescription()));
        // Close on the soft lock continues to the main screen.
        soft.findViewById(R.id.Close).performClick();
        assertEquals(MainTabsActivity.class.getName(), shadowOf(soft).getNextStartedActivity().getComponent().getClassName());

        // Block 2 is the hard lock, which hides Close.
        SplashActivity hard = launch(2);
        assertNull(started(hard));
        assertEquals(hard.getString(R.string.splash_hard_lock), text(hard, R.id.Message));
        assertEquals(View.GONE, hard.findViewById(R.id.Close).getVisibility());
        // Back on the hard lock leaves the activity running.
        hard.onBackPressed();
        assertFalse(hard.isFinishing());
    }

    @Test
    public void failedLoadOffersRetryThatGoesOnOnceTheServerAnswers() throws Exception {
        // The port is kept so the server can be reopened at the same address after it has been
        // stopped.
        int port = TestApp.server.getPort();
        TestApp.server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(started(splash));
        assertEquals(splash.getString(R.string.splash_need_inet), text(splash, R.id.Message));
        assertEquals(splash.getString(R.string.retry), text(splash, R.id.Btn));
        // The new server is stored back in TestApp.server so later seeds reach it, and the retry
        // that follows reaches it too.
        TestApp.server = new RestServer(port);
        // The same Btn that read "retry" runs the loads again.
        splash.findViewById(R.id.Btn).performClick();
        assertEquals(MainTabsActivity.class.getName(), started(splash).getComponent().getClassName());
    }
}
