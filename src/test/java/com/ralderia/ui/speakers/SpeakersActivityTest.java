/*
 * Opens a maker's driver list from a host activity and drives its rows, its header and its "New
 * driver" menu item. The helpers from DriverScreens seed the server and return ids, start screens
 * and idle the looper. The menu is built by hand because the test never shows a real options menu.
 * Signed in, the item opens the editor with the maker preset, and the sent form comes back as a
 * suggestion row. Signed out, the item shows a dialog and starts nothing.
 */
package com.ralderia.ui.speakers;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;
import com.ralderia.app.EditSpeakerActivity;
import com.ralderia.app.R;
import com.ralderia.app.ShellScreens;
import com.ralderia.ui.manufacturer.ManufacturerActivity;
import com.ralderia.ui.speaker.SpeakerActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeakersActivityTest {

    /** Job 3: a manufacturer's drivers under its header; a row opens the driver, the header the maker. */
    @Test
    public void driversOfAManufacturer() {
        long wavex = seed("manufacturers", "name", "Wavex");
        seed("speakers", "name", "W10", "manufId", wavex);
        // A second maker's driver is seeded so the count of 1 proves that the list is filtered by
        // maker.
        seed("speakers", "name", "Z8", "manufId", seed("manufacturers", "name", "Zeta"));
        Activity host = host();
        Navigator.openSpeakers(host, wavex, null);
        SpeakersActivity screen = (SpeakersActivity) follow(host);

        assertEquals("Wavex", ((TextView) screen.findViewById(R.id.Title)).getText().toString());
        RecyclerView rows = screen.findViewById(R.id.List);
        // Measuring and laying out the list creates its row views. Without this,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("W10"));

        // Clicking the first row records a start of the driver screen.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SpeakerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The header opens the maker's screen, which is the next started activity after the row's.
        screen.findViewById(R.id.Header).performClick();
        assertEquals(ManufacturerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills a fresh MenuBuilder through the screen's own onCreateOptionsMenu and returns the
     * AddSpeaker item after checking its title.
     */
    private static MenuItem newDriver(SpeakersActivity screen) {
        MenuBuilder menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.AddSpeaker);
        assertEquals("New driver", item.getTitle().toString());
        return item;
    }

    /** New driver opens the editor under this maker; the sent driver is stored as a suggestion of that maker. */
    @Test
    public void newDriverIsSuggestedUnderThisMaker() throws Exception {
        // Signing in is what lets the item open the editor; the signed-out test below gets a
        // dialog instead.
        login();
        long wavex = seed("manufacturers", "name", "Wavex");
        Activity host = host();
        Navigator.openSpeakers(host, wavex, null);
        SpeakersActivity screen = (SpeakersActivity) follow(host);

        screen.onOptionsItemSelected(newDriver(screen));
        EditSpeakerActivity edit = (EditSpeakerActivity) follow(screen);
        assertEquals("New driver", edit.getSupportActionBar().getTitle().toString());
        // The choose button already shows this maker's name, because the editor opens under the
        // maker.
        assertEquals("Wavex", ((Button) edit.findViewById(R.id.BtnChoose)).getText().toString());
        ((EditText) edit.findViewById(R.id.TypeName)).setText("W12");
        ((EditText) edit.findViewById(R.id.TypeDIAM)).setText("12");
        ((EditText) edit.findViewById(R.id.TypeFS)).setText("30");
        ((EditText) edit.findViewById(R.id.TypeVAS)).setText("50");
        ((EditText) edit.findViewById(R.id.TypeQTS)).setText("0.4");
        // The Edit click sends the form, and the idle waits for the request to store the
        // suggestion.
        edit.findViewById(R.id.Edit).performClick();
        idle(1000);

        // ShellScreens.get returns the rows stored under "speakersuggests" as a list of maps.
        List<?> rows = (List<?>) ShellScreens.get("speakersuggests");
        assertEquals(1, rows.size());
        Map<?, ?> stored = (Map<?, ?>) rows.get(0);
        assertEquals("W12", stored.get("name"));
        // The stored record holds its numbers as doubles, so the maker id is compared as (double)
        // wavex and the sizes as 12.0, 30.0, 50.0 and 0.4.
        assertEquals((double) wavex, stored.get("manufId"));
        assertEquals(12.0, stored.get("diam"));
        assertEquals(30.0, stored.get("fs"));
        assertEquals(50.0, stored.get("vas"));
        assertEquals(0.4, stored.get("qts"));
    }

    /** Signed out, New driver asks to sign in and opens nothing. */
    @Test
    public void newDriverAsksToSignInFirst() {
        // No login here, so the screen opens signed out.
        Activity host = host();
        Navigator.openSpeakers(host, seed("manufacturers", "name", "Wavex"), null);
        SpeakersActivity screen = (SpeakersActivity) follow(host);
        screen.onOptionsItemSelected(newDriver(screen));
        idle(100);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("Alert"));
        // Nothing was started, so no screen opened.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
