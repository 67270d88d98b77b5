/*
 * Exercises the story and video clients that DataSourceModule builds, against an in-process
 * RestServer started on port 0. Before each test, DataRepository's site and video URLs are pointed
 * at that server and one Retrofit instance is built from NetworkModule with the site URL plus
 * "/api/" as its base. Tests seed collections on the server, call a repository, and block on its
 * result. The server is stopped after each test, so no seeded data carries over.
 */
package app.story.remote;

import static org.junit.Assert.assertEquals;

import api.client.DataRepository;
import app.di4.DataSourceModule;
import app.di4.NetworkModule;
import app.story.media.StoryPage;
import app.story.model2.Story;
import app.vimeo.net.VimeoVideo;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import standin.server.RestServer;

/** Stories and the video config, as DataSourceModule builds their clients, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoryClientsTest {
    private RestServer server;
    private Retrofit retrofit;

    /**
     * Pairs up alternating key/value arguments. A later duplicate key overwrites an earlier one,
     * an odd count throws ArrayIndexOutOfBoundsException, and a non-String key throws
     * ClassCastException.
     */
    private static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Before
    public void startServer() throws IOException {
        server = new RestServer(0);
        DataRepository.setSiteUrl(server.getUrl());
        DataRepository.setVideoUrl(server.getUrl() + "/");
        // The site URL is read back only after it has been set above, so the API base points at
        // this test's server.
        NetworkModule network = new NetworkModule(DataRepository.getInstance().getSiteUrl() + "/api/");
        retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void storiesAreListedByTagAndRated() {
        Map<String, Object> android = record("code", "Android", "type", 1);
        server.seed("stories", record("id", "s1", "name", "Ports", "order", 2, "tags", Arrays.asList(android, record("code", "tips", "type", 1))));
        server.seed("stories", record("id", "s2", "name", "Boxes", "order", 1, "tags", Collections.singletonList(android)));
        // Only s1 and s2 carry the Android tag, while s1 and s3 carry tips. The first query
        // expects s2 (order 1) ahead of s1 (order 2), and the tips query expects a single story.
        server.seed("stories", record("id", "s3", "name", "iOS only", "order", 0, "tags", Collections.singletonList(record("code", "tips", "type", 1))));
        // The cast needs the concrete repository type, which is the type that declares
        // fetchStories and rateStory.
        StoryRemoteRepository stories = (StoryRemoteRepository) new DataSourceModule("").provideStoryApi(retrofit, Schedulers.io());
        // blockingGet waits for the io scheduler to finish the request before the test continues.
        List<Story> all = stories.fetchStories(Collections.emptyList(), 0, 10).blockingGet();
        assertEquals(Arrays.asList("s2", "s1"), Arrays.asList(all.get(0).getId(), all.get(1).getId()));
        assertEquals(1, stories.fetchStories(Collections.singletonList("tips"), 0, 10).blockingGet().size());
        assertEquals(Boolean.TRUE, stories.rateStory("s1", 1).blockingGet());
    }

    @Test
    public void videoConfigComesFromTheVideoSetting() {
        server.seed("videos", record("id", "77", "files", Collections.singletonList(
                record("id", "f1", "width", 640, "height", 360, "fps", 25, "quality", "360p", "url", "http://media.test/v.mp4"))));
        // This module gets the video URL, whereas the story client's module got an empty string.
        StoryPage page = new DataSourceModule(DataRepository.getInstance().getVideoUrl()).provideVideoApi(retrofit, Schedulers.io())
                .getByKey2("77").blockingGet().getValue();
        // The page's layout name is the video id, and its first image is the single seeded file's
        // URL.
        assertEquals("77", page.getLayoutName());
        assertEquals("http://media.test/v.mp4", page.listImages().get(0).getUrl());
    }

    @Test
    public void aVideoWithOnlyAdaptiveStreamsHasNoProgressiveUrls() {
        // The map nests video and request.files directly, and files holds only an hls entry, so no
        // progressive file exists to list.
        VimeoVideo page = new VimeoVideo(record("video", record("id", "78"), "request", record("files", record("hls", record()))));
        assertEquals(0, page.listImages().size());
    }
}
