/*
 * Retrofit endpoints for projects. The online calls list, read, choose, create, update, delete,
 * mark viewed, share and rate projects. The offline calls page changes and stats since lastDate,
 * fetch one project or upload a batch. Calls that carry data are form-encoded with a field map,
 * while id-only calls put the id in the path.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface ProjectApi {

    //region Online projects

    @GET("v1/projects")
    Call<List<Map<String, Object>>> getProjects(@QueryMap Map<String, Object> filter);

    @GET("v1/projects/{id}")
    Call<Map<String, Object>> getProject(@Path("id") long id);

    /**
     * A PATCH with no body, where the path id alone selects the project.
     */
    @PATCH("v1/projects/choose/{id}")
    Call<Map<String, Object>> chooseProject(@Path("id") long id);

    @FormUrlEncoded
    @POST("v1/projects")
    Call<Map<String, Object>> createProject(@FieldMap Map<String, Object> item);

    /**
     * The id goes into the path, and each entry of value becomes a form field.
     */
    @FormUrlEncoded
    @PATCH("v1/projects/{id}")
    Call<Map<String, Object>> updateProject(@Path("id") long id, @FieldMap Map<String, Object> value);

    @DELETE("v1/projects/{id}")
    Call<Map<String, Object>> deleteProject(@Path("id") long id);

    /**
     * Like chooseProject, this is a bodiless PATCH keyed only by the path id.
     */
    @PATCH("v1/projects/view/{id}")
    Call<Map<String, Object>> markProjectViewed(@Path("id") long id);

    @FormUrlEncoded
    @PATCH("v1/projects/share/{id}")
    Call<Map<String, Object>> shareProject(@Path("id") long id, @FieldMap Map<String, Object> value);

    @FormUrlEncoded
    @POST("v1/projects/rates")
    Call<Map<String, Object>> addProjectRates(@FieldMap Map<String, Object> rates);

    //endregion

    //region Offline projects

    @GET("v1/offline/projects")
    Call<List<Map<String, Object>>> getOfflineProjects(
            @Query("lastDate") long lastDate,
            @Query("resync") int cleanLocal,
            @Query("offset") long offset,
            @Query("limit") long limit);

    @GET("v1/offline/projects/{id}")
    Call<Map<String, Object>> getOfflineProject(@Path("id") long id);

    /**
     * Each entry of items becomes one form field in a single request, so the caller encodes the
     * whole batch into field names.
     */
    @FormUrlEncoded
    @POST("v1/offline/projects")
    Call<Map<String, Object>> addOfflineProjects(@FieldMap Map<String, Object> items);

    /**
     * Pages stats by lastDate, offset and limit, but takes no resync flag, unlike
     * getOfflineProjects.
     */
    @GET("v1/offline/projects/stat")
    Call<List<Map<String, Object>>> getOfflineProjectsStat(
            @Query("lastDate") long lastDate,
            @Query("offset") long offset,
            @Query("limit") long limit);

    //endregion
}
