/*
 * Robolectric tests of the favourites screen. Rows are seeded first, the screen is reached through
 * Navigator from a host activity, and each tab's list is laid out by hand before its rows are read
 * or clicked. One test checks both tabs, a refresh that picks up a row added later, and the
 * screens that rows start. The other switches the drivers tab to English units and reads the
 * converted VAS.
 */
package com.ralderia.ui.favorites;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import api.client.UnitSystem;
import app.navigation.Navigator;
import com.ralderia.app.R;
import com.ralderia.ui.favorites.speakers.SpeakersFragment;
import com.ralderia.ui.speaker.SpeakerActivity;
import com.ralderia.ui.speakers.SpeakersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    /** Job 6: the user's favourite makers and drivers in two tabs; pull to refresh; an entry opens its screen. */
    @Test
    public void twoTabsRefreshAndOpenTheirEntries() throws Exception {
        long user = login();
        long wavex = seed("manufacturers", "name", "Wavex");
        long w10 = seed("speakers", "name", "W10", "manufId", wavex);
        // The assertions below expect entityType 0 favourites in the makers tab and entityType 1
        // in the drivers tab; each favourite gets its own uuid.
        seed("favorites", "userId", user, "entityType", 0, "entityId", wavex, "version", 1, "uuid", "f1");
        seed("favorites", "userId", user, "entityType", 1, "entityId", w10, "version", 1, "uuid", "f2");
        Activity host = host();
        Navigator.openFavorites(host);
        FavoritesActivity screen = (FavoritesActivity) follow(host);

        RecyclerView makers = screen.rTabsContainer.getChildAt(0).findViewById(R.id.ListView);
        // A RecyclerView binds no rows until it is measured and laid out, so without these two
        // calls texts finds nothing and findViewHolderForAdapterPosition returns null.
        makers.measure(0, 0);
        makers.layout(0, 0, 1080, 1920);
        assertTrue(texts(makers).contains("Wavex"));
        makers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent started by the click off Robolectric's queue.
        assertEquals(SpeakersActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.rTabsContainer.setCurrentItem(1);
        idle(1000);
        // W12 is seeded only after the drivers tab has loaded, so it can appear only if the
        // refresh below reloads the list.
        long w12 = seed("speakers", "name", "W12", "manufId", wavex);
        seed("favorites", "userId", user, "entityType", 1, "entityId", w12, "version", 1, "uuid", "f3");
        SwipeRefreshLayout pull = screen.rTabsContainer.getChildAt(1).findViewById(R.id.SwipeRefresh);
        // SwipeRefreshLayout keeps its listener in a private field; calling it directly runs the
        // refresh without faking a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        idle(1000);
        RecyclerView drivers = screen.rTabsContainer.getChildAt(1).findViewById(R.id.ListView);
        drivers.measure(0, 0);
        drivers.layout(0, 0, 1080, 1920);
        assertTrue(texts(drivers).contains("W10") && texts(drivers).contains("W12"));
        drivers.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SpeakerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** In English units a favourite driver's VAS shows in cubic feet: 50 l reads 1.766 ft³. */
    @Test
    public void driverRowShowsVasInTheChosenUnits() {
        long user = login();
        // At about 0.0353147 ft³ per litre, 50 l is 1.76574 ft³, which the row shows rounded to
        // 1.766.
        long w10 = seed("speakers", "name", "W10", "manufId", seed("manufacturers", "name", "Wavex"), "vas", 50);
        seed("favorites", "userId", user, "entityType", 1, "entityId", w10, "version", 1, "uuid", "f2");
        Activity host = host();
        Navigator.openFavorites(host);
        FavoritesActivity screen = (FavoritesActivity) follow(host);
        screen.rTabsContainer.setCurrentItem(1);
        idle(1000);
        // The unit switch goes through the drivers tab's presenter, so each SpeakersFragment among
        // the attached fragments is told to use English units.
        for (androidx.fragment.app.Fragment tab : screen.getSupportFragmentManager().getFragments())
            if (tab instanceof SpeakersFragment)
                ((SpeakersFragment) tab).getPresenter().statusFlow.observeMeasureSystem().onNext(UnitSystem.AEMeasureEnglish);
        idle(1000);
        RecyclerView drivers = screen.rTabsContainer.getChildAt(1).findViewById(R.id.ListView);
        drivers.measure(0, 0);
        drivers.layout(0, 0, 1080, 1920);
        assertTrue(texts(drivers), texts(drivers).contains("VAS, ft³: 1.766"));
        // UnitConverter is set through a static call, so it is put back to metric to keep later
        // tests from inheriting English units.
        app.units.UnitConverter.setMeasureSystem(UnitSystem.AEMeasureMetric);
    }
}
