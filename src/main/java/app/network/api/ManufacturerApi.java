/*
 * Retrofit endpoints for manufacturers: full and short online lists filtered by a query map, a
 * single item fetch, and an offline page since lastDate.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface ManufacturerApi {

    //region Online manufacturers

    @GET("v1/manufacturers")
    Call<List<Map<String, Object>>> getSortedList(@QueryMap Map<String, Object> filter);

    /**
     * Takes the same kind of filter map as getSortedList, sent to the short endpoint.
     */
    @GET("v1/manufacturers/short")
    Call<List<Map<String, Object>>> getTitledList(@QueryMap Map<String, Object> filter);

    /**
     * The id is substituted into the path, and updateViews is sent as an int query parameter.
     */
    @GET("v1/manufacturers/{id}")
    Call<Map<String, Object>> getItemByIdAndCount(@Path("id") long manufId, @Query("updateViews") int updateViews);

    //endregion

    //region Offline manufacturers

    @GET("v1/offline/manufacturers")
    Call<List<Map<String, Object>>> getListByProject(
            @Query("lastDate") long lastDate,
            @Query("offset") long offset,
            @Query("limit") long limit);

    //endregion
}
