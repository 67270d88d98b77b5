package app.network;

import app.util.ApiException;
import app.util.ApiResponse;

import e.a.a.b.j_2;

import j.r;
import j.s;

public class UnauthorizedHandler {

    private final e.a.a.j.c_2<Boolean> unauthorizedSubject = e.a.a.j.b_2.t0();

    protected final s session;

    public UnauthorizedHandler(s session) {
        this.session = session;
    }

    /**
     * The exception reaches the emitter only when emitter.d() is false; the unauthorized signal
     * below does not depend on that check.
     */
    protected void handleResponse(r response, ApiResponse apiResponse, j_2 emitter) {
        if (!emitter.d()) {
            emitter.b(new ApiException(apiResponse));
        }
        // Only statuses 401 and 403 push TRUE to the subject; a null response or any other failure
        // emits nothing.
        if (response != null && (response.b() == 401 || response.b() == 403)) {
            unauthorizedSubject.e(Boolean.TRUE);
        }
    }
}
