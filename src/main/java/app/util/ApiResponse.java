/*
 * Holds an HTTP status code and an error message, built either from a parsed response body or from
 * a message given directly.
 */
package app.util;

import java.util.Map;

public class ApiResponse {

    private int code;
    private String message;

    public ApiResponse(Map<String, Object> responseBody, int code) {
        this.code = code;

        // A null or empty body gives a fixed message ending in the code, such as "HTTP code -
        // 404". Otherwise the "message" entry is read through MapReader, so a missing key gives
        // "".
        if (responseBody == null || responseBody.isEmpty()) {
            this.message = StringUtils.format("Ошибка. HTTP code - %d", code);
        } else {
            this.message = new MapReader(responseBody).getString("message");
        }
    }

    public ApiResponse(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
