package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import e.a.a.b.i_2;
import e.a.a.b.j_2;

import j.r;
import j.s;

import java.util.Map;

/**
 * The request methods are public, so callers can use them with a ResponseCallback directly instead
 * of through the getters.
 */
public class UserApiClient extends UnauthorizedHandler {
    public UserApiClient(s retrofit) {
        super(retrofit);
    }

    /**
     * Reaches getUserInfoToken, which takes no arguments.
     */
    public i_2<Map<String, Object>> getCurrentUser() {
        return i_2.c(this::fetchCurrentUser);
    }

    /**
     * The four strings reach postReceiptPurchase in this same order. Swapping two of them still
     * compiles, so the order must be kept by hand.
     */
    public i_2<Map<String, Object>> getByFourKeys(String version, String signature, String content, String sender) {
        return i_2.c(e -> fetchByFourKeys(version, signature, content, sender, e));
    }

    /**
     * Reaches postProductPurchase with key and value in that order.
     */
    public i_2<Map<String, Object>> getByKeyPair(String key, String value) {
        return i_2.c(e -> fetchByKeyPair(key, value, e));
    }

    public i_2<Map<String, Object>> getByKeyPairFlag(String key, String value, boolean flag) {
        return i_2.c(e -> fetchByKeyPairFlag(key, value, flag, e));
    }

    public void requestByFourKeys(String version, String signature,
                                  String content, String sender, ResponseCallback<Map<String, Object>> rep) {
        PurchaseApi api = session.b(PurchaseApi.class);
        api.postReceiptPurchase(version, signature, content, sender).O(new ResponseHandler<>(rep));
    }

    public void requestByKeyPair(String key, String value, ResponseCallback<Map<String, Object>> rep) {
        PurchaseApi api = session.b(PurchaseApi.class);
        api.postProductPurchase(key, value).O(new ResponseHandler<>(rep));
    }

    public void requestByKeyPairFlag(String key, String value, boolean flag, ResponseCallback<Map<String, Object>> rep) {
        PurchaseApi api = session.b(PurchaseApi.class);
        // The boolean is sent as an int, with true as 1 and false as 0.
        api.postSubscriptionPurchase(key, value, flag ? 1 : 0).O(new ResponseHandler<>(rep));
    }

    public void requestCurrentUser(ResponseCallback<Map<String, Object>> callback) {
        PurchaseApi api = session.b(PurchaseApi.class);
        api.getUserInfoToken().O(new ResponseHandler<>(callback));
    }

    private void fetchCurrentUser(j_2 events) {
        requestCurrentUser((callResponseState, apiResponse) -> handleCurrentUserResult(events, callResponseState, apiResponse));
    }

    private void fetchByFourKeys(String version, String signature, String content, String sender, j_2 events) {
        requestByFourKeys(version, signature, content, sender, (callResponseState, apiResponse) -> handleFourKeyResult(events, callResponseState, apiResponse));
    }

    private void fetchByKeyPair(String key, String value, j_2 events) {
        requestByKeyPair(key, value, (callResponseState, apiResponse) -> handlePairResult(events, callResponseState, apiResponse));
    }

    private void fetchByKeyPairFlag(String key, String value, boolean flag, j_2 events) {
        requestByKeyPairFlag(key, value, flag, (callResponseState, apiResponse) -> handleFlagResult(events, callResponseState, apiResponse));
    }

    /**
     * A null response forwards call.a() to events, and any non-null response goes to the inherited
     * handleResponse. All four handlers are identical.
     */
    private void handleCurrentUserResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleFlagResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleFourKeyResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handlePairResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }
}
