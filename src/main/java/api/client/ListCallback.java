/*
 * Receives a list result, a long version value and an ApiError.
 */
package api.client;

import java.util.List;

public interface ListCallback<T> {
    void onResult(long ver, List<T> result, ApiError error);
}
