package app.network.api2

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface VimeoApi {
    /**
     * Relative to the video base URL (the DataRepository video setting, by default the Vimeo player
     * host), which the Retrofit of PageRemoteRepository is built with.
     */
    @GET("video/{id}/config")
    fun getVimeoConfig(@Path("id") id: String): Call<Map<String, Any>>
}
