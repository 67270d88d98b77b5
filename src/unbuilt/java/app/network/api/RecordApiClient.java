package app.network.api;

import app.network.UnauthorizedHandler;
import app.network.ResponseCallback;

import app.util.ApiResponse;

import e.a.a.b.i_2;
import e.a.a.b.j_2;

import j.r;
import j.s;

import java.util.List;
import java.util.Map;

/**
 * All three calls go to FilterApi. The getters differ only in which endpoint they reach and which
 * handler gets the result.
 */
public class RecordApiClient extends UnauthorizedHandler {
    public RecordApiClient(s retrofit) {
        super(retrofit);
    }

    public i_2<Map<String, Object>> getRecord(long id) {
        return i_2.c(e -> fetchRecordById(id, e));
    }

    /**
     * getPageA and getPageB take the same arguments in the same order, and each reaches the
     * FilterApi endpoint of the same name.
     */
    public i_2<List<Map<String, Object>>> getPageA(long speaker, long offset, long limit) {
        return i_2.c(e -> fetchPageA(speaker, offset, limit, e));
    }

    public i_2<List<Map<String, Object>>> getPageB(long speaker, long offset, long limit) {
        return i_2.c(e -> fetchPageB(speaker, offset, limit, e));
    }

    private void requestRecordById(long id, ResponseCallback<Map<String, Object>> callback) {
        FilterApi api = session.b(FilterApi.class);
        api.getRecord(id).O(new ResponseHandler<>(callback));
    }

    private void requestPageA(long speaker, long offset, long limit, ResponseCallback<List<Map<String, Object>>> callback) {
        FilterApi api = session.b(FilterApi.class);
        api.getPageA(speaker, offset, limit).O(new ResponseHandler<>(callback));
    }

    private void requestPageB(long speaker, long offset, long limit, ResponseCallback<List<Map<String, Object>>> callback) {
        FilterApi api = session.b(FilterApi.class);
        api.getPageB(speaker, offset, limit).O(new ResponseHandler<>(callback));
    }

    private void fetchRecordById(long id, j_2 events) {
        requestRecordById(id, (c, r) -> handleRecordResult(events, c, r));
    }

    private void fetchPageA(long speaker, long offset, long limit, j_2 events) {
        requestPageA(speaker, offset, limit, (c, r) -> handlePageAResult(events, c, r));
    }

    private void fetchPageB(long speaker, long offset, long limit, j_2 events) {
        requestPageB(speaker, offset, limit, (c, r) -> handlePageBResult(events, c, r));
    }

    /**
     * A null response forwards call.a() to events, and any non-null response goes through the
     * inherited handleResponse. The record and both page handlers behave identically.
     */
    private void handlePageAResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handlePageBResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleRecordResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }
}
