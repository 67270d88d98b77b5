/*
 * Runs the compliance dialog for three input sets. startObservers first links each shared speaker
 * property to one numeric subject, then each subject to a text field with unit formatting, and
 * fills three unit labels. submitParameters reads the current mode and checks that the needed
 * subjects are not near zero. It then writes those inputs back into the same provider properties,
 * stores the computed compliance in getSpl, and navigates on. The provider has to be injected
 * before either method runs.
 */
package app.params.cms;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import app.binding.MeasureBindingHost;
import app.binding2.Binder;
import acoustics.formulas.AcousticFormulas;
import app.geometry.ToleranceKt;
import app.ui.base.MainViewModel;
import app.di3.SpeakerParams;
import com.ralderia.classes.util.ValueExtKt;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compliance calculator. The mode selects the inputs: 0 takes Fs and Mms, 1 takes Vas and Sd, 2
 * takes Fs, Bl, Re and Qes. The result and the inputs it used are written into the shared speaker
 * parameters.
 */
public final class SpeakerParamsViewModel extends MainViewModel {

    /**
     * Set from outside by SpeakerProviderInjector; code here reads it only through
     * getSpeakerParametersProvider, which refuses a null value.
     */
    public SpeakerParams speakerParametersProvider;

    /**
     * Starts at 0. submitParameters() unboxes it, so it must never be set to null.
     */
    private final MutableLiveData<Integer> mode = new MutableLiveData<Integer>(0);

    /**
     * Text shown in the input fields; startObservers links each one to the subject of the same
     * name, and each starts empty until that link fills it.
     */
    private final MutableLiveData<String> fsText = new MutableLiveData<String>("");

    private final MutableLiveData<String> mmsText = new MutableLiveData<String>("");

    /**
     * The three label fields are filled only by the title bindings at the end of startObservers,
     * with the names "MMS", "VAS" and "SD".
     */
    private final MutableLiveData<String> mmsLabel = new MutableLiveData<String>("");

    private final MutableLiveData<String> vasText = new MutableLiveData<String>("");

    private final MutableLiveData<String> vasLabel = new MutableLiveData<String>("");

    private final MutableLiveData<String> sdText = new MutableLiveData<String>("");

    private final MutableLiveData<String> sdLabel = new MutableLiveData<String>("");

    private final MutableLiveData<String> blText = new MutableLiveData<String>("");

    private final MutableLiveData<String> reText = new MutableLiveData<String>("");

    private final MutableLiveData<String> qesText = new MutableLiveData<String>("");

    /**
     * Every subject starts at 0.0, which isSet reads as "not entered", so submitting before any
     * value arrives changes nothing.
     */
    private final BehaviorSubject<Double> fsSubject = BehaviorSubject.createDefault(0.0);

    private final BehaviorSubject<Double> mmsSubject = BehaviorSubject.createDefault(0.0);

    private final BehaviorSubject<Double> vasSubject = BehaviorSubject.createDefault(0.0);

    private final BehaviorSubject<Double> sdSubject = BehaviorSubject.createDefault(0.0);

    private final BehaviorSubject<Double> blSubject = BehaviorSubject.createDefault(0.0);

    private final BehaviorSubject<Double> reSubject = BehaviorSubject.createDefault(0.0);

    private final BehaviorSubject<Double> qesSubject = BehaviorSubject.createDefault(0.0);

    public SpeakerParamsViewModel(Application app) {
        super(app);
    }

    public final MutableLiveData<Integer> getMode() {
        return mode;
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

    public final MutableLiveData<String> getVasText() {
        return vasText;
    }

    public final MutableLiveData<String> getVasLabel() {
        return vasLabel;
    }

    public final MutableLiveData<String> getSdText() {
        return sdText;
    }

    public final MutableLiveData<String> getSdLabel() {
        return sdLabel;
    }

    public final MutableLiveData<String> getBlText() {
        return blText;
    }

    public final MutableLiveData<String> getReText() {
        return reText;
    }

    public final MutableLiveData<String> getQesText() {
        return qesText;
    }

    /**
     * The injector must have run first; while the field is null this throws.
     */
    public final SpeakerParams getSpeakerParametersProvider() {
        SpeakerParams speakerParams = speakerParametersProvider;
        if (speakerParams != null) {
            return speakerParams;
        }
        // This call always throws, so the getter never returns null and the next line is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("speakerParametersProvider");
        throw null;
    }

    /**
     * Reads the subject's current value and tests it against zero with the default tolerance; 0.0
     * gives false, while a negative value such as -5.0 gives true.
     */
    private static boolean isSet(BehaviorSubject<Double> subject) {
        return ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(subject), 0.0, 2, null);
    }

    /**
     * Only modes 0 to 2 compute anything. An input at zero leaves the parameters untouched and
     * keeps the dialog open.
     */
    public final void submitParameters() {
        Integer currentMode = mode.getValue();
        // Throws if mode holds null, so every writer of mode must store a number.
        Intrinsics.checkNotNull(currentMode);
        SpeakerParams params = getSpeakerParametersProvider();
        AcousticFormulas formulas = AcousticFormulas.INSTANCE;
        // Any mode other than 0, 1 or 2 falls through and returns without touching the parameters
        // or navigating.
        switch (currentMode.intValue()) {
            case 0:
                if (isSet(fsSubject) && isSet(mmsSubject)) {
                    // Fs goes into getRe and Mms into getBl, the same properties that
                    // startObservers links to fsSubject and mmsSubject.
                    ValueExtKt.setValue(params.getRe(), ValueExtKt.requireValue(fsSubject));
                    ValueExtKt.setValue(params.getBl(), ValueExtKt.requireValue(mmsSubject));
                    // Cms = 1 / ((2 pi Fs)^2 Mms), in mm/N from Hz and g.
                    ValueExtKt.setValue(params.getSpl(), formulas.calcResonanceFrequency(ValueExtKt.requireValue(fsSubject), ValueExtKt.requireValue(mmsSubject), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0));
                    // Navigation comes after every write, so the inputs and the result are already
                    // stored when the screen changes.
                    navigateToView();
                }
                return;
            case 1:
                if (isSet(vasSubject) && isSet(sdSubject)) {
                    // Vas goes into getQms and Sd into getPowerHandling, the properties linked to
                    // vasSubject and sdSubject.
                    ValueExtKt.setValue(params.getQms(), ValueExtKt.requireValue(vasSubject));
                    ValueExtKt.setValue(params.getPowerHandling(), ValueExtKt.requireValue(sdSubject));
                    // Cms = Vas / (rho c^2 Sd^2). Mask 387 = 1 + 2 + 128 + 256 keeps Vas and Sd
                    // and takes the air density and the speed of sound at their defaults.
                    ValueExtKt.setValue(params.getSpl(), AcousticFormulas.calcResonanceFrequency$default(formulas, 0.0, 0.0, ValueExtKt.requireValue(vasSubject), ValueExtKt.requireValue(sdSubject), 0.0, 0.0, 0.0, 0.0, 0.0, 387, null));
                    navigateToView();
                }
                return;
            case 2:
                // All four inputs must be non-zero; if any one is zero, none of them is written.
                if (isSet(fsSubject) && isSet(blSubject) && isSet(reSubject) && isSet(qesSubject)) {
                    // Each input goes into the property that startObservers links to its subject:
                    // Fs to getRe, Bl to getSd, Re to getQts and Qes to getFs.
                    ValueExtKt.setValue(params.getRe(), ValueExtKt.requireValue(fsSubject));
                    ValueExtKt.setValue(params.getSd(), ValueExtKt.requireValue(blSubject));
                    ValueExtKt.setValue(params.getQts(), ValueExtKt.requireValue(reSubject));
                    ValueExtKt.setValue(params.getFs(), ValueExtKt.requireValue(qesSubject));
                    // Cms = Re / (2 pi Fs Bl^2 Qes), in mm/N.
                    ValueExtKt.setValue(params.getSpl(), formulas.calcImpedance(0.0, 0.0, 0.0, ValueExtKt.requireValue(fsSubject), 0.0, ValueExtKt.requireValue(blSubject), ValueExtKt.requireValue(qesSubject), ValueExtKt.requireValue(reSubject)));
                    // As in the other modes, navigation follows only a complete write.
                    navigateToView();
                }
                return;
            default:
        }
    }

    @Override
    public void startObservers() {
        // The base observers start first, and the bindings below are added after them.
        super.startObservers();
        // Needs the provider already injected, since each binding reads from it. Mask 4 leaves the
        // third argument at its default.
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getRe(), this.fsSubject, null, 4, null);
        // Each provider property is linked to exactly one subject, and submitParameters writes
        // back into these same properties, so the subject and the stored value refer to one place.
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getBl(), this.mmsSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getQms(), this.vasSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getPowerHandling(), this.sdSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSd(), this.blSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getQts(), this.reSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getFs(), this.qesSubject, null, 4, null);
        // Mask 12 = 4 + 8 defaults the last two arguments.
        MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, this.fsSubject, this.fsText, false, null, 12, null);
        // Each subject drives its own text field, so a value entered in the text reaches the
        // subject that submitParameters checks.
        MeasureBindingHost.MeasureBindings.bindQWithDefaults(this, this.qesSubject, this.qesText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindBLWithDefaults(this, this.blSubject, this.blText, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindREWithDefaults(this, this.reSubject, this.reText, false, null, 12, null);
        // Mask 28 = 4 + 8 + 16 defaults the two flags and the container.
        MeasureBindingHost.MeasureBindings.bindMassWithDefaults(this, this.mmsSubject, this.mmsText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, this.vasSubject, this.vasText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindSqWithDefaults(this, this.sdSubject, this.sdText, false, false, null, 28, null);
        // Mask 9 = 1 + 8 defaults the first and fourth arguments.
        MeasureBindingHost.MeasureBindings.bindMassTitleWithDefaults(this, null, "MMS", this.mmsLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults(this, null, "VAS", this.vasLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindSqTitleWithDefaults(this, null, "SD", this.sdLabel, null, 9, null);
    }
}
