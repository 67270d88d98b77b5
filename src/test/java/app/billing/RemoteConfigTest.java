/*
 * Seeds a config record and checks that fetchRemoteConfig answers its block value of 2.
 * getBlockCount then returns the same value, showing it was stored.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash's remote config through AppSettings: the server's block value is stored and answered. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private Wiring w;

    @After
    public void stop() {
        w.server.stop();
    }

    @Test
    public void remoteConfigStoresTheBlockValue() throws Exception {
        w = new Wiring(false);
        // likeDelay is seeded but not asserted.
        w.server.seed("config", Wiring.record("block", 2, "likeDelay", 5));

        assertEquals(2, (int) w.settings.fetchRemoteConfig().blockingGet());
        assertEquals(2, w.settings.getBlockCount());
    }
}
