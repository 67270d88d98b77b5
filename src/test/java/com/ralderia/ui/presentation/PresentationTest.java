package com.ralderia.ui.presentation;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.measure.MeasureSystem;

import com.ralderia.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-run units screen: choosing imperial sets the app's measure system and its drawing. */
@RunWith(RobolectricTestRunner.class)
public class PresentationTest {
    @Test
    public void imperialChoiceSetsTheUnits() {
        PresentationActivity screen = Robolectric.buildActivity(PresentationActivity.class).setup().visible().get();
        settle();
        MeasureViewModel units = screen.getViewModel();
        assertEquals(Integer.valueOf(com.ralderia.app.R.drawable.img_drawing_metric), units.getIconResId().getValue());
        units.getFirstSelection().setValue(1);
        settle();
        assertEquals(MeasureSystem.imperial, units.getMeasureSettings().getSystem().getValue());
        assertEquals(Integer.valueOf(com.ralderia.app.R.drawable.img_drawing_inches_dec), units.getIconResId().getValue());
        units.onButtonClick();
        settle();
        assertTrue(screen.isFinishing());
    }
}
