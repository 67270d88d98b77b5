package api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import standin.server.RestServer;

/** The legacy RestTask stack (UserSession over RestTask) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionLoginTest {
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
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(answer[0]);
        assertEquals(401, answer[0].code2);
        assertEquals("Wrong e-mail or password", answer[0].message2);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
