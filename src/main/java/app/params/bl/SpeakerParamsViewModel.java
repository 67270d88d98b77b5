/*
 * Holds the state of a speaker-parameter entry screen: text and mode LiveData for the layout, and
 * five Double BehaviorSubjects that each start at 0.0. startObservers ties the local subjects to
 * subjects of the injected SpeakerParams provider, and ties them to their text fields through
 * MeasureBindings. calculate, reached from onButtonClick, checks the inputs that the mode selects,
 * copies them into the provider, stores a computed Sd there and then navigates on. The provider
 * must be injected, as ProviderInjector does, before startObservers or calculate runs.
 */
package app.params.bl;

import android.app.Application;

import app.binding.MeasureBindingHost.MeasureBindings;
import app.binding2.Binder;
import acoustics.formulas.AcousticFormulas;
import app.geometry.ToleranceKt;
import app.ui.base.MainViewModel;
import app.di3.SpeakerParams;

import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class SpeakerParamsViewModel extends MainViewModel {
    public static final Companion Companion = new Companion();
    /**
     * Selects the branch in calculate: 0 uses the fourth input (mmsRx), 1 uses the third (cmsRx),
     * and any other value makes calculate do nothing.
     */
    private final androidx.lifecycle.MutableLiveData<Integer> mode = new androidx.lifecycle.MutableLiveData<>(0);
    private final androidx.lifecycle.MutableLiveData<String> fsText = new androidx.lifecycle.MutableLiveData<>("");
    private final androidx.lifecycle.MutableLiveData<String> qesText = new androidx.lifecycle.MutableLiveData<>("");
    private final androidx.lifecycle.MutableLiveData<String> cmsText = new androidx.lifecycle.MutableLiveData<>("");
    private final androidx.lifecycle.MutableLiveData<String> mmsText = new androidx.lifecycle.MutableLiveData<>("");
    private final androidx.lifecycle.MutableLiveData<String> mmsTitle = new androidx.lifecycle.MutableLiveData<>("");
    private final androidx.lifecycle.MutableLiveData<String> reText = new androidx.lifecycle.MutableLiveData<>("");
    /**
     * Local input values that hold 0.0 from the start, so requireValue finds a value at once; a
     * field still at 0.0 counts as near zero and blocks calculate.
     */
    private final BehaviorSubject<Double> fsRx = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> qesRx = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> cmsRx = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> mmsRx = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> reRx = BehaviorSubject.createDefault(0.0);
    /**
     * Set from outside by ProviderInjector and read through getSpeakerParametersProvider, which
     * throws while this field is still null.
     */
    public SpeakerParams speakerParametersProvider;

    public SpeakerParamsViewModel(final Application app) {
        super(app);
    }

    public final androidx.lifecycle.MutableLiveData<String> getCmsText() {
        return cmsText;
    }

    public final androidx.lifecycle.MutableLiveData<String> getFsText() {
        return fsText;
    }

    public final androidx.lifecycle.MutableLiveData<String> getMmsText() {
        return mmsText;
    }

    public final androidx.lifecycle.MutableLiveData<String> getMmsTitle() {
        return mmsTitle;
    }

    public final androidx.lifecycle.MutableLiveData<Integer> getMode() {
        return mode;
    }

    public final androidx.lifecycle.MutableLiveData<String> getQesText() {
        return qesText;
    }

    public final androidx.lifecycle.MutableLiveData<String> getReText() {
        return reText;
    }

    public final SpeakerParams getSpeakerParametersProvider() {
        final SpeakerParams speakerParams = speakerParametersProvider;
        if (speakerParams != null) {
            return speakerParams;
        }
        // Reached when nothing has been injected yet; the Kotlin helper throws, so the throw below
        // only closes the path and never runs.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("speakerParametersProvider");
        throw null;
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // Each local subject is paired by position with one provider subject: fsRx with Re, qesRx
        // with Fs, cmsRx with Spl, mmsRx with Bl and reRx with Qts; calculate writes values back
        // along these same pairs.
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getRe(), fsRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getFs(), qesRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSpl(), cmsRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getBl(), mmsRx, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getQts(), reRx, null, 4, null);
        // Connects each local subject to its text LiveData, using a binding kind chosen per
        // measure (frequency, Q, CMS, mass, RE).
        MeasureBindings.bindFreqWithDefaults(this, fsRx, fsText, false, null, 12, null);
        MeasureBindings.bindQWithDefaults(this, qesRx, qesText, false, null, 12, null);
        MeasureBindings.bindCMSWithDefaults(this, cmsRx, cmsText, false, null, 12, null);
        MeasureBindings.bindMassWithDefaults(this, mmsRx, mmsText, false, false, null, 28, null);
        MeasureBindings.bindREWithDefaults(this, reRx, reText, false, null, 12, null);
        // Only the fourth field gets a title binding, and its label is MMS.
        MeasureBindings.bindMassTitleWithDefaults(this, null, "MMS", mmsTitle, null, 9, null);
    }

    public final void calculate() {
        final Integer modeValue = mode.getValue();
        // Unboxing needs mode to hold a non-null value; it starts at 0.
        final int intValue = modeValue;
        // Mode 0 derives Sd from Mms, mode 1 from Cms
        if (intValue != 0) {
            if (intValue == 1) {
                final BehaviorSubject<Double> fsRx = this.fsRx;
                // Each input must be away from zero before anything is written. If any check
                // fails, the method returns with the provider untouched and with no navigation.
                // The 2 marks the tolerance argument as defaulted, so the 0.0 passed there is not
                // used.
                if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(fsRx), 0.0, 2, null)) {
                    final BehaviorSubject<Double> qesRx = this.qesRx;
                    if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(qesRx), 0.0, 2, null)) {
                        final BehaviorSubject<Double> reRx = this.reRx;
                        if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(reRx), 0.0, 2, null)) {
                            final BehaviorSubject<Double> cmsRx = this.cmsRx;
                            if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(cmsRx), 0.0, 2, null)) {
                                // Inputs are copied into the provider before Sd is computed,
                                // following the pairs set up in startObservers.
                                ValueExtKt.setValue(getSpeakerParametersProvider().getRe(), ValueExtKt.requireValue(fsRx));
                                ValueExtKt.setValue(getSpeakerParametersProvider().getFs(), ValueExtKt.requireValue(qesRx));
                                ValueExtKt.setValue(getSpeakerParametersProvider().getQts(), ValueExtKt.requireValue(reRx));
                                ValueExtKt.setValue(getSpeakerParametersProvider().getSpl(), ValueExtKt.requireValue(cmsRx));
                                final BehaviorSubject<Double> sdTarget = getSpeakerParametersProvider().getSd();
                                final AcousticFormulas instance = AcousticFormulas.instance;
                                final BehaviorSubject<Double> fsRx2 = this.fsRx;
                                final double fsValue = ValueExtKt.requireValue(fsRx2);
                                final BehaviorSubject<Double> qesRx2 = this.qesRx;
                                final double qesValue = ValueExtKt.requireValue(qesRx2);
                                final BehaviorSubject<Double> reRx2 = this.reRx;
                                final double reValue = ValueExtKt.requireValue(reRx2);
                                final BehaviorSubject<Double> cmsRx2 = this.cmsRx;
                                // In calcSd's trailing mask, 8 marks the fourth value (the Mms
                                // slot, passed here as 0.0) as defaulted, so Sd is computed from
                                // the fs, qes, re and cms subjects.
                                ValueExtKt.setValue(sdTarget, AcousticFormulas.calcSd(instance, fsValue, qesValue, reValue, 0.0, ValueExtKt.requireValue(cmsRx2), 8, null));
                                // Navigation happens only after all the writes, Sd included, are
                                // done.
                                navigateToView();
                            }
                        }
                    }
                }
            }
        } else {
            // Same four-way zero check as mode 1, but the fourth input tested is mmsRx instead of
            // cmsRx.
            final BehaviorSubject<Double> fsRx3 = this.fsRx;
            if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(fsRx3), 0.0, 2, null)) {
                final BehaviorSubject<Double> qesRx3 = this.qesRx;
                if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(qesRx3), 0.0, 2, null)) {
                    final BehaviorSubject<Double> reRx3 = this.reRx;
                    if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(reRx3), 0.0, 2, null)) {
                        final BehaviorSubject<Double> rxMMS = this.mmsRx;
                        if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxMMS), 0.0, 2, null)) {
                            // Copies inputs as mode 1 does, except that the fourth value goes to
                            // Bl instead of Spl.
                            ValueExtKt.setValue(getSpeakerParametersProvider().getRe(), ValueExtKt.requireValue(fsRx3));
                            ValueExtKt.setValue(getSpeakerParametersProvider().getFs(), ValueExtKt.requireValue(qesRx3));
                            ValueExtKt.setValue(getSpeakerParametersProvider().getQts(), ValueExtKt.requireValue(reRx3));
                            ValueExtKt.setValue(getSpeakerParametersProvider().getBl(), ValueExtKt.requireValue(rxMMS));


                            final BehaviorSubject<Double> sdTarget2 = getSpeakerParametersProvider().getSd();
                            final AcousticFormulas instance2 = AcousticFormulas.instance;
                            final BehaviorSubject<Double> fsRx4 = this.fsRx;
                            final double fsValue = ValueExtKt.requireValue(fsRx4);
                            final BehaviorSubject<Double> qesRx4 = this.qesRx;
                            final double qesValue = ValueExtKt.requireValue(qesRx4);
                            final BehaviorSubject<Double> reRx4 = this.reRx;
                            final double reValue = ValueExtKt.requireValue(reRx4);
                            final BehaviorSubject<Double> rxMMS2 = this.mmsRx;
                            // Mask 16 marks the Cms slot (0.0 here) as defaulted, mirroring mode
                            // 1, so Sd comes from fs, qes, re and mms.
                            ValueExtKt.setValue(sdTarget2, AcousticFormulas.calcSd(instance2, fsValue, qesValue, reValue, ValueExtKt.requireValue(rxMMS2), 0.0, 16, null));
                            navigateToView();
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty holder with a private constructor; it carries no members.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    // The layout's names: Fs, Qes, Cms (from Cms), Mms (from Mms, titled) and Re, the mode segment
    // and the apply button.
    public final androidx.lifecycle.MutableLiveData<String> getFirstValue() {
        return fsText;
    }

    public final androidx.lifecycle.MutableLiveData<String> getSecondValue() {
        return qesText;
    }

    public final androidx.lifecycle.MutableLiveData<String> getThirdValue() {
        return cmsText;
    }

    public final androidx.lifecycle.MutableLiveData<String> getFourthValue() {
        return mmsText;
    }

    public final androidx.lifecycle.MutableLiveData<String> getFourthTitle() {
        return mmsTitle;
    }

    public final androidx.lifecycle.MutableLiveData<String> getFifthValue() {
        return reText;
    }

    public final androidx.lifecycle.MutableLiveData<Integer> getSegment() {
        return mode;
    }

    /**
     * Entry point for the button. A press with any required input near zero, or with a mode other
     * than 0 or 1, changes nothing and does not navigate.
     */
    public final void onButtonClick() {
        calculate();
    }
}
