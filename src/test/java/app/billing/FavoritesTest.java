/*
 * Adds, lists and removes a favourite speaker through the repository built by Wiring. At tier 0
 * with offline mode on, the calls reach the server and nothing is written to the local event
 * table. With Wiring(true) and 21 offline records already stored, adding one more is refused with
 * HTTP 412.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.SyncRecord;
import app.model2.ItemKind;
import app.util.ApiException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites through FavoriteRepositoryImpl as ServiceModule builds it. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private Wiring w;

    @After
    public void stop() {
        w.server.stop();
    }

    @Test
    public void speakerIsAddedListedAndRemovedOnTheServerAtTierZero() throws Exception {
        w = new Wiring(false);
        long maker = ((Number) w.server.seed("manufacturers", Wiring.record("name", "Acme")).get("id")).longValue();
        long speaker = ((Number) w.server.seed("speakers", Wiring.record("name", "W12", "manufId", maker)).get("id")).longValue();
        FavoriteRepository favorites = w.favorites();
        // Offline mode is on, but at tier 0 the PRO gate keeps every call on the server.
        w.settings.observeOfflineEnabled().onNext(true);

        // removeFavorite posts the favourite, updateFavorite deletes it (the program's own names).
        assertTrue(favorites.removeFavorite(ItemKind.Speaker, speaker).blockingGet());
        // getFavorites answers a pair, and its second part holds the speakers.
        assertEquals("W12", favorites.getFavorites().blockingGet().getSecond().get(0).getName());
        assertTrue(favorites.updateFavorite(ItemKind.Speaker, speaker).blockingGet());
        assertTrue(favorites.getFavorites().blockingGet().getSecond().isEmpty());
        // The empty event table shows that no offline record was written.
        assertTrue(w.db.getEventDao().getAll().blockingGet().isEmpty());
    }

    @Test
    public void offlineLimitRefusesTheTwentyFirstWith412() throws Exception {
        w = new Wiring(true);
        w.settings.observeOfflineEnabled().onNext(true);
        for (int i = 1; i <= 21; i++) {
            // Record ids run 1 to 21, item ids 101 to 121, and uuids "u1" to "u21".
            w.db.getEventDao().insert(new SyncRecord(i, ItemKind.Speaker.code, 100 + i, "u" + i));
        }
        try {
            w.favorites().removeFavorite(ItemKind.Speaker, 500).blockingGet();
            throw new AssertionError("the 22nd offline favourite was accepted");
        } catch (RuntimeException e) {
            assertEquals(412, ((ApiException) e.getCause()).getResponse().getCode());
        }
    }
}
