/*
 * Serves stories through the StoryApi Retrofit interface. getStory handles single lookups and
 * listStories handles paged lists through fetchPage, with each map turned into a StoryNet.
 * markViewed and rateStory send their requests and map any successful response to true. A failed
 * request surfaces as an ApiException error from execute.
 */
package app.story.remote;

import app.network.api2.StoryApi;
import app.story.StoryRepository;
import app.story.model2.Story;
import app.story.net.StoryNet;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import retrofit2.Call;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class StoryRemoteRepository extends RetrofitRepository<String, Story, StoryApi> implements StoryRepository {
   /**
    * The response content is ignored: reaching this map step already means success, so the result
    * is always TRUE.
    */
   private static Boolean viewedResult(Map map) {
      return Boolean.TRUE;
   }

   private static Boolean ratedResult(Map map) {
      return Boolean.TRUE;
   }

   @Override
   public Call<Map<String, Object>> buildCall(String key) {
      return this.getApi().getStory(key);
   }

   @Override
   public Story mapItem(Map<String, ? extends Object> map) {
      return new StoryNet(map);
   }

   @Override
   public Single<Boolean> markViewed(String storyId) {
      Single result = this.execute(this.getApi().markStoryViewed(storyId)).map(map -> viewedResult(map));
      return result;
   }

   @Override
   public Single<List<Story>> fetchStories(List<String> tags, int offset, int limit) {
      // The tags are copied first so that appending "Android" does not change the caller's list.
      List tagList = CollectionsKt.toMutableList(tags);
      tagList.add("Android");
      // For example, ["news","tips"] is sent as tags="news,tips,Android". Offset and limit are
      // boxed ints and therefore never null, so paging is always sent, and the null fromPath
      // selects queryList.
      return this.fetchPage(MapsKt.mapOf(TuplesKt.to("tags", CollectionsKt.joinToString(tagList, ",", "", "", -1, "...", null))),
         offset,
         limit,
         null
      );
   }

   @Override
   public Single<Boolean> rateStory(String storyId, int rate) {
      // The rating goes out as a two-entry map with keys storyId and rate.
      Single result = this.execute(this.getApi()
         .rateStory(MapsKt.mapOf(TuplesKt.to("storyId", storyId), TuplesKt.to("rate", rate)))).map(map -> ratedResult(map));
      return result;
   }

   @Override
   public Call<List<Map<String, Object>>> queryList(Map<String, Object> params) {
      return this.getApi().listStories(params);
   }

   public StoryRemoteRepository(Retrofit retrofit, Scheduler scheduler) {
      super(retrofit, StoryApi.class, scheduler);
   }
}
