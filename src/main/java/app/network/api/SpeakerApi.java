/*
 * Retrofit endpoints for speakers: full and short online lists filtered by a query map, a single
 * speaker fetch, a choose call, averages by diameter and RMS power, and an offline page since
 * lastDate.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface SpeakerApi {

    //region Online speakers

    @GET("v1/speakers")
    Call<List<Map<String, Object>>> getSpeakers(@QueryMap Map<String, Object> filter);

    @GET("v1/speakers/short")
    Call<List<Map<String, Object>>> getShortSpeakers(@QueryMap Map<String, Object> filter);

    /**
     * The id is substituted into the path, and updateViews is sent as an int query parameter.
     */
    @GET("v1/speakers/{id}")
    Call<Map<String, Object>> getSpeaker(@Path("id") long id, @Query("updateViews") int updateViews);

    /**
     * Choosing a speaker is a bodiless POST keyed only by the path id, while ProjectApi uses PATCH
     * for its choose call.
     */
    @POST("v1/speakers/choose/{id}")
    Call<Map<String, Object>> chooseSpeaker(@Path("id") long id);

    /**
     * diam and powerRMS are ints passed as query parameters to a common endpoint.
     */
    @GET("v1/common/averagesdv")
    Call<Map<String, Object>> getAverages(@Query("diam") int diam, @Query("powerRMS") int powerRMS);

    //endregion

    //region Offline speakers

    @GET("v1/offline/speakers")
    Call<List<Map<String, Object>>> getOfflineSpeakers(@Query("lastDate") long lastDate, @Query("offset") long offset, @Query("limit") long limit);

    //endregion
}
