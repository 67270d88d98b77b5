/*
 * Reacts to a refresh of the Google Play services instance ID token by starting
 * RegistrationIntentService, which fetches the new token and registers it again.
 */
package com.ralderia.app;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceIDListenerService;

public class SBLInstanceIDListener extends InstanceIDListenerService {

    private static final String TAG = SBLInstanceIDListener.class.toString();

    @Override
    public void onTokenRefresh() {
        Log.d(TAG, "onTokenRefresh");
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }

}
