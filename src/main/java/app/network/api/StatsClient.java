/*
 * Fetches a map from AppInfoApi.getAppVersion(param1, param2), either as a Single through
 * observeStats or with a caller-supplied callback through loadStats. On subscription, the Single
 * path runs enqueueStats, and deliverStats emits the body when ApiResponse is null. Any other
 * ApiResponse goes to the inherited handleResponse.
 */
package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Map;

public class StatsClient extends UnauthorizedHandler
{
    public StatsClient(Retrofit retrofit)
    {
        super(retrofit);
    }

    public Single<Map<String, Object>> observeStats(String param1, String param2)
    {
        return Single.create((SingleEmitter<Map<String, Object>> emitter) -> StatsClient.this.enqueueStats(param1, param2, emitter));
    }

    private void enqueueStats(String param1, String param2, SingleEmitter<Map<String, Object>> emitter)
    {
        loadStats(param1, param2, ((Response<Map<String, Object>> response, ApiResponse apiResponse) -> deliverStats(emitter, response, apiResponse)));
    }

    private void deliverStats(SingleEmitter<Map<String, Object>> emitter, Response<Map<String, Object>> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    public void loadStats(String param1, String param2, ResponseCallback<Map<String, Object>> response)
    {
        // A new AppInfoApi proxy is made from the session for each call; both strings are passed
        // on without checks.
        session.create(AppInfoApi.class).getAppVersion(param1, param2).enqueue(new ErrorResponseHandler<>(response));
    }
}
