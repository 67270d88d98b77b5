/*
 * Checks that the temperature dialog's model writes air values into a project that the More tab's
 * model displays: a non-number leaves the ratio at 0, and 25 gives 346.1 and 1.184.
 */
package com.ralderia.ui.main.more;

import static app.params.ParamCalculatorsTest.serve;
import static app.params.ParamCalculatorsTest.settle;
import static app.params.ParamCalculatorsTest.stand;
import static org.junit.Assert.assertEquals;

import app.enclosure.ui.PassiveSnapshot;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The More tab's air values as the temperature dialog sets them (the project is a stand-in until its layout model builds). */
@RunWith(RobolectricTestRunner.class)
public class AirTemperatureTest {
    @Test
    public void temperatureSetsSpeedOfSoundAndDensityShownOnTheMoreTab() throws InterruptedException {
        PassiveSnapshot project = stand(PassiveSnapshot.class, new HashMap<>());
        AtmosphereViewModel more = new AtmosphereViewModel(RuntimeEnvironment.getApplication());
        AirCalculatorViewModel dialog = new AirCalculatorViewModel(RuntimeEnvironment.getApplication());
        serve(more);
        serve(dialog);
        // Both models get the same project before startObservers, so the More tab watches the
        // object the dialog writes into.
        more.project = project;
        dialog.project = project;
        more.startObservers();

        dialog.getTemperatureInput().setValue("abc");
        dialog.recalculate();
        settle();
        assertEquals(0.0, project.getRatio().getValue(), 0.0);

        // At 25 the title reads 346.1 and the subtitle 1.184, the speed of sound and density the
        // test name refers to.
        dialog.getTemperatureInput().setValue("25");
        dialog.recalculate();
        settle();
        assertEquals("346.1", more.getTitle().getValue());
        assertEquals("1.184", more.getSubtitle().getValue());
    }
}
