// Stand-in for the VK SDK (com.vk:android-sdk, not served by any registry here).
// A sign-in token; the stand-in gives none out, since no sign-in succeeds.
package com.vk.api.sdk.auth;

public final class VKAccessToken {

    private final String accessToken;
    private final String email;

    public VKAccessToken(String accessToken, String email) {
        this.accessToken = accessToken;
        this.email = email;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }
}
