/*
 * Supplies three request headers to a HeaderInterceptor: a persisted device ID, plus the language
 * and country of the default locale. The constructor registers the instance with the interceptor,
 * so every instance becomes a header source as soon as it is built. getDeviceId creates an
 * uppercase random UUID on first use and stores it under DEVICE_ID_KEY, so later calls and later
 * runs return the same value.
 */
package app.billing;

import android.content.Context;

import app.network.HeaderInterceptor;
import app.network.api.DefaultClient;
import app.util.PreferenceStore;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class HeaderProvider implements HeaderSource, HeaderInterceptor.HeaderProvider {

    private Context context;

    private PreferenceStore prefs;

    private HeaderInterceptor headerRegistry;

    private DefaultClient deviceRepo;

    public HeaderProvider(Context context,
                          PreferenceStore prefs,
                          HeaderInterceptor headerRegistry,
                          DefaultClient deviceRepo) {
        this.context = context;
        this.prefs = prefs;
        this.headerRegistry = headerRegistry;
        this.deviceRepo = deviceRepo;

        headerRegistry.addHeaderProvider(this);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Sized for the three headers that are always put.
        final Map<String, String> res = new HashMap<>(3);

        res.put("X-Device-ID", getDeviceId());

        if (getLanguage2() != null){
            res.put("X-User-Language", getLanguage2());
        } else{
            res.put("X-User-Language", "en");
        }

        if (getCountry2() != null){
            res.put("X-User-Country", getCountry2());
        } else{
            res.put("X-User-Country", "UNK");
        }

        return res;
    }

    public String getDeviceId() {

        // An empty string means no ID has been stored yet, which triggers generation below.
        String deviceUid = prefs.getStringOrDefault("DEVICE_ID_KEY", "");

        if (deviceUid.isEmpty()) {
            deviceUid = UUID.randomUUID().toString().toUpperCase();
            // The ID is written back before returning, so only the first call on a device
            // generates one.
            prefs.putString2("DEVICE_ID_KEY", deviceUid);
        }

        return deviceUid;
    }

    public String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public String getCountry2() {
        return Locale.getDefault().getCountry();
    }

}
