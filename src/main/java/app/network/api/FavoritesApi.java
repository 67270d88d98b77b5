/*
 * Retrofit endpoints for user favorites in two groups. The online calls add, list and remove one
 * entity by type and id. The offline sync calls page changes and stats since lastDate with offset
 * and limit, or upload a batch as form fields. The caller's cleanLocal value is sent as the resync
 * query parameter.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

public interface FavoritesApi {

    //region Online favorites

    @FormUrlEncoded
    @POST("v1/users/favorites")
    Call<Map<String, Object>> addFavorite(@Field("entityType") int entityType, @Field("entityId") long entityId);

    @GET("v1/users/favorites")
    Call<Map<String, Object>> getFavorites();

    /**
     * DELETE sends entityType and entityId as query parameters, whereas addFavorite sends them as
     * form fields.
     */
    @DELETE("v1/users/favorites")
    Call<Map<String, Object>> removeFavorite(@Query("entityType") int entityType, @Query("entityId") long entityId);

    @DELETE("v1/users/favorites/poplast")
    Call<Map<String, Object>> deleteLastPopularFavorites(@Query("entityType") int entityType);

    //endregion

    //region Offline favorites

    @GET("v1/offline/favorites")
    Call<List<Map<String, Object>>> getOfflineFavorites(
            @Query("lastDate") long lastDate,
            @Query("resync") int cleanLocal,
            @Query("offset") long offset,
            @Query("limit") long limit);

    /**
     * Each map entry becomes one form field, so the caller builds every field name for the batch.
     */
    @FormUrlEncoded
    @POST("v1/offline/favorites")
    Call<Map<String, Object>> addOfflineFavorites(@FieldMap Map<String, Object> items);

    @GET("v1/offline/favorites/stat")
    Call<List<Map<String, Object>>> getFavoritesStat(
            @Query("lastDate") long lastDate,
            @Query("offset") long offset,
            @Query("limit") long limit);

    //endregion
}
