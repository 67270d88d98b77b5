package com.ralderia.ui.main.enclosure;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import app.enclosure.ui.PlotView;
import app.graph.types.EnclosureType;

import com.ralderia.classes.views.SegmentItemView;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.equalizer.VolumeFragment;
import com.ralderia.ui.main.equalizer.VolumeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A vented box chosen on the box tab gets its port sized on the port tab (Calculate) from Fb and the driver's Vd, its length
 * from Vb and Fb; a slot port keeps the height given. In a 6th-order band-pass box
 * the port tab's selector picks the second port and its switch sets that port's Fb lock.
 */
@RunWith(RobolectricTestRunner.class)
public class PortTabTest {
    @Test
    public void ventedBoxPortFromVbAndFb() {
        MainTabsActivity main = MainScreen.open();
        VolumeViewModel box = MainScreen.tab(main, 1, VolumeFragment.class).getViewModel();
        box.setEnclosureType(EnclosureType.vented.get());
        settle();
        PlotView project = box.getCurrentGraph();
        assertEquals(EnclosureType.vented, project.getDisplayMode().getValue());
        assertEquals(EnclosureType.vented, main.getViewModel().getState().getValue());
        project.getThresholds()[0].onNext(20.0);
        project.getDeltas()[0].onNext(40.0);
        box.getSpeaker().getVd().onNext(0.5);
        VentFragment vent = MainScreen.tab(main, 2, VentFragment.class);
        EnclosureViewModel port = vent.getViewModel();
        MainScreen.tapCalculator(MainScreen.labelled(vent.requireView(), TextField.class, "Diameter(mm)"));
        // A round port: the least diameter from Fb and the driver's Vd, sqrt(Fb·Vd) m = sqrt(40 · 0.0005) m = 141 mm
        // (not from the 18 mm box wall, which gave 849 mm); then its length from Vb, Fb and the diameter.
        assertEquals(141.4, project.getMaxValues()[0].getValue(), 0.5);
        assertEquals("141", port.getDiameterText().getValue());
        assertTrue(project.getOrigins()[0].getValue() > 0);
    }

    @Test
    public void slotPortWidthForTheHeightGiven() {
        MainTabsActivity main = MainScreen.open();
        VolumeViewModel box = MainScreen.tab(main, 1, VolumeFragment.class).getViewModel();
        box.setEnclosureType(EnclosureType.vented.get());
        settle();
        PlotView project = box.getCurrentGraph();
        project.getThresholds()[0].onNext(20.0);
        project.getDeltas()[0].onNext(40.0);
        box.getSpeaker().getVd().onNext(0.5);
        View tab = MainScreen.tab(main, 2, VentFragment.class).requireView();
        MainScreen.labelled(tab, SegmentItemView.class, "Rectangular").performClick();
        settle();
        MainScreen.typeKeys(MainScreen.labelled(tab, TextField.class, "Height(mm)").getEditText(), "50");
        MainScreen.tapCalculator(MainScreen.labelled(tab, TextField.class, "Width(mm)"));
        // The least port area, pi/4 · 141.4² = 15708 mm², over the 50 mm height kept: a width of 314 mm.
        assertEquals(314.2, project.getMaxValues()[0].getValue(), 0.5);
        assertEquals(50.0, project.getPadding()[0].getValue(), 0.01);
    }

    @Test
    public void secondPortChosenBySelectorAndItsFbLockBySwitch() {
        MainTabsActivity main = MainScreen.open();
        VolumeViewModel box = MainScreen.tab(main, 1, VolumeFragment.class).getViewModel();
        box.setEnclosureType(EnclosureType.BP6.get());
        settle();
        View tab = MainScreen.tab(main, 2, VentFragment.class).requireView();
        MainScreen.labelled(tab, SegmentItemView.class, "Port 2").performClick();
        settle();
        PlotView project = box.getCurrentGraph();
        assertEquals(Integer.valueOf(1), project.getSelectedIndex().getValue());
        boolean locked = project.getVisibilityFlags()[1].getValue();
        MainScreen.labelled(tab, Switch.class, "Size the port for this Fb").performClick();
        settle();
        assertEquals(!locked, project.getVisibilityFlags()[1].getValue());
    }
}
