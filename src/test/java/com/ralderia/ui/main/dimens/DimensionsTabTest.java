package com.ralderia.ui.main.dimens;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralderia.app.R;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.pro.promo.PROPromoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The dimensions tab is PRO only: an unpaid user who picks it is sent back to the driver tab and shown the promo. */
@RunWith(RobolectricTestRunner.class)
public class DimensionsTabTest {
    @Test
    public void unpaidUserIsSentToThePromo() {
        MainTabsActivity main = MainScreen.open();
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(4).select();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        assertEquals(PROPromoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());
    }
}
