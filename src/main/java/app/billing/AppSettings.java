/*
 * Keeps app settings in RxJava BehaviorSubjects backed by PreferenceStore and applies a
 * server-provided config. The constructor first loads each subject from stored preferences, then
 * subscribes so that every later value is written back. Unit system changes are saved and pushed
 * to UnitConverter on the given scheduler. Each band limit is saved only while its minimum stays
 * below its maximum. The offline flag is saved on the emitting thread. fetchRemoteConfig asks
 * StatsClient for the config of the installed version name, stores links, limits and a block
 * count, and records that version so isVersionCurrent then returns true for it.
 */
package app.billing;

import android.content.Context;

import api.client.DataRepository;
import api.client.UnitSystem;

import app.network.api.StatsClient;
import app.units.UnitConverter;
import app.util.PreferenceStore;
import com.ralderia.classes.MapReader;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;


public class AppSettings implements SettingsStore {
    Context context;
    Scheduler appConfig;
    PreferenceStore prefs;
    StatsClient versionInfo;

    /**
     * Every subject holds a value by the end of the constructor, so isOfflineEnabled and the band
     * filters can read getValue without a prior emission.
     */
    BehaviorSubject<Boolean> enabledOffline = BehaviorSubject.create();
    BehaviorSubject<UnitSystem> measureSystem = BehaviorSubject.create();
    BehaviorSubject<Float> minVoiceBand = BehaviorSubject.create();
    BehaviorSubject<Float> maxVoiceBand = BehaviorSubject.create();
    BehaviorSubject<Float> minFaceBand = BehaviorSubject.create();
    BehaviorSubject<Float> maxFaceBand = BehaviorSubject.create();

    CompositeDisposable disposables = new CompositeDisposable();

    public AppSettings(Context context, Scheduler scheduler, PreferenceStore prefs, StatsClient statsClient) {
        this.context = context;
        this.appConfig = scheduler;
        this.prefs = prefs;
        this.versionInfo = statsClient;

        // A missing preference falls back to the metric code, so a fresh install starts metric.
        this.measureSystem.onNext(UnitSystem.fromCode(prefs.getIntOrDefault("MEASURE_SYS", UnitSystem.AEMeasureMetric.code)));
        this.minVoiceBand.onNext(prefs.getFloat("VAR_MIN_VB", 10.0F));
        this.maxVoiceBand.onNext(prefs.getFloat("VAR_MAX_VB", 70.0F));
        this.minFaceBand.onNext(prefs.getFloat("VAR_MIN_FB", 10.0F));
        this.maxFaceBand.onNext(prefs.getFloat("VAR_MAX_FB", 50.0F));

        // A BehaviorSubject replays its current value, so each subscription at once receives the
        // value just loaded and writes it back unchanged. All four bands are loaded before any
        // filter subscribes, because each filter unboxes the opposite band's current value and a
        // still-empty subject would give null.
        this.disposables.add(this.measureSystem.observeOn(scheduler).subscribe(s -> {
            prefs.putInt2("MEASURE_SYS", s.code);
            UnitConverter.setMeasureSystem(s);
        }));
        // A new minimum is saved only while it is below the current maximum. With max 70,
        // onNext(65) is saved, but onNext(75) is not, although the subject itself now holds 75.
        this.disposables.add(this.minVoiceBand.filter(v -> this.voiceMinBelowMax(v)).observeOn(scheduler).subscribe(s -> {
            prefs.putFloat2("VAR_MIN_VB", s);
        }));
        this.disposables.add(this.maxVoiceBand.filter(v -> this.voiceMaxAboveMin(v)).observeOn(scheduler).subscribe(s -> {
            prefs.putFloat2("VAR_MAX_VB", s);
        }));
        this.disposables.add(this.minFaceBand.filter(v -> this.faceMinBelowMax(v)).observeOn(scheduler).subscribe(s -> {
            prefs.putFloat2("VAR_MIN_FB", s);
        }));
        this.disposables.add(this.maxFaceBand.filter(v -> this.faceMaxAboveMin(v)).observeOn(scheduler).subscribe(s -> {
            prefs.putFloat2("VAR_MAX_FB", s);
        }));

        // This write-back has no observeOn, so unlike the others it runs on whichever thread calls
        // onNext.
        this.enabledOffline.onNext(prefs.getBoolean("ENABLED_OFFLINE", false));
        this.disposables.add(this.enabledOffline.subscribe(o -> {
            prefs.putBoolean2("ENABLED_OFFLINE", o);
        }));
    }

    private boolean voiceMinBelowMax(Float v) {
        return v < this.maxVoiceBand.getValue();
    }

    private boolean voiceMaxAboveMin(Float v) {
        return v > this.minVoiceBand.getValue();
    }

    private boolean faceMinBelowMax(Float v) {
        return v < this.maxFaceBand.getValue();
    }

    private boolean faceMaxAboveMin(Float v) {
        return v > this.minFaceBand.getValue();
    }

    /**
     * Besides saving the delay, this pushes it into the shared DataRepository instance so the new
     * value is used without rereading preferences.
     */
    private void saveLikeDelay(int value) {
        prefs.putInt2("LIKE_DELAY_KEY", value);
        DataRepository.getInstance().setLikeDelay(value);
    }

    private void saveVkLink(String value) {
        prefs.putString2("VK_LINK_KEY", value);
    }

    private void saveFbLink(String value) {
        prefs.putString2("FB_LINK_KEY", value);
    }

    private void saveSiteLink(String value) {
        prefs.putString2("SITE_LINK_KEY", value);
    }

    private void saveMaxProjects(int value) {
        prefs.putInt2("MAX_PROJECTS_KEY", value);
    }

    private void saveMaxFavorUser(int value) {
        prefs.putInt2("MAX_FAVOR_USER_KEY", value);
    }

    private void saveMaxFavorMember(int value) {
        prefs.putInt2("MAX_FAVOR_MEMBER_KEY", value);
    }

    @Override
    public BehaviorSubject<Boolean> observeOfflineEnabled() {
        return this.enabledOffline;
    }

    @Override
    public boolean isOfflineEnabled() {
        return this.enabledOffline.getValue();
    }

    @Override
    public int getBlockCount() {
        // Reads the count that applyRemoteConfig writes under the same key; it is 0 until a config
        // has been applied.
        return prefs.getIntOrDefault("UVZCUVgwSk1UME5MWDB0RldRPT0=", 0);
    }

    @Override
    public boolean isVersionCurrent() {
        // Falls back to "1.0" if the package lookup throws. fetchRemoteConfig uses the same
        // fallback, so the stored version and the compared version agree.
        String versionName = "1.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) { }
        final String version = versionName;
        // True only after applyRemoteConfig has stored exactly this version string under the same
        // key.
        return this.prefs.getStringOrDefault("U0VGVFgwRlFVRjlFUVZSQlgwdEZXUT09", "").equals(version);
    }

    /**
     * Runs on the appConfig scheduler after the reply arrives. It writes the version first, then
     * each field, and returns the block count as the Single's result.
     */
    private Integer applyRemoteConfig(String value, MapReader m) {
        prefs.putString2("U0VGVFgwRlFVRjlFUVZSQlgwdEZXUT09", value);

        saveLikeDelay(m.getInt("likeDelay"));
        saveVkLink(m.getString("vkLink"));
        saveFbLink(m.getString("fbLink"));
        saveSiteLink(m.getString("siteLink"));

        saveMaxProjects(m.getInt("maxProjects"));
        saveMaxFavorUser(m.getInt("maxFavorUser"));
        saveMaxFavorMember(m.getInt("maxFavorMember"));

        int blockCount = m.getInt("block");
        prefs.putInt2("UVZCUVgwSk1UME5MWDB0RldRPT0=", blockCount);
        return blockCount;
    }

    @Override
    public Single<Integer> fetchRemoteConfig() {
        String versionName = "1.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) { }
        final String version = versionName;

        // The request is keyed by version name and platform. MapReader wraps the raw reply, and
        // observeOn moves the preference writes onto appConfig.
        return this.versionInfo.observeStats(version, "android")
                .map(MapReader::new).observeOn(this.appConfig)
                .map(m -> applyRemoteConfig(version, m));
    }

    @Override
    public BehaviorSubject<UnitSystem> observeMeasureSystem() {
        return this.measureSystem;
    }
}
