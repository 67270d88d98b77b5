/*
 * Builds Retrofit clients from NetworkModule and DataSourceModule against a local RestServer. It
 * checks that StoryDataSourceImpl lists a seeded story and that loading the story's page raises
 * its rank on the server to 1. It also checks that OnlineVideoSource resolves a video link to a
 * seeded file URL.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import app.di4.DataSourceModule;
import app.di4.NetworkModule;
import app.story.StoryRepository;
import app.story.model.Story;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import standin.server.RestServer;

/** Stories through StoryDataSourceImpl's cache, on the clients NetworkModule and DataSourceModule build. */
@RunWith(RobolectricTestRunner.class)
public class StoryDataSourceTest {
    private RestServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void storiesAreListedThroughTheCacheRatedAndPlayed() throws Exception {
        server = new RestServer(0);
        Map<String, Object> story = new HashMap<>();
        story.put("id", "s1");
        story.put("name", "Ports");
        // Each tag is a map with a "code" key.
        story.put("tags", Collections.singletonList(Collections.singletonMap("code", "Android")));
        server.seed("stories", story);
        NetworkModule network = new NetworkModule(server.getUrl() + "/api/");
        Retrofit retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient());
        StoryRepository online = new DataSourceModule("").provideStoryApi(retrofit, Schedulers.io());
        StoryDataSource stories = new StoryDataSourceImpl(Schedulers.io(), online);

        // The cache may emit an empty list first, so empty lists are skipped. The 10 s timeout
        // fails the test rather than letting it hang.
        List<? extends Story> list = stories.observeStoriesByTags(Collections.emptyList())
                .filter(l -> !l.isEmpty()).timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertEquals("Ports", list.get(0).getName());

        // Nothing here is awaited, so the loop polls the server up to 100 times, 50 ms apart,
        // until the rank is no longer 0.
        stories.loadStoryPage("s1", 1);
        for (int i = 0; i < 100 && online.getByKey2("s1").blockingGet().getValue().getRank() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, online.getByKey2("s1").blockingGet().getValue().getRank());

        Map<String, Object> file = new HashMap<>();
        file.put("id", "f1");
        file.put("url", "http://media.test/v.mp4");
        file.put("quality", "360p");
        Map<String, Object> video = new HashMap<>();
        video.put("id", "77");
        video.put("files", Collections.singletonList(file));
        // The video is seeded under id "77", the last path segment of the link passed to getVideo
        // below.
        server.seed("videos", video);
        VideoSource videos = new OnlineVideoSource(Schedulers.io(),
                new DataSourceModule(server.getUrl() + "/").provideVideoApi(retrofit, Schedulers.io()));
        // The first URL must be the seeded file's url.
        assertEquals("http://media.test/v.mp4", videos.getVideo("https://vimeo.com/77").blockingGet().getUrls().get(0).getUrl());
    }
}
