package app.network.api;

import app.util.StringUtils;

import app.network.UnauthorizedHandler;
import app.network.ResponseCallback;

import app.util.ApiResponse;

import e.a.a.b.i_2;
import e.a.a.b.j_2;

import j.r;
import j.s;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListApiClient extends UnauthorizedHandler {
    public ListApiClient(s retrofit) {
        super(retrofit);
    }

    public i_2<List<Map<String, Object>>> getSortedList(Map<String, Object> filter, String sort, String order, long page, long limit) {
        return i_2.c(e -> fetchSortedList(filter, sort, order, page, limit, e));
    }

    public i_2<List<Map<String, Object>>> getTitledList(String query, String sort, String order, long page, long limit) {
        return i_2.c(e -> fetchTitledList(query, sort, order, page, limit, e));
    }

    public i_2<Map<String, Object>> getItemByIdAndCount(long id, int count) {
        return i_2.c(e -> fetchItemByIdAndCount(id, count, e));
    }

    public i_2<List<Map<String, Object>>> getListByProject(long project, long page, long limit) {
        return i_2.c(e -> fetchListByProject(project, page, limit, e));
    }

    /**
     * Parameter names are shifted against their keys: sate carries the sort value and sort carries
     * the order value.
     */
    private void requestSortedList(Map<String, Object> filter, String sate, String sort, long base, long size, ResponseCallback<List<Map<String, Object>>> rep) {
        Map<String, Object> options = new HashMap<>(20);
        // Filter entries go in first, so the fixed keys below overwrite any sort, order, offset or
        // limit the filter also holds. A null or empty filter adds nothing.
        if (filter != null && !filter.isEmpty()) {
            options.putAll(filter);
        }
        options.put("sort", sate);
        options.put("order", sort);
        // The caller's page value is sent unchanged under "offset" and is not multiplied by limit.
        // Page 2 with limit 20 sends offset 2.
        options.put("offset", base);
        options.put("limit", size);
        ManufacturerApi api = session.b(ManufacturerApi.class);
        api.getSortedList(options).O(new ResponseHandler<>(rep));
    }

    /**
     * content is the title query, value the sort, search the order and term the offset.
     */
    private void requestTitledList(String content, String value, String search, long term, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        Map<String, Object> param = new HashMap<>(5);
        param.put("sort", value);
        param.put("order", search);
        param.put("offset", term);
        param.put("limit", limit);
        // For a null or empty query the title key is left out entirely rather than sent empty.
        if (!StringUtils.isNullOrEmpty(content)) {
            param.put("title", content);
        }
        ManufacturerApi api = session.b(ManufacturerApi.class);
        api.getTitledList(param).O(new ResponseHandler<>(rep));
    }

    /**
     * The count from getItemByIdAndCount travels here as stage and is passed unchanged.
     */
    private void requestItemByIdAndCount(long id, int stage, ResponseCallback<Map<String, Object>> rep) {
        ManufacturerApi api = session.b(ManufacturerApi.class);
        api.getItemByIdAndCount(id, stage).O(new ResponseHandler<>(rep));
    }

    private void requestListByProject(long project, long offset, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        ManufacturerApi api = session.b(ManufacturerApi.class);
        api.getListByProject(project, offset, limit).O(new ResponseHandler<>(rep));
    }

    private void fetchSortedList(Map filter, String state, String sort, long page, long limit, j_2 events) {
        requestSortedList(filter, state, sort, page, limit, (c, r) -> handleSortedListResult(events, c, r));
    }

    private void fetchTitledList(String query, String state, String sort, long page, long limit, j_2 events) {
        requestTitledList(query, state, sort, page, limit, (c, r) -> handleTitledListResult(events, c, r));
    }

    private void fetchItemByIdAndCount(long id, int stage, j_2 events) {
        requestItemByIdAndCount(id, stage, (c, r) -> handleItemCountResult(events, c, r));
    }

    /**
     * speaker here holds the project id.
     */
    private void fetchListByProject(long speaker, long page, long limit, j_2 events) {
        requestListByProject(speaker, page, limit, (c, r) -> handleListByProjectResult(events, c, r));
    }

    private void handleListByProjectResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleSortedListResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleItemCountResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleTitledListResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }
}
