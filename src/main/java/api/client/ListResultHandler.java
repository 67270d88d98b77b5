/*
 * Callback receiving a list of typed results together with an ApiError.
 */
package api.client;

import java.util.List;

public interface ListResultHandler<T> {
    void onResult(List<T> results, ApiError error);
}
