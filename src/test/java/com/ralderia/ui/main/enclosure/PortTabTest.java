package com.ralderia.ui.main.enclosure;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import acoustics.formulas.AcousticConstants;

import app.enclosure.ui.PlotView;
import app.graph.types.EnclosureType;

import com.ralderia.classes.views.SegmentItemView;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.equalizer.VolumeFragment;
import com.ralderia.ui.main.equalizer.VolumeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A vented box chosen on the box tab gets its port sized on the port tab from Vb and Fb. In a 6th-order band-pass box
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
        box.getCurrentItem().getBoxTop().onNext(18.0);
        EnclosureViewModel port = MainScreen.tab(main, 2, VentFragment.class).getViewModel();
        port.updateDimensions(2);
        settle();
        // A round port: its diameter from Fb and the wall thickness, then its length from Vb, Fb and the diameter.
        double diameter = AcousticConstants.calculator.diameter(20.0, 40.0, 18.0);
        assertEquals(diameter, project.getMaxValues()[0].getValue(), 0.5);
        assertEquals(String.valueOf(Math.round(diameter)), port.getDiameterText().getValue());
        assertTrue(project.getOrigins()[0].getValue() > 0);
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
