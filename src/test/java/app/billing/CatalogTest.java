/*
 * Seeds manufacturers and speakers on the local server and queries them through the repositories
 * built by Wiring. It runs online with Wiring(false), and with Wiring(true) after a full sync. The
 * tests check title sorting, substring search, filter limits taken from the seeded fs values, and
 * the order of the recent-speaker list.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import app.model2.Driver;
import app.model2.SpeakerFilter;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Speaker, manufacturer and filter queries through the repositories ServiceModule builds. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    private Wiring w;

    @After
    public void stop() {
        w.server.stop();
    }

    @Test
    public void speakersManufacturersAndFiltersAreQueried() throws Exception {
        w = new Wiring(false);
        // The returned record's id links the speakers below to this manufacturer.
        long maker = ((Number) w.server.seed("manufacturers", Wiring.record("name", "Acme")).get("id")).longValue();
        w.server.seed("manufacturers", Wiring.record("name", "Other"));
        // W15 is seeded before W12, so only the ascending title sort, not insertion order, can put
        // W12 first.
        w.server.seed("speakers", Wiring.record("name", "W15", "manufId", maker, "fs", 50.0));
        w.server.seed("speakers", Wiring.record("name", "W12", "manufId", maker, "fs", 30.0));

        List<Driver> byMaker = w.speakers().querySpeakers(maker, null, ProjectSortField.Title, SortOrder.Asc, 0, 10).blockingGet();
        assertEquals("W12", byMaker.get(0).getName());
        assertEquals(2, byMaker.size());
        // "15" matches only W15. "cm" matches "Acme" inside the name, not as a prefix.
        assertEquals("W15", w.speakers().searchSpeakers(0, "15", ProjectSortField.Title, SortOrder.Asc, 0, 10).blockingGet().get(0).getName());
        assertEquals("Acme", w.manufacturers().searchManufacturers("cm", ProjectSortField.Title, SortOrder.Asc, 0, 10).blockingGet().get(0).getName());

        // The filter limits must span the seeded fs values, with a minimum of 30 and a maximum of
        // 50.
        SpeakerFilter filter = w.services.provideFilterService(w.io, w.clients.provideFilterApi(w.retrofit), w.db, w.settings, w.billing)
                .getSpeaker(maker).blockingGet().getValue();
        assertEquals(30f, filter.getFsMinLimit(), 0.01f);
        assertEquals(50f, filter.getFsMaxLimit(), 0.01f);
    }

    @Test
    public void offlineSearchFindsSyncedSpeakersByName() throws Exception {
        w = new Wiring(true);
        long maker = ((Number) w.server.seed("manufacturers", Wiring.record("name", "Acme")).get("id")).longValue();
        w.server.seed("speakers", Wiring.record("name", "W15", "manufId", maker));
        w.server.seed("speakers", Wiring.record("name", "W12", "manufId", maker));
        // The sync must finish before searching, so the offline search reads the synced copies.
        w.sync(w.favorites(), w.projects()).sync(true).blockingGet();

        List<Driver> found = w.speakers().searchSpeakers(0, "15", ProjectSortField.Title, SortOrder.Asc, 0, 10).blockingGet();
        assertEquals(1, found.size());
        assertEquals("W15", found.get(0).getName());
    }

    @Test
    public void offlineManufacturerSearchIsSortedByTheChosenColumn() throws Exception {
        w = new Wiring(true);
        // Zeta is seeded first, so the title sort alone must put Acme first.
        w.server.seed("manufacturers", Wiring.record("name", "Zeta Audio"));
        w.server.seed("manufacturers", Wiring.record("name", "Acme Audio"));
        w.sync(w.favorites(), w.projects()).sync(true).blockingGet();

        assertEquals("Acme Audio", w.manufacturers().searchManufacturers("Audio", ProjectSortField.Title, SortOrder.Asc, 0, 10).blockingGet().get(0).getName());
        // With a limit of 10, a 1 that returns Zeta skips one row, so this argument acts as a row
        // offset here.
        assertEquals("Zeta Audio", w.manufacturers().searchManufacturers("Audio", ProjectSortField.Title, SortOrder.Asc, 1, 10).blockingGet().get(0).getName());
    }

    @Test
    public void selectedSpeakersLeadTheRecentList() throws Exception {
        w = new Wiring(false);
        long first = ((Number) w.server.seed("speakers", Wiring.record("name", "W12")).get("id")).longValue();
        long second = ((Number) w.server.seed("speakers", Wiring.record("name", "W15")).get("id")).longValue();
        ProjectDataSource speakers = w.speakers();
        Driver w12 = speakers.loadSpeaker(first, 0).blockingGet().getValue();
        // W12 is selected, then W15, then W12 again. The newest selection leads, and the repeat is
        // not listed twice.
        speakers.selectSpeaker(w12);
        speakers.selectSpeaker(speakers.loadSpeaker(second, 0).blockingGet().getValue());
        speakers.selectSpeaker(w12);
        assertEquals("W12", speakers.RxRecentlySpeakers().blockingFirst().get(0).getName());
        // Read again through a second speakers() call, the list still holds two entries, with W15
        // second.
        List<Driver> restored = w.speakers().RxRecentlySpeakers().blockingFirst();
        assertEquals(2, restored.size());
        assertEquals("W15", restored.get(1).getName());
    }
}
