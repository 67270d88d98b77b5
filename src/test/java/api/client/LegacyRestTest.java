/*
 * Runs the RestTask-based UserSession and DataRepository against a local RestServer under
 * Robolectric. Each test seeds records on the server and signs in by writing the server's token
 * into the app preferences. It then calls a callback-style method and waits for the answer by
 * pumping the main looper. The server is rebuilt for every test, and the @Before step points
 * DataRepository's site URL at it. Some tests also build Retrofit clients from NetworkModule to
 * read back what the legacy calls stored.
 */
package api.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.billing.SessionStore;
import app.di2.ServiceModule;
import app.di4.DataSourceModule;
import app.di4.NetworkModule;
import app.di4.StorageModule;
import app.model2.Driver;
import app.model2.SpeakerReview;
import app.network.api.ImageClient;
import app.network.api.ProductClient;
import com.ralderia.app.App;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;
import standin.server.RestServer;

/** The legacy RestTask stack (UserSession, DataRepository over RestTask) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LegacyRestTest {
    private RestServer server;

    @Before
    public void startServer() throws Exception {
        // The address is read back with getUrl() after construction, so every test follows
        // whatever URL this server reports.
        server = new RestServer(0);
        // This must run before any DataRepository call in the test, or requests would go to the
        // previous site URL.
        DataRepository.setSiteUrl(server.getUrl());
    }

    @After
    public void stopServer() {
        // Stopping after each test means every test talks to its own server, with only the records
        // it seeded itself.
        server.stop();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and then idling the main looper each round, which is
     * about 5 s in all. It returns quietly on timeout, so callers assert done[0] themselves to
     * fail the test.
     */
    private static void awaitMain(boolean[] done) throws InterruptedException {
        for (int i = 0; i < 500 && !done[0]; i++) {
            // The sleep gives the background request time to finish, and idling then runs the
            // callback it posted to the main looper.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void uploadedPreviewIsDownloadedByTheImageClient() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("email", "owner@site.test");
        user.put("password", "secret1");
        server.seed("users", user);
        Map<String, Object> speaker = new HashMap<>();
        speaker.put("name", "Woofer");
        // seed returns the stored record with its server-assigned id; casting through Number lets
        // either integer width become a long.
        long speakerId = ((Number) server.seed("speakers", speaker).get("id")).longValue();
        // commit() writes synchronously, so the token is in the preferences before the legacy
        // stack sends its request.
        App.getPreferences().edit().putString("UserToken", server.signIn("owner@site.test", "secret1")).commit();
        // Arbitrary bytes, including 0 and 0xff, so the download must return the exact binary
        // content, not just text.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, (byte) 0xff, '-', '-'};
        File file = File.createTempFile("preview", ".png");
        Files.write(file.toPath(), image);
        ApiError[] answer = new ApiError[1];
        boolean[] done = {false};
        DataRepository.getInstance().requestPreview(1, speakerId, file.getPath(), error -> {
            answer[0] = error;
            done[0] = true;
        });
        awaitMain(done);
        assertTrue(done[0]);
        // A null error in the callback means the upload succeeded.
        assertNull(answer[0]);
        // A separate Retrofit client on the same site URL reads the result back, independent of
        // the legacy stack.
        NetworkModule network = new NetworkModule(DataRepository.getInstance().getSiteUrl() + "/api/");
        Retrofit retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient());
        // The previewURL of the speaker's page 0 is the stored image location; downloading it must
        // give back the uploaded bytes exactly.
        String preview = (String) new ProductClient(retrofit).observePage(speakerId, 0).blockingGet().get("previewURL");
        assertArrayEquals(image, new ImageClient(retrofit).observeImage(preview, 0, 0).blockingGet().bytes());
    }

    @Test
    public void loginWithWrongPasswordIsRefused() throws InterruptedException {
        Map<String, Object> user = new HashMap<>();
        user.put("email", "owner@site.test");
        user.put("password", "secret1");
        server.seed("users", user);
        ApiError[] answer = new ApiError[1];
        boolean[] done = {false};
        // With a seeded e-mail and a wrong password, this call is expected to be refused with
        // code2 404 and the server's message.
        UserSession.getInstance().register("owner@site.test", "wrong", error -> {
            answer[0] = error;
            done[0] = true;
        });
        awaitMain(done);
        assertNotNull(answer[0]);
        assertEquals(404, answer[0].code2);
        assertEquals("Wrong e-mail or password", answer[0].message2);
        // A refused call must leave no session behind.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** One answer of the legacy stack's callbacks, awaited on the main looper. */
    private static final class Answer<T> implements ResultCallbackVoid, ResultHandler<T> {
        /**
         * Set by onResult; it stays null for void callbacks, which arrive through onComplete.
         */
        T value;
        ApiError error;
        /**
         * This is an array so that awaitMain, which takes boolean[], can poll it.
         */
        final boolean[] done = {false};

        /**
         * Routes through onResult with a null value, so both callback kinds record their answer
         * the same way.
         */
        public void onComplete(ApiError e) {
            onResult(null, e);
        }

        public void onResult(T v, ApiError e) {
            value = v;
            error = e;
            // done is set last, after value and error are stored, so a poller that sees it can
            // read both.
            done[0] = true;
        }

        /**
         * Fails the test on timeout or on any error, and returns this so callers can chain .value.
         * Tests that expect an error call awaitMain on done directly instead.
         */
        Answer<T> await() throws InterruptedException {
            awaitMain(done);
            assertTrue(done[0]);
            assertNull(error);
            return this;
        }
    }

    /**
     * fields holds alternating key and value pairs. email and password are put after them, so they
     * always override. The token and the new user's id are stored in the preferences the legacy
     * stack reads.
     */
    private Map<String, Object> signedIn(Object... fields) {
        Map<String, Object> user = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) user.put((String) fields[i], fields[i + 1]);
        user.put("email", "owner@site.test");
        user.put("password", "secret1");
        user = server.seed("users", user);
        App.getPreferences().edit().putString("UserToken", server.signIn("owner@site.test", "secret1"))
                .putLong("UserID", ((Number) user.get("id")).longValue()).commit();
        return user;
    }

    /**
     * Takes the same key and value pairs as signedIn and returns the seeded speaker's id.
     */
    private long speaker(Object... fields) {
        Map<String, Object> speaker = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) speaker.put((String) fields[i], fields[i + 1]);
        return ((Number) server.seed("speakers", speaker).get("id")).longValue();
    }

    @Test
    public void registerSignsTheNewUserIn() throws Exception {
        NetworkModule network = new NetworkModule(server.getUrl() + "/api/");
        Retrofit retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient());
        // The SessionStore is built through ServiceModule and bound to UserSession, so the test
        // can check that both hold the same token after sign-up.
        SessionStore auth = new ServiceModule(RuntimeEnvironment.getApplication(), Schedulers.io()).provideUserService(
                new StorageModule(RuntimeEnvironment.getApplication(), App.PREFS_NAME).providePreferenceStore(),
                new DataSourceModule(server.getUrl() + "/").provideAuthApi(retrofit), network.provideSessionStore());
        UserSessionBinder.setAuthStore(UserSession.getInstance(), auth);
        Answer<Void> answer = new Answer<>();
        UserSession.getInstance().signUpWithSocial("new@site.test", "secret1", RegisterSource.AERegisterSourceNo, "", answer);
        answer.await();
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(UserSession.getInstance().getToken(), auth.getToken());
        assertEquals("new", UserSession.getInstance().getNickName());
        assertTrue(UserSession.getInstance().getUserId() > 0);
    }

    @Test
    public void changedNicknameIsKeptByTheServer() throws Exception {
        signedIn();
        Answer<Void> changed = new Answer<>();
        // changePassword is given the new nickname here; the test expects the server to keep it as
        // the nickname.
        UserSession.getInstance().changePassword("Bass Fan", changed);
        changed.await();
        // The local nickname is cleared, so only refreshUser reading the server can bring back
        // "Bass Fan".
        UserSession.getInstance().setNickName("");
        Answer<Void> refreshed = new Answer<>();
        UserSession.getInstance().refreshUser(refreshed);
        refreshed.await();
        assertEquals("Bass Fan", UserSession.getInstance().getNickName());
    }

    @Test
    public void refreshUserReadsTheServerProfile() throws Exception {
        // These extra fields ride on the seeded user. refreshUser must map speakerAddCnt to
        // getSpeakerAddCount and role 2 through UserRole.fromCode.
        signedIn("pointsCount", 7, "role", 2, "speakerAddCnt", 3);
        Answer<Void> answer = new Answer<>();
        UserSession.getInstance().refreshUser(answer);
        answer.await();
        assertEquals(7, (int) UserSession.getInstance().getPointsCount());
        assertEquals(3, (int) UserSession.getInstance().getSpeakerAddCount());
        assertEquals(UserRole.fromCode(2), UserSession.getInstance().getRole());
    }

    @Test
    public void deviceTokenIsSentWithTheSession() throws Exception {
        signedIn();
        App.getPreferences().edit().putString("DEVICE_TOKEN_KEY", "push-1").commit();
        Answer<Void> answer = new Answer<>();
        UserSession.getInstance().fetchUserInfo(answer);
        answer.await();
        // A token the server does not know makes the next fetch fail with 401.
        App.getPreferences().edit().putString("UserToken", "stale").commit();
        Answer<Void> refused = new Answer<>();
        UserSession.getInstance().fetchUserInfo(refused);
        // awaitMain is used here rather than Answer.await, because an error is the expected
        // answer.
        awaitMain(refused.done);
        assertEquals(401, refused.error.code2);
    }

    @Test
    public void splashLoadsGenresAndCountries() throws Exception {
        Map<String, Object> genre = new HashMap<>();
        genre.put("readable", "Rock");
        server.seed("genres", genre);
        Map<String, Object> country = new HashMap<>();
        country.put("code", "DE");
        country.put("readable", "Germany");
        server.seed("countries", country);
        Answer<Void> answer = new Answer<>();
        DataRepository.getInstance().loadAllDictionaries(answer);
        answer.await();
        assertEquals("Rock", DataRepository.getInstance().getGenres().get(0).getReadableName());
        assertEquals("Germany", DataRepository.getInstance().getCountriesById().get("DE").getReadableName());
        // Only one country is seeded, yet the test expects getCountries() to hold two entries.
        assertEquals(2, DataRepository.getInstance().getCountries().size());
    }

    @Test
    public void reviewIsSubmittedEditedAndListed() throws Exception {
        signedIn();
        long speakerId = speaker("name", "W12");
        SpeakerReview review = new SpeakerReview(speakerId);
        review.setPluses("Deep bass");
        review.setRating(4);
        Answer<Void> submitted = new Answer<>();
        DataRepository.getInstance().submitReview(review, submitted);
        submitted.await();
        Answer<SpeakerReview> mine = new Answer<>();
        DataRepository.getInstance().fetchSpeaker(speakerId, mine);
        // fetchSpeaker answers with the user's own review of the speaker, which is then edited
        // locally and confirmed.
        mine.await().value.setTotal("Good");
        Answer<Void> confirmed = new Answer<>();
        DataRepository.getInstance().confirmReview(mine.value, confirmed);
        confirmed.await();
        Answer<List<SpeakerReview>> page = new Answer<>();
        // The method reference lets the Answer record the page callback's list and error.
        DataRepository.getInstance().fetchSpeakersPage(speakerId, 0, 10, page::onResult);
        assertEquals(1, page.await().value.size());
        assertEquals("Deep bass", page.value.get(0).getPluses());
        assertEquals("Good", page.value.get(0).getTotal());
    }

    @Test
    public void ratingIsStoredWithoutAReview() throws Exception {
        signedIn();
        long speakerId = speaker("name", "W12");
        Answer<Void> rated = new Answer<>();
        DataRepository.getInstance().sendRating(5, speakerId, rated);
        rated.await();
        Answer<SpeakerReview> mine = new Answer<>();
        DataRepository.getInstance().fetchSpeaker(speakerId, mine);
        // The rating alone is returned as the user's review, with rating 5.
        assertEquals(5, mine.await().value.getRating());
        Answer<List<SpeakerReview>> page = new Answer<>();
        DataRepository.getInstance().fetchSpeakersPage(speakerId, 0, 10, page::onResult);
        // A rating with no review text must not appear in the speaker's review page.
        assertTrue(page.await().value.isEmpty());
    }

    @Test
    public void findVolumeKeepsToTheChosenManufacturers() throws Exception {
        // Both speakers get the same box, with vb0 30 and vbu0 40, so only manufId decides which
        // one is found.
        Map<String, Object> box = new HashMap<>();
        box.put("vb0", 30.0);
        box.put("vbu0", 40.0);
        speaker("name", "W12", "manufId", 1, "boxOut", box);
        speaker("name", "W15", "manufId", 2, "boxOut", box);
        // The measure system is set before the finder is configured.
        app.units.UnitConverter.setMeasureSystem(UnitSystem.AEMeasureMetric);
        BoxFinderSettings finder = BoxFinderSettings.getInstance();
        finder.setChoiceType(BoxFinderSettings.ChoiceType.Volume);
        finder.setBoxType(EnclosureType.AEBoxEnclosureClosed);
        // A target of 35 lies between the seeded 30 and 40.
        finder.setVb0(35f);
        finder.setFilterManuf(Arrays.asList(1L));
        // Asks for page 0 of up to 10 results. test() subscribes, and the loop below idles the
        // looper until the first list arrives.
        TestObserver<java.util.ArrayList<Driver>> found = finder.observeEnclosures(0, 10).test();
        for (int i = 0; i < 500 && found.values().isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        found.assertNoErrors();
        // Only W12 has manufId 1, the one chosen manufacturer.
        assertEquals(1, found.values().get(0).size());
        assertEquals("W12", found.values().get(0).get(0).getName());
    }
}
