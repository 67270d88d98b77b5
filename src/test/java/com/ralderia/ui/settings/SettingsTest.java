/*
 * Covers the settings screen through its activity and its button callback. The unit buttons switch
 * the inch options on and off. The offline-database confirm, answered with button 1, raises a
 * second dialog whose button 1 starts the PRO screen. The varying-ranges button only records an
 * intent, so that screen is built separately and its view model read. Every check reads the screen
 * only after the main looper has drained the work the screen posted.
 */
package com.ralderia.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralderia.ui.settings.varying.SettingsVaryingActivity;

import java.time.Duration;

import com.ralderia.app.AlertDialogFragment;
import com.ralderia.app.R;
import com.ralderia.ui.pro.full.PROActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen: units, and the offline database, which billing at tier 0 refuses. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Builds the activity through its whole start-up, then drains the main looper so work posted
     * during creation has run before a test reads views.
     */
    private static SettingsActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void englishUnitsShowTheInchOptions() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.BtnEnglish).performClick();
        // Each click is followed by a drain, so the visibility change the click posts has been
        // applied before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.InchesBlock).getVisibility());
        settings.findViewById(R.id.BtnMetric).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, settings.findViewById(R.id.InchesBlock).getVisibility());
    }

    @Test
    public void offlineDatabaseAtTierZeroLeadsToThePro() {
        SettingsActivity settings = open();
        // The offline switch's confirm dialog (tag 2), answered "enable".
        settings.onButtonClick(AlertDialogFragment.newInstance("", null, "", 2), 1);
        // Draining lets the follow-up dialog's fragment transaction commit, so it can be found by
        // its "Alert" tag on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment prompt = (AlertDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("Alert");
        // The follow-up dialog carries alert tag 1, which differs from tag 2 on the dialog
        // answered above.
        assertEquals(1, prompt.getAlertTag());
        assertFalse(settings.inMultiWindow);
        // Answering button 1 on the follow-up dialog records a start of PROActivity, which the
        // shadow then returns.
        settings.onButtonClick(prompt, 1);
        assertEquals(PROActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void varyingRangesOpenWithTheirValues() {
        SettingsActivity settings = open();
        // Under Robolectric the click only records the intent and starts nothing.
        settings.findViewById(R.id.ShowVarying).performClick();
        assertEquals(SettingsVaryingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The varying screen is built directly because the recorded intent never runs.
        SettingsVaryingActivity varying = Robolectric.buildActivity(SettingsVaryingActivity.class).setup().get();
        // This advances 50 ms of looper time so that delayed work fills the view model before its
        // values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(varying.getViewModel().getVbMinValue0().getValue().isEmpty());
        assertTrue(varying.getViewModel().getVbMinLabel0().getValue().length() > 0);
    }
}
