/*
 * Collects resonance measurements and turns them into a value computed by
 * AcousticFormulas.calcMassReactance, which it writes back to the shared speaker parameters in one
 * of two modes chosen by step. startObservers must run after the provider is injected, because it
 * reads the provider at once. It links the provider's subjects to the local Double subjects and
 * binds each input subject to a display string or label. calculate then reads those subjects and
 * checks that the inputs its mode needs are clear of zero. It writes the inputs and the computed
 * result to the provider, then navigates on.
 */
package app.parameters.vas;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import app.binding2.Binder;
import acoustics.formulas.AcousticFormulas;
import app.geometry.ToleranceKt;
import app.ui.base.MainViewModel;
import app.di3.SpeakerParams;

import com.ralderia.app.R;
import com.ralderia.classes.util.ValueExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FsCalibrationViewModel extends MainViewModel {

    public static final Companion Companion = new Companion(null);

    /**
     * Set from outside by FsCalibrationViewModelInjector. It must be non-null before
     * startObservers or calculate run, because both go through the throwing getter below.
     */
    public SpeakerParams speakerParametersProvider;

    /**
     * Selects the branch in calculate: 0 uses Cms and Sd, 1 uses fs, added fs, added mass and Sd.
     * Any other value makes calculate a no-op, and a null value fails checkNotNull.
     */
    private final MutableLiveData<Integer> step = new MutableLiveData<Integer>(0);

    /**
     * The String LiveData fields hold formatted text for the view and are filled only by the
     * bindings made in startObservers.
     */
    private final MutableLiveData<String> fsValue = new MutableLiveData<String>("");

    private final MutableLiveData<String> fsAddedValue = new MutableLiveData<String>("");

    private final MutableLiveData<String> cmsValue = new MutableLiveData<String>("");

    private final MutableLiveData<String> mmsAddedValue = new MutableLiveData<String>("");

    private final MutableLiveData<String> mmsAddedLabel = new MutableLiveData<String>("");

    private final MutableLiveData<String> sdValue = new MutableLiveData<String>("");

    private final MutableLiveData<String> sdLabel = new MutableLiveData<String>("");

    /**
     * Every subject starts at 0.0, so calculate's near-zero guards fail until real inputs arrive
     * through the bindings.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> fsSubject;

    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> fsAddedSubject;

    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> cmsSubject;

    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> sdSubject;

    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> mmsAddedSubject;

    /**
     * cSubject and rhoSubject have no display binding. They take values only from the provider's
     * getCms and getMms links, and calculate passes them on as c and rho.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> cSubject;

    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> rhoSubject;

    public FsCalibrationViewModel(Application app) {
        super(app);
        fsSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
        fsAddedSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
        cmsSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
        sdSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
        mmsAddedSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
        cSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
        rhoSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
    }

    public final MutableLiveData<String> getCmsValue() {
        return cmsValue;
    }

    public final MutableLiveData<String> getFsValue() {
        return fsValue;
    }

    public final MutableLiveData<String> getFsAddedValue() {
        return fsAddedValue;
    }

    public final MutableLiveData<String> getMmsAddedValue() {
        return mmsAddedValue;
    }

    public final MutableLiveData<String> getMmsAddedLabel() {
        return mmsAddedLabel;
    }

    public final MutableLiveData<Integer> getStep() {
        return step;
    }

    public final MutableLiveData<String> getSdValue() {
        return sdValue;
    }

    public final MutableLiveData<String> getSdLabel() {
        return sdLabel;
    }

    /**
     * Returns the injected provider, or throws an uninitialized-property exception instead of
     * returning null.
     */
    public final SpeakerParams getSpeakerParametersProvider() {
        SpeakerParams speakerParams = speakerParametersProvider;
        if (speakerParams != null) {
            return speakerParams;
        }
        Intrinsics.throwUninitializedPropertyAccessException("speakerParametersProvider");
        throw null;
    }

    /**
     * Reads the current step and either returns at once or runs one branch. Each branch writes
     * only when its inputs pass the guard. If they don't, nothing changes and the view stays where
     * it is.
     */
    public final void calculate() {
        Integer currentStep = step.getValue();
        Intrinsics.checkNotNull(currentStep);
        int stepIndex = currentStep.intValue();
        // Step 0 falls through to the Cms branch at the end, and step 1 takes the nested block.
        if (stepIndex != 0) {
            if (stepIndex != 1) {
                return;
            }
            // Step 1 needs fs, added fs, added mass and sd all clear of
            // zero. Cms is not consulted here.
            if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(fsSubject), 0.0, 2, null) && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(fsAddedSubject), 0.0, 2, null) && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(mmsAddedSubject), 0.0, 2, null) && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(sdSubject), 0.0, 2, null)) {
                // Writes the fs input into the provider's getRe subject and the Sd input into
                // getPowerHandling, the same subjects startObservers links to fsSubject and
                // sdSubject.
                ValueExtKt.setValueT(getSpeakerParametersProvider().getRe(), ValueExtKt.getValueT(fsSubject));
                ValueExtKt.setValueT(getSpeakerParametersProvider().getPowerHandling(), ValueExtKt.getValueT(sdSubject));
                io.reactivex.rxjava3.subjects.BehaviorSubject<Double> qms = getSpeakerParametersProvider().getQms();
                AcousticFormulas formulas = AcousticFormulas.INSTANCE;
                double sd = ValueExtKt.getValueT(sdSubject).doubleValue();
                double fs = ValueExtKt.getValueT(fsSubject).doubleValue();
                double fsAdded = ValueExtKt.getValueT(fsAddedSubject).doubleValue();
                double mmsAdded = ValueExtKt.getValueT(mmsAddedSubject).doubleValue();
                double rho = ValueExtKt.getValueT(rhoSubject).doubleValue();
                double c = ValueExtKt.getValueT(cSubject).doubleValue();
                // With mask 1 the first argument, the 0.0 in the Cms slot, falls back to the
                // formula's default. The other inputs pass through, for example sd, fs, fsAdded,
                // mmsAdded, rho and c as read just above.
                ValueExtKt.setValueT(qms, AcousticFormulas.calcMassReactance$default(formulas, 0.0, sd, fs, fsAdded, mmsAdded, rho, c, 1, null));
                // Navigation happens only after all three provider writes, so the next view sees
                // the updated values.
                navigateToView();
                return;
            }
            // Reached when any of the four step-1 inputs is near zero; nothing is written.
            return;
        }
        // Step 0 needs only Cms and Sd clear of zero. fs, added fs and added mass are not checked
        // here.
        if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(cmsSubject), 0.0, 2, null) && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(sdSubject), 0.0, 2, null)) {
            // Cms goes into the provider's getSpl subject, the same subject startObservers links
            // to cmsSubject.
            ValueExtKt.setValueT(getSpeakerParametersProvider().getSpl(), ValueExtKt.getValueT(cmsSubject));
            ValueExtKt.setValueT(getSpeakerParametersProvider().getPowerHandling(), ValueExtKt.getValueT(sdSubject));
            io.reactivex.rxjava3.subjects.BehaviorSubject<Double> mass = getSpeakerParametersProvider().getQms();
            AcousticFormulas formulas = AcousticFormulas.INSTANCE;
            double cms = ValueExtKt.getValueT(cmsSubject).doubleValue();
            double sd = ValueExtKt.getValueT(sdSubject).doubleValue();
            double rho = ValueExtKt.getValueT(rhoSubject).doubleValue();
            // Mask 28 (4+8+16) lets the fs, added fs and added mass slots fall back to their
            // defaults. Only cms, sd, rho and c are taken from the subjects.
            ValueExtKt.setValueT(mass, AcousticFormulas.calcMassReactance$default(formulas, cms, sd, 0.0, 0.0, 0.0, rho, ValueExtKt.getValueT(cSubject).doubleValue(), 28, null));
            navigateToView();
        }
    }

    /**
     * Calls the provider getter, so the provider must already be injected. It first links the five
     * provider subjects to the local ones, then binds the input subjects to formatted strings.
     */
    @Override
    public void startObservers() {
        super.startObservers();
        // Links the provider's getRe subject with fsSubject; the same pairing is read back in
        // calculate's step-1 writes.
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getRe(), this.fsSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSpl(), this.cmsSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getPowerHandling(), this.sdSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getCms(), this.cSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getMms(), this.rhoSubject, null, 4, null);
        // fs and added fs share the frequency formatter, while Cms, added mass and Sd each get
        // their own unit-specific binding.
        MeasureBindingHost.MeasureBindings.bindFreqWithDefaults$default(this, this.fsSubject, this.fsValue, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindFreqWithDefaults$default(this, this.fsAddedSubject, this.fsAddedValue, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindCMSWithDefaults$default(this, this.cmsSubject, this.cmsValue, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindMassWithDefaults$default(this, this.mmsAddedSubject, this.mmsAddedValue, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindSqWithDefaults$default(this, this.sdSubject, this.sdValue, false, false, null, 28, null);
        // Added mass gets its label from a string resource, and Sd gets the literal title "SD".
        MeasureBindingHost.MeasureBindings.bindMassTitleResWithDefaults$default(this, null, R.string.params_mms_added, this.mmsAddedLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindSqTitleWithDefaults$default(this, null, "SD", this.sdLabel, null, 9, null);
    }

    /**
     * Holds no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
