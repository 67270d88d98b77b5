/*
 * Declares streaming GET calls that return raw ResponseBody data for previews and scaled files.
 * entityType and name fill the path, and width and height, where present, become query parameters.
 */
package app.network.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

interface PreviewService {
    @Streaming
    @GET("v1/previews/{entityType}/{name}")
    Call<ResponseBody> getPreview(@Path("entityType") String type, @Path("name") String name);

    @Streaming
    @GET("v1/previews/{entityType}/{name}")
    Call<ResponseBody> getScaledPreview(@Path("entityType") String type, @Path("name") String name, @Query("width") int width, @Query("height") int height);

    /**
     * Hits the files path rather than previews.
     */
    @Streaming
    @GET("v1/files/scaled/{entityType}/{name}")
    Call<ResponseBody> getScaledFile(@Path("entityType") String type, @Path("name") String name, @Query("width") int width, @Query("height") int height);

    /**
     * Same path and parameters as getPreview.
     */
    @Streaming
    @GET("v1/previews/{entityType}/{name}")
    Call<ResponseBody> getPreviewDefault(@Path("entityType") String type, @Path("name") String name);
}
