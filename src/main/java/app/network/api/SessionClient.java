/*
 * Exposes one request, LogoutApi.logout with an empty string, as a Single of the response map. On
 * subscription, observeCurrent runs the static enqueueCurrent, which passes the client explicitly
 * to the static deliverCurrent. A null ApiResponse emits the body, and any other value goes to the
 * client's handleResponse.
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
import java.util.Objects;

public final class SessionClient extends UnauthorizedHandler {
    /**
     * Created once per client during construction, after the superclass constructor has returned,
     * and reused by every request.
     */
    private final LogoutApi service = session.create(LogoutApi.class);

    public SessionClient(Retrofit retrofit) {
        super(retrofit);
    }

    public final Single<Map<String, Object>> observeCurrent() {
        return Single.create((SingleEmitter<Map<String, Object>> emitter) -> enqueueCurrent(SessionClient.this, emitter));
    }

    private static final void enqueueCurrent(final SessionClient sessionClient, final SingleEmitter<Map<String, Object>> emitter) {
        sessionClient.requestCurrent((Response<Map<String, Object>> response, ApiResponse apiResponse) -> deliverCurrent(emitter, sessionClient, response, apiResponse));
    }

    private static final void deliverCurrent(SingleEmitter<Map<String, Object>> emitter, SessionClient sessionClient, Response<Map<String, Object>> response, ApiResponse apiResponse) {
        if (apiResponse == null) {
            // requireNonNull makes a null body throw NullPointerException here instead of emitting
            // it.
            emitter.onSuccess(Objects.requireNonNull(response.body()));
        } else {
            sessionClient.handleResponse(response, apiResponse, emitter);
        }

    }

    public final void requestCurrent(ResponseCallback<Map<String, Object>> callback) {
        service.logout("").enqueue(new ErrorResponseHandler<>(callback));
    }
}
