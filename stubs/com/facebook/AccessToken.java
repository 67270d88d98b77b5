// Stand-in for the Facebook SDK (com.facebook.android, not served by any registry here).
// A sign-in token; the stand-in gives none out, since no sign-in succeeds.
package com.facebook;

public final class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
