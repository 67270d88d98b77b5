package app.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

/**
 * Offline speaker filters and their enum values are two separate resources, each fetched page by
 * page.
 */
public interface FilterApi {

    /**
     * Получить фильтры для конкретного производителя
     */
    @GET("v1/common/filters")
    Call<Map<String, Object>> getRecord(@Query("manufId") long manufId);

    //region Offline filters

    @GET("v1/offline/speakers/filters")
    Call<List<Map<String, Object>>> getPageA(
            @Query("lastDate") long lastDate,
            @Query("offset") long offset,
            @Query("limit") long limit);

    /**
     * Pages the same way as getPageA, with the same lastDate, offset and limit
     * parameters.
     */
    @GET("v1/offline/speakers/filters-enums")
    Call<List<Map<String, Object>>> getPageB(
            @Query("lastDate") long lastDate,
            @Query("offset") long offset,
            @Query("limit") long limit);

    //endregion
}
