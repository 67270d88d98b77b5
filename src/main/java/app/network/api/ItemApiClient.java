/*
 * Wraps favorites endpoints as RxJava Singles. Each public getter gives Single.create a lambda
 * that, on subscription, calls a private fetch method. That method enqueues a FavoritesApi call
 * through a request method, wrapping its callback in an ErrorResponseHandler, and routes the
 * resulting response and ApiResponse pair to a handler that emits the body or defers to the
 * inherited handleResponse. Because Single.create is lazy, nothing is sent until subscription, and
 * each subscription enqueues a new request. No state is kept beyond the inherited session.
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

public class ItemApiClient extends UnauthorizedHandler {
    public ItemApiClient(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Enqueues FavoritesApi.addFavorite with id and owner; handleCountResult settles the Single.
     */
    public Single<Map<String, Object>> getByIdAndOwner(int id, long owner) {
        return Single.create(e -> fetchByIdAndOwner(id, owner, e));
    }

    /**
     * Enqueues FavoritesApi.removeFavorite with id and flag, answered through handleItemResult.
     */
    public Single<Map<String, Object>> getByIdAndFlag(int id, long flag) {
        return Single.create(e -> fetchByIdAndFlag(id, flag, e));
    }

    /**
     * Enqueues deleteLastPopularFavorites for the given id.
     */
    public Single<Map<String, Object>> getById(int id) {
        return Single.create(e -> fetchById(id, e));
    }

    /**
     * Enqueues getFavorites with no arguments.
     */
    public Single<Map<String, Object>> getAll() {
        return Single.create(e -> fetchAll(e));
    }

    /**
     * Sends the filter map to addOfflineFavorites as given.
     */
    public Single<Map<String, Object>> getByFilter(Map<String, Object> filter) {
        return Single.create(e -> fetchByFilter(filter, e));
    }

    /**
     * Pages through getOfflineFavorites; a speaker of 0 also raises the extra flag argument, as
     * requestPageBySpeaker shows.
     */
    public Single<List<Map<String, Object>>> getPageBySpeaker(long speaker, long offset, long limit) {
        return Single.create(e -> fetchPageBySpeaker(speaker, offset, limit, e));
    }

    /**
     * Unlike getPageBySpeaker, this reads getFavoritesStat and passes speaker straight through as
     * the user argument, with no flag.
     */
    public Single<List<Map<String, Object>>> getPage(long speaker, long offset, long limit) {
        return Single.create(e -> loadItemsPage(speaker, offset, limit, e));
    }

    private void loadItemsPage(long speaker, long offset, long limit, SingleEmitter events) {
        // requestPage enqueues getFavoritesStat, and handleItemListResult settles the Single with
        // its outcome.
        requestPage(speaker, offset, limit, (call, response) -> handleItemListResult(events, call, response));
    }

    /**
     * Every handler in this class follows one rule. A null response forwards call.body() to events,
     * and any non-null response goes through the inherited handleResponse.
     */
    private void handleListResult(SingleEmitter events, Response call, ApiResponse response) {
        // A Single emitter accepts one terminal signal, and under RxJava 3 a null body passed to
        // onSuccess is turned into an error signal rather than a success.
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleItemResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleSingleResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleMapResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleItemListResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleDetailResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleCountResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void requestByIdAndOwner(int id, long owner, ResponseCallback<Map<String, Object>> callback) {
        // A proxy is built from the inherited session on every call, and nothing is cached in this
        // class, so each request creates its own instead of reusing one.
        FavoritesApi api = session.create(FavoritesApi.class);
        api.addFavorite(id, owner).enqueue(new ErrorResponseHandler<>(callback));
    }

    private void requestByIdAndFlag(int id, long flag, ResponseCallback<Map<String, Object>> callback) {
        FavoritesApi api = session.create(FavoritesApi.class);
        api.removeFavorite(id, flag).enqueue(new ErrorResponseHandler<>(callback));
    }

    private void requestById(int id, ResponseCallback<Map<String, Object>> handler) {
        FavoritesApi api = session.create(FavoritesApi.class);
        api.deleteLastPopularFavorites(id).enqueue(new ErrorResponseHandler<>(handler));
    }

    private void requestAll(ResponseCallback<Map<String, Object>> handler) {
        FavoritesApi api = session.create(FavoritesApi.class);
        api.getFavorites().enqueue(new ErrorResponseHandler<>(handler));
    }

    private void requestByFilter(Map<String, Object> filter, ResponseCallback<Map<String, Object>> handler) {
        FavoritesApi api = session.create(FavoritesApi.class);
        api.addOfflineFavorites(filter).enqueue(new ErrorResponseHandler<>(handler));
    }

    private void requestPageBySpeaker(long speaker, long offset, long limit, ResponseCallback<List<Map<String, Object>>> callback) {
        // Worked example: speaker 0 sends speaker 0 with flag 1, while speaker 42 sends 42 with
        // flag 0; offset and limit pass through unchanged.
        FavoritesApi api = session.create(FavoritesApi.class);
        // the flag is set when no speaker is given
        api.getOfflineFavorites(speaker, speaker == 0 ? 1 : 0, offset, limit).enqueue(new ErrorResponseHandler<>(callback));
    }

    private void requestPage(long user, long offset, long limit, ResponseCallback<List<Map<String, Object>>> callback) {
        FavoritesApi api = session.create(FavoritesApi.class);
        // user here receives the speaker value from getPage.
        api.getFavoritesStat(user, offset, limit).enqueue(new ErrorResponseHandler<>(callback));
    }

    private void fetchByIdAndOwner(int id, long owner, SingleEmitter events) {
        requestByIdAndOwner(id, owner, (c, r) -> handleCountResult(events, c, r));
    }

    private void fetchByIdAndFlag(int id, long flag, SingleEmitter events) {
        requestByIdAndFlag(id, flag, (c, r) -> handleItemResult(events, c, r));
    }

    private void fetchById(int id, SingleEmitter events) {
        requestById(id, (c, r) -> handleSingleResult(events, c, r));
    }

    private void fetchAll(SingleEmitter events) {
        requestAll((c, r) -> handleDetailResult(events, c, r));
    }

    /**
     * filter arrives as a raw Map and is handed on to the typed request method without a cast.
     */
    private void fetchByFilter(Map filter, SingleEmitter events) {
        requestByFilter(filter, (c, r) -> handleMapResult(events, c, r));
    }

    private void fetchPageBySpeaker(long speaker, long offset, long limit, SingleEmitter events) {
        requestPageBySpeaker(speaker, offset, limit, (c, r) -> handleListResult(events, c, r));
    }
}
