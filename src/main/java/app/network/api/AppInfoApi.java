/*
 * Declares one Retrofit call that sends the app version and OS name as query parameters to the app
 * endpoint.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.Map;

public interface AppInfoApi {

    /**
     * Получить версию приложения с сервера
     */
    @GET("app")
    Call<Map<String, Object>> getAppVersion(@Query("version") String version, @Query("osName") String osName);
}
