package api.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di4.NetworkModule;
import app.network.api.ImageClient;
import app.network.api.ProductClient;
import com.ralderia.app.App;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;
import standin.server.RestServer;

/** The legacy RestTask stack (UserSession, DataRepository over RestTask) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LegacyRestTest {
    private RestServer server;

    @Before
    public void startServer() throws Exception {
        server = new RestServer(0);
        DataRepository.setSiteUrl(server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void awaitMain(boolean[] done) throws InterruptedException {
        for (int i = 0; i < 500 && !done[0]; i++) {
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
        long speakerId = ((Number) server.seed("speakers", speaker).get("id")).longValue();
        App.getPreferences().edit().putString("UserToken", server.signIn("owner@site.test", "secret1")).commit();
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
        assertNull(answer[0]);
        NetworkModule network = new NetworkModule(DataRepository.getInstance().getSiteUrl() + "/api/");
        Retrofit retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient());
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
        UserSession.getInstance().register("owner@site.test", "wrong", error -> {
            answer[0] = error;
            done[0] = true;
        });
        awaitMain(done);
        assertNotNull(answer[0]);
        assertEquals(401, answer[0].code2);
        assertEquals("Wrong e-mail or password", answer[0].message2);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
