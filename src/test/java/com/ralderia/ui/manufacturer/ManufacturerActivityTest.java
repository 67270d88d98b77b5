/*
 * Signs in, seeds one manufacturer on the test server, opens its page through Navigator from a
 * host activity and follows the started intent to the screen. The Favor item is selected twice,
 * with an idle after each so the server round trip can finish, and the favourite flag must turn on
 * and then back off.
 */
package com.ralderia.ui.manufacturer;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;

import app.navigation.Navigator;
import com.ralderia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ManufacturerActivityTest {

    /** Job 4: the page shows the maker and its home page; Favor adds it to and removes it from favourites. */
    @Test
    public void pageAndFavourite() {
        // Favourites need a signed-in user, so login comes first.
        login();
        long wavex = seed("manufacturers", "name", "Wavex", "homeURL", "http://wavex.test");
        Activity host = host();
        Navigator.openManufacturer(host, wavex);
        ManufacturerActivity screen = (ManufacturerActivity) follow(host);
        assertEquals("Wavex", screen.rTitle.getText().toString());
        assertEquals("Wavex", screen.getSupportActionBar().getTitle().toString());
        assertTrue(screen.rGoBtn.isEnabled());
        assertFalse(screen.manufacturer.isInFavor());

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.Favor));
        idle(1500);
        assertTrue(screen.manufacturer.isInFavor());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.Favor));
        idle(1500);
        assertFalse(screen.manufacturer.isInFavor());
    }
}
