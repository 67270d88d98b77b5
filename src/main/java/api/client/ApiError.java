/*
 * Represents a failed API call in one of two forms: a server reply with an HTTP code, message and
 * body text, or a connection failure tagged with an ErrorType. Only the second form carries a
 * string resource, which getLocalizedMessage prefers over the plain message.
 */
package api.client;

import android.content.Context;

import app.util.ApiResponse;

import com.ralderia.app.R;

public class ApiError extends ApiResponse {

    public final int code2;
    public final String message2;
    private final String text;
    private final ErrorType errorType;

    public enum ErrorType {
        HttpErrorTimeOut(R.string.error_timeout),
        HttpErrorNoConnection(R.string.error_no_internet),
        HttpErrorUnknown(R.string.error_con_unknown);

        private final int messageRes;

        ErrorType(int msgRes) {
            messageRes = msgRes;
        }

        public int getMessageRes() {
            return messageRes;
        }
    }

    public ApiError(int code, String message, String content) {
        super(message, code);
        code2 = code;
        message2 = message;
        text = content;
        errorType = null;
    }

    public boolean containsText(String query) {
        return text.contains(query);
    }

    /**
     * Example: new ApiError(0, HttpErrorTimeOut) yields the error_timeout string when given a
     * Context, but an empty string when the Context is null.
     */
    public String getLocalizedMessage(Context context) {
        if (context != null) {
            if (getMessageResId() != 0) {
                return context.getString(getMessageResId());
            } else {
                return message2;
            }
        }
        return message2;
    }

    /**
     * Zero means no resource, which is always the case for the code-and-message constructor
     * because it leaves errorType null.
     */
    public int getMessageResId() {
        if (errorType != null) {
            return errorType.getMessageRes();
        } else {
            return 0;
        }
    }

    public ApiError(int code, ErrorType code0) {
        super("", code);
        code2 = code;
        errorType = code0;
        message2 = "";
        text = "";
    }
}
