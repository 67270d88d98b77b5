// Stand-in for the Facebook SDK (com.facebook.android, not served by any registry here).
// An error reported to a login callback.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
