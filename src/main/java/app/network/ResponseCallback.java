/*
 * Reports one request outcome; a null error marks success.
 */
package app.network;

import app.util.ApiResponse;

import retrofit2.Response;

public interface ResponseCallback<T> {


    void onResult(Response<T> response, ApiResponse error);

}
