package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;
import app.util.StringUtils;

import e.a.a.b.i_2;
import e.a.a.b.j_2;

import j.r;
import j.s;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each observe method defers its request until its lambda runs with an emitter. The enqueue method
 * then sends the request. The deliver method emits the body when apiResponse is null, and
 * otherwise passes both to handleResponse.
 */
public class ProductClient extends UnauthorizedHandler
{
    public ProductClient(s retrofit)
    {
        super(retrofit);
    }

    private void requestById(long id, ResponseCallback<Map<String, Object>> response)
    {
        session.b(SpeakerApi.class).chooseSpeaker(id).O(new ErrorResponseHandler<>(response));
    }

    /**
     * Builds one query map, with the caller's filters first and the fixed keys after. So a filters
     * entry for groupByDiam, sort, order, offset or limit is always replaced, and manufId is
     * replaced only when nonzero. A null or empty filters map is allowed.
     */
    private void requestFiltered(long manufId, Map<String, Object>filters, int groupByDiam, String sort, String order, long offset, long limit, ResponseCallback<List<Map<String, Object>>> response)
    {
        Map<String, Object> filterMap = new HashMap<>(20);

        if (filters != null && !filters.isEmpty()) {
            filterMap.putAll(filters);
        }

        // Zero adds no manufacturer key from this parameter, so a manufId entry in filters
        // survives.
        if (manufId != 0) {
            filterMap.put("manufId", manufId);
        }

        filterMap.put("groupByDiam", groupByDiam);
        // sort and order are put even when null.
        filterMap.put("sort", sort);
        filterMap.put("order", order);
        filterMap.put("offset", offset);
        filterMap.put("limit", limit);
        session.b(SpeakerApi.class).getSpeakers(filterMap).O(new ErrorResponseHandler<>(response));
    }

    /**
     * title is added only when non-empty, and manufId only when nonzero. sort, order, offset and
     * limit are always present.
     */
    private void requestSearch(long manufId, String title, String sort, String order, long offset, long limit, ResponseCallback<List<Map<String, Object>>> response)
    {
        Map<String, Object> filters = new HashMap<>(5);

        if (manufId != 0) {
            filters.put("manufId", manufId);
        }

        filters.put("sort", sort);
        filters.put("order", order);
        filters.put("offset", offset);
        filters.put("limit", limit);

        if (!StringUtils.isNullOrEmpty(title)) {
            filters.put("title", title);
        }

        session.b(SpeakerApi.class).getShortSpeakers(filters).O(new ErrorResponseHandler<>(response));
    }

    private void requestPage(long id, int pageNumber, ResponseCallback<Map<String, Object>> response)
    {
        session.b(SpeakerApi.class).getSpeaker(id, pageNumber).O(new ErrorResponseHandler<>(response));
    }

    private void requestIndexed(int page, int average, ResponseCallback<Map<String, Object>> response)
    {
        session.b(SpeakerApi.class).getAverages(page, average).O(new ErrorResponseHandler<>(response));
    }

    /**
     * from, to and offset go to getOfflineSpeakers in this order.
     */
    private void requestRange(long from, long to, long offset, ResponseCallback<List<Map<String, Object>>> response)
    {
        session.b(SpeakerApi.class).getOfflineSpeakers(from, to, offset).O(new ErrorResponseHandler<>(response));
    }

    private void enqueueById(long id, j_2<Map<String, Object>> emitter)
    {
        requestById(id, ((r<Map<String, Object>> response, ApiResponse apiResponse) -> deliverById(emitter, response, apiResponse)));
    }

    private void enqueueFiltered(long manufId, Map filters, int groupByDiam, String sort, String order, long offset, long limit, j_2<List<Map<String, Object>>> emitter)
    {
        requestFiltered(manufId, filters, groupByDiam, sort, order, offset, limit, ((r<List<Map<String, Object>>> response, ApiResponse apiResponse) -> deliverFiltered(emitter, response, apiResponse)));
    }

    private void enqueueSearch(long manufId, String title, String sort, String order, long offset, long limit, j_2<List<Map<String, Object>>> emitter)
    {
        requestSearch(manufId, title, sort, order, offset, limit, ((r<List<Map<String, Object>>> response, ApiResponse apiResponse) -> deliverSearch(emitter, response, apiResponse)));
    }

    private void enqueuePage(long id, int page, j_2<Map<String, Object>> emitter)
    {
        requestPage(id, page, ((r<Map<String, Object>> response, ApiResponse apiResponse) -> deliverAt(emitter, response, apiResponse)));
    }

    private void enqueueIndexed(int page, int average, j_2<Map<String, Object>> emitter)
    {
        requestIndexed(page, average, ((r<Map<String, Object>> response, ApiResponse apiResponse) -> deliverByIndex(emitter, response, apiResponse)));
    }

    private void enqueueRange(long from, long to, long offset, j_2<List<Map<String, Object>>> emitter)
    {
        requestRange(from, to, offset, ((r<List<Map<String, Object>>> response, ApiResponse apiResponse) -> deliverRange(emitter, response, apiResponse)));
    }

    /**
     * All six deliver methods share one rule: a null apiResponse emits the body, and anything else
     * goes to handleResponse.
     */
    private void deliverById(j_2<Map<String, Object>> emitter, r response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverFiltered(j_2<List<Map<String, Object>>> emitter, r response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverSearch(j_2<List<Map<String, Object>>> emitter, r response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverAt(j_2<Map<String, Object>> emitter, r response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverByIndex(j_2<Map<String, Object>> emitter, r response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    private void deliverRange(j_2<List<Map<String, Object>>> emitter, r response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.a(response.a());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    public i_2<Map<String, Object>> observeById(long id)
    {
        return i_2.c((j_2<Map<String, Object>> emitter) -> ProductClient.this.enqueueById(id, emitter));
    }

    /**
     * The filters map is read only when the lambda runs, so changes made to it before then end up
     * in the request.
     */
    public i_2<List<Map<String, Object>>> observeFiltered(long manufId, Map<String, Object> filters, int groupByDiam, String sort, String order, long offset, long limit)
    {
        return i_2.c(emitter -> ProductClient.this.enqueueFiltered(manufId, filters, groupByDiam, sort, order, offset, limit, emitter));
    }

    public i_2<List<Map<String, Object>>> observeSearch(long manufId, String title, String sort, String order, long offset, long limit)
    {
        return i_2.c(emitter -> ProductClient.this.enqueueSearch(manufId, title, sort, order, offset, limit, emitter));
    }

    public i_2<Map<String, Object>> observePage(long id, int page)
    {
        return i_2.c(emitter -> enqueuePage(id, page, emitter));
    }

    public i_2<Map<String, Object>> observeIndexed(int page, int average)
    {
        return i_2.c(emitter -> enqueueIndexed(page, average, emitter));
    }

    public i_2<List<Map<String, Object>>> observeRange(long from, long to, long offset)
    {
        return i_2.c(emitter -> enqueueRange(from, to, offset, emitter));
    }
}
