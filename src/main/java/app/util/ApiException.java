/*
 * Throwable that carries an ApiResponse, whose message becomes the throwable's message. It extends
 * Throwable directly, so catch (Exception e) does not catch it.
 */
package app.util;

public class ApiException extends Throwable {

    private ApiResponse response;

    /**
     * response must not be null, since its message is read before the field is set.
     */
    public ApiException(ApiResponse response) {
        super(response.getMessage());
        this.response = response;
    }

    public String getErrorMessage() {
        return response.getMessage();
    }

    public ApiResponse getResponse() {
        return response;
    }
}
