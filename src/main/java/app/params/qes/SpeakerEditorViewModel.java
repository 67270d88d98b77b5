/*
 * Holds a speaker-parameter editor's state: eight Double subjects for entered values, a label
 * LiveData for each of them plus a VAS title, and an Integer mode that picks which group of inputs
 * applySettings uses. SpeakerEditorBinder must set speakerParametersProvider before startObservers
 * or applySettings runs, since both read it through a getter that throws while it is null.
 * startObservers pairs each local subject with a provider subject and with its label.
 * applySettings checks the chosen mode's inputs against zero, copies them into the provider,
 * stores one computed value in the provider's getFs() subject and then calls navigateToView.
 */
package app.params.qes;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding2.Binder;
import acoustics.formulas.AcousticFormulas;
import app.binding.MeasureBindingHost;
import app.geometry.ToleranceKt;
import app.ui.base.MainViewModel;
import app.di3.SpeakerParams;

import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakerEditorViewModel extends MainViewModel {

    public static final Companion COMPANION = new Companion(null);

    /**
     * Public so SpeakerEditorBinder can assign it; it stays null until then, and this class reads
     * it only through getSpeakerParametersProvider, so an early access throws instead of yielding
     * null.
     */
    public SpeakerParams speakerParametersProvider;

    /**
     * Local copies of the eight inputs; each starts at 0.0, which the zero checks in applySettings
     * reject, so an input that is never set blocks any mode that checks it.
     */
    private final BehaviorSubject<Double> fsValue = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> vasValue = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> cmsValue = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> bassValue = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> reValue = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> splValue = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> qtsValue = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> qmsValue = BehaviorSubject.createDefault(0.0);
    /**
     * Selected input group: 0 uses qmsValue and qtsValue, 1 uses splValue, vasValue and fsValue, 2
     * uses bassValue, reValue, fsValue and cmsValue; it starts at 0, and any other value makes
     * applySettings do nothing.
     */
    private final MutableLiveData<Integer> mode = new MutableLiveData<>(0);

    /**
     * Label strings paired with the subjects in startObservers; each starts empty, and vasTitle is
     * paired with the fixed text VAS instead of a subject.
     */
    private final MutableLiveData<String> fsLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> vasLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> vasTitle = new MutableLiveData<>("");
    private final MutableLiveData<String> cmsLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> bassLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> reLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> splLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> qtsLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> qmsLabel = new MutableLiveData<>("");

    /**
     * These getters return the stored LiveData objects themselves, so callers can observe or set
     * them; the aliases near the end of the class return these same objects.
     */
    public final MutableLiveData<String> getQmsLabel() {
        return qmsLabel;
    }

    public final MutableLiveData<String> getQtsLabel() {
        return qtsLabel;
    }

    public final MutableLiveData<String> getSplLabel() {
        return splLabel;
    }

    public final MutableLiveData<String> getReLabel() {
        return reLabel;
    }

    public final MutableLiveData<String> getBassLabel() {
        return bassLabel;
    }

    public final MutableLiveData<String> getCmsLabel() {
        return cmsLabel;
    }

    public final MutableLiveData<String> getVasLabel() {
        return vasLabel;
    }

    public final MutableLiveData<String> getVasTitle() {
        return vasTitle;
    }

    public final MutableLiveData<String> getFsLabel() {
        return fsLabel;
    }

    public final MutableLiveData<Integer> getMode() {
        return mode;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while the field is still null, so the
     * trailing return null is never reached; every provider access in this class goes through
     * here.
     */
    public final SpeakerParams getSpeakerParametersProvider() {
        SpeakerParams speakerParams = this.speakerParametersProvider;
        if (speakerParams != null) {
            return speakerParams;
        }
        Intrinsics.throwUninitializedPropertyAccessException("speakerParametersProvider");
        return null;
    }

    /**
     * The Application goes to MainViewModel; the provider is not set here and must be assigned
     * through SpeakerEditorBinder before startObservers.
     */
    public SpeakerEditorViewModel(Application application) {
        super(application);
    }

    @Override
    public void startObservers() {
        // The base observers start first; everything after needs the provider, so
        // SpeakerEditorBinder must have run before this method.
        super.startObservers();

        // The pairing is fixed here and not by name: fsValue goes with getRe(), vasValue with
        // getQms(), cmsValue with getSpl(), bassValue with getSd(), reValue with getQts(),
        // qtsValue with getXmax(), qmsValue with getQes() and splValue with getImpedance();
        // applySettings writes back through these same provider subjects.
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getRe(), fsValue, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getQms(), vasValue, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSpl(), cmsValue, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSd(), bassValue, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getQts(), reValue, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getXmax(), qtsValue, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getQes(), qmsValue, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getImpedance(), splValue, null, 4, null);

        // Each subject goes with its label to a MeasureBindings helper chosen by the kind of
        // quantity; qtsValue and qmsValue share bindQWithDefaults, and splValue uses
        // bindBigWithDefaults.
        MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, fsValue, fsLabel, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, vasValue, vasLabel, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindCMSWithDefaults(this, cmsValue, cmsLabel, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindBLWithDefaults(this, bassValue, bassLabel, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindREWithDefaults(this, reValue, reLabel, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindBigWithDefaults(this, splValue, splLabel, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindQWithDefaults(this, qtsValue, qtsLabel, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindQWithDefaults(this, qmsValue, qmsLabel, false, null, 12, null);

        MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults(this, null, "VAS", vasTitle, null, 9, null);
    }

    /**
     * Depending on the selected mode, copies the entered parameters to the provider,
     * stores the value derived from them and moves on.
     */
    public final void applySettings() {
        // checkNotNull throws if the LiveData was ever set to null; the field starts at 0, so mode
        // 0 runs unless the selection changed.
        Integer mode = this.mode.getValue();
        Intrinsics.checkNotNull(mode);
        // In every mode all checks come before all writes, so one near-zero input returns early
        // and leaves the provider untouched with no navigation; navigateToView is reached only
        // after the last write.
        switch (mode.intValue()) {
            case 0:
                BehaviorSubject<Double> qmsToCheck = this.qmsValue;
                Intrinsics.checkNotNullExpressionValue(qmsToCheck, "rxQMS");
                // Example: a qmsValue still at 0.0 fails this check and returns; with qmsValue 3.0
                // and qtsValue 0.4, the method writes 3.0 to getQes(), 0.4 to getXmax(), and the
                // calcWithDefaults result for 3.0 and 0.4 to getFs().
                if (ToleranceKt.isNotNearZero$default((Number) ValueExtKt.requireValue(qmsToCheck), 0.0d, 2, null)) {
                    BehaviorSubject<Double> qtsToCheck = this.qtsValue;
                    Intrinsics.checkNotNullExpressionValue(qtsToCheck, "rxQTS");
                    if (ToleranceKt.isNotNearZero$default((Number) ValueExtKt.requireValue(qtsToCheck), 0.0d, 2, null)) {
                        BehaviorSubject<Double> providerQms = getSpeakerParametersProvider().getQes();
                        BehaviorSubject<Double> qmsToCopy = this.qmsValue;
                        Intrinsics.checkNotNullExpressionValue(qmsToCopy, "rxQMS");
                        // getQes() and getXmax() are the same provider subjects that
                        // startObservers paired with qmsValue and qtsValue.
                        ValueExtKt.setValueT(providerQms, ValueExtKt.getValueT(qmsToCopy));
                        BehaviorSubject<Double> providerQts = getSpeakerParametersProvider().getXmax();
                        BehaviorSubject<Double> qtsToCopy = this.qtsValue;
                        Intrinsics.checkNotNullExpressionValue(qtsToCopy, "rxQTS");
                        ValueExtKt.setValueT(providerQts, ValueExtKt.getValueT(qtsToCopy));
                        BehaviorSubject<Double> providerQes = getSpeakerParametersProvider().getFs();
                        AcousticFormulas formulas = AcousticFormulas.instance;
                        BehaviorSubject<Double> qmsSource = this.qmsValue;
                        Intrinsics.checkNotNullExpressionValue(qmsSource, "rxQMS");
                        double qms = ((Number) ValueExtKt.getValueT(qmsSource)).doubleValue();
                        BehaviorSubject<Double> qtsSource = this.qtsValue;
                        Intrinsics.checkNotNullExpressionValue(qtsSource, "rxQTS");
                        // Only the first two of the eight numeric arguments carry inputs here; the
                        // other six are passed as 0.0.
                        ValueExtKt.setValueT(providerQes, AcousticFormulas.calcWithDefaults$default(formulas, qms, ((Number) ValueExtKt.getValueT(qtsSource)).doubleValue(), 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 252, null));
                        navigateToView();
                        return;
                    }
                    return;
                }
                return;
            // Mode 1 checks splValue, vasValue and fsValue but copies only vasValue (to getQms())
            // and fsValue (to getRe()); splValue reaches the provider only as an input to the
            // value computed for getFs().
            case 1:
                BehaviorSubject<Double> splToCheck = this.splValue;
                Intrinsics.checkNotNullExpressionValue(splToCheck, "rxSPL");
                if (ToleranceKt.isNotNearZero$default((Number) ValueExtKt.requireValue(splToCheck), 0.0d, 2, null)) {
                    BehaviorSubject<Double> vasToCheck = this.vasValue;
                    Intrinsics.checkNotNullExpressionValue(vasToCheck, "rxVAS");
                    if (ToleranceKt.isNotNearZero$default((Number) ValueExtKt.requireValue(vasToCheck), 0.0d, 2, null)) {
                        BehaviorSubject<Double> fsToCheck = this.fsValue;
                        Intrinsics.checkNotNullExpressionValue(fsToCheck, "rxFS");
                        if (ToleranceKt.isNotNearZero$default((Number) ValueExtKt.requireValue(fsToCheck), 0.0d, 2, null)) {
                            BehaviorSubject<Double> providerVas = getSpeakerParametersProvider().getQms();
                            BehaviorSubject<Double> vasToCopy = this.vasValue;
                            Intrinsics.checkNotNullExpressionValue(vasToCopy, "rxVAS");
                            ValueExtKt.setValueT(providerVas, ValueExtKt.getValueT(vasToCopy));
                            BehaviorSubject<Double> providerFs = getSpeakerParametersProvider().getRe();
                            BehaviorSubject<Double> fsToCopy = this.fsValue;
                            Intrinsics.checkNotNullExpressionValue(fsToCopy, "rxFS");
                            ValueExtKt.setValueT(providerFs, ValueExtKt.getValueT(fsToCopy));
                            BehaviorSubject<Double> providerQes = getSpeakerParametersProvider().getFs();
                            AcousticFormulas formulas = AcousticFormulas.instance;
                            BehaviorSubject<Double> splSource = this.splValue;
                            Intrinsics.checkNotNullExpressionValue(splSource, "rxSPL");
                            double spl = ((Number) ValueExtKt.getValueT(splSource)).doubleValue();
                            BehaviorSubject<Double> fsSource = this.fsValue;
                            Intrinsics.checkNotNullExpressionValue(fsSource, "rxFS");
                            double fs = ((Number) ValueExtKt.getValueT(fsSource)).doubleValue();
                            BehaviorSubject<Double> vasSource = this.vasValue;
                            Intrinsics.checkNotNullExpressionValue(vasSource, "rxVAS");
                            // The inputs sit in the third, fourth and fifth positions as spl, fs
                            // and vas; the other five are 0.0.
                            ValueExtKt.setValueT(providerQes, AcousticFormulas.calcWithDefaults$default(formulas, 0.0d, 0.0d, spl, fs, ((Number) ValueExtKt.getValueT(vasSource)).doubleValue(), 0.0d, 0.0d, 0.0d, 227, null));
                            navigateToView();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Mode 2 needs four inputs away from zero, checked in the order bassValue, reValue,
            // fsValue, cmsValue; a zero in any of them returns before any write.
            case 2:
                BehaviorSubject<Double> blToCheck = this.bassValue;
                Intrinsics.checkNotNullExpressionValue(blToCheck, "rxBL");
                if (ToleranceKt.isNotNearZero$default((Number) ValueExtKt.requireValue(blToCheck), 0.0d, 2, null)) {
                    BehaviorSubject<Double> reToCheck = this.reValue;
                    Intrinsics.checkNotNullExpressionValue(reToCheck, "rxRE");
                    if (ToleranceKt.isNotNearZero$default((Number) ValueExtKt.requireValue(reToCheck), 0.0d, 2, null)) {
                        BehaviorSubject<Double> fsToCheck = this.fsValue;
                        Intrinsics.checkNotNullExpressionValue(fsToCheck, "rxFS");
                        if (ToleranceKt.isNotNearZero$default((Number) ValueExtKt.requireValue(fsToCheck), 0.0d, 2, null)) {
                            BehaviorSubject<Double> cmsToCheck = this.cmsValue;
                            Intrinsics.checkNotNullExpressionValue(cmsToCheck, "rxCMS");
                            if (ToleranceKt.isNotNearZero$default((Number) ValueExtKt.requireValue(cmsToCheck), 0.0d, 2, null)) {
                                // The writes follow the startObservers pairing: bassValue to
                                // getSd(), reValue to getQts(), fsValue to getRe() and cmsValue to
                                // getSpl().
                                BehaviorSubject<Double> providerBl = getSpeakerParametersProvider().getSd();
                                BehaviorSubject<Double> blToCopy = this.bassValue;
                                Intrinsics.checkNotNullExpressionValue(blToCopy, "rxBL");
                                ValueExtKt.setValueT(providerBl, ValueExtKt.getValueT(blToCopy));
                                BehaviorSubject<Double> providerRe = getSpeakerParametersProvider().getQts();
                                BehaviorSubject<Double> reToCopy = this.reValue;
                                Intrinsics.checkNotNullExpressionValue(reToCopy, "rxRE");
                                ValueExtKt.setValueT(providerRe, ValueExtKt.getValueT(reToCopy));
                                BehaviorSubject<Double> providerFs = getSpeakerParametersProvider().getRe();
                                BehaviorSubject<Double> fsToCopy = this.fsValue;
                                Intrinsics.checkNotNullExpressionValue(fsToCopy, "rxFS");
                                ValueExtKt.setValueT(providerFs, ValueExtKt.getValueT(fsToCopy));
                                BehaviorSubject<Double> providerCms = getSpeakerParametersProvider().getSpl();
                                BehaviorSubject<Double> cmsToCopy = this.cmsValue;
                                Intrinsics.checkNotNullExpressionValue(cmsToCopy, "rxCMS");
                                ValueExtKt.setValueT(providerCms, ValueExtKt.getValueT(cmsToCopy));
                                BehaviorSubject<Double> providerQes = getSpeakerParametersProvider().getFs();
                                AcousticFormulas formulas = AcousticFormulas.instance;
                                BehaviorSubject<Double> fsSource = this.fsValue;
                                Intrinsics.checkNotNullExpressionValue(fsSource, "rxFS");
                                double fs = ((Number) ValueExtKt.getValueT(fsSource)).doubleValue();
                                BehaviorSubject<Double> blSource = this.bassValue;
                                Intrinsics.checkNotNullExpressionValue(blSource, "rxBL");
                                double bl = ((Number) ValueExtKt.getValueT(blSource)).doubleValue();
                                BehaviorSubject<Double> cmsSource = this.cmsValue;
                                Intrinsics.checkNotNullExpressionValue(cmsSource, "rxCMS");
                                double cms = ((Number) ValueExtKt.getValueT(cmsSource)).doubleValue();
                                BehaviorSubject<Double> reSource = this.reValue;
                                Intrinsics.checkNotNullExpressionValue(reSource, "rxRE");
                                // The argument order differs from the check order: fs, bl and cms
                                // go in the fourth, sixth and seventh positions and reValue goes
                                // last, with 0.0 elsewhere.
                                ValueExtKt.setValueT(providerQes, AcousticFormulas.calcWithDefaults$default(formulas, 0.0d, 0.0d, 0.0d, fs, 0.0d, bl, cms, ((Number) ValueExtKt.getValueT(reSource)).doubleValue(), 23, null));
                                navigateToView();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // The layout's names: the mode segment; Fs (modes 1 and 2); Vas and SPL (mode 1); Cms, BL and Re
    // (mode 2); Qts and Qms (mode 0).
    public final MutableLiveData<Integer> getSegmentSelected() {
        // Same object as getMode(), so the segment chosen in the layout is the value that
        // applySettings switches on.
        return mode;
    }

    /**
     * Same object as getFsLabel(); likewise getVas2 returns vasLabel, getSystemPower splLabel,
     * getSystemSensitivity cmsLabel, getSystemBassResponse bassLabel and getSystemResistance
     * reLabel.
     */
    public final MutableLiveData<String> getSystemSize() {
        return fsLabel;
    }

    public final MutableLiveData<String> getVas2() {
        return vasLabel;
    }

    /**
     * Same object as getVasTitle(), the label startObservers pairs with the text VAS.
     */
    public final MutableLiveData<String> getVas2Title() {
        return vasTitle;
    }

    public final MutableLiveData<String> getSystemPower() {
        return splLabel;
    }

    public final MutableLiveData<String> getSystemSensitivity() {
        return cmsLabel;
    }

    public final MutableLiveData<String> getSystemBassResponse() {
        return bassLabel;
    }

    public final MutableLiveData<String> getSystemResistance() {
        return reLabel;
    }

    /**
     * getSystemQts and getSystemQms return qtsLabel and qmsLabel, both of which startObservers
     * passes to bindQWithDefaults.
     */
    public final MutableLiveData<String> getSystemQts() {
        return qtsLabel;
    }

    public final MutableLiveData<String> getSystemQms() {
        return qmsLabel;
    }
}
