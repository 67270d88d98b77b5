package com.ralderia.ui.speaker;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.navigation.Navigator;
import com.ralderia.app.R;
import com.ralderia.ui.main.MainTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SpeakerActivityTest {

    /** Job 5: the specs page, the favourite toggle and "choose this driver" back to the project. */
    @Test
    public void specsFavouriteAndChoose() {
        login();
        long w10 = seed("speakers", "name", "W10", "fs", 31.5, "manufId", seed("manufacturers", "name", "Wavex"));
        Activity host = host();
        Navigator.openSpeaker(host, w10);
        SpeakerActivity screen = (SpeakerActivity) follow(host);
        assertEquals("W10", screen.getSupportActionBar().getTitle().toString());
        String specs = texts(screen.rViewPager);
        assertTrue(specs, specs.contains("W10") && specs.contains("31.5"));

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.Favor));
        idle(1500);
        Navigator.openFavorites(host);
        Activity favourites = follow(host);
        assertTrue(texts(favourites.getWindow().getDecorView()).contains("W10"));

        screen.findViewById(R.id.ChooseBtn).performClick();
        idle(200);
        assertEquals(MainTabsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
