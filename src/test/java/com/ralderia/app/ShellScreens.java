package com.ralderia.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import api.client.UserSession;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test helper of the account, review and suggestion screen tests: runs the main looper while the
 * server stand-in (TestApp.server) answers, signs a seeded user in and reads what the server stored.
 */
public final class ShellScreens {
    private ShellScreens() {
    }

    /**
     * Runs the main looper, 10 ms of its clock at a time, until the condition holds (the server
     * answers on worker threads; at most 4 s).
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Seeds a user with password "secret1" and the given extra fields; returns the stored record. */
    static Map<String, Object> seedUser(String email, Object... fields) {
        Map<String, Object> user = new HashMap<>();
        user.put("email", email);
        user.put("password", "secret1");
        for (int i = 0; i < fields.length; i += 2) {
            user.put((String) fields[i], fields[i + 1]);
        }
        return TestApp.server.seed("users", user);
    }

    /** Seeds a user and logs in through UserSession as the login screen does. */
    static Map<String, Object> signIn(String email, Object... fields) {
        Map<String, Object> user = seedUser(email, fields);
        boolean[] done = {false};
        UserSession.getInstance().register(email, "secret1", error -> done[0] = true);
        waitFor(() -> done[0]);
        return user;
    }

    static long seed(String table, Object... fields) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return ((Number) TestApp.server.seed(table, row).get("id")).longValue();
    }

    /** The message of the alert that AlertUtils shows, or null when none is shown. */
    static String alert(FragmentActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("Alert");
        return f == null ? null : f.getArguments() == null ? "" : f.getArguments().getString("ALERT_MESSAGE");
    }

    /** GET on the server stand-in with the signed-in user's token; the JSON answer as maps and lists. */
    public static Object get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server.getUrl() + "/api/v1/" + path).openConnection();
        c.setRequestProperty("X-Access-Token", UserSession.getInstance().getToken());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Object.class);
        }
    }
}
