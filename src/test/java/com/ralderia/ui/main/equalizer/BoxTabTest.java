package com.ralderia.ui.main.equalizer;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;

import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.design.SpeakerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The box tab's volume presets size the closed box from the driver's Vas and Qts. */
@RunWith(RobolectricTestRunner.class)
public class BoxTabTest {
    @Test
    public void qtcPresetGivesTheBoxVolume() {
        MainTabsActivity main = MainScreen.open();
        app.enclosure.ui.PassiveSource driver = MainScreen.tab(main, 0, SpeakerFragment.class).getViewModel().getSpeaker();
        driver.getVas().onNext(50.0);
        driver.getQts().onNext(0.4);
        VolumeViewModel box = MainScreen.tab(main, 1, VolumeFragment.class).getViewModel();
        box.selectVolume(0);
        settle();
        // Qtc 0.707 with the default box losses Ql = 7: Vb = Vas / (((7 * 0.707 / 6.293) / Qts)^2 - 1).
        assertEquals("17.4", box.getDriver0Text().getValue());
    }
}
