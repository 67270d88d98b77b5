package com.ralderia.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.client.DataRepository;

import com.ralderia.app.App;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.RestServer;

/** Test helper: the server stand-in the app is pointed at, a signed-in user, and waiting for the screens. */
public final class ScreenSupport {
    public static RestServer server;
    private static int users;

    private ScreenSupport() { }

    /** Runs in @BeforeClass, before Robolectric builds the App and its clients. */
    public static void startServer() throws Exception {
        server = new RestServer(0);
        DataRepository.setSiteUrl(server.getUrl());
    }

    /** Registers a user on the server and signs the app in as that user; returns the user record. */
    public static Map<String, Object> signIn() {
        String email = "user" + (++users) + "@mail.test";
        Map<String, Object> user = server.seed("users", record("email", email, "password", "secret12", "nickName", "Tester"));
        App.getInstance().appComponent().getPreferences().setToken(server.signIn(email, "secret12"));
        return user;
    }

    /** Runs the main looper and lets the background threads work until the condition holds (at most 10 s). */
    public static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    public static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
