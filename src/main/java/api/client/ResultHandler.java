/*
 * Callback receiving a single typed result together with an ApiError.
 */
package api.client;

public interface ResultHandler<T> {
    void onResult(T result, ApiError error);
}
