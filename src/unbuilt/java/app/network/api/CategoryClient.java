package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import e.a.a.b.i_2;
import e.a.a.b.j_2;

import j.r;
import j.s;

import java.util.List;
import java.util.Map;

/**
 * Uses the same deferred pattern as the other clients. The observe lambda starts the request, and
 * the deliver method emits the body on a null apiResponse or hands off to handleResponse.
 */
public class CategoryClient extends UnauthorizedHandler
{
    public CategoryClient(s retrofit)
    {
        super(retrofit);
    }

    /**
     * modifiedAfter is passed unchanged as the only argument of updateDevice.
     */
    private void requestCategory(int modifiedAfter, ResponseCallback<Map<String, Object>> response)
    {
        session.b(DeviceApi.class).updateDevice(modifiedAfter).O(new ErrorResponseHandler<>(response));
    }

    /**
     * Takes no input and calls getServerTime.
     */
    private void requestCategories(ResponseCallback<Map<String, Object>> response)
    {
        session.b(DeviceApi.class).getServerTime().O(new ErrorResponseHandler<>(response));
    }

    private void requestTags(long id, ResponseCallback<List<String>> response)
    {
        session.b(DeviceApi.class).getWhatsNew(id).O(new ErrorResponseHandler<>(response));
    }

    private void enqueueCategory(int modifiedAfter, j_2<Map<String, Object>> emitter)
    {
        requestCategory(modifiedAfter, ((r<Map<String, Object>> response, ApiResponse apiResponse) -> deliverCategory(emitter, response, apiResponse)));
    }

    private void enqueueCategories( j_2<Map<String, Object>> emitter)
    {
        requestCategories(((r<Map<String, Object>> response, ApiResponse apiResponse) -> deliverCategories(emitter, response, apiResponse)));
    }

    private void enqueueTags(long id, j_2<List<String>> emitter)
    {
        requestTags(id, ((r<List<String>> response, ApiResponse apiResponse) -> deliverTags(emitter, response, apiResponse)));
    }

    /**
     * The body is emitted only when apiResponse is null.
     */
    private void deliverTags(j_2<List<String>> emitter, r response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverCategories(j_2<Map<String, Object>> emitter, r response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverCategory(j_2<Map<String, Object>> emitter, r response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    public i_2<Map<String, Object>> observeCategory(int modifiedAfter)
    {
        return i_2.c((j_2<Map<String, Object>> emitter) -> CategoryClient.this.enqueueCategory(modifiedAfter, emitter));
    }

    public i_2<Map<String, Object>> observeCategories()
    {
        return i_2.c(emitter -> enqueueCategories(emitter));
    }

    /**
     * timeStamp is forwarded as the id argument of getWhatsNew.
     */
    public i_2<List<String>> observeTags(long timeStamp)
    {
        return i_2.c(emitter -> enqueueTags(timeStamp, emitter));
    }
}
