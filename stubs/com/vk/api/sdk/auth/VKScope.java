// Stand-in for the VK SDK (com.vk:android-sdk, not served by any registry here).
// The access rights a login asks for.
package com.vk.api.sdk.auth;

public enum VKScope {
    EMAIL,
    OFFLINE
}
