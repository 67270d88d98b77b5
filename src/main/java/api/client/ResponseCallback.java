/*
 * Receives the ApiResponse that ApiResponse.dispatch passes to it.
 */
package api.client;

public interface ResponseCallback {
    void onResult(ApiResponse response);
}
