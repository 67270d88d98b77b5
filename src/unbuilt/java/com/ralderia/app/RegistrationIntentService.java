/*
 * Gets this device's Google Play services instance ID token for the configured GCM sender, stores
 * it in the app preferences under DEVICE_TOKEN_KEY, then asks PushManager to register. It runs on
 * the IntentService worker thread, which the blocking getToken call needs, and is started by
 * SBLInstanceIDListener when the token is refreshed.
 */
package com.ralderia.app;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;
import com.ralderia.api.ApiError;
import com.ralderia.api.PushManager;
import com.ralderia.api.ResultCallback;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = RegistrationIntentService.class.toString();

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    "GCM", null);
            if(token != null && token.length() > 0) {
                SharedPreferences prefs = App.getInstance().getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("DEVICE_TOKEN_KEY", token);
                // commit writes synchronously, so the token is stored before register is called.
                editor.commit();
                Log.d(TAG, "Device registration token received");
                PushManager.getInstance().register(new ResultCallback() {
                    @Override
                    public void onResult(ApiError error) {
                    }
                });
            }
        } catch (Exception e) {
            // Any failure is only logged, and no retry is scheduled here.
            Log.d(TAG, "Retrieve device token error - " + e.getLocalizedMessage());
        }
    }

}
