// Stand-in for the Facebook SDK (com.facebook.android, not served by any registry here).
// The answer to a Graph request: here always the error that the Graph API cannot be reached.
package com.facebook;

public final class GraphResponse {

    private final String error;

    GraphResponse(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{GraphResponse: error: " + error + "}";
    }
}
