package app.story.remote;

import app.network.api2.StoryApi;
import app.story.StoryRepository;
import app.story.model2.Story;
import app.story.net.StoryNet;

import e.a.a.b.h_2;
import e.a.a.b.i_2;

import j.b_2;
import j.s;

import java.util.List;
import java.util.Map;

import kotlin.c0.g0;
import kotlin.c0.m;
import kotlin.w;

/**
 * Stories by id, paged story lists via queryList, and view and rating calls.
 */
public final class StoryRemoteRepository extends RetrofitRepository<String, Story, StoryApi> implements StoryRepository {
   private static Boolean viewedResult(Map map) {
      return Boolean.TRUE;
   }

   private static Boolean ratedResult(Map map) {
      return Boolean.TRUE;
   }

   @Override
   public b_2<Map<String, Object>> buildCall(String key) {
      return this.getApi().getStory(key);
   }

   @Override
   public Story mapItem(Map<String, ? extends Object> map) {
      return new StoryNet(map);
   }

   @Override
   public i_2<Boolean> markViewed(String storyId) {
      // Yields true for any successful response; failures arrive as ApiException from execute.
      i_2 result = this.execute(this.getApi().markStoryViewed(storyId)).n(map -> viewedResult(map));
      return result;
   }

   @Override
   public i_2<List<Story>> fetchStories(List<String> tags, int offset, int limit) {
      List tagList = m.D0(tags);
      // "Android" is always added to the caller's tags before the request.
      tagList.add("Android");
      // A null fromPath sends the request through queryList, which this class overrides.
      return this.fetchPage(g0.e(w.a("tags", m.b0(tagList, ",", null, null, 0, null, null, 62, null))),
         offset,
         limit,
         null
      );
   }

   @Override
   public i_2<Boolean> rateStory(String storyId, int rate) {
      // The request body carries the storyId and rate keys.
      i_2 result = this.execute(this.getApi()
         .rateStory(g0.k(w.a("storyId", storyId), w.a("rate", rate)))).n(map -> ratedResult(map));
      return result;
   }

   @Override
   public b_2<List<Map<String, Object>>> queryList(Map<String, Object> params) {
      return this.getApi().listStories(params);
   }

   public StoryRemoteRepository(s retrofit, h_2 scheduler) {
      super(retrofit, StoryApi.class, scheduler);
   }
}
