package app.network;

import android.util.Log;

import app.util.ApiResponse;
import app.util.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallbackAdapter<T> implements Callback<T> {


    protected final ResponseCallback<T> callback;

    public CallbackAdapter(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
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
     * Call {@link Response#isSuccessful() isSuccessful()} to determine if the response indicates success.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A non-success response still goes to the callback, together with the error built by the
        // subclass; a null callback skips both paths.
        if (response.isSuccessful()) {
            Log.d("REQUEST", "Запрос: " + response.raw().request().url().url().toString());
            if (callback != null) callback.onResult(response, null);
        } else {
            Log.d("REQUEST", "Ошибка запроса(" + response.code() + "), " + response.message());
            Log.d("REQUEST", response.raw().toString());
            Log.d("REQUEST", "Запрос: " + response.raw().request().url().url().toString());
            if (callback != null)
                callback.onResult(response, buildError(response));
        }
    }

    /**
     * Called only for non-success responses.
     */
    protected abstract ApiResponse buildError(Response<T> response);
}
