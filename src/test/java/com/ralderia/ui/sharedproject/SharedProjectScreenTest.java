/*
 * Opens a project that one signed-in user published, while a different user is signed in. The
 * project row and its driver are first seeded on the local REST server. Each check polls with
 * settle because the screen loads over worker threads. The rows are read through
 * DriverScreens.texts, whose output puts a label first, then "|", then the value. The rating test
 * reads the seeded map after the click, so it needs the server to update that same stored record.
 * The band-pass test reads the second volume and tuning rows.
 */
package com.ralderia.ui.sharedproject;

import static com.ralderia.ui.ScreenSupport.record;
import static com.ralderia.app.TestApp.server;
import static com.ralderia.ui.ScreenSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralderia.app.R;
import com.ralderia.ui.DriverScreens;
import com.ralderia.ui.ScreenSupport;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another user's published project, read-only with labelled rows, rated up by the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SharedProjectScreenTest {
    @Test
    public void showsTheCommunityProjectAndRatesItUp() throws Exception {
        // The author signs in first so the project can carry the author's id as userId.
        Map<String, Object> author = ScreenSupport.signIn("author@mail.test");
        Map<String, Object> driver = server.seed("speakers", record("name", "W12", "fs", 30.0, "vas", 60.0, "qts", 0.4, "qes", 0.45, "qms", 4.0));
        Map<String, Object> row = server.seed("projects", record("userId", author.get("id"), "speakerId", driver.get("id"),
                "name", "Club sub", "descr", "Deep bass", "shared", 1L));
        // Signing in as a second user makes the rating come from someone other than the author.
        ScreenSupport.signIn("user@mail.test");
        // The seeded row's id is stored as a Long, so the cast fits putExtra(String, long).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharedProjectActivity.class).putExtra("ID_KEY", (Long) row.get("id"));
        SharedProjectActivity screen = Robolectric.buildActivity(SharedProjectActivity.class, intent).setup().get();
        TextView descr = screen.findViewById(R.id.Descr);
        // Only once the description has arrived is the rest of the screen filled, so this wait
        // comes before the title and row checks.
        assertTrue(settle(() -> "Deep bass".contentEquals(descr.getText())));
        // The title names the project by its number; the rows say what their values are.
        assertEquals("Shared project No. " + row.get("id"), screen.getSupportActionBar().getTitle().toString());
        // The label must be the first text of the row, so the expected prefix is the label string
        // followed by "|".
        assertTrue(DriverScreens.texts(screen.findViewById(R.id.EncType)).startsWith(screen.getString(R.string.shared_project_enc_type) + "|"));
        assertTrue(DriverScreens.texts(screen.findViewById(R.id.SpkNumber)).startsWith(screen.getString(R.string.number_os_speakers) + "|"));

        screen.findViewById(R.id.IncrRate).performClick();
        TextView rating = screen.findViewById(R.id.ProjectRating);
        // posRates is read from the map that seed returned, so this passes only when the server
        // updates that stored record in place and the label shows "+1".
        assertTrue(settle(() -> Long.valueOf(1).equals(row.get("posRates")) && "+1".contentEquals(rating.getText())));
    }

    /** A band-pass project shows its rear volume and, for sixth order, its second tuning. */
    @Test
    public void bandPassShowsTheRearVolumeAndSecondTuning() throws Exception {
        Map<String, Object> author = ScreenSupport.signIn("author@mail.test");
        Map<String, Object> driver = server.seed("speakers", record("name", "W12", "fs", 30.0, "vas", 60.0, "qts", 0.4, "qes", 0.45, "qms", 4.0));
        // This row sets boxType 3 with both volumes (vbVent 40, vbClose 25) and both tunings (fb
        // 60, fb1 90).
        Map<String, Object> row = server.seed("projects", record("userId", author.get("id"), "speakerId", driver.get("id"),
                "name", "Band sub", "descr", "Sixth order", "shared", 1L, "boxType", 3, "vbVent", 40.0, "fb", 60.0, "vbClose", 25.0, "fb1", 90.0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharedProjectActivity.class).putExtra("ID_KEY", (Long) row.get("id"));
        SharedProjectActivity screen = Robolectric.buildActivity(SharedProjectActivity.class, intent).setup().get();
        TextView descr = screen.findViewById(R.id.Descr);
        assertTrue(settle(() -> "Sixth order".contentEquals(descr.getText())));
        // The message argument prints the whole row on failure. The check "|25" passes for 25.0
        // shown as "25" or "25.0", as long as it follows the separator.
        assertTrue(DriverScreens.texts(screen.findViewById(R.id.VB1)), DriverScreens.texts(screen.findViewById(R.id.VB1)).contains("|25"));
        assertTrue(DriverScreens.texts(screen.findViewById(R.id.FB1)), DriverScreens.texts(screen.findViewById(R.id.FB1)).contains("|90"));
    }
}
