/*
 * Turns failed API responses into Rx errors and broadcasts loss of authorization. handleResponse
 * fails the given single with an ApiException, and on HTTP 401 or 403 pushes TRUE to subscribers
 * of observeUnauthorized.
 */
package app.network;

import app.util.ApiException;
import app.util.ApiResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class UnauthorizedHandler {

    /**
     * A PublishSubject replays nothing, so only observers subscribed when a 401 or 403 arrives
     * receive the signal.
     */
    private final Subject<Boolean> unauthorizedSubject = PublishSubject.create();

    protected final Retrofit session;

    public UnauthorizedHandler(Retrofit session) {
        this.session = session;
    }

    public Observable<Boolean> observeUnauthorized() {
        return unauthorizedSubject.hide();
    }

    /**
     * The exception reaches the emitter only when emitter.isDisposed() is false; the unauthorized signal
     * below does not depend on that check.
     */
    protected void handleResponse(Response response, ApiResponse apiResponse, SingleEmitter emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(new ApiException(apiResponse));
        }
        if (response != null && (response.code() == 401 || response.code() == 403)) {
            unauthorizedSubject.onNext(Boolean.TRUE);
        }
    }
}
