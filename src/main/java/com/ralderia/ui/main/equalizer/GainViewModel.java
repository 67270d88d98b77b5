/*
 * Lets the user pick a gain from -8 to +8 dB for one band and writes it into the first preset's
 * box options at bandIndex. selectedRise holds an index into parallel value and label tables.
 * startObservers restores the saved index, defaulting to the 0 dB entry, and applyRise saves the
 * index, applies the gain and navigates on. prefs and project must be injected first, because
 * their getters throw while unset.
 */
package com.ralderia.ui.main.equalizer;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.enclosure.ui.PassiveSnapshot;
import app.enclosure.ui.ProjectData;
import app.ui.base.MainViewModel;
import app.util.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public final class GainViewModel extends MainViewModel {
    public static final Companion companion = new Companion(null);
    /**
     * Passed as the second argument to setRangeAt, so it selects which band of the box options
     * receives the gain.
     */
    private final int bandIndex;

    @NotNull
    public PreferenceStore prefs;

    @NotNull
    public PassiveSnapshot project;

    private final Integer[] riseValues;

    private final String[] riseLabels;

    private final MutableLiveData<Integer> selectedRise;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public GainViewModel(@NotNull Application app, int bandIndex) {
        super(app);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "app");
        this.bandIndex = bandIndex;
        Integer[] values = new Integer[17];
        for (int i = 0; i < 17; i++) {
            // Index i maps to i - 8. Index 0 gives -8, index 8 gives 0 and index 16 gives +8.
            values[i] = Integer.valueOf(i - 8);
        }
        this.riseValues = values;
        String[] labels = new String[17];
        for (int i = 0; i < 17; i++) {
            // Labels use the same i - 8 offset in base 10. For example, index 0 gives "-8 "
            // followed by the localized dB string.
            String num = Integer.toString(i - 8, kotlin.text.CharsKt.checkRadix(10));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
            labels[i] = num + " " + getString(com.ralderia.app.R.string.db);
        }
        this.riseLabels = labels;
        // Index 0, which is -8 dB, holds only until startObservers restores the saved index.
        this.selectedRise = new MutableLiveData<>(Integer.valueOf(0));
    }

    public final void applyRise() {
        if (this.selectedRise.getValue() != null) {
            PreferenceStore preferenceStore = getPrefs();
            Integer rise = this.selectedRise.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(rise);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rise, "selectedRise.value!!");
            // Stores the index rather than the dB value, so the restore in startObservers reads
            // back an index.
            preferenceStore.putInt2("LAST_BP4_GEN_RISE_KEY", rise.intValue());
            // Converts the selected index to dB before it is written to the band.
            Integer num = this.riseValues[this.selectedRise.getValue().intValue()];
            ((ProjectData) getProject().getPresets().get(0)).getBoxOptions().setRangeAt(num.intValue(), this.bandIndex);
            navigateToView();
        }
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
    public final String[] getRiseLabels() {
        return this.riseLabels;
    }

    @NotNull
    public final MutableLiveData<Integer> getSelectedRise() {
        return this.selectedRise;
    }

    @Override // app.ui.base.MainViewModel
    public void startObservers() {
        super.startObservers();
        // With nothing saved, the default 8 selects 0 dB. min(..., 16) pulls a larger stored index
        // back to +8 dB.
        this.selectedRise.setValue(Math.min(getPrefs().getIntOrDefault("LAST_BP4_GEN_RISE_KEY", 8), 16));
    }
}
