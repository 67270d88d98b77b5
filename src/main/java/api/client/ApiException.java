/*
 * Carries an ApiError as a checked throwable, taking its message from getLocalizedMessage(null).
 */
package api.client;

public class ApiException extends Throwable {
    private ApiError error;

    public ApiException(ApiError error) {
        super(error.getLocalizedMessage(null));
        this.error = error;
    }

    public ApiError getError() {
        return error;
    }
}
