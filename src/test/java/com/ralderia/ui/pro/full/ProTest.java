/*
 * Opens the PRO screens under Robolectric and drains the main looper after each setup or click,
 * because navigation and dialogs are posted rather than run at once. With no store reachable and
 * no user signed in, Buy shows the login alert, and Restore leaves the tier and purchase state at
 * 0. The second test clicks through the promo screen and the chooser list and reads the class of
 * each activity they start.
 */
package com.ralderia.ui.pro.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.ralderia.app.App;
import com.ralderia.app.LoginRequiredDialogFragment;
import com.ralderia.app.R;
import com.ralderia.ui.pro.limited.PROLimitedController;
import com.ralderia.ui.pro.list.PROListController;
import com.ralderia.ui.pro.promo.PROPromoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PRO screens: billing reaches no store here, so every purchase is answered unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ProTest {

    /**
     * Builds the activity through its lifecycle, then idles the looper so posted work finishes
     * before views are read.
     */
    private static <A extends Activity> A open(Class<A> type) {
        A activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles first so that any posted startActivity has run. getNextStartedActivity consumes the
     * intent, so each call sees the next start.
     */
    private static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void purchaseIsAnsweredUnpaid() {
        PROActivity pro = open(PROActivity.class);
        assertEquals(5, ((ViewPager) pro.findViewById(R.id.Pager)).getAdapter().getCount());
        // Signed out: Buy asks for a login and buys nothing.
        pro.findViewById(R.id.Buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pro.getSupportFragmentManager().findFragmentByTag("Alert") instanceof LoginRequiredDialogFragment);
        pro.findViewById(R.id.Restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Restore, both the repository's tier and the screen's purchase state stay 0, and
        // Buy does not read as already pro.
        assertEquals(0, ((App) pro.getApplication()).getAppComponent().getProjectRepository().getTier());
        assertEquals(0, pro.purchaseState);
        assertNotEquals(pro.getString(R.string.pro_already_pro), ((Button) pro.findViewById(R.id.Buy)).getText().toString());
    }

    @Test
    public void promoAndChooserLeadToTheProScreens() {
        PROPromoActivity promo = open(PROPromoActivity.class);
        // The buttons are found through the video view's parent; child 1 of that group opens
        // PROActivity.
        ViewGroup buttons = (ViewGroup) promo.findViewById(R.id.videoView).getParent();
        buttons.getChildAt(1).performClick();
        assertEquals(PROActivity.class.getName(), next(promo));

        PROListController chooser = open(PROListController.class);
        ViewGroup root = (ViewGroup) chooser.findViewById(android.R.id.content);
        // The chooser's list is the first child of the content root. Row 0 leads to the limited
        // screen and row 1 to the full one.
        ViewGroup list = (ViewGroup) root.getChildAt(0);
        list.getChildAt(0).performClick();
        assertEquals(PROLimitedController.class.getName(), next(chooser));
        list.getChildAt(1).performClick();
        assertEquals(PROActivity.class.getName(), next(chooser));
    }
}
