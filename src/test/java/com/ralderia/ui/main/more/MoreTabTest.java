package com.ralderia.ui.main.more;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;

import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The more tab's air values come from the temperature entered in its dialog, opened from the speed of sound's button. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    @Test
    public void temperatureDialogSetsTheAirValues() {
        MainTabsActivity main = MainScreen.open();
        MoreFragment tab = MainScreen.tab(main, 5, MoreFragment.class);
        AtmosphereViewModel more = tab.getViewModel();
        MainScreen.tapCalculator(MainScreen.labelled(tab.requireView(), TextField.class, "Speed of sound, m/s"));
        AirCalculatorViewModel dialog = MainScreen.find(main, TemperatureFragment.class).getViewModel();
        dialog.getTemperatureInput().setValue("0");
        settle();
        dialog.recalculate();
        settle();
        // Speed of sound and air density at 0 °C.
        assertEquals("331.3", more.getTitle().getValue());
        assertEquals("1.292", more.getSubtitle().getValue());
    }
}
