/*
 * Retrofit endpoints for device state: a form-encoded PATCH that sets offline mode, a list of
 * what's-new strings since a timestamp, and the server time.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

public interface DeviceApi {

    /**
     * enableOffline goes into the form body as an int field.
     */
    @FormUrlEncoded
    @PATCH("v1/devices")
    Call<Map<String, Object>> updateDevice(@Field("enableOffline") int enableOffline);

    @GET("v1/offline/whats-new")
    Call<List<String>> getWhatsNew(@Query("lastDate") long lastDate);

    @GET("v1/common/server-time")
    Call<Map<String, Object>> getServerTime();
}
