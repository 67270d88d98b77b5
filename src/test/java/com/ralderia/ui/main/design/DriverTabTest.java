package com.ralderia.ui.main.design;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.parameters.xmax.VdCalibrationViewModel;
import app.parameters.xmax.XmaxParametersFragment;
import app.ui.base.MainViewModel;

import com.ralderia.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The driver tab's Xmax button opens its calculator; an empty entry is refused, Sd and Vd give Xmax = Vd / Sd on the tab. */
@RunWith(RobolectricTestRunner.class)
public class DriverTabTest {
    @Test
    public void xmaxCalculatorWritesIntoTheDriverTab() {
        SpeakerFragment driverTab = MainScreen.tab(MainScreen.open(), 0, SpeakerFragment.class);
        BoxDesignViewModel driver = driverTab.getViewModel();
        driver.onXmaxExtButtonClick();
        settle();
        VdCalibrationViewModel calc = MainScreen.find(driverTab.getChildFragmentManager(), XmaxParametersFragment.class).getViewModel();
        assertEquals("SD(mm²)", calc.getFirstTitle().getValue());

        calc.getFirstText().setValue("");
        calc.getSecondText().setValue("0.5");
        settle();
        calc.onSubmitClicked();
        settle();
        assertNull(calc.getNavigation().getValue());
        assertEquals("", driver.getXmaxText().getValue());

        calc.getFirstText().setValue("50000");
        settle();
        calc.onSubmitClicked();
        settle();
        assertEquals(MainViewModel.NavigationTarget.View, calc.getNavigation().getValue());
        assertEquals("10", driver.getXmaxText().getValue());
    }
}
