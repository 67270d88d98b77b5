/*
 * Builds query-map or path requests to ManufacturerApi and exposes each as an RxJava Single. A
 * public getter defers to a fetch method on subscription. The fetch method calls a request method
 * that assembles parameters and enqueues the call behind an ErrorResponseHandler. A per-call
 * handler then either emits the body or passes the error data to the inherited handleResponse.
 * Each subscription sends a new request.
 */
package app.network.api;

import app.util.StringUtils;

import app.network.UnauthorizedHandler;
import app.network.ResponseCallback;

import app.util.ApiResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListApiClient extends UnauthorizedHandler {
    public ListApiClient(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * The caller's sort passes through fetchSortedList and requestSortedList under renamed
     * parameters but still lands under the "sort" key, and order under "order"; page is sent as
     * "offset" unchanged.
     */
    public Single<List<Map<String, Object>>> getSortedList(Map<String, Object> filter, String sort, String order, long page, long limit) {
        return Single.create(e -> fetchSortedList(filter, sort, order, page, limit, e));
    }

    /**
     * A null or empty query leaves the title key out entirely, so the server sees only sorting and
     * paging.
     */
    public Single<List<Map<String, Object>>> getTitledList(String query, String sort, String order, long page, long limit) {
        return Single.create(e -> fetchTitledList(query, sort, order, page, limit, e));
    }

    /**
     * Passes id and count to getItemByIdAndCount as separate arguments, not through a map.
     */
    public Single<Map<String, Object>> getItemByIdAndCount(long id, int count) {
        return Single.create(e -> fetchItemByIdAndCount(id, count, e));
    }

    public Single<List<Map<String, Object>>> getListByProject(long project, long page, long limit) {
        return Single.create(e -> fetchListByProject(project, page, limit, e));
    }

    private void requestSortedList(Map<String, Object> filter, String sate, String sort, long base, long size, ResponseCallback<List<Map<String, Object>>> rep) {
        // Filter entries go in first, so the four paging keys written afterwards win on a clash: a
        // filter holding limit 5 with size 20 sends limit 20. A null or empty filter adds nothing.
        Map<String, Object> options = new HashMap<>(20);
        if (filter != null && !filter.isEmpty()) {
            options.putAll(filter);
        }
        options.put("sort", sate);
        options.put("order", sort);
        options.put("offset", base);
        options.put("limit", size);
        ManufacturerApi api = session.create(ManufacturerApi.class);
        api.getSortedList(options).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void requestTitledList(String content, String value, String search, long term, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        // Unlike requestSortedList, no caller-supplied map is merged; only these four keys plus an
        // optional title are sent.
        Map<String, Object> param = new HashMap<>(5);
        param.put("sort", value);
        param.put("order", search);
        param.put("offset", term);
        param.put("limit", limit);
        if (!StringUtils.isNullOrEmpty(content)) {
            param.put("title", content);
        }
        ManufacturerApi api = session.create(ManufacturerApi.class);
        api.getTitledList(param).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void requestItemByIdAndCount(long id, int stage, ResponseCallback<Map<String, Object>> rep) {
        ManufacturerApi api = session.create(ManufacturerApi.class);
        api.getItemByIdAndCount(id, stage).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void requestListByProject(long project, long offset, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        ManufacturerApi api = session.create(ManufacturerApi.class);
        // project is sent with offset and limit as separate arguments; fetchListByProject names it
        // speaker but passes it unchanged.
        api.getListByProject(project, offset, limit).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchSortedList(Map filter, String state, String sort, long page, long limit, SingleEmitter events) {
        requestSortedList(filter, state, sort, page, limit, (c, r) -> handleSortedListResult(events, c, r));
    }

    private void fetchTitledList(String query, String state, String sort, long page, long limit, SingleEmitter events) {
        requestTitledList(query, state, sort, page, limit, (c, r) -> handleTitledListResult(events, c, r));
    }

    private void fetchItemByIdAndCount(long id, int stage, SingleEmitter events) {
        requestItemByIdAndCount(id, stage, (c, r) -> handleItemCountResult(events, c, r));
    }

    private void fetchListByProject(long speaker, long page, long limit, SingleEmitter events) {
        requestListByProject(speaker, page, limit, (c, r) -> handleListByProjectResult(events, c, r));
    }

    private void handleListByProjectResult(SingleEmitter events, Response call, ApiResponse response) {
        // A Single emitter accepts one terminal signal. This and the three handlers below share
        // the same null check, emitting the body on a null ApiResponse and delegating otherwise.
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleSortedListResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleItemCountResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleTitledListResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }
}
