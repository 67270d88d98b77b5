/*
 * Derives one speaker value from one of three input sets, chosen by a mode index. In
 * startObservers, seven provider streams are bound to local relays, and each relay is also
 * formatted into its own text for display. On apply, the current mode decides which relays must be
 * clear of zero. Those relays are written back to the same provider streams they are bound to, and
 * calcImpedance is run on them with every other argument set to 0.0. The result goes into the
 * provider's Bl stream before the view navigates on. The provider must be injected before
 * startObservers or applySettings, since the getter throws when it is unset.
 */
package app.params.mms;

import app.binding.MeasureBindingHost;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding2.Binder;
import acoustics.formulas.AcousticFormulas;
import app.geometry.ToleranceKt;
import app.ui.base.MainViewModel;
import app.di3.SpeakerParams;

import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ModeSettingsViewModel extends MainViewModel {
    /**
     * Companion instance with no members of its own.
     */
    public static final ModeSettingsViewModel.Companion Companion = new ModeSettingsViewModel.Companion(null);
    /**
     * Selects the input set. Modes 0, 1 and 2 each have a branch in applySettings; any other value
     * makes apply return without writing. Starts at 0.
     */
    private final MutableLiveData<Integer> modeIndex = new MutableLiveData<>(0);
    private final MutableLiveData<String> fsText = new MutableLiveData<>("");
    private final MutableLiveData<String> cmsText = new MutableLiveData<>("");
    private final MutableLiveData<String> rmsText = new MutableLiveData<>("");
    private final MutableLiveData<String> blText = new MutableLiveData<>("");
    private final MutableLiveData<String> reText = new MutableLiveData<>("");
    private final MutableLiveData<String> qesText = new MutableLiveData<>("");
    private final MutableLiveData<String> qmsText = new MutableLiveData<>("");
    /**
     * All relays start at 0.0, which fails the near-zero guards, so a mode cannot apply until each
     * input it uses has a non-zero value.
     */
    private final BehaviorSubject<Double> fsValueRelay = BehaviorSubject.createDefault(0.0D);
    private final BehaviorSubject<Double> cmsValueRelay = BehaviorSubject.createDefault(0.0D);
    private final BehaviorSubject<Double> rmsValueRelay = BehaviorSubject.createDefault(0.0D);
    private final BehaviorSubject<Double> blValueRelay = BehaviorSubject.createDefault(0.0D);
    private final BehaviorSubject<Double> reValueRelay = BehaviorSubject.createDefault(0.0D);
    private final BehaviorSubject<Double> qesValueRelay = BehaviorSubject.createDefault(0.0D);
    private final BehaviorSubject<Double> qmsValueRelay = BehaviorSubject.createDefault(0.0D);
    /**
     * Public so the provider helper in this package can assign it; null until then.
     */
    public SpeakerParams speakerParametersProvider;

    public ModeSettingsViewModel(Application app) {
        super(app);
    }

    // Each mode index takes its own set of inputs to compute MMS.
    public final void applySettings() {
        // Throws NullPointerException if modeIndex holds null; otherwise the value is unboxed into
        // mode.
        Integer modeValue = (Integer)this.modeIndex.getValue();
        Intrinsics.checkNotNull(modeValue);
        int mode = modeValue;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    // Modes other than 0, 1 and 2 end here with no writes and no navigation.
                    return;
                }

                // Mode 2 needs bl, re, fs and qes all clear of zero, checked in pairs, and failing
                // any one returns before the first write. For example, bl=7.5, re=6.2, fs=40 and
                // qes=0 passes the first pair and stops at the second.
                if (!ToleranceKt.isNotNearZero((Number)ValueExtKt.requireValue(this.blValueRelay), 0.0D, 2, null) || !ToleranceKt.isNotNearZero((Number)ValueExtKt.requireValue(this.reValueRelay), 0.0D, 2, null)) {
                    return;
                }

                if (!ToleranceKt.isNotNearZero((Number)ValueExtKt.requireValue(this.fsValueRelay), 0.0D, 2, null) || !ToleranceKt.isNotNearZero((Number)ValueExtKt.requireValue(this.qesValueRelay), 0.0D, 2, null)) {
                    return;
                }

                // Each value goes back to the stream its relay is bound to in startObservers, such
                // as bl to Sd and qes to Fs.
                ValueExtKt.setValue(this.getSpeakerParametersProvider().getSd(), ValueExtKt.requireValue(this.blValueRelay));
                ValueExtKt.setValue(this.getSpeakerParametersProvider().getQts(), ValueExtKt.requireValue(this.reValueRelay));
                ValueExtKt.setValue(this.getSpeakerParametersProvider().getRe(), ValueExtKt.requireValue(this.fsValueRelay));
                ValueExtKt.setValue(this.getSpeakerParametersProvider().getFs(), ValueExtKt.requireValue(this.qesValueRelay));
                BehaviorSubject mmsResult = this.getSpeakerParametersProvider().getBl();
                AcousticFormulas formulas = AcousticFormulas.INSTANCE;
                double fs = ((Number)ValueExtKt.requireValue(this.fsValueRelay)).doubleValue();
                double qes = ((Number)ValueExtKt.requireValue(this.qesValueRelay)).doubleValue();
                double bl = ((Number)ValueExtKt.requireValue(this.blValueRelay)).doubleValue();
                double re = ((Number)ValueExtKt.requireValue(this.reValueRelay)).doubleValue();
                // Only fs, qes, bl and re reach the formula; the cms, qms and rms slots are passed
                // as 0.0. In every mode the result lands in Bl.
                ValueExtKt.setValue(mmsResult, AcousticFormulas.calcImpedance(formulas, fs, 0.0D, 0.0D, 0.0D, qes, bl, re, 14, null));
                this.navigateToView();
            } else {
                // Mode 1 needs fs, qms and rms clear of zero. Cms, bl, re and qes are neither
                // checked nor written here, so whatever they hold is left alone.
                if (!ToleranceKt.isNotNearZero((Number)ValueExtKt.requireValue(this.fsValueRelay), 0.0D, 2, null) || !ToleranceKt.isNotNearZero((Number)ValueExtKt.requireValue(this.qmsValueRelay), 0.0D, 2, null)) {
                    return;
                }

                if (!ToleranceKt.isNotNearZero((Number)ValueExtKt.requireValue(this.rmsValueRelay), 0.0D, 2, null)) {
                    return;
                }

                ValueExtKt.setValue(this.getSpeakerParametersProvider().getRe(), ValueExtKt.requireValue(this.fsValueRelay));
                ValueExtKt.setValue(this.getSpeakerParametersProvider().getQes(), ValueExtKt.requireValue(this.qmsValueRelay));
                ValueExtKt.setValue(this.getSpeakerParametersProvider().getVas(), ValueExtKt.requireValue(this.rmsValueRelay));
                BehaviorSubject mmsResult = this.getSpeakerParametersProvider().getBl();
                AcousticFormulas formulas = AcousticFormulas.INSTANCE;
                double fs = ((Number)ValueExtKt.requireValue(this.fsValueRelay)).doubleValue();
                double qms = ((Number)ValueExtKt.requireValue(this.qmsValueRelay)).doubleValue();
                double rms = ((Number)ValueExtKt.requireValue(this.rmsValueRelay)).doubleValue();
                // Passes fs, qms and rms in their slots, with the remaining four as 0.0.
                ValueExtKt.setValue(mmsResult, AcousticFormulas.calcImpedance(formulas, fs, 0.0D, qms, rms, 0.0D, 0.0D, 0.0D, 114, null));
                this.navigateToView();
            }
        } else {
            // Mode 0 needs only fs and cms. For example, fs=35 and cms=0 returns at once, leaving
            // Re, Spl and Bl unchanged.
            if (!ToleranceKt.isNotNearZero((Number)ValueExtKt.requireValue(this.fsValueRelay), 0.0D, 2, null) || !ToleranceKt.isNotNearZero((Number)ValueExtKt.requireValue(this.cmsValueRelay), 0.0D, 2, null)) {
                return;
            }

            ValueExtKt.setValue(this.getSpeakerParametersProvider().getRe(), ValueExtKt.requireValue(this.fsValueRelay));
            ValueExtKt.setValue(this.getSpeakerParametersProvider().getSpl(), ValueExtKt.requireValue(this.cmsValueRelay));
            BehaviorSubject mmsResult = this.getSpeakerParametersProvider().getBl();
            AcousticFormulas formulas = AcousticFormulas.INSTANCE;
            double fs = ((Number)ValueExtKt.requireValue(this.fsValueRelay)).doubleValue();
            double cms = ((Number)ValueExtKt.requireValue(this.cmsValueRelay)).doubleValue();
            // Only fs and cms go to the formula; the other five arguments are 0.0.
            ValueExtKt.setValue(mmsResult, AcousticFormulas.calcImpedance(formulas, fs, cms, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 124, null));
            this.navigateToView();
        }

    }

    public final MutableLiveData<String> getBlText() {
        return this.blText;
    }

    public final MutableLiveData<String> getCmsText() {
        return this.cmsText;
    }

    public final MutableLiveData<String> getFsText() {
        return this.fsText;
    }

    public final MutableLiveData<Integer> getModeIndex() {
        return this.modeIndex;
    }

    public final MutableLiveData<String> getQesText() {
        return this.qesText;
    }

    public final MutableLiveData<String> getQmsText() {
        return this.qmsText;
    }

    public final MutableLiveData<String> getReText() {
        return this.reText;
    }

    public final MutableLiveData<String> getRmsText() {
        return this.rmsText;
    }

    /**
     * Throws UninitializedPropertyAccessException when no provider was injected; each apply branch
     * and startObservers call it for every stream access.
     */
    public final SpeakerParams getSpeakerParametersProvider() {
        SpeakerParams provider = this.speakerParametersProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speakerParametersProvider");
        }

        return provider;
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // The stream-to-relay pairs set here are the same ones applySettings writes back to, so
        // changing one pairing means changing the matching write in every mode that uses it.
        Binder.BinderDefaults.bind(this, this.getSpeakerParametersProvider().getRe(), this.fsValueRelay, null, 4, null);
        Binder.BinderDefaults.bind(this, this.getSpeakerParametersProvider().getSpl(), this.cmsValueRelay, null, 4, null);
        Binder.BinderDefaults.bind(this, this.getSpeakerParametersProvider().getVas(), this.rmsValueRelay, null, 4, null);
        Binder.BinderDefaults.bind(this, this.getSpeakerParametersProvider().getSd(), this.blValueRelay, null, 4, null);
        Binder.BinderDefaults.bind(this, this.getSpeakerParametersProvider().getQts(), this.reValueRelay, null, 4, null);
        Binder.BinderDefaults.bind(this, this.getSpeakerParametersProvider().getFs(), this.qesValueRelay, null, 4, null);
        Binder.BinderDefaults.bind(this, this.getSpeakerParametersProvider().getQes(), this.qmsValueRelay, null, 4, null);
        // Each relay gets its own formatter call; qes and qms share the Q formatter but keep
        // separate texts.
        MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, this.fsValueRelay, this.fsText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindCMSWithDefaults(this, this.cmsValueRelay, this.cmsText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindRMSWithDefaults(this, this.rmsValueRelay, this.rmsText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindBLWithDefaults(this, this.blValueRelay, this.blText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindREWithDefaults(this, this.reValueRelay, this.reText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindQWithDefaults(this, this.qesValueRelay, this.qesText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindQWithDefaults(this, this.qmsValueRelay, this.qmsText, false, null, 12, null);
    }

    /**
     * Holds no members; the public constructor takes an unused marker and defers to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // The layout's apply button.
    public final void onButtonClicked() {
        // A click whose inputs fail the current mode's guards makes no writes and does not
        // navigate.
        applySettings();
    }
}
