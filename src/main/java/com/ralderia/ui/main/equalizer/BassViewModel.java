/*
 * Lets the user pick a low frequency from 25 to 99 Hz and writes it into the first preset's box
 * options. selectedFreq holds an index into parallel frequency and label tables. startObservers
 * restores the last index from preferences, and applyFrequency saves the index, applies the range
 * and navigates on. prefs and project must be injected before either method runs, because their
 * getters throw while the fields are unset.
 */
package com.ralderia.ui.main.equalizer;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.enclosure.ui.PassiveSnapshot;
import app.enclosure.ui.ProjectData;
import app.ui.base.MainViewModel;
import app.util.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public final class BassViewModel extends MainViewModel {
    public static final Companion companion = new Companion(null);
    /**
     * With 75 entries starting at 25, the table runs from 25 up to 99 Hz.
     */
    private static final int frequencyCount = 75;
    private static final int minFrequency = 25;
    private final Integer[] frequencies;

    private final String[] frequencyLabels;

    @NotNull
    public PreferenceStore prefs;

    @NotNull
    public PassiveSnapshot project;

    private final MutableLiveData<Integer> selectedFreq;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }

    public BassViewModel(@NotNull Application app) {
        super(app);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "app");
        Integer[] values = new Integer[frequencyCount];
        for (int i = 0; i < frequencyCount; i++) {
            // Index i maps to minFrequency + i. For example, index 0 gives 25 and index 74 gives
            // 99.
            values[i] = Integer.valueOf(minFrequency + i);
        }
        this.frequencies = values;
        String[] labels = new String[frequencyCount];
        for (int i = 0; i < frequencyCount; i++) {
            int min = minFrequency;
            // The same offset is used here, so labels[i] always names frequencies[i]. For example,
            // index 0 gives "25 " followed by the localized Hz string.
            labels[i] = (i + min) + " " + getString(com.ralderia.app.R.string.hz);
        }
        this.frequencyLabels = labels;
        // Index 0 (25 Hz) applies only until startObservers restores the saved index.
        this.selectedFreq = new MutableLiveData<>(Integer.valueOf(0));
    }

    public final void applyFrequency(int frequency) {
        if (this.selectedFreq.getValue() != null) {
            PreferenceStore preferenceStore = getPrefs();
            Integer selected = this.selectedFreq.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(selected);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selected, "selectedFreq.value!!");
            // The preference stores the index, not the Hz value, which is why startObservers
            // clamps it against the table size.
            preferenceStore.putInt2("LAST_BASS_GEN_VALUE_KEY", selected.intValue());
            // The selected index becomes Hz for setRange's first argument. The caller's frequency
            // goes second, and 500 goes third.
            Integer num = this.frequencies[this.selectedFreq.getValue().intValue()];
            ((ProjectData) getProject().getPresets().get(0)).getBoxOptions().setRange(num.intValue(), frequency, 500);
            navigateToView();
        }
    }

    @NotNull
    public final String[] getFrequencyLabels() {
        return this.frequencyLabels;
    }

    @NotNull
    public final PreferenceStore getPrefs() {
        PreferenceStore preferenceStore = this.prefs;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        // Throws because the field was never injected; the return after it is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    @NotNull
    public final PassiveSnapshot getProject() {
        PassiveSnapshot passiveSnapshot = this.project;
        if (passiveSnapshot != null) {
            return passiveSnapshot;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("project");
        return null;
    }

    @NotNull
    public final MutableLiveData<Integer> getSelectedFreq() {
        return this.selectedFreq;
    }

    @Override // app.ui.base.MainViewModel
    public void startObservers() {
        super.startObservers();
        // A stored index beyond the table is pulled back to 74. For example, a stored 80 restores
        // 99 Hz.
        this.selectedFreq.setValue(Math.min(getPrefs().getInt("LAST_BASS_GEN_VALUE_KEY"), frequencyCount - 1));
    }
}
