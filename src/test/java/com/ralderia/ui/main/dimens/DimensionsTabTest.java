package com.ralderia.ui.main.dimens;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.di.AppComponent;

import com.google.android.material.tabs.TabLayout;
import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.ui.addvolumes.AddVolumesHostActivity;
import com.ralderia.ui.box3d.Box3DActivity;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.parts.PartsHostActivity;
import com.ralderia.ui.pro.promo.PROPromoActivity;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.lang.reflect.Field;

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

    /**
     * A PRO user (the paid tier is set here, in the test, by reflection) on a new design: the tab's
     * 3D and Drawing buttons open the 3D view and the parts, its link the additional volumes, and
     * the driver displacement field has the button that opens its calculator.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void proUserOpens3DDrawingAndAddVolumes() throws Exception {
        Object billing = ((AppComponent) App.getInstance().getComponent()).getProjectRepository();
        Field tier = billing.getClass().getDeclaredField("tierSubject");
        tier.setAccessible(true);
        ((BehaviorSubject<Integer>) tier.get(billing)).onNext(1000);
        MainTabsActivity main = MainScreen.open();
        BoxDimensFragment dims = MainScreen.tab(main, 4, BoxDimensFragment.class);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());

        dims.getView().findViewById(R.id.box3dBtn).performClick();
        assertEquals(Box3DActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        dims.getView().findViewById(R.id.drawingBtn).performClick();
        assertEquals(PartsHostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TextView link = dims.getBinding().refreshText;
        assertEquals(main.getString(R.string.add_volumes), link.getText().toString());
        link.performClick();
        settle();
        assertEquals(AddVolumesHostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        java.util.ArrayList<View> calc = new java.util.ArrayList<>();
        dims.getView().findViewsWithText(calc, main.getString(R.string.add_volume_calc), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, calc.size());
        calc.get(0).performClick();
        settle();
        assertNotNull(dims.getParentFragmentManager().findFragmentByTag("SDV_FRAG"));
    }
}
