package app.network;

import android.util.Log;

import app.util.ApiResponse;
import app.util.StringUtils;

import j.r;

public abstract class CallbackAdapter<T> implements j.d_2<T> {


    protected final ResponseCallback<T> callback;

    public CallbackAdapter(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void a(j.b_2<T> call, Throwable t) {
        // Falls back to a fixed text so the callback never gets an empty message; status 0 marks a
        // failure with no HTTP response.
        String message =
                StringUtils.isNullOrEmpty(t.getLocalizedMessage()) ? "Empty Error" : t.getLocalizedMessage();

        Log.d("REQUEST", message);

        if (callback != null)
            callback.onResult(null, new ApiResponse(message, 0));
    }




    /**
     * Invoked for a received HTTP response.
     * <p>
     * <p>Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call {@link r#e() isSuccessful()} to determine if the response indicates success.
     */
    @Override
    public void b(j.b_2<T> call, r<T> response) {
        // A non-success response still goes to the callback, together with the error built by the
        // subclass; a null callback skips both paths.
        if (response.e()) {
            Log.d("REQUEST", "Запрос: " + response.g().t0().i().F().toString());
            if (callback != null) callback.onResult(response, null);
        } else {
            Log.d("REQUEST", "Ошибка запроса(" + response.b() + "), " + response.f());
            Log.d("REQUEST", response.g().toString());
            Log.d("REQUEST", "Запрос: " + response.g().t0().i().F().toString());
            if (callback != null)
                callback.onResult(response, buildError(response));
        }
    }

    /**
     * Called only for non-success responses.
     */
    protected abstract ApiResponse buildError(r<T> response);
}
