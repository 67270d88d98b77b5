/*
 * Static wrappers over the YandexMetrica library, each catching any exception so a metrics failure
 * never reaches the caller. initMetrica activates the library and turns on automatic activity
 * tracking.
 */
package com.ralderia.app;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

    public static void initMetrica(Application application) {
        try {
            YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY");
            YandexMetrica.activate(application.getApplicationContext(), configBuilder.build());
            YandexMetrica.enableActivityAutoTracking(application);
        } catch (Exception ex) {

        }
    }

    public static void reportError(String message, Throwable error) {
        try {
            YandexMetrica.reportError(message, error);
        } catch (Exception ex) {

        }
    }

    public static void reportEvent(String key) {
        try {
            YandexMetrica.reportEvent(key);
        } catch (Exception ex) {

        }
    }

    /**
     * params alternate key and value, each stored by toString(), e.g. ("Like", "YES") sends
     * {Like=YES}; the pairing loop runs outside the try, so it needs an even count with no null
     * elements.
     */
    public static void reportEventWithParams(String key, Object ... params) {
        Map<String, Object> eventParams = new HashMap<>();
        for (int i = 0; i < params.length; i+=2) {
            eventParams.put(params[i].toString(), params[i+1].toString());
        }
        try {
            YandexMetrica.reportEvent(key, eventParams);
        } catch (Exception ex) {

        }
    }

}
