/*
 * Fetches story pages through the VimeoApi Retrofit interface. buildCall requests the config for a
 * key, and mapItem wraps each returned map in a VimeoVideo. RetrofitRepository's execute and
 * toOptional carry a single-key lookup from request to result.
 */
package app.story.remote;

import app.network.api2.VimeoApi;
import app.story.PageRepository;
import app.story.media.StoryPage;
import app.vimeo.net.VimeoVideo;

import io.reactivex.rxjava3.core.Scheduler;

import retrofit2.Call;
import retrofit2.Retrofit;

import java.util.Map;

public final class PageRemoteRepository extends RetrofitRepository<String, StoryPage, VimeoApi> implements PageRepository {
   public PageRemoteRepository(Retrofit retrofit, Scheduler scheduler) {
      super(retrofit, VimeoApi.class, scheduler);
   }

   @Override
   public Call<Map<String, Object>> buildCall(String key) {
      // The key is passed unchanged to getVimeoConfig. This class overrides neither getByKeys nor
      // queryList/queryMap, so getByKeys2 and fetchPage reach the base methods that throw
      // NotImplementedError.
      return this.getApi().getVimeoConfig(key);
   }

   @Override
   public StoryPage mapItem(Map<String, ? extends Object> map) {
      // Each response map becomes one VimeoVideo, which serves as the StoryPage.
      return new VimeoVideo(map);
   }
}
