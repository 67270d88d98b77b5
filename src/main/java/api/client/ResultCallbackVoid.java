/*
 * Completion callback reporting only an ApiError, which callers treat as success when null.
 */
package api.client;

public interface ResultCallbackVoid {
    void onComplete(ApiError error);
}
