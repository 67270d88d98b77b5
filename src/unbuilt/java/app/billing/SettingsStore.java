package app.billing;

import api.client.UnitSystem;

import e.a.a.b.Single;
import e.a.a.j.a_2;

/**
 * Offline mode, unit system and remote configuration values.
 */
public interface SettingsStore {
    a_2<Boolean> observeOfflineEnabled();
    boolean isOfflineEnabled();

    int getBlockCount();

    boolean isVersionCurrent();

    Single<Integer> fetchRemoteConfig();

    a_2<UnitSystem> observeMeasureSystem();
}
