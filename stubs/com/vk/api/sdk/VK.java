// Stand-in for the VK SDK (com.vk:android-sdk, not served by any registry here).
// No sign-in succeeds: a login starts no VK screen, so no activity result is VK's and the app's own
// result handling goes on as usual.
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Intent;

import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import java.util.Collection;

public final class VK {

    private VK() {
    }

    public static void login(Activity activity, Collection<VKScope> scopes) {
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        return false;
    }
}
