/*
 * Collects driver parameters over four input steps and writes them, along with one power-handling
 * value computed from them, into a SpeakerParams provider. The provider must be set, by
 * SpeakerParamsBinder or the public field, before startObservers or sendSpeakerParams runs,
 * because its getter throws while it is unset. startObservers pairs eight provider values with
 * BehaviorSubjects. Six of those subjects, plus the two diameter subjects, feed formatted text
 * LiveData, and the label LiveData get titles that follow their units. On submit,
 * sendSpeakerParams reads the step LiveData, checks that the step's inputs are not near zero,
 * copies them back to the provider, stores the AcousticFormulas result and navigates away.
 */
package app.params.sd;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import acoustics.formulas.AcousticFormulas;
import app.binding2.Binder;
import app.geometry.ToleranceKt;
import app.di3.SpeakerParams;
import app.ui.base.MainViewModel;

import com.ralderia.app.R;
import com.ralderia.classes.util.ValueExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * View model for driver parameters
 */
public final class SpeakerParamsViewModel extends MainViewModel {
    public static final Companion Companion = new Companion(null);

    /**
     * Selects which input set sendSpeakerParams handles, 0 to 3. It starts at 0 and must stay
     * non-null, because the switch unboxes it.
     */
    @NotNull
    private final MutableLiveData<Integer> step = new MutableLiveData<>(0);
    /**
     * Set from outside, for instance by SpeakerParamsBinder, and read through
     * getSpeakerParametersProvider so that an unset value fails at once instead of passing null
     * along.
     */
    public SpeakerParams speakerParametersProvider;

    /**
     * Each Text field holds the formatted value of one input and each Label field holds its title;
     * startObservers fills them.
     */
    @NotNull
    private final MutableLiveData<String> fsText = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> vasLabel = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> vasText = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> mmsLabel = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> mmsText = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> cmsText = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> vdLabel = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> vdText = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> xMaxLabel = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> xMaxText = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> diam0Label = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> diam0Text = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> diam1Label = new MutableLiveData<>("");

    @NotNull
    private final MutableLiveData<String> diam1Text = new MutableLiveData<>("");

    /**
     * The numeric inputs all start at 0.0, so requireValue always finds a value, and a field the
     * user never filled still holds 0.0 for the near-zero checks to reject.
     */
    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> fsRx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);

    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> vasRx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);

    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> mmsRx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);

    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> cmsRx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);

    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> xMaxRx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);

    /**
     * The two diameters get no provider binding in startObservers, so their values live only in
     * this view model and are used only by the step 3 calculation.
     */
    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> diam0Rx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);

    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> diam1Rx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);

    /**
     * rhoRx and cRx have no text binding; they are filled only from the provider's Mms and Cms
     * values and are passed into the step 0 and step 1 calculations.
     */
    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> rhoRx;

    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> vdRx;

    @NotNull
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> cRx;

    public SpeakerParamsViewModel(@NotNull Application application) {
        super(application);
        rhoRx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
        vdRx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
        cRx = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
    }

    /**
     * Writes the values entered in the current step to the provider, derives the calculated
     * value from them and finishes, provided all values the step needs pass the check.
     */
    public final void sendSpeakerParams() {
        // Each case first checks only the inputs that step uses. If any check fails, nothing is
        // written and finish is not called, so the screen stays open for correction.
        switch (step.getValue()) {
            case 0:
                if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(cmsRx), 0.0, 2, null)
                        && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(vasRx), 0.0, 2, null)) {
                    // cmsRx goes to the provider's Spl value and vasRx to its Qms value, the same
                    // pairs startObservers binds, so written and displayed values stay in step.
                    ValueExtKt.setValue(getSpeakerParametersProvider().getSpl(), ValueExtKt.requireValue(cmsRx));
                    ValueExtKt.setValue(getSpeakerParametersProvider().getQms(), ValueExtKt.requireValue(vasRx));
                    // Power handling is overwritten with the formula result. The slots this step
                    // does not use get 0.0, and the last two slots take rho and c from the
                    // provider.
                    ValueExtKt.setValue(getSpeakerParametersProvider().getPowerHandling(),
                            AcousticFormulas.compute$default(AcousticFormulas.INSTANCE,
                                    ValueExtKt.getValueT(cmsRx), 0.0, ValueExtKt.getValueT(vasRx),
                                    0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                                    ValueExtKt.getValueT(rhoRx), ValueExtKt.getValueT(cRx), 506, null));
                    // Navigation happens only after every write of this step, so the provider
                    // already holds the new values when the next view reads it.
                    finish();
                }
                break;
            case 1:
                // Step 1 needs fs, mms and vas to pass the check together.
                if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(fsRx), 0.0, 2, null)
                        && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(mmsRx), 0.0, 2, null)
                        && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(vasRx), 0.0, 2, null)) {
                    // Re receives fsRx, Bl receives mmsRx and Qms receives vasRx, matching the
                    // bindings in startObservers; fs is written with setValueT, unlike the other
                    // values.
                    ValueExtKt.setValueT(getSpeakerParametersProvider().getRe(), ValueExtKt.getValueT(fsRx));
                    ValueExtKt.setValue(getSpeakerParametersProvider().getBl(), ValueExtKt.requireValue(mmsRx));
                    ValueExtKt.setValue(getSpeakerParametersProvider().getQms(), ValueExtKt.requireValue(vasRx));
                    ValueExtKt.setValue(getSpeakerParametersProvider().getPowerHandling(),
                            AcousticFormulas.compute$default(AcousticFormulas.INSTANCE,
                                    0.0, ValueExtKt.getValueT(fsRx), ValueExtKt.getValueT(vasRx),
                                    ValueExtKt.getValueT(mmsRx), 0.0, 0.0, 0.0, 0.0, 0.0,
                                    ValueExtKt.getValueT(rhoRx), ValueExtKt.getValueT(cRx), 497, null));
                    finish();
                }
                break;
            case 2:
                // Step 2 stores vd and x-max and passes 0.0 for rho and c in the calculation.
                if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(vdRx), 0.0, 2, null)
                        && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(xMaxRx), 0.0, 2, null)) {
                    ValueExtKt.setValue(getSpeakerParametersProvider().getSensitivity(), ValueExtKt.requireValue(vdRx));
                    ValueExtKt.setValue(getSpeakerParametersProvider().getRms(), ValueExtKt.requireValue(xMaxRx));
                    ValueExtKt.setValue(getSpeakerParametersProvider().getPowerHandling(),
                            AcousticFormulas.compute$default(AcousticFormulas.INSTANCE,
                                    0.0, 0.0, 0.0, 0.0,
                                    ValueExtKt.getValueT(vdRx), ValueExtKt.getValueT(xMaxRx),
                                    0.0, 0.0, 0.0, 0.0, 0.0, 1999, null));
                    finish();
                }
                break;
            case 3:
                if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(diam0Rx), 0.0, 2, null)
                        && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(diam1Rx), 0.0, 2, null)) {
                    // Step 3 changes only power handling; the two diameters themselves are not
                    // written to the provider.
                    ValueExtKt.setValue(getSpeakerParametersProvider().getPowerHandling(),
                            AcousticFormulas.compute$default(AcousticFormulas.INSTANCE,
                                    0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                                    ValueExtKt.getValueT(diam0Rx), ValueExtKt.getValueT(diam1Rx),
                                    0.0, 0.0, 1663, null));
                    finish();
                }
                break;
            // Any other step number does nothing and leaves the screen open.
            default:
                break;
        }
    }

    public final MutableLiveData<String> getCmsText() {
        return cmsText;
    }

    public final MutableLiveData<String> getDiam0Text() {
        return diam0Text;
    }

    public final MutableLiveData<String> getDiam0Label() {
        return diam0Label;
    }

    public final MutableLiveData<String> getDiam1Text() {
        return diam1Text;
    }

    public final MutableLiveData<String> getDiam1Label() {
        return diam1Label;
    }

    public final MutableLiveData<String> getFsText() {
        return fsText;
    }

    public final MutableLiveData<String> getMmsText() {
        return mmsText;
    }

    public final MutableLiveData<String> getMmsLabel() {
        return mmsLabel;
    }

    @NotNull
    public final MutableLiveData<Integer> getStep() {
        return step;
    }

    /**
     * Throws Kotlin's uninitialized-property exception when no provider is set, so the return
     * below is reached only with a non-null provider.
     */
    @NotNull
    public final SpeakerParams getSpeakerParametersProvider() {
        if (speakerParametersProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speakerParametersProvider");
        }
        return speakerParametersProvider;
    }

    public final MutableLiveData<String> getVasText() {
        return vasText;
    }

    public final MutableLiveData<String> getVasLabel() {
        return vasLabel;
    }

    public final MutableLiveData<String> getVdText() {
        return vdText;
    }

    public final MutableLiveData<String> getVdLabel() {
        return vdLabel;
    }

    public final MutableLiveData<String> getXMaxText() {
        return xMaxText;
    }

    public final MutableLiveData<String> getXMaxLabel() {
        return xMaxLabel;
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // Each provider value is paired with exactly one subject. This pairing decides what each
        // field shows and must match what sendSpeakerParams writes back, so change both together.
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getRe(), fsRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getQms(), vasRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getBl(), mmsRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSpl(), cmsRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSensitivity(), vdRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getRms(), xMaxRx, null, 4, null);
        // The provider's Cms value feeds cRx and its Mms value feeds rhoRx; neither subject is
        // shown on screen.
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getCms(), cRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getMms(), rhoRx, null, 4, null);
        // These unit bindings turn each subject into the text the layout displays. The third
        // argument is true only for vdRx; every other value binding passes false.
        MeasureBindingHost.MeasureBindings.bindFreqWithDefaults$default(this, fsRx, fsText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this, vasRx, vasText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindCMSWithDefaults$default(this, cmsRx, cmsText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindMassWithDefaults$default(this, mmsRx, mmsText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this, vdRx, vdText, true, false, null, 24, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, xMaxRx, xMaxText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, diam0Rx, diam0Text, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, diam1Rx, diam1Text, false, false, null, 28, null);
        // VAS, MMS, VD and X-MAX titles use literal names, while the two diameter titles come from
        // string resources; each label follows the unit of its measure.
        MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults$default(this, null, "VAS", vasLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindMassTitleWithDefaults$default(this, null, "MMS", mmsLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults$default(this, null, "VD", vdLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleWithDefaults$default(this, null, "X-MAX", xMaxLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults$default(this, null, R.string.params_diam0, diam0Label, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults$default(this, null, R.string.params_diam1, diam1Label, null, 9, null);
    }

    /**
     * Closes the calculator once the values are written.
     */
    private void finish() {
        navigateToView();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // The layout's apply button.
    public final void onSubmitButtonClicked() {
        sendSpeakerParams();
    }
}
