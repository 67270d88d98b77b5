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
 * Each public getter wraps one FavoritesApi call, but the getter names do not follow the endpoint
 * names. Check the request method each one reaches before reusing it.
 */
public class ItemApiClient extends UnauthorizedHandler {
    public ItemApiClient(s retrofit) {
        super(retrofit);
    }

    /**
     * Reaches addFavorite with id and owner, in that order.
     */
    public i_2<Map<String, Object>> getByIdAndOwner(int id, long owner) {
        return i_2.c(e -> fetchByIdAndOwner(id, owner, e));
    }

    /**
     * Reaches removeFavorite, and flag is passed unchanged as its second argument.
     */
    public i_2<Map<String, Object>> getByIdAndFlag(int id, long flag) {
        return i_2.c(e -> fetchByIdAndFlag(id, flag, e));
    }

    /**
     * Reaches deleteLastPopularFavorites with id.
     */
    public i_2<Map<String, Object>> getById(int id) {
        return i_2.c(e -> fetchById(id, e));
    }

    public i_2<Map<String, Object>> getAll() {
        return i_2.c(e -> fetchAll(e));
    }

    /**
     * The filter map goes to addOfflineFavorites as given, with no keys added.
     */
    public i_2<Map<String, Object>> getByFilter(Map<String, Object> filter) {
        return i_2.c(e -> fetchByFilter(filter, e));
    }

    public i_2<List<Map<String, Object>>> getPageBySpeaker(long speaker, long offset, long limit) {
        return i_2.c(e -> fetchPageBySpeaker(speaker, offset, limit, e));
    }

    /**
     * Reaches getFavoritesStat, not getOfflineFavorites, and speaker is sent in the user position.
     */
    public i_2<List<Map<String, Object>>> getPage(long speaker, long offset, long limit) {
        return i_2.c(e -> loadItemsPage(speaker, offset, limit, e));
    }

    private void loadItemsPage(long speaker, long offset, long limit, j_2 events) {
        requestPage(speaker, offset, limit, (call, response) -> handleItemListResult(events, call, response));
    }

    /**
     * Every handler in this class follows one rule. A null response forwards call.a() to events,
     * and any non-null response goes through the inherited handleResponse.
     */
    private void handleListResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleItemResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleSingleResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleMapResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleItemListResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleDetailResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleCountResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void requestByIdAndOwner(int id, long owner, ResponseCallback<Map<String, Object>> callback) {
        FavoritesApi api = session.b(FavoritesApi.class);
        api.addFavorite(id, owner).O(new ResponseHandler<>(callback));
    }

    private void requestByIdAndFlag(int id, long flag, ResponseCallback<Map<String, Object>> callback) {
        FavoritesApi api = session.b(FavoritesApi.class);
        api.removeFavorite(id, flag).O(new ResponseHandler<>(callback));
    }

    private void requestById(int id, ResponseCallback<Map<String, Object>> handler) {
        FavoritesApi api = session.b(FavoritesApi.class);
        api.deleteLastPopularFavorites(id).O(new ResponseHandler<>(handler));
    }

    private void requestAll(ResponseCallback<Map<String, Object>> handler) {
        FavoritesApi api = session.b(FavoritesApi.class);
        api.getFavorites().O(new ResponseHandler<>(handler));
    }

    private void requestByFilter(Map<String, Object> filter, ResponseCallback<Map<String, Object>> handler) {
        FavoritesApi api = session.b(FavoritesApi.class);
        api.addOfflineFavorites(filter).O(new ResponseHandler<>(handler));
    }

    /**
     * Speaker 0 is the no-speaker case, so it sends (0, 1, offset, limit), while speaker 42 sends
     * (42, 0, offset, limit).
     */
    private void requestPageBySpeaker(long speaker, long offset, long limit, ResponseCallback<List<Map<String, Object>>> callback) {
        FavoritesApi api = session.b(FavoritesApi.class);
        // the flag is set when no speaker is given
        api.getOfflineFavorites(speaker, speaker == 0 ? 1 : 0, offset, limit).O(new ResponseHandler<>(callback));
    }

    private void requestPage(long user, long offset, long limit, ResponseCallback<List<Map<String, Object>>> callback) {
        FavoritesApi api = session.b(FavoritesApi.class);
        api.getFavoritesStat(user, offset, limit).O(new ResponseHandler<>(callback));
    }

    private void fetchByIdAndOwner(int id, long owner, j_2 events) {
        requestByIdAndOwner(id, owner, (c, r) -> handleCountResult(events, c, r));
    }

    private void fetchByIdAndFlag(int id, long flag, j_2 events) {
        requestByIdAndFlag(id, flag, (c, r) -> handleItemResult(events, c, r));
    }

    private void fetchById(int id, j_2 events) {
        requestById(id, (c, r) -> handleSingleResult(events, c, r));
    }

    private void fetchAll(j_2 events) {
        requestAll((c, r) -> handleDetailResult(events, c, r));
    }

    private void fetchByFilter(Map filter, j_2 events) {
        requestByFilter(filter, (c, r) -> handleMapResult(events, c, r));
    }

    private void fetchPageBySpeaker(long speaker, long offset, long limit, j_2 events) {
        requestPageBySpeaker(speaker, offset, limit, (c, r) -> handleListResult(events, c, r));
    }
}
