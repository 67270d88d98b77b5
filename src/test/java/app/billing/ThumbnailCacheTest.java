/*
 * Posts a three-byte PNG preview to the server as a signed-in user, then reads it through
 * DiskThumbnailCache twice. The first call downloads it into the app's data folder and returns the
 * file path. The second call comes after the server has stopped, so returning the same path shows
 * the file is served from disk. The preview URL taken from the upload answer is the key the cache
 * works from.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di4.DataSourceModule;
import app.di4.LocalSourceModule;
import app.di4.NetworkModule;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import standin.server.RestServer;

/** A posted preview downloaded once through DiskThumbnailCache into the app's data folder, then served from disk. */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailCacheTest {

    @Test
    public void previewIsDownloadedOnceAndThenReadFromDisk() throws Exception {
        RestServer server = new RestServer(0);
        Map<String, Object> user = new HashMap<>();
        user.put("email", "a@b.c");
        user.put("password", "secret12");
        // signIn below needs this user to exist on the server.
        server.seed("users", user);
        // The form has the file part plus entityType 1 and entityId 0.
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "p.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .addFormDataPart("entityType", "1").addFormDataPart("entityId", "0").build();
        // The upload is authorised by the X-Access-Token header carrying the token signIn returns.
        Request post = new Request.Builder().url(server.getUrl() + "/api/v1/previews")
                .header("X-Access-Token", server.signIn("a@b.c", "secret12")).post(upload).build();
        String url;
        // try-with-resources closes the response; the preview's "url" field is read from the JSON
        // answer.
        try (Response response = new OkHttpClient().newCall(post).execute()) {
            url = (String) new Gson().fromJson(response.body().string(), Map.class).get("url");
        }

        NetworkModule network = new NetworkModule(server.getUrl() + "/api/");
        Retrofit retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient());
        ThumbnailCache cache = new DiskThumbnailCache(new DataSourceModule("").provideImageApi(retrofit),
                new LocalSourceModule(RuntimeEnvironment.getApplication()).provideLocalSource());
        // Width and height 8 become part of the cached file name.
        String path = cache.getThumbnail(url, 8, 8).blockingGet();
        // The file name is the URL without its first nine and last four characters, then
        // "_8_8.png"; the path is also the failure message.
        assertTrue(path, path.endsWith("/speakers/" + url.substring(9, url.length() - 4) + "_8_8.png"));
        assertEquals(3, Files.readAllBytes(new File(path).toPath()).length);

        server.stop();
        // With the server stopped, the same path can only come from the file already on disk.
        assertEquals(path, cache.getThumbnail(url, 8, 8).blockingGet());
    }
}
