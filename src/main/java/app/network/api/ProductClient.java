/*
 * Wraps six SpeakerApi requests as RxJava Singles that send their call when subscribed. Each
 * follows the same chain: an observe method calls enqueue, and enqueue binds a callback to the
 * emitter and calls the private request method. The request method creates a SpeakerApi proxy from
 * the inherited session and enqueues the call under an ErrorResponseHandler. The matching deliver
 * method emits the body when ApiResponse is null and otherwise passes the response, ApiResponse
 * and emitter to the inherited handleResponse. Only the filtered and search requests build their
 * parameter maps here.
 */
package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;
import app.util.StringUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductClient extends UnauthorizedHandler
{
    public ProductClient(Retrofit retrofit)
    {
        super(retrofit);
    }

    private void requestById(long id, ResponseCallback<Map<String, Object>> response)
    {
        session.create(SpeakerApi.class).chooseSpeaker(id).enqueue(new ErrorResponseHandler<>(response));
    }

    private void requestFiltered(long manufId, Map<String, Object>filters, int groupByDiam, String sort, String order, long offset, long limit, ResponseCallback<List<Map<String, Object>>> response)
    {
        // The caller's filters are copied into a fresh map and only read; a null or empty map adds
        // nothing.
        Map<String, Object> filterMap = new HashMap<>(20);

        if (filters != null && !filters.isEmpty()) {
            filterMap.putAll(filters);
        }

        // A zero manufId adds no manufacturer key, and it leaves any manufId already in filters as
        // it was.
        if (manufId != 0) {
            filterMap.put("manufId", manufId);
        }

        // These five keys are written after putAll, so they override the same keys in filters:
        // filters {sort=name} with sort "price" sends sort=price. They are put even when sort or
        // order is null.
        filterMap.put("groupByDiam", groupByDiam);
        filterMap.put("sort", sort);
        filterMap.put("order", order);
        filterMap.put("offset", offset);
        filterMap.put("limit", limit);
        session.create(SpeakerApi.class).getSpeakers(filterMap).enqueue(new ErrorResponseHandler<>(response));
    }

    private void requestSearch(long manufId, String title, String sort, String order, long offset, long limit, ResponseCallback<List<Map<String, Object>>> response)
    {
        // Only these keys are sent; unlike the filtered request, there is no caller map and no
        // groupByDiam.
        Map<String, Object> filters = new HashMap<>(5);

        if (manufId != 0) {
            filters.put("manufId", manufId);
        }

        filters.put("sort", sort);
        filters.put("order", order);
        filters.put("offset", offset);
        filters.put("limit", limit);

        // A title for which isNullOrEmpty is true is left out, so the search runs without a title
        // key.
        if (!StringUtils.isNullOrEmpty(title)) {
            filters.put("title", title);
        }

        session.create(SpeakerApi.class).getShortSpeakers(filters).enqueue(new ErrorResponseHandler<>(response));
    }

    private void requestPage(long id, int pageNumber, ResponseCallback<Map<String, Object>> response)
    {
        session.create(SpeakerApi.class).getSpeaker(id, pageNumber).enqueue(new ErrorResponseHandler<>(response));
    }

    private void requestIndexed(int page, int average, ResponseCallback<Map<String, Object>> response)
    {
        session.create(SpeakerApi.class).getAverages(page, average).enqueue(new ErrorResponseHandler<>(response));
    }

    private void requestRange(long from, long to, long offset, ResponseCallback<List<Map<String, Object>>> response)
    {
        // from, to and offset go to getOfflineSpeakers as given, with no check on their order or
        // range.
        session.create(SpeakerApi.class).getOfflineSpeakers(from, to, offset).enqueue(new ErrorResponseHandler<>(response));
    }

    private void enqueueById(long id, SingleEmitter<Map<String, Object>> emitter)
    {
        requestById(id, ((Response<Map<String, Object>> response, ApiResponse apiResponse) -> deliverById(emitter, response, apiResponse)));
    }

    private void enqueueFiltered(long manufId, Map filters, int groupByDiam, String sort, String order, long offset, long limit, SingleEmitter<List<Map<String, Object>>> emitter)
    {
        requestFiltered(manufId, filters, groupByDiam, sort, order, offset, limit, ((Response<List<Map<String, Object>>> response, ApiResponse apiResponse) -> deliverFiltered(emitter, response, apiResponse)));
    }

    private void enqueueSearch(long manufId, String title, String sort, String order, long offset, long limit, SingleEmitter<List<Map<String, Object>>> emitter)
    {
        requestSearch(manufId, title, sort, order, offset, limit, ((Response<List<Map<String, Object>>> response, ApiResponse apiResponse) -> deliverSearch(emitter, response, apiResponse)));
    }

    private void enqueuePage(long id, int page, SingleEmitter<Map<String, Object>> emitter)
    {
        requestPage(id, page, ((Response<Map<String, Object>> response, ApiResponse apiResponse) -> deliverAt(emitter, response, apiResponse)));
    }

    private void enqueueIndexed(int page, int average, SingleEmitter<Map<String, Object>> emitter)
    {
        requestIndexed(page, average, ((Response<Map<String, Object>> response, ApiResponse apiResponse) -> deliverByIndex(emitter, response, apiResponse)));
    }

    private void enqueueRange(long from, long to, long offset, SingleEmitter<List<Map<String, Object>>> emitter)
    {
        requestRange(from, to, offset, ((Response<List<Map<String, Object>>> response, ApiResponse apiResponse) -> deliverRange(emitter, response, apiResponse)));
    }

    private void deliverById(SingleEmitter<Map<String, Object>> emitter, Response<Map<String, Object>> response, ApiResponse apiResponse)
    {
        // The same rule holds for all six deliver methods: a null apiResponse emits
        // response.body(), and anything else goes to handleResponse together with the emitter.
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverFiltered(SingleEmitter<List<Map<String, Object>>> emitter, Response<List<Map<String, Object>>> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverSearch(SingleEmitter<List<Map<String, Object>>> emitter, Response<List<Map<String, Object>>> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverAt(SingleEmitter<Map<String, Object>> emitter, Response<Map<String, Object>> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverByIndex(SingleEmitter<Map<String, Object>> emitter, Response<Map<String, Object>> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverRange(SingleEmitter<List<Map<String, Object>>> emitter, Response<List<Map<String, Object>>> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    /**
     * Resolves through chooseSpeaker(id).
     */
    public Single<Map<String, Object>> observeById(long id)
    {
        return Single.create((SingleEmitter<Map<String, Object>> emitter) -> ProductClient.this.enqueueById(id, emitter));
    }

    /**
     * Resolves through getSpeakers with the merged map built by requestFiltered; offset and limit
     * are sent as given.
     */
    public Single<List<Map<String, Object>>> observeFiltered(long manufId, Map<String, Object> filters, int groupByDiam, String sort, String order, long offset, long limit)
    {
        return Single.create(emitter -> ProductClient.this.enqueueFiltered(manufId, filters, groupByDiam, sort, order, offset, limit, emitter));
    }

    /**
     * Resolves through getShortSpeakers with the map from requestSearch; a zero manufId or an
     * empty title drops that key.
     */
    public Single<List<Map<String, Object>>> observeSearch(long manufId, String title, String sort, String order, long offset, long limit)
    {
        return Single.create(emitter -> ProductClient.this.enqueueSearch(manufId, title, sort, order, offset, limit, emitter));
    }

    /**
     * Resolves through getSpeaker(id, page).
     */
    public Single<Map<String, Object>> observePage(long id, int page)
    {
        return Single.create(emitter -> enqueuePage(id, page, emitter));
    }

    /**
     * Resolves through getAverages(page, average).
     */
    public Single<Map<String, Object>> observeIndexed(int page, int average)
    {
        return Single.create(emitter -> enqueueIndexed(page, average, emitter));
    }

    /**
     * Resolves through getOfflineSpeakers(from, to, offset).
     */
    public Single<List<Map<String, Object>>> observeRange(long from, long to, long offset)
    {
        return Single.create(emitter -> enqueueRange(from, to, offset, emitter));
    }
}
