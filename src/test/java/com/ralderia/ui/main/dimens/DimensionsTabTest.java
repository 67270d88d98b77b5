package com.ralderia.ui.main.dimens;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.di.AppComponent;
import app.enclosure.ui.ProjectData;
import app.graph.types.Dimension;
import app.graph.types.EnclosureType;

import com.google.android.material.tabs.TabLayout;
import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.addvolumes.AddVolumesHostActivity;
import com.ralderia.ui.box3d.Box3DActivity;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.equalizer.VolumeFragment;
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

    /**
     * A 4th-order band-pass box of 20 + 10 l, 300 x 400 mm outside with 18 mm walls and bulkhead, the driver's 1 l in
     * the closed chamber: the width solved is 3 x 18 + 31e6 / (264 x 364) = 376.6 mm, and the tab reads the useful
     * 30 l and the total 376.6 x 300 x 400 mm = 45.19 l (the two chambers' common bulkhead never laid out before).
     */
    @Test
    @SuppressWarnings("unchecked")
    public void bandPassBoxIsSizedForItsTwoChambers() throws Exception {
        Object billing = ((AppComponent) App.getInstance().getComponent()).getProjectRepository();
        Field tier = billing.getClass().getDeclaredField("tierSubject");
        tier.setAccessible(true);
        ((BehaviorSubject<Integer>) tier.get(billing)).onNext(1000);
        MainTabsActivity main = MainScreen.open();
        MainScreen.tab(main, 1, VolumeFragment.class).getViewModel().setEnclosureType(EnclosureType.BP4.get());
        BoxDimensFragment dims = MainScreen.tab(main, 4, BoxDimensFragment.class);
        ProjectData box = (ProjectData) dims.getViewModel().getProject().getPresets().get(0);
        box.getBoxOptions().getThresholds()[0].onNext(20.0);
        box.getBoxOptions().getThresholds()[1].onNext(10.0);
        box.getBoxState().onNext(Dimension.width);
        box.getBoxSpacing().onNext(300.0);
        box.getBoxBack().onNext(400.0);
        MainScreen.typeKeys(MainScreen.labelled(dims.getView(), TextField.class, main.getString(R.string.main_box_displacement) + "(l)").getEditText(), "1");
        MainScreen.typeKeys(MainScreen.labelled(dims.getView(), TextField.class, main.getString(R.string.main_box_mat_thickness) + "(mm)").getEditText(), "18");
        TextField useful = MainScreen.labelled(dims.getView(), TextField.class, main.getString(R.string.main_box_useful_vol) + "(l)");
        for (int i = 0; i < 30 && !"30".equals(useful.getValue()); i++) {
            Thread.sleep(100);
            settle();
        }

        assertEquals(54.0 + 31e6 / 264.0 / 364.0, box.getBoxHeight().getValue(), 0.5);
        assertEquals("30", useful.getValue());
        assertEquals("45.2", MainScreen.labelled(dims.getView(), TextField.class, main.getString(R.string.main_box_total_vol) + "(l)").getValue());
    }
}
