package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import e.a.a.b.i_2;
import e.a.a.b.j_2;

import j.r;
import j.s;

import java.util.Map;
import java.util.Objects;

public final class SessionClient extends UnauthorizedHandler {
    /**
     * Field initializers run after super(retrofit) returns, so the UnauthorizedHandler constructor
     * must already have set session. The service is created once per client.
     */
    private final LogoutApi service = session.b(LogoutApi.class);

    public SessionClient(s retrofit) {
        super(retrofit);
    }

    public final i_2<Map<String, Object>> observeCurrent() {
        return i_2.c((j_2<Map<String, Object>> emitter) -> enqueueCurrent(SessionClient.this, emitter));
    }

    /**
     * The callback needs both the emitter and the client for handleResponse, so both are passed in
     * explicitly.
     */
    private static final void enqueueCurrent(final SessionClient sessionClient, final j_2<Map<String, Object>> emitter) {
        sessionClient.requestCurrent((r<Map<String, Object>> response, ApiResponse apiResponse) -> deliverCurrent(emitter, sessionClient, response, apiResponse));
    }

    /**
     * requireNonNull makes a null body throw NullPointerException here instead of passing null to
     * the emitter.
     */
    private static final void deliverCurrent(j_2<Map<String, Object>> emitter, SessionClient sessionClient, r<Map<String, Object>> response, ApiResponse apiResponse) {
        if (apiResponse == null) {
            emitter.a(Objects.requireNonNull(response.a()));
        } else {
            sessionClient.handleResponse(response, apiResponse, emitter);
        }

    }

    public final void requestCurrent(ResponseCallback<Map<String, Object>> callback) {
        // The logout call always passes an empty string.
        service.logout("").O(new ErrorResponseHandler<>(callback));
    }
}
