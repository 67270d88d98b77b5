/*
 * Tests the units screen in two ways: through its view model directly, and as the activity the
 * main screen starts when the stored settings say the user never chose units. The second test
 * clears that flag in the app component's measure settings. It then builds the started intent into
 * an activity and clicks the visible Imperial and OK controls. Finally it opens the main screen
 * again to see that nothing is started and that volume labels use cubic feet.
 */
package com.ralderia.ui.presentation;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import app.measure.MeasureSettings;

import app.measure.MeasureSystem;

import com.ralderia.app.App;
import com.ralderia.classes.views.SegmentItemView;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.design.SpeakerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first-run units screen: choosing imperial sets the app's measure system and its drawing. A fresh install asks
 * for the units once, from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentationTest {
    @Test
    public void imperialChoiceSetsTheUnits() {
        PresentationActivity screen = Robolectric.buildActivity(PresentationActivity.class).setup().visible().get();
        settle();
        MeasureViewModel units = screen.getViewModel();
        // Before any choice, the screen shows the metric drawing.
        assertEquals(Integer.valueOf(com.ralderia.app.R.drawable.img_drawing_metric), units.getIconResId().getValue());
        // Selection 1 is imperial, as the next assertion shows. The settle lets the measure system
        // and the drawing follow it.
        units.getFirstSelection().setValue(1);
        settle();
        assertEquals(MeasureSystem.imperial, units.getMeasureSettings().getSystem().getValue());
        assertEquals(Integer.valueOf(com.ralderia.app.R.drawable.img_drawing_inches_dec), units.getIconResId().getValue());
        // The button only has to finish the screen; the test checks that it is finishing.
        units.onButtonClick();
        settle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void freshInstallAsksForTheUnitsOnce() {
        // TestApp starts as a user who chose the units before; a fresh install has not.
        MeasureSettings units = ((App) App.getInstance()).appComponent().getMeasureSettings();
        // With the flag cleared, the next main screen starts the units screen.
        units.setUserDidSetMeasureSystem(false);
        Intent asked = shadowOf(MainScreen.open()).getNextStartedActivity();
        assertEquals(PresentationActivity.class.getName(), asked.getComponent().getClassName());

        PresentationActivity screen = Robolectric.buildActivity(PresentationActivity.class, asked).setup().visible().get();
        settle();
        MainScreen.labelled(screen.getWindow().getDecorView(), SegmentItemView.class, "Imperial").performClick();
        MainScreen.labelled(screen.getWindow().getDecorView(), Button.class, "OK").performClick();
        settle();
        assertTrue(screen.isFinishing());

        // A second main screen starts nothing, so the choice was stored. The speaker tab's Vas
        // label then shows imperial units.
        MainTabsActivity again = MainScreen.open();
        assertNull(shadowOf(again).getNextStartedActivity());
        // Volumes now read in cubic feet.
        assertEquals("VAS*(ft³)", MainScreen.tab(again, 0, SpeakerFragment.class).getViewModel().getVasLabel().getValue());
    }
}
