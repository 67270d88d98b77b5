package app.enclosure.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.binding2.NoOpPreferences;
import app.graph.types.EnclosureType;
import app.model2.SpeakerSettings;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The box tab's values as the project's box options compute them from the driver and the box. */
@RunWith(RobolectricTestRunner.class)
public class BoxOptionsTest {
    static void settle() throws InterruptedException {
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void closedBoxGivesQtcAndF3FromTheDriver() throws InterruptedException {
        EnclosureViewModel2 box = new EnclosureViewModel2(new NoOpPreferences(), Schedulers.trampoline());
        box.initialize();
        box.getSpeaker().getFs().onNext(30.0);
        box.getSpeaker().getQts().onNext(0.5);
        box.getSpeaker().getVas().onNext(20.0);
        box.getDisplayMode().onNext(EnclosureType.closed);
        box.getThresholds()[0].onNext(20.0);
        settle();
        // Qts·√(1 + Vas/Vb) = 0.707, in parallel with the box losses Ql = 7
        assertEquals(0.642, box.getMinZoomProperty().getValue(), 0.001);
        assertEquals(46.8, box.getFrequencies()[0].getValue(), 0.1);

        // The box tab's Qtc preset sets the volume whose Qtc it is
        box.setVbFromQtc(0.707);
        settle();
        assertEquals(13.57, box.getThresholds()[0].getValue(), 0.01);
        assertEquals(0.707, box.getMinZoomProperty().getValue(), 0.001);
    }

    @Test
    public void roundPortLengthForTheTuning() throws InterruptedException {
        EnclosureViewModel2 box = new EnclosureViewModel2(new NoOpPreferences(), Schedulers.trampoline());
        box.initialize();
        box.getDisplayMode().onNext(EnclosureType.vented);
        box.getThresholds()[0].onNext(50.0);
        box.getDeltas()[0].onNext(41.8);
        settle();
        box.getMaxValues()[0].onNext(100.0);
        settle();
        // Helmholtz: c/2π·√(S/(Vb·Leff)) = 41.8 Hz for one 100 mm port 200 mm long (Leff = L + 0.732·D) in 50 l
        assertEquals(200.0, box.getOrigins()[0].getValue(), 5.0);
    }

    @Test
    public void secondRoundPortWidthComesFromItsOwnArea() throws InterruptedException {
        EnclosureViewModel2 box = new EnclosureViewModel2(new NoOpPreferences(), Schedulers.trampoline());
        box.initialize();
        Map<String, Object> m = new HashMap<>();
        m.put("portSquare", 7853.98);
        m.put("portSquare1", 1963.5);
        box.readFrom(new SpeakerSettings(m));
        settle();
        // Round ports: 7853.98 mm² is 100 mm across, 1963.5 mm² is 50 mm across
        assertEquals(100.0, box.getMaxValues()[0].getValue(), 0.01);
        assertEquals(50.0, box.getMaxValues()[1].getValue(), 0.01);
    }
}
