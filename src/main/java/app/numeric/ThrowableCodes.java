/*
 * Pulls a numeric code out of a failure: for an ApiException it is the code of the exception's
 * response, and for any other Throwable it is 0.
 */
package app.numeric;

import app.util.ApiException;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableCodes {
    /**
     * A non-ApiException returns 0 without any response being read.
     */
    public static final int codeOf(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        ApiException apiException = throwable instanceof ApiException ? (ApiException) throwable : null;
        if (apiException == null) {
            return 0;
        }
        return codeOf(apiException);
    }

    // The HTTP code of the server answer the exception carries.
    public static final int codeOf(ApiException apiException) {
        Intrinsics.checkNotNullParameter(apiException, "<this>");
        return apiException.getResponse().getCode();
    }
}
