/*
 * Checks that the app's own Application builds unit labels from the stored measure system. With
 * default preferences, volumes read in litres and frequencies in Hz. After 1 is written under
 * MEASURE_SYS, volume and size labels switch to ft³ and in.
 */
package com.ralderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUnitLabelsTest {

    @Test
    public void labelsFollowTheStoredMeasureSystem() {
        // The host starts the app's own Application from the manifest.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());

        assertEquals("VB, l", app.volumeLabel("VB"));
        assertEquals("12 Hz", app.appendFrequencyUnit("12"));

        // commit() writes synchronously, so the next label calls read the new setting.
        App.getPreferences().edit().putInt("MEASURE_SYS", 1).commit();
        assertEquals("VB, ft³", App.getPrefs().getVbPref("VB"));
        assertEquals("Width, in", app.sizeLabel("Width"));
    }
}
