/*
 * Drives the main tabbed screen under Robolectric and checks where each action leads: drawer
 * items, the mail item, the new, load and save project actions, logout and the fifth tab. Every
 * test builds the activity through open(), acts on a menu item, view or dialog, drains the main
 * looper, then reads the next started intent through started(main) or a fragment found by its tag.
 * The signed-in test must seed a user and store its token before open(), since the activity reads
 * the signed-in state as it comes up.
 */
package com.ralderia.ui.main;

import static com.ralderia.ui.splash.SplashActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralderia.app.findvolume.FindVolumeActivity;
import com.ralderia.app.App;
import com.ralderia.app.LoginActivity;
import com.ralderia.app.R;
import com.ralderia.app.TestApp;
import com.ralderia.ui.favorites.FavoritesActivity;
import com.ralderia.ui.manufacturers.ManufacturersActivity;
import com.ralderia.ui.presentation.PresentationActivity;
import com.ralderia.ui.pro.full.PROActivity;
import com.ralderia.ui.pro.promo.PROPromoActivity;
import com.ralderia.ui.settings.SettingsActivity;
import com.ralderia.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen as a host: its drawer, its project menu (signed out and in) and its PRO tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsActivityTest {

    /**
     * setup() takes the activity through its whole start-up, and the idle then runs all work
     * already posted to the main looper, so fragments and posted view updates exist before a test
     * looks them up.
     */
    private static MainTabsActivity open() {
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void drawerItemsOpenTheirScreensAndMailUsAnErrorReport() throws InterruptedException {
        MainTabsActivity main = open();
        NavigationView drawer = main.findViewById(R.id.navView);
        // items and screens are parallel arrays: the drawer item at index i must start the
        // activity at the same index, so an entry added to one must be added to the other in the
        // same place.
        int[] items = {R.id.ShowLogin, R.id.ShowSpeakers, R.id.ShowChoice, R.id.ShowFavor, R.id.ShowSettings, R.id.ShowPRO};
        Class<?>[] screens = {LoginActivity.class, ManufacturersActivity.class, FindVolumeActivity.class,
                FavoritesActivity.class, SettingsActivity.class, PROActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }

        // The mail item shows a confirmation dialog first, and the idle is needed because a dialog
        // fragment is shown through a transaction that runs later on the main looper.
        drawer.getMenu().performIdentifierAction(R.id.ShowMailUs, 0);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment mail = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ALERT_FRAGMENT");
        ((AlertDialog) mail.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends the report through a system chooser, so the subject is read from the
        // intent wrapped in its EXTRA_INTENT, not from the chooser itself.
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Found Error", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void newProjectAfterConfirmOpensTheUnitsScreen_loadSignedOutAsksToLogIn() throws InterruptedException {
        MainTabsActivity main = open();
        // No token is stored in this test, so the activity runs signed out; the new-project action
        // asks for confirmation in the ALERT_FRAGMENT dialog before it starts a screen.
        shadowOf(main).clickMenuItem(R.id.action_new_project);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ALERT_FRAGMENT");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PresentationActivity.class.getName(), started(main).getComponent().getClassName());

        // Signed out, loading opens the FRAG_NEED_AUTH fragment instead of a screen.
        shadowOf(main).clickMenuItem(R.id.action_load_project);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("FRAG_NEED_AUTH"));
    }

    @Test
    public void newProjectKeepsThePortAndBoxSimulationOn() {
        MainTabsActivity main = open();
        // Calls save on the view model directly, without the menu, and then expects both the on
        // and muted flags to read true.
        main.getViewModel().saveProject();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getViewModel().getProject().getOn().getValue());
        assertTrue(main.getViewModel().getProject().getMuted().getValue());
    }

    @Test
    public void signedInSaveNamesTheProjectAndLogoutReturnsToTheSplash() throws InterruptedException {
        Map<String, Object> user = new HashMap<>();
        user.put("email", "owner@site.test");
        user.put("password", "secret1");
        // The user is added to the test server and its sign-in token stored in preferences before
        // open(), so the drawer comes up with the logout item.
        TestApp.server.seed("users", user);
        ((App) App.getInstance()).appComponent().getPreferences().setToken(TestApp.server.signIn("owner@site.test", "secret1"));
        MainTabsActivity main = open();
        NavigationView drawer = main.findViewById(R.id.navView);
        assertNotNull(drawer.getMenu().findItem(R.id.ShowLogout));

        shadowOf(main).clickMenuItem(R.id.action_save_project);
        shadowOf(Looper.getMainLooper()).idle();
        // Saving asks for a name in the FIELD_FRAGMENT dialog; the name stays on this screen as
        // the toolbar subtitle, and started(main) being null shows that no screen was opened.
        DialogFragment name = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FIELD_FRAGMENT");
        ((EditText) name.getDialog().findViewById(R.id.TextField)).setText("My box");
        ((AlertDialog) name.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(started(main));
        assertEquals("My box", ((Toolbar) main.findViewById(R.id.toolbar)).getSubtitle().toString());

        drawer.getMenu().performIdentifierAction(R.id.ShowLogout, 0);
        assertEquals(SplashActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void proTabSendsAnUnpaidUserToThePromo() throws InterruptedException {
        MainTabsActivity main = open();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(4).select();
        // Advances the main looper's clock by 250 ms so work delayed after the tab selection runs;
        // the promo must then be started and the pager put back on page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(PROPromoActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());
    }
}
