/*
 * Wraps a server result for a ResponseCallback as either a success body or an ApiError. The first
 * constructor decides by status code, treating 400 and above as an error and reading a message and
 * field out of the body. The other two constructors build errors from a tag string or an error
 * type. dispatch hands the finished response to its callback.
 */
package api.client;

import java.util.ArrayList;
import java.util.HashMap;

public class ApiResponse {
    private final int code;
    private final Object body;
    private final ResponseCallback callback;
    private final ApiError error;
    /**
     * Set only by the String constructor; null in the other two.
     */
    private final String tag;

    public ApiResponse(Object body, int code, ResponseCallback callback) {
        this.code = code;
        this.callback = callback;
        this.tag = null;
        // An error response drops the body and keeps only what the extract methods pull from it,
        // e.g. code 422 with body [{message: Bad, field: email}] gives ApiError(422, "Bad",
        // "email").
        if(code >= 400) {
            this.body = null;
            String errorMessage = extractErrorMessage(body);
            String errorField = extractErrorField(body);
            error = new ApiError(code, errorMessage, errorField);
        } else {
            this.body = body;
            this.error = null;
        }
    }

    /**
     * A null map, a missing key or a null value all give an empty string, so the ApiError never
     * receives null here.
     */
    private String extractErrorField(Object body) {
        String errorField = null;
        HashMap<String, Object> details = toMap(body);
        if(details != null) {
            Object field = details.get("field");
            if(field != null) {
                errorField = field.toString();
            }
        }
        if(errorField == null) {
            errorField = "";

        }
        return errorField;
    }

    /**
     * The body is expected to be null, a HashMap, or an ArrayList whose first element is a
     * HashMap; an empty list or a null body yields null.
     */
    private HashMap<String, Object> toMap(Object body) {
        HashMap<String, Object> details = null;
        if(body instanceof ArrayList) {
            ArrayList<Object> list = (ArrayList) body;
            if(list.size() > 0) {
                details = (HashMap<String, Object>) list.get(0);
            }
        } else {
            details = (HashMap<String, Object>) body;
        }
        return details;
    }

    private String extractErrorMessage(Object body) {
        String errorMessage = null;
        HashMap<String, Object> details = toMap(body);
        if(details != null) {
            Object message = details.get("message");
            if(message != null) {
                errorMessage = message.toString();
            }
        }
        if(errorMessage == null) {
            errorMessage = "";
        }
        return errorMessage;
    }

    /**
     * Requires a non-null callback; the response passes itself, so the callback reads body, error
     * or tag from it.
     */
    public void dispatch() {
        callback.onResult(this);
    }

    public Object getBody() {
        return body;
    }

    public ApiError getError() {
        return error;
    }

    public String getTag() {
        return tag;
    }

    public ApiResponse(String error, int code, ResponseCallback callback) {
        this.code = code;
        this.callback = callback;
        this.tag = error;
        // Codes of 400 and above get an error with empty message and field; the string itself goes
        // only to tag, and body is always null.
        if(code >= 400) {
            this.error = new ApiError(code, "", "");
        } else {
            this.error = null;
        }
        this.body = null;

    }

    public ApiResponse(ApiError.ErrorType errorType, int code, ResponseCallback callback) {
        this.code = code;
        this.callback = callback;
        this.tag = null;
        this.body = null;

        // Always builds an error, whatever the code.
        this.error = new ApiError(code, errorType);
    }
}
