/*
 * The application object is reachable from anywhere through static getters that return the one
 * instance stored in onCreate. onCreate wires injection, then one AppLifecycleManager that serves
 * both as an activity tracker and as the target for dialog callbacks. Preference helpers all use
 * one named SharedPreferences file. The label helpers read MEASURE_SYS on every call and append
 * the matching unit string, so a change of unit system shows up in the next label built.
 */
package com.ralderia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;

import api.client.DataRepository;
import api.client.UserSession;
import api.client.UnitSystem;
import app.base.LifecycleApplication;
import app.billing.HeaderProvider;
import app.billing.HeaderSource;
import app.billing.SessionStore;
import app.di.AppComponent;
import app.di.RaldeRiaComponentImpl;
import app.di2.ContextModule;
import app.di2.DatabaseModule;
import app.di2.ServiceModule;
import app.di4.DataSourceModule;
import app.di4.LocalSourceModule;
import app.di4.NetworkModule;
import app.di4.StorageModule;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The application: builds the dependency graph, keeps the app's preferences and tracks the
 * activities through AppLifecycleManager. Also formats field labels with the unit of the chosen
 * measure system (MEASURE_SYS: 0 metric, 1 English).
 */
public class App extends LifecycleApplication<AppComponent> {

    /**
     * One preferences file for the whole app, shared with PreferenceStore through StorageModule.
     */
    public static final String PREFS_NAME = "SBL_PREFERENCES";

    /**
     * Null until onCreate runs; every static getter returns this field, so calling them earlier
     * gives null or, for getPreferences, an exception.
     */
    private static App instance;

    /**
     * getDeviceUid casts this to HeaderProvider, so the object stored here must implement that
     * interface or the call throws.
     */
    HeaderSource primaryStore;

    SessionStore secondaryStore;

    private AppLifecycleManager lifecycleManager;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Called on each read and write; Android hands back the same cached instance for the same
     * name.
     */
    public static SharedPreferences getPreferences() {
        return instance.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }

    /**
     * The unit labels: App itself answers for them.
     */
    public static App getUnits() {
        return instance;
    }

    public static App getPrefs() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Stored before super.onCreate so code run from the base class can already reach
        // getInstance.
        instance = this;
        super.onCreate();
        // component is used only after super.onCreate, so the base class must have built it by
        // then.
        component.injectApp(this);
        component.injectBaseSettings(UserSession.getInstance());

        // One manager gets its own injection before it is registered for both activity and
        // component callbacks, so it is ready when the first callback arrives.
        lifecycleManager = new AppLifecycleManager();
        component.injectAppR(lifecycleManager);
        registerActivityLifecycleCallbacks(lifecycleManager);
        registerComponentCallbacks(lifecycleManager);

        Analytics.initMetrica(this);
    }

    @Override
    public AppComponent createComponent() {
        // The network base URL is the site URL with "/api/" appended, so the site URL should not
        // end in a slash.
        return RaldeRiaComponentImpl.builder()
                .contextModule(new ContextModule(this))
                .databaseModule(new DatabaseModule(this))
                .serviceModule(new ServiceModule(this, AndroidSchedulers.mainThread()))
                .storageModule(new StorageModule(this, PREFS_NAME))
                .networkModule(new NetworkModule(DataRepository.getInstance().getSiteUrl() + "/api/"))
                .dataSourceModule(new DataSourceModule(DataRepository.getInstance().getVideoUrl()))
                .localSourceModule(new LocalSourceModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return component;
    }

    public AppComponent appComponent() {
        return component;
    }

    /**
     * Named apart from Context.getDeviceId, which answers the virtual device.
     */
    public String getDeviceUid() {
        return ((HeaderProvider) primaryStore).getDeviceId();
    }

    public Activity getTopActivity() {
        return lifecycleManager.getCurrentActivity();
    }

    public void launchActivity(Intent intent) {
        lifecycleManager.startIntent(intent);
    }

    public void onAlertButtonClicked(AlertDialogFragment dialog, int buttonNumber) {
        lifecycleManager.onFeedbackButtonClicked(dialog, buttonNumber);
    }

    public void onSocialAction(SocialDialog dialog, SocialDialog.SocialAction action) {
        lifecycleManager.onSocialButtonClicked(dialog, action);
    }

    /**
     * getIntPreference and getIntSetting below both come down to this same read.
     */
    public int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public int getIntPreference(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public int getIntSetting(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but a read through getPreferences sees the new
        // value at once.
        getPreferences().edit().putInt(key, value).apply();
    }

    public int dpToPx(int dp) {
        // The cast drops the fraction: 3 dp at density 2.625 gives 7.875, stored as 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private boolean isMetric() {
        // Only AEMeasureEnglish selects English units; every other result, including the one for
        // the missing-key default 0, counts as metric.
        return UnitSystem.fromCode(getPreferences().getInt("MEASURE_SYS", 0)) != UnitSystem.AEMeasureEnglish;
    }

    private String unit(int metricRes, int englishRes) {
        return getString(isMetric() ? metricRes : englishRes);
    }

    /**
     * "VB" gives "VB, l" in metric and "VB, ft³" in English units.
     */
    private String withUnit(String name, String unit) {
        return name + ", " + unit;
    }

    private String volumeUnit() {
        return unit(R.string.unit_volume_metric, R.string.unit_volume_english);
    }

    private String lengthUnit() {
        return unit(R.string.unit_length_metric, R.string.unit_length_english);
    }

    private String areaUnit() {
        return unit(R.string.unit_area_metric, R.string.unit_area_english);
    }

    private String frequencyUnit() {
        // Frequency, like mass below, has one unit string for both systems.
        return getString(R.string.unit_frequency);
    }

    /**
     * The volume aliases below all return this same text.
     */
    public String volumeLabel(String name) {
        return withUnit(name, volumeUnit());
    }

    public String formatLabel(String name) {
        return volumeLabel(name);
    }

    public String getLabel(String name) {
        return volumeLabel(name);
    }

    public String withVolumeUnit(String name) {
        return volumeLabel(name);
    }

    public String volumeHint(String name) {
        return volumeLabel(name);
    }

    public String getVbPref(String name) {
        return volumeLabel(name);
    }

    public String frequencyLabel(String name) {
        return withUnit(name, frequencyUnit());
    }

    public String freqLabel(String name) {
        return frequencyLabel(name);
    }

    public String withFrequencyUnit(String name) {
        return frequencyLabel(name);
    }

    public String frequencyHint(String name) {
        return frequencyLabel(name);
    }

    public String getFbPref(String name) {
        return frequencyLabel(name);
    }

    public String sizeLabel(String name) {
        return withUnit(name, lengthUnit());
    }

    public String lengthLabel(String name) {
        return sizeLabel(name);
    }

    public String formatLengthLabel(String name) {
        return sizeLabel(name);
    }

    public String withLengthUnit(String name) {
        return sizeLabel(name);
    }

    public String lengthHint(String name) {
        return sizeLabel(name);
    }

    public String areaLabel(String name) {
        return withUnit(name, areaUnit());
    }

    public String withAreaUnit(String name) {
        return areaLabel(name);
    }

    public String areaHint(String name) {
        return areaLabel(name);
    }

    public String withMassUnit(String name) {
        return withUnit(name, getString(R.string.unit_mass));
    }

    public String massHint(String name) {
        return withMassUnit(name);
    }

    /**
     * "12.5" gives "12.5 l" in metric and "12.5 ft³" in English units.
     */
    public String appendVolumeUnit(String value) {
        // Unlike the labels, the value and unit are joined by a space, not ", ".
        return value + " " + volumeUnit();
    }

    public String appendFrequencyUnit(String value) {
        return value + " " + frequencyUnit();
    }
}
