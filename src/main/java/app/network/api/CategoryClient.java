/*
 * Exposes three DeviceApi requests as RxJava Singles: observeCategory sends
 * updateDevice(modifiedAfter), observeCategories sends getServerTime() and observeTags sends
 * getWhatsNew(id). Each subscription runs observe, then enqueue, then request, which enqueues a
 * Retrofit call on the inherited session wrapped in an ErrorResponseHandler; the callback reaches
 * the matching deliver method. A null ApiResponse emits the response body, and any other value is
 * passed with the emitter to the inherited handleResponse.
 */
package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Map;

public class CategoryClient extends UnauthorizedHandler
{
    public CategoryClient(Retrofit retrofit)
    {
        super(retrofit);
    }

    private void requestCategory(int modifiedAfter, ResponseCallback<Map<String, Object>> response)
    {
        // A new DeviceApi proxy is created from the session for every request; nothing is cached
        // here.
        session.create(DeviceApi.class).updateDevice(modifiedAfter).enqueue(new ErrorResponseHandler<>(response));
    }

    private void requestCategories(ResponseCallback<Map<String, Object>> response)
    {
        session.create(DeviceApi.class).getServerTime().enqueue(new ErrorResponseHandler<>(response));
    }

    private void requestTags(long id, ResponseCallback<List<String>> response)
    {
        session.create(DeviceApi.class).getWhatsNew(id).enqueue(new ErrorResponseHandler<>(response));
    }

    private void enqueueCategory(int modifiedAfter, SingleEmitter<Map<String, Object>> emitter)
    {
        requestCategory(modifiedAfter, ((Response<Map<String, Object>> response, ApiResponse apiResponse) -> deliverCategory(emitter, response, apiResponse)));
    }

    private void enqueueCategories( SingleEmitter<Map<String, Object>> emitter)
    {
        requestCategories(((Response<Map<String, Object>> response, ApiResponse apiResponse) -> deliverCategories(emitter, response, apiResponse)));
    }

    private void enqueueTags(long id, SingleEmitter<List<String>> emitter)
    {
        requestTags(id, ((Response<List<String>> response, ApiResponse apiResponse) -> deliverTags(emitter, response, apiResponse)));
    }

    private void deliverTags(SingleEmitter<List<String>> emitter, Response<List<String>> response, ApiResponse apiResponse)
    {
        // Success and failure are told apart only by apiResponse being null, not by any status
        // checked here.
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverCategories(SingleEmitter<Map<String, Object>> emitter, Response<Map<String, Object>> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverCategory(SingleEmitter<Map<String, Object>> emitter, Response<Map<String, Object>> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    public Single<Map<String, Object>> observeCategory(int modifiedAfter)
    {
        // Nothing is sent until the Single is subscribed, and each subscription sends its own
        // request.
        return Single.create((SingleEmitter<Map<String, Object>> emitter) -> CategoryClient.this.enqueueCategory(modifiedAfter, emitter));
    }

    public Single<Map<String, Object>> observeCategories()
    {
        return Single.create(emitter -> enqueueCategories(emitter));
    }

    public Single<List<String>> observeTags(long timeStamp)
    {
        return Single.create(emitter -> enqueueTags(timeStamp, emitter));
    }
}
