/*
 * A package-private Retrofit call that logs the user out with a form-encoded PATCH carrying a
 * single ignore field.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PATCH;

import java.util.Map;

interface LogoutApi {

    @FormUrlEncoded
    @PATCH("v1/users/logout")
    Call<Map<String, Object>> logout(@Field("ignore") String ignore);
}
