package app.network.api2

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface VimeoApi {
    /**
     * An absolute URL overrides the Retrofit base URL, so this call goes to the Vimeo player host.
     */
    @GET("https://player.vimeo.com/video/{id}/config")
    fun getVimeoConfig(@Path("id") id: String): Call<Map<String, Any>>
}
