package app.network.api2

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

// Kotlin writes Map<String, Any> parameters as Map<String, ?>, which Retrofit refuses for @QueryMap and
// @Body; without wildcards the story list and rating requests can be built.
@JvmSuppressWildcards
interface StoryApi {
    /**
     * Marks a story as viewed by its id; replies come back as untyped maps.
     */
    @PUT("v1/stories/view/{id}")
    fun markStoryViewed(@Path("id") id: String): Call<Map<String, Any>>

    @POST("v1/stories/rates")
    fun rateStory(@Body body: Map<String, Any>): Call<Map<String, Any>>

    @GET("v1/stories/{id}")
    fun getStory(@Path("id") id: String): Call<Map<String, Any>>

    /**
     * Each entry in params becomes a query parameter of the list request.
     */
    @GET("v1/stories")
    fun listStories(@QueryMap params: Map<String, Any>): Call<List<Map<String, Any>>>
}
