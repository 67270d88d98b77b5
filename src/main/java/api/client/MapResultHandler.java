/*
 * Callback receiving results keyed by string together with an ApiError.
 */
package api.client;

import java.util.HashMap;

public interface MapResultHandler {
    void onResult(HashMap<String, Object> results, ApiError error);
}
