package com.ralderia.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di.AppComponent;
import com.ralderia.app.App;
import com.ralderia.app.TestApp;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/** Test helper of the driver-database screens: seeds the server stand-in, starts and follows screens. */
public final class DriverScreens {
    private DriverScreens() {}

    /** Runs the main looper while the screens' requests come back from the server stand-in's threads. */
    public static void idle(int millis) {
        for (int t = 0; t <= millis; t += 25) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a row to a server table; pairs are name, value, name, value... Returns its id. */
    public static long seed(String table, Object... pairs) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) fields.put((String) pairs[i], pairs[i + 1]);
        return ((Number) TestApp.server.seed(table, fields).get("id")).longValue();
    }

    /** Signs a new user in as the login screen does (the app's session takes the server's token); returns the user id. */
    public static long login() {
        long id = seed("users", "email", "user@mail.test", "password", "secret12");
        ((AppComponent) App.getInstance().getComponent()).getPreferences()
                .setToken(TestApp.server.signIn("user@mail.test", "secret12"));
        return id;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle(1000);
        return activity;
    }

    /** Starts the screen that an action run on a plain host activity starts (e.g. a Navigator call). */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen was started");
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** All texts shown under a view, joined by '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
