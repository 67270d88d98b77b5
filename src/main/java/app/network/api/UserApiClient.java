/*
 * Turns PurchaseApi calls for user info and purchase verification into RxJava Singles. Each Single
 * getter subscribes lazily to a private fetch method, which calls a public request method with a
 * callback bound to the emitter. The request method enqueues the call behind an
 * ErrorResponseHandler. Because the request methods are public, callers can also drive them with
 * their own ResponseCallback and skip the Single wrapper.
 */
package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Map;

public class UserApiClient extends UnauthorizedHandler {
    public UserApiClient(Retrofit retrofit) {
        super(retrofit);
    }

    public Single<Map<String, Object>> getCurrentUser() {
        // The method reference works because fetchCurrentUser takes just the emitter, matching the
        // shape Single.create expects.
        return Single.create(this::fetchCurrentUser);
    }

    /**
     * version, signature, content and sender go to postReceiptPurchase in that order.
     */
    public Single<Map<String, Object>> getByFourKeys(String version, String signature, String content, String sender) {
        return Single.create(e -> fetchByFourKeys(version, signature, content, sender, e));
    }

    /**
     * key and value go to postProductPurchase.
     */
    public Single<Map<String, Object>> getByKeyPair(String key, String value) {
        return Single.create(e -> fetchByKeyPair(key, value, e));
    }

    /**
     * The boolean is sent as a number, as requestByKeyPairFlag shows.
     */
    public Single<Map<String, Object>> getByKeyPairFlag(String key, String value, boolean flag) {
        return Single.create(e -> fetchByKeyPairFlag(key, value, flag, e));
    }

    public void requestByFourKeys(String version, String signature,
                                  String content, String sender, ResponseCallback<Map<String, Object>> rep) {
        PurchaseApi api = session.create(PurchaseApi.class);
        // The strings are forwarded as given; nothing here checks them for null or empty.
        api.postReceiptPurchase(version, signature, content, sender).enqueue(new ErrorResponseHandler<>(rep));
    }

    public void requestByKeyPair(String key, String value, ResponseCallback<Map<String, Object>> rep) {
        PurchaseApi api = session.create(PurchaseApi.class);
        api.postProductPurchase(key, value).enqueue(new ErrorResponseHandler<>(rep));
    }

    public void requestByKeyPairFlag(String key, String value, boolean flag, ResponseCallback<Map<String, Object>> rep) {
        PurchaseApi api = session.create(PurchaseApi.class);
        // Example: flag true sends 1 and false sends 0 to postSubscriptionPurchase.
        api.postSubscriptionPurchase(key, value, flag ? 1 : 0).enqueue(new ErrorResponseHandler<>(rep));
    }

    public void requestCurrentUser(ResponseCallback<Map<String, Object>> callback) {
        PurchaseApi api = session.create(PurchaseApi.class);
        // No parameters are sent; the call is built only from the session's proxy.
        api.getUserInfoToken().enqueue(new ErrorResponseHandler<>(callback));
    }

    private void fetchCurrentUser(SingleEmitter events) {
        // The lambda's callResponseState and apiResponse map to the handler's call and response
        // parameters.
        requestCurrentUser((callResponseState, apiResponse) -> handleCurrentUserResult(events, callResponseState, apiResponse));
    }

    private void fetchByFourKeys(String version, String signature, String content, String sender, SingleEmitter events) {
        requestByFourKeys(version, signature, content, sender, (callResponseState, apiResponse) -> handleFourKeyResult(events, callResponseState, apiResponse));
    }

    private void fetchByKeyPair(String key, String value, SingleEmitter events) {
        requestByKeyPair(key, value, (callResponseState, apiResponse) -> handlePairResult(events, callResponseState, apiResponse));
    }

    private void fetchByKeyPairFlag(String key, String value, boolean flag, SingleEmitter events) {
        requestByKeyPairFlag(key, value, flag, (callResponseState, apiResponse) -> handleFlagResult(events, callResponseState, apiResponse));
    }

    /**
     * A null response forwards call.body() to events, and any non-null response goes to the inherited
     * handleResponse. All four handlers are identical.
     */
    private void handleCurrentUserResult(SingleEmitter events, Response call, ApiResponse response) {
        // Only the first terminal signal reaches the subscriber; under RxJava 3 a null body handed
        // to onSuccess becomes an error signal.
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleFlagResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleFourKeyResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handlePairResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }
}
