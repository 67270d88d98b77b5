/*
 * Runs the offline sync path end to end against a local RestServer: each test builds its own
 * Wiring, the services as the app wires them, and @After stops that server. A paid Wiring lets
 * sync fill the Room database and turn offline mode on, and a favorite change goes out through the
 * started task queue. An unpaid Wiring gets a successful sync that leaves offline mode off and
 * stores nothing locally. A separate test registers a handler on the queue to show that a failed
 * task is run a second time.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model2.ItemKind;
import app.network.api.ItemApiClient;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline sync through SyncControllerImpl, TaskQueueImpl and the retry handlers as ServiceModule wires them. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private Wiring w;

    @After
    public void stop() {
        // Each test assigns w before any server work, so this stops the server that test's Wiring
        // started.
        w.server.stop();
    }

    @Test
    public void topTierSyncFillsTheDatabaseAndSendsLocalChangesBack() throws Exception {
        w = new Wiring(true);
        // seed answers with the stored record, whose "id" comes back as a Number and is narrowed
        // with longValue.
        long maker = ((Number) w.server.seed("manufacturers", Wiring.record("name", "Acme")).get("id")).longValue();
        long speaker = ((Number) w.server.seed("speakers", Wiring.record("name", "W12", "manufId", maker)).get("id")).longValue();
        FavoriteRepository favorites = w.favorites();
        // The same favorites instance goes to sync and is used below, so the local row it writes
        // is the one the queue later updates.
        SyncController sync = w.sync(favorites, w.projects());

        assertTrue(sync.sync(true).blockingGet());
        assertTrue(w.settings.isOfflineEnabled());
        assertEquals("Acme", w.db.getSpeakerDao().findById(maker).name);

        // Added offline: stored locally first, then the task queue (started in the foreground, as
        // AppLifecycleManager does) posts it to the server.
        w.tasks.start();
        assertTrue(favorites.removeFavorite(ItemKind.Speaker, speaker).blockingGet());
        // The local row keeps its negative id until the server's answer is stored.
        for (int i = 0; i < 100 && w.db.getEventDao().findByRange(ItemKind.Speaker.code, speaker).id < 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(w.db.getEventDao().findByRange(ItemKind.Speaker.code, speaker).id > 0);
        // A fresh client reads the server's own list, so the count shows what was posted, not the
        // local copy.
        ItemApiClient online = w.clients.provideFavoritesApi(w.retrofit);
        assertEquals(1, ((List<?>) online.getAll().blockingGet().get("speakers")).size());
    }

    @Test
    public void aTaskWhoseHandlerFailsIsRunAgain() throws Exception {
        w = new Wiring(false);
        AtomicInteger runs = new AtomicInteger();
        // The first run fails with an IOException and every later run succeeds with
        // TaskOutcome.None; runs counts every call.
        w.tasks.registerHandler("UPLOAD", (timestamp, source, size) -> runs.incrementAndGet() == 1
                ? Single.error(new IOException("offline"))
                : Single.just(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None)));
        // The queue is started before the task is enqueued, as the first test does.
        w.tasks.start();
        assertTrue(w.tasks.enqueueNow("UPLOAD", 1, "u1").blockingGet());
        // Waits up to 200 × 50 ms, about 10 s, for the retry.
        for (int i = 0; i < 200 && runs.get() < 2; i++) {
            Thread.sleep(50);
        }
        // Exactly two: after the success the task is not run again within the wait.
        assertEquals(2, runs.get());
    }

    @Test
    public void syncIsRefusedAtTierZero() throws Exception {
        w = new Wiring(false);
        long maker = ((Number) w.server.seed("manufacturers", Wiring.record("name", "Acme")).get("id")).longValue();
        SyncController sync = w.sync(w.favorites(), w.projects());

        // sync still reports true at tier zero; the refusal shows only in the settings and the
        // empty table.
        assertTrue(sync.sync(true).blockingGet());
        assertFalse(w.settings.isOfflineEnabled());
        assertNull(w.db.getSpeakerDao().findById(maker));
    }
}
