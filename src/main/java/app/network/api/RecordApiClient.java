/*
 * Wraps three FilterApi reads, one record by id and two speaker pages, as RxJava Singles. Each
 * getter defers to a fetch method on subscription. That method enqueues the call through a request
 * method, with an ErrorResponseHandler around a callback bound to the emitter, and the matching
 * handler then settles the Single. Every subscription sends a new request.
 */
package app.network.api;

import app.network.UnauthorizedHandler;
import app.network.ResponseCallback;

import app.util.ApiResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Map;

public class RecordApiClient extends UnauthorizedHandler {
    public RecordApiClient(Retrofit retrofit) {
        super(retrofit);
    }

    public Single<Map<String, Object>> getRecord(long id) {
        return Single.create(e -> fetchRecordById(id, e));
    }

    /**
     * speaker, offset and limit go to FilterApi.getPageA in that order with no sentinel handling,
     * unlike the flagged page calls in the other clients.
     */
    public Single<List<Map<String, Object>>> getPageA(long speaker, long offset, long limit) {
        return Single.create(e -> fetchPageA(speaker, offset, limit, e));
    }

    /**
     * Same arguments as getPageA, sent to getPageB instead.
     */
    public Single<List<Map<String, Object>>> getPageB(long speaker, long offset, long limit) {
        return Single.create(e -> fetchPageB(speaker, offset, limit, e));
    }

    private void requestRecordById(long id, ResponseCallback<Map<String, Object>> callback) {
        // The proxy is created from the inherited session each time rather than held in a field.
        FilterApi api = session.create(FilterApi.class);
        api.getRecord(id).enqueue(new ErrorResponseHandler<>(callback));
    }

    private void requestPageA(long speaker, long offset, long limit, ResponseCallback<List<Map<String, Object>>> callback) {
        FilterApi api = session.create(FilterApi.class);
        api.getPageA(speaker, offset, limit).enqueue(new ErrorResponseHandler<>(callback));
    }

    private void requestPageB(long speaker, long offset, long limit, ResponseCallback<List<Map<String, Object>>> callback) {
        FilterApi api = session.create(FilterApi.class);
        api.getPageB(speaker, offset, limit).enqueue(new ErrorResponseHandler<>(callback));
    }

    /**
     * id is passed through unchanged; handleRecordResult settles the Single.
     */
    private void fetchRecordById(long id, SingleEmitter events) {
        requestRecordById(id, (c, r) -> handleRecordResult(events, c, r));
    }

    private void fetchPageA(long speaker, long offset, long limit, SingleEmitter events) {
        requestPageA(speaker, offset, limit, (c, r) -> handlePageAResult(events, c, r));
    }

    private void fetchPageB(long speaker, long offset, long limit, SingleEmitter events) {
        requestPageB(speaker, offset, limit, (c, r) -> handlePageBResult(events, c, r));
    }

    /**
     * A null response forwards call.body() to events, and any non-null response goes through the
     * inherited handleResponse. The record and both page handlers behave identically.
     */
    private void handlePageAResult(SingleEmitter events, Response call, ApiResponse response) {
        // Only the first terminal signal reaches the subscriber; a null body given to onSuccess
        // becomes an error under RxJava 3.
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handlePageBResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleRecordResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }
}
