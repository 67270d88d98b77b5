package com.ralderia.ui.main.radiator;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;

import app.graph.types.EnclosureType;
import app.params.sd.SdParametersFragment;
import app.params.sd.SpeakerParamsViewModel;

import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.equalizer.VolumeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A passive-radiator box: the Sd calculator, opened from the area field's button, gives the radiator's area from its diameters. */
@RunWith(RobolectricTestRunner.class)
public class PassiveTabTest {
    @Test
    public void radiatorAreaFromItsDiameters() {
        MainTabsActivity main = MainScreen.open();
        MainScreen.tab(main, 1, VolumeFragment.class).getViewModel().setEnclosureType(EnclosureType.passive.get());
        settle();
        RadiatorFragment tab = MainScreen.tab(main, 3, RadiatorFragment.class);
        MetricsViewModel radiator = tab.getViewModel();
        MainScreen.tapCalculator(MainScreen.labelled(tab.requireView(), TextField.class, "SD(mm²)"));
        SpeakerParamsViewModel sd = MainScreen.find(tab.getChildFragmentManager(), SdParametersFragment.class).getViewModel();
        sd.getStep().setValue(3);
        sd.getDiam0Text().setValue("200");
        sd.getDiam1Text().setValue("160");
        settle();
        sd.onSubmitButtonClicked();
        settle();
        // The cone with its surround: pi (D^2 + D d + d^2) / 12 for outer D 200 mm and inner d 160 mm.
        assertEquals("25552", radiator.getColorValue().getValue());
    }
}
