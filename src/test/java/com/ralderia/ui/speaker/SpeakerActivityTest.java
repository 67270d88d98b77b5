/*
 * Drives the driver screen through the DriverScreens helpers. seed stores records on the server
 * and returns their ids, Navigator starts a screen from a host activity, follow returns the
 * activity that was started, and idle runs pending work. The tests cover the specs and reviews
 * pages, the favourite toggle, the choose button, how a driver with no maker's box is shown, the
 * VAS unit, paging through the reviews, and the favourite limit. The limit test writes the
 * repository's private tier fields and reads objects out of the app component's private provider
 * fields, all through reflection by field name.
 */
package com.ralderia.ui.speaker;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import app.billing.AppSettings;
import app.di.AppComponent;
import app.model.SyncRecord;
import app.model2.ItemKind;
import app.navigation.Navigator;
import com.ralderia.app.AlertDialogFragment;
import com.ralderia.app.App;
import com.ralderia.model.dao.DatabaseDAO;
import com.ralderia.app.R;
import com.ralderia.ui.main.MainTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SpeakerActivityTest {

    /** Job 5: the specs page, the reviews tab, the favourite toggle and "choose this driver" back to the project. */
    @Test
    public void specsReviewsFavouriteAndChoose() {
        // login returns the signed-in user's id, which the seeded review uses as its author.
        long user = login();
        // The inner seed runs first and returns the maker's id, which becomes the driver's
        // manufId.
        long w10 = seed("speakers", "name", "W10", "fs", 31.5, "manufId", seed("manufacturers", "name", "Wavex"));
        seed("reviews", "speakerId", w10, "userId", user, "total", "Deep bass", "onlyRating", 0);
        Activity host = host();
        Navigator.openSpeaker(host, w10);
        // follow returns the activity that Navigator started from host, cast here to the driver
        // screen.
        SpeakerActivity screen = (SpeakerActivity) follow(host);
        assertEquals("W10", screen.getSupportActionBar().getTitle().toString());
        String specs = texts(screen.rViewPager);
        assertTrue(specs, specs.contains("W10") && specs.contains("31.5"));
        // Page 1 of the pager is the reviews tab, and the idle gives it time to load before its
        // texts are read.
        screen.rViewPager.setCurrentItem(1);
        idle(1000);
        assertTrue(texts(screen.rViewPager).contains("deep bass"));

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.Favor));
        idle(1500);
        // The favourites list is opened from the same host after the toggle has been idled, so it
        // reflects the stored favourite.
        Navigator.openFavorites(host);
        Activity favourites = follow(host);
        assertTrue(texts(favourites.getWindow().getDecorView()).contains("W10"));

        // Choosing the driver records a start of the main tabs screen, which the shadow returns
        // next.
        screen.findViewById(R.id.ChooseBtn).performClick();
        idle(200);
        assertEquals(MainTabsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A driver whose maker gives no box: the note shows, the maker's rows stay hidden, the app's closed box shows only its Vb. */
    @Test
    public void driverWithoutMakersBoxReadsRight() {
        // boxman 0 and boxsbl 0.05 are stored as given; the assertions below fix which rows this
        // record shows and hides.
        long w10 = seed("speakers", "name", "W10", "boxman", 0, "boxsbl", 0.05, "manufId", seed("manufacturers", "name", "Wavex"));
        Activity host = host();
        Navigator.openSpeaker(host, w10);
        SpeakerActivity screen = (SpeakerActivity) follow(host);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.ManufNoData).getVisibility());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.BoxView).getVisibility());
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.VBCloseViewSBL).getVisibility());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.VBVentViewSBL).getVisibility());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.FBViewSBL).getVisibility());
        // The third pager page (index 2) is titled "Shared projects".
        assertEquals("Shared projects", screen.rViewPager.getAdapter().getPageTitle(2).toString());
    }

    /** In English units the specs page shows VAS and the app's closed box in cubic feet, as their labels say: 50 l reads 1.766. */
    @Test
    public void vasFollowsItsLabelsUnit() throws Exception {
        // Both the VAS and vb0sbl fields are 50 l. Each reads 1.766 ft³ because 50 / 28.3168 ≈
        // 1.7657, which rounds to 1.766.
        long w10 = seed("speakers", "name", "W10", "vas", 50, "vb0sbl", 50, "manufId", seed("manufacturers", "name", "Wavex"));
        Activity host = host();
        ((AppSettings) provided("configRepositoryProvider")).observeMeasureSystem().onNext(api.client.UnitSystem.AEMeasureEnglish);
        // The idle lets the English setting reach its observers before the screen opens.
        idle(200);
        Navigator.openSpeaker(host, w10);
        SpeakerActivity screen = (SpeakerActivity) follow(host);
        // The label, the VAS value and the closed-box value are captured into one string before
        // the unit is switched back.
        String vas = ((android.widget.TextView) screen.findViewById(R.id.LabVAS)).getText() + " " + ((android.widget.TextView) screen.findViewById(R.id.VAS)).getText()
                + " " + ((android.widget.TextView) screen.findViewById(R.id.VBCloseOutSBL)).getText();
        ((AppSettings) provided("configRepositoryProvider")).observeMeasureSystem().onNext(api.client.UnitSystem.AEMeasureMetric);
        // Metric is restored before the assertion, so a failing check cannot leave English units
        // set.
        idle(200);
        assertEquals("VAS, ft³ 1.766 1.766", vas);
    }

    /** More than one page of reviews: scrolling past the first ten shows the rest. */
    @Test
    public void reviewsPastTheFirstTenLoadOnScrolling() {
        long user = login();
        long w10 = seed("speakers", "name", "W10", "manufId", seed("manufacturers", "name", "Wavex"));
        // Twelve reviews is two more than the first page of ten.
        for (int i = 1; i <= 12; i++) seed("reviews", "speakerId", w10, "userId", user, "total", "Note " + i, "onlyRating", 0);
        Activity host = host();
        Navigator.openSpeaker(host, w10);
        SpeakerActivity screen = (SpeakerActivity) follow(host);
        screen.rViewPager.setCurrentItem(1);
        idle(1000);
        RecyclerView list = screen.findViewById(R.id.ListView);
        // Scrolling to position 10 reaches the end of the first page, which asks for the next one.
        list.scrollToPosition(10);
        idle(1000);
        // The ten reviews of the first page plus the remaining two make 12.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * The favourite limit: a PRO member with the offline base and 21 favourite drivers is refused
     * a 22nd and offered to remove the oldest. The paid tier is set here, in the test, by reflection.
     */
    @Test
    public void favouriteLimitOffersToRemoveTheOldest() throws Exception {
        long w10 = seed("speakers", "name", "W10", "manufId", seed("manufacturers", "name", "Wavex"));
        // The repository object is held as Object because its fields are reached only through set.
        Object billing = ((AppComponent) App.getInstance().getComponent()).getProjectRepository();
        set(billing, "tier", 1000);
        set(billing, "tokenExpiry", Long.MAX_VALUE);
        // The DAO comes out of the component's private provider field.
        DatabaseDAO db = (DatabaseDAO) provided("databaseDaoProvider");
        // The loop inserts 21 sync records of the Speaker kind, with item ids 101 to 121 and keys
        // u1 to u21.
        for (int i = 1; i <= 21; i++) db.getEventDao().insert(new SyncRecord(i, ItemKind.Speaker.code, 100 + i, "u" + i));

        Activity host = host();
        Navigator.openSpeaker(host, w10);
        SpeakerActivity screen = (SpeakerActivity) follow(host);
        // The offline base is switched on once the driver has loaded from the server.
        ((AppSettings) provided("configRepositoryProvider")).observeOfflineEnabled().onNext(true);
        // The favourite toggle is pressed only after offline was switched on above.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.Favor));
        idle(1000);
        AlertDialogFragment alert = (AlertDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Alert");
        // The refusal shows as the "Alert" dialog with alert tag 1.
        assertEquals(1, alert.getAlertTag());
    }

    /**
     * getDeclaredField searches only the object's own runtime class. A field declared in a
     * superclass, or a renamed field, throws NoSuchFieldException. setAccessible is needed because
     * the fields are private.
     */
    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Reads the component's private field with the given name, casts it to a javax.inject Provider
     * and returns what its get yields. A renamed field fails with NoSuchFieldException.
     */
    private static Object provided(String provider) throws Exception {
        Object component = App.getInstance().getComponent();
        Field f = component.getClass().getDeclaredField(provider);
        f.setAccessible(true);
        return ((javax.inject.Provider<?>) f.get(component)).get();
    }
}
