/*
 * Defines the settings that ProjectRepository checks for offline mode; AppSettings implements it
 * with preference-backed subjects and a remote config.
 */
package app.billing;

import api.client.UnitSystem;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;


public interface SettingsStore {
    BehaviorSubject<Boolean> observeOfflineEnabled();
    boolean isOfflineEnabled();

    int getBlockCount();

    boolean isVersionCurrent();

    Single<Integer> fetchRemoteConfig();

    BehaviorSubject<UnitSystem> observeMeasureSystem();
}
