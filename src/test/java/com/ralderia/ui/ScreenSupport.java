package com.ralderia.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.graph.types.Dimension;
import app.graph.types.EnclosureType;
import app.model2.SpeakerProject;

import com.ralderia.app.App;
import com.ralderia.app.TestApp;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helper for the project, graph and parts screens: a signed-in user and waiting for the screens. */
public final class ScreenSupport {
    private ScreenSupport() { }

    /** Registers a user on TestApp's server stand-in and signs the app in as that user; returns the user record. */
    public static Map<String, Object> signIn(String email) {
        Map<String, Object> user = TestApp.server.seed("users", record("email", email, "password", "secret12", "nickName", "Tester"));
        App.getInstance().appComponent().getPreferences().setToken(TestApp.server.signIn(email, "secret12"));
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

    /** A project as the projects screen loads it: closed 20 L box, 18 mm walls, 300 x 400 mm, height solved. */
    public static SpeakerProject closed20LiterBox() {
        SpeakerProject project = new SpeakerProject();
        project.setBoxType(EnclosureType.closed);
        project.setVbClose(20f);
        project.setLockVB(true);
        project.setCompDim(Dimension.height);
        project.setBoxMatWidth(18f);
        project.setBoundWidth(300f);
        project.setBoundLength(400f);
        return project;
    }

    /** A band-pass box of 20 l (vented) + 10 l (closed), 300 x 400 mm, its width solved, 18 mm walls. */
    public static SpeakerProject bandPass20And10LiterBox() {
        SpeakerProject project = closed20LiterBox();
        project.setBoxType(EnclosureType.BP4);
        project.setVbVent(20f);
        project.setVbClose(10f);
        project.setCompDim(Dimension.width);
        project.setBoundHeight(300f);
        return project;
    }

    public static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
