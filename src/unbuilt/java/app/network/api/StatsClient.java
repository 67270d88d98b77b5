package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import e.a.a.b.i_2;
import e.a.a.b.j_2;

import j.r;
import j.s;

import java.util.Map;

public class StatsClient extends UnauthorizedHandler
{
    public StatsClient(s retrofit)
    {
        super(retrofit);
    }

    /**
     * Nothing is sent here. loadStats runs only when the lambda is invoked with an emitter, and
     * once per invocation.
     */
    public i_2<Map<String, Object>> observeStats(String param1, String param2)
    {
        return i_2.c((j_2<Map<String, Object>> emitter) -> StatsClient.this.enqueueStats(param1, param2, emitter));
    }

    private void enqueueStats(String param1, String param2, j_2<Map<String, Object>> emitter)
    {
        loadStats(param1, param2, ((r<Map<String, Object>> response, ApiResponse apiResponse) -> deliverStats(emitter, response, apiResponse)));
    }

    /**
     * A null apiResponse sends the body of response to the emitter. Any other value is passed to
     * handleResponse.
     */
    private void deliverStats(j_2<Map<String, Object>> emitter, r<Map<String, Object>> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    /**
     * Both parameters go to getAppVersion in the order given. The callback is wrapped in
     * ErrorResponseHandler.
     */
    public void loadStats(String param1, String param2, ResponseCallback<Map<String, Object>> response)
    {
        session.b(AppInfoApi.class).getAppVersion(param1, param2).O(new ErrorResponseHandler<>(response));
    }
}
