/*
 * Calls the Retrofit clients against a fresh RestServer started before each test and stopped after
 * it. Requests carry X-Access-Token only once a test has set a token. Paging, search, an
 * unauthorised call and a project round trip are each checked against seeded records.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.client.DataRepository;
import app.di4.NetworkModule;
import app.model2.SpeakerProject;
import app.util.ApiException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import standin.server.RestServer;

/** The Retrofit clients of app.network.api against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class RestClientsTest {
    private RestServer server;
    private Retrofit retrofit;
    /**
     * Empty means no token header is sent; postedProjectIsReadBack fills it after signing in.
     */
    private String token = "";

    /**
     * Alternating keys and values; a key must be a String.
     */
    private static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Before
    public void startServer() throws IOException {
        server = new RestServer(0);
        // The base URL below is read back through DataRepository, so it must point at this server
        // first.
        DataRepository.setSiteUrl(server.getUrl());
        NetworkModule network = new NetworkModule(DataRepository.getInstance().getSiteUrl() + "/api/");
        // The provider reads the token field on each request, so a token set later in a test still
        // goes out.
        network.provideSessionStore().addHeaderProvider(() -> token.isEmpty() ? Collections.emptyMap() : Collections.singletonMap("X-Access-Token", token));
        retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void speakerQueryIsPagedToTheEnd() {
        // Five drivers of maker 1, then one of maker 2 that the filter must leave out.
        for (int i = 0; i < 5; i++) server.seed("speakers", record("name", "Driver " + i, "manufId", 1, "diam", 12));
        server.seed("speakers", record("name", "Other maker", "manufId", 2, "diam", 12));
        ProductClient speakers = new ProductClient(retrofit);
        List<Object> names = new ArrayList<>();
        int pages = 0;
        // Page size 2: offsets 0 and 2 return two names each and offset 4 returns one, which ends
        // the loop before pages is incremented, so pages counts only the 2 full pages.
        for (int offset = 0; ; offset += 2, pages++) {
            List<Map<String, Object>> page = speakers.observeFiltered(1, null, 1, "name", "desc", offset, 2).blockingGet();
            for (Map<String, Object> speaker : page) names.add(speaker.get("name"));
            if (page.size() < 2) break;
        }
        assertEquals(Arrays.asList("Driver 4", "Driver 3", "Driver 2", "Driver 1", "Driver 0"), names);
        assertEquals(2, pages);
    }

    @Test
    public void searchWithNoMatchIsEmpty() {
        server.seed("speakers", record("name", "Woofer 12", "manufId", 1));
        ProductClient speakers = new ProductClient(retrofit);
        // "woofer" finds "Woofer 12", so the search ignores case; "tweeter" matches nothing and
        // gives an empty list, not an error.
        assertTrue(speakers.observeSearch(0, "tweeter", "name", "asc", 0, 20).blockingGet().isEmpty());
        assertEquals(1, speakers.observeSearch(0, "woofer", "name", "asc", 0, 20).blockingGet().size());
    }

    @Test
    public void errorAnswerReachesTheCaller() {
        // No token is set, so the server answers 401; the ApiException carries the code and the
        // server's message.
        new ItemApiClient(retrofit).getAll().test().awaitDone(5, TimeUnit.SECONDS).assertError(e -> e instanceof ApiException
                && ((ApiException) e).getResponse().getCode() == 401
                && ((ApiException) e).getErrorMessage().equals("Access token is missing or invalid"));
    }

    @Test
    public void postedProjectIsReadBack() {
        server.seed("users", record("email", "owner@site.test", "password", "secret1"));
        // From here the header provider adds this token to each request.
        token = server.signIn("owner@site.test", "secret1");
        ProjectApiClient projects = new ProjectApiClient(retrofit);
        SpeakerProject project = new SpeakerProject();
        project.setName("Sub box");
        project.setVbClose(30.5f);
        // getSearch posts the project map and answers with the created record, including its id
        // and uuid.
        Map<String, Object> created = projects.getSearch(project.toMap()).blockingGet();
        Map<String, Object> read = projects.getRemove(((Number) created.get("id")).longValue()).blockingGet();
        // The read answer wraps the project in a "project" field.
        SpeakerProject back = new SpeakerProject((Map<String, Object>) read.get("project"));
        assertEquals("Sub box", back.getName());
        assertEquals(30.5f, back.getVbClose(), 1e-6f);
        assertEquals(created.get("uuid"), back.getUuid());
    }
}
