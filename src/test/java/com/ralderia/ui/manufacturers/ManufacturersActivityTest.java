/*
 * Tests the manufacturers list against a seeded test server: two makers, one of them with a
 * driver, opened through Navigator and followed from a host activity. Searches are pushed straight
 * into the presenter's query subject and read back from the view state after idling. Suggestion
 * rows are clicked by calling the search field's item listener with a position. The last test
 * stops the server before the screen opens, then restarts it on the same port and resets the
 * presenter so the list loads again.
 */
package com.ralderia.ui.manufacturers;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.navigation.Navigator;
import com.ralderia.app.R;
import com.ralderia.app.TestApp;
import com.ralderia.ui.speakers.SpeakersActivity;

import standin.server.RestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManufacturersActivityTest {

    /**
     * Seeds Wavex, which has the driver W10, and Zeta. A search for W then matches one maker and
     * one driver, and an unknown term matches neither.
     */
    private ManufacturersActivity open() {
        long wavex = seed("manufacturers", "name", "Wavex");
        seed("manufacturers", "name", "Zeta");
        seed("speakers", "name", "W10", "manufId", wavex);
        android.app.Activity host = host();
        Navigator.openManufacturers(host);
        return (ManufacturersActivity) follow(host);
    }

    /** Job 1: the list loads, a search suggests manufacturers and drivers, a row opens its drivers. */
    @Test
    public void listSearchAndOpen() {
        ManufacturersActivity screen = open();
        // The list is measured and laid out by hand so its rows are bound before their texts are
        // read.
        screen.rListView.measure(0, 0);
        screen.rListView.layout(0, 0, 1080, 1920);
        assertEquals(2, ((ManufacturersAdapter) screen.rListView.getAdapter()).getItemCount());
        assertTrue(texts(screen.rListView).contains("Wavex"));

        // idle(1500) gives each query time to reach the server and come back before the view state
        // is read.
        screen.getPresenter().querySubject.onNext("W");
        idle(1500);
        assertEquals("Wavex", screen.getViewState().savedManufacturers.get(0).getName());
        assertEquals("W10", screen.getViewState().savedModels.get(0).getName());

        screen.getPresenter().querySubject.onNext("Nothing");
        idle(1500);
        assertTrue(screen.getViewState().savedManufacturers.isEmpty());
        assertTrue(screen.getViewState().savedModels.isEmpty());

        // Clicking only records the next started activity, and the shadow hands it back to check
        // its target class.
        screen.rListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpeakersActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 1: a driver found by the search opens its speaker page; the search's headers open nothing. */
    @Test
    public void aFoundDriverOpensItsPage() {
        ManufacturersActivity screen = open();
        // The options menu is built on a MenuBuilder so that the search view exists. Its text
        // field's item listener is what the suggestion rows call.
        androidx.appcompat.view.menu.MenuBuilder menu = new androidx.appcompat.view.menu.MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) menu.findItem(R.id.Search).getActionView();
        screen.getPresenter().querySubject.onNext("W10");
        idle(1500);
        android.widget.AutoCompleteTextView field = search.findViewById(androidx.appcompat.R.id.search_src_text);
        // Rows: makers header, "not found", drivers header, W10.
        field.getOnItemClickListener().onItemClick(null, null, 2, 2);
        // Position 2 is the drivers header, so no activity starts.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Position 3 is W10. The found driver's id must travel as SPEAKER_KEY; with 0 as the
        // default, a missing extra fails the check.
        field.getOnItemClickListener().onItemClick(null, null, 3, 3);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.ralderia.ui.speaker.SpeakerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.getViewState().savedModels.get(0).getId().longValue(), next.getLongExtra("SPEAKER_KEY", 0));
    }

    /** Adding a manufacturer needs a login: without one the login alert shows and nothing opens. */
    @Test
    public void addManufacturerRefusedWithoutLogin() {
        ManufacturersActivity screen = open();
        // open never logs in, so the add button meets a signed-out user. idle(100) lets the alert
        // fragment commit.
        screen.findViewById(R.id.AddManuf).performClick();
        idle(100);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("Alert"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A page that failed to load does not stop the list: a refresh loads it once the server answers. */
    @Test
    public void aFailedPageLoadsOnRefresh() throws Exception {
        // The port is kept so the new server listens where the app's client already points.
        // Stopping the server first makes the screen's first page load fail.
        int port = TestApp.server.getPort();
        TestApp.server.stop();
        android.app.Activity host = host();
        Navigator.openManufacturers(host);
        ManufacturersActivity screen = (ManufacturersActivity) follow(host);
        // Wavex is seeded only after the restart, so it can appear only once reset has made the
        // presenter load again.
        TestApp.server = new RestServer(port);
        seed("manufacturers", "name", "Wavex");
        screen.getPresenter().reset();
        idle(1500);
        screen.rListView.measure(0, 0);
        screen.rListView.layout(0, 0, 1080, 1920);
        assertTrue(texts(screen.rListView).contains("Wavex"));
    }
}
