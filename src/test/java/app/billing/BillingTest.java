/*
 * Builds the billing controller through Wiring and checks its state stream. With no store
 * reachable under Robolectric, the stream starts at Start and ends at Error, with tier 0 and no
 * premium. The call order is connect, then subscribe, then idling the main looper.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PlayBillingController as ServiceModule builds it: no store under Robolectric, so it answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private Wiring w;

    @After
    public void stop() {
        w.server.stop();
    }

    @Test
    public void billingReachesNoStoreAndAnswersUnpaid() throws Exception {
        w = new Wiring(false);
        BillingController billing = w.billing;
        TestObserver<BillingController.BillingState> states = billing.observeState().test();

        billing.connect(Robolectric.buildActivity(Activity.class).create().get());
        billing.subscribe(true, true);
        // Idling runs the work posted to the main looper, so the state changes arrive before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        states.assertValueAt(0, BillingController.BillingState.Start);
        // The last value is checked rather than a fixed index, so states in between do not matter.
        assertEquals(BillingController.BillingState.Error, states.values().get(states.values().size() - 1));
        assertEquals(0, billing.getTier());
        assertFalse(billing.isPremium());
    }
}
