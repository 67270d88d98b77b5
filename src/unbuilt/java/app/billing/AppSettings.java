package app.billing;

import android.content.Context;

import api.client.DataRepository;
import api.client.UnitSystem;

import app.network.api.StatsClient;
import app.units.UnitConverter;
import app.util.PreferenceStore;
import app.util.ValueReader;

import e.a.a.b.Scheduler;
import e.a.a.b.Single;
import e.a.a.c.CompositeDisposable;
import e.a.a.j.a_2;

/**
 * Settings backed by PreferenceStore. Each field starts from its stored value, and later changes
 * are written back under the same key.
 */
public class AppSettings implements SettingsStore {
    Context context;
    Scheduler appConfig;
    PreferenceStore prefs;
    StatsClient versionInfo;

    a_2<Boolean> enabledOffline = a_2.t0();
    a_2<UnitSystem> measureSystem = a_2.t0();
    a_2<Float> minVoiceBand = a_2.t0();
    a_2<Float> maxVoiceBand = a_2.t0();
    a_2<Float> minFaceBand = a_2.t0();
    a_2<Float> maxFaceBand = a_2.t0();

    CompositeDisposable disposables = new CompositeDisposable();

    public AppSettings(Context context, Scheduler scheduler, PreferenceStore prefs, StatsClient statsClient) {
        this.context = context;
        this.appConfig = scheduler;
        this.prefs = prefs;
        this.versionInfo = statsClient;

        // Uses the metric code when nothing is stored.
        this.measureSystem.e(UnitSystem.fromCode(prefs.getIntOrDefault("MEASURE_SYS", UnitSystem.AEMeasureMetric.code)));
        // Default bands are 10 to 70 for voice and 10 to 50 for face.
        this.minVoiceBand.e(prefs.getFloat("VAR_MIN_VB", 10.0F));
        this.maxVoiceBand.e(prefs.getFloat("VAR_MAX_VB", 70.0F));
        this.minFaceBand.e(prefs.getFloat("VAR_MIN_FB", 10.0F));
        this.maxFaceBand.e(prefs.getFloat("VAR_MAX_FB", 50.0F));

        this.disposables.b(this.measureSystem.T(scheduler).d0(s -> {
            prefs.putInt2("MEASURE_SYS", s.code);
            UnitConverter.setMeasureSystem(s);
        }));
        // voiceMinBelowMax compares against the current max. With max 70, a min of 80 fails the
        // check.
        this.disposables.b(this.minVoiceBand.F(v -> this.voiceMinBelowMax(v)).T(scheduler).d0(s -> {
            prefs.putFloat2("VAR_MIN_VB", s);
        }));
        this.disposables.b(this.maxVoiceBand.F(v -> this.voiceMaxAboveMin(v)).T(scheduler).d0(s -> {
            prefs.putFloat2("VAR_MAX_VB", s);
        }));
        this.disposables.b(this.minFaceBand.F(v -> this.faceMinBelowMax(v)).T(scheduler).d0(s -> {
            prefs.putFloat2("VAR_MIN_FB", s);
        }));
        this.disposables.b(this.maxFaceBand.F(v -> this.faceMaxAboveMin(v)).T(scheduler).d0(s -> {
            prefs.putFloat2("VAR_MAX_FB", s);
        }));

        // Offline mode is off unless it was stored as on.
        this.enabledOffline.e(prefs.getBoolean("ENABLED_OFFLINE", false));
        this.disposables.b(this.enabledOffline.d0(o -> {
            prefs.putBoolean2("ENABLED_OFFLINE", o);
        }));
    }

    /**
     * These comparisons are strict, so a min equal to its max fails.
     */
    private boolean voiceMinBelowMax(Float v) {
        return v < this.maxVoiceBand.v0();
    }

    private boolean voiceMaxAboveMin(Float v) {
        return v > this.minVoiceBand.v0();
    }

    private boolean faceMinBelowMax(Float v) {
        return v < this.maxFaceBand.v0();
    }

    private boolean faceMaxAboveMin(Float v) {
        return v > this.minFaceBand.v0();
    }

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
    public a_2<Boolean> observeOfflineEnabled() {
        return this.enabledOffline;
    }

    @Override
    public boolean isOfflineEnabled() {
        return this.enabledOffline.v0();
    }

    @Override
    public int getBlockCount() {
        // The key is used exactly as written; the count is 0 when nothing is stored.
        return prefs.getIntOrDefault("UVZCUVgwSk1UME5MWDB0RldRPT0=", 0);
    }

    @Override
    public boolean isVersionCurrent() {
        // "1.0" is used when the package info lookup throws.
        String versionName = "1.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) { }
        final String version = versionName;
        // The stored string is written by applyRemoteConfig under the same key.
        return this.prefs.getStringOrDefault("U0VGVFgwRlFVRjlFUVZSQlgwdEZXUT09", "").equals(version);
    }

    /**
     * Stores the version this config was fetched for, so isVersionCurrent compares against it. It
     * then saves each value and returns the block count.
     */
    private Integer applyRemoteConfig(String value, ValueReader m) {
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

        // The request sends the app version name and the platform "android".
        return this.versionInfo.observeStats(version, "android")
                .n(ValueReader::new).o(this.appConfig)
                .n(m -> applyRemoteConfig(version, m));
    }

    @Override
    public a_2<UnitSystem> observeMeasureSystem() {
        return this.measureSystem;
    }
}
