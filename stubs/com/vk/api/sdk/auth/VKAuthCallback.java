// Stand-in for the VK SDK (com.vk:android-sdk, not served by any registry here).
// Result of a login.
package com.vk.api.sdk.auth;

public interface VKAuthCallback {

    void onLogin(VKAccessToken token);

    void onLoginFailed(int errorCode);
}
