/*
 * Drives the enclosure screen's model with trampoline scheduling and an idled main looper until
 * the chamber model has solved the box height. The first preset is set to a closed 20 L box, 300 ×
 * 400 mm outside with 18 mm walls, plus a 2 L added volume. The assertions check the solved
 * height, the stated free volume and the added volume carried into the active box.
 */
package app.enclosure.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.binding2.NoOpPreferences;
import app.graph.types.Dimension;
import app.graph.types.EnclosureType;
import app.model2.ProjectAddVolume;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The box's layout as the enclosure screen has the chamber model solve it. */
@RunWith(RobolectricTestRunner.class)
public class EnclosureLayoutTest {

    @Test
    public void closedBoxHeightIsSolvedForTwentyLitresBesideAnAddedVolume() throws InterruptedException {
        // The trampoline scheduler runs each step on the calling thread; results posted to the
        // main looper arrive only when it is idled.
        EnclosureViewModel project = new EnclosureViewModel(new NoOpPreferences(), null, null, Schedulers.trampoline());
        project.initialize();
        ProjectData box = project.getPresets().get(0);
        box.getBoxOptions().getDisplayMode().onNext(EnclosureType.closed);
        box.getBoxOptions().getThresholds()[0].onNext(20.0);
        // Height is the dimension left for the solver to find.
        box.getBoxState().onNext(Dimension.height);
        box.getBoxTop().onNext(18.0);
        box.getBoxHeight().onNext(300.0);
        box.getBoxSpacing().onNext(200.0);
        box.getBoxBack().onNext(400.0);
        // The added volume of 2.0 litres is stored as a box item.
        box.setBoxItem(-1, new ProjectAddVolume(1, 1, 2.0, 1, "", 0, 0));
        // Waits up to 50 × 100 ms, idling the looper each time, until an active box exists and the
        // spacing has grown past its starting 200.
        for (int i = 0; i < 50 && !(box.getActiveBox().getValue().hasValue() && box.getBoxSpacing().getValue() > 200.0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // 300 x 400 mm outside with 18 mm walls: 20 L free plus the 2 L added volume need a
        // height of 22e6 / (264 x 364) + 36 mm
        assertEquals(22e6 / 264.0 / 364.0 + 36.0, box.getBoxSpacing().getValue(), 0.5);
        assertEquals(20.0, box.getBoxDepth().getValue(), 0.05);
        assertEquals(2.0, box.getActiveBox().getValue().getValue().getAddsDv().get(0), 1e-9);
    }
}
