package app.network;

import app.util.ApiResponse;

import j.r;

public interface ResponseCallback<T> {


    /**
     * response is null when no HTTP response arrived; error is null only when the response was
     * successful.
     */
    void onResult(r<T> response, ApiResponse error);

}
