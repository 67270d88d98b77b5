/*
 * Edits five speaker values through local subjects and, on commit, writes them back into the
 * injected provider together with a derived Qts. startObservers pairs each local subject with a
 * provider subject through Binder.BinderDefaults.bind, and with a text LiveData through a
 * unit-specific binding. The mode LiveData picks one of two commit paths: one uses rxMMS and the
 * other rxCMS, and each feeds calcSpeakerResonance. The provider must be injected before
 * startObservers or commitParameters, as both use the throwing getter.
 */
package app.params.re;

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
import kotlin.UninitializedPropertyAccessException;

public final class AdvancedParamsViewModel extends MainViewModel {
public SpeakerParams speakerParametersProvider;

/**
 * Returns the injected provider, or throws the Kotlin lateinit exception while the field is still
 * null.
 */
public final SpeakerParams getSpeakerParametersProvider() {
        SpeakerParams speakerParams = speakerParametersProvider;
        if(speakerParams != null) {
return speakerParams;
}

        throw new UninitializedPropertyAccessException("lateinit property speakerParametersProvider has not been initialized");
}

/**
 * Starts at 0 and selects the commit path; commitParameters unboxes its value, so a null here
 * would throw NullPointerException there.
 */
private final MutableLiveData<Integer> mode = new MutableLiveData<>(0);

private final MutableLiveData<String> fsText = new MutableLiveData<>("");

private final MutableLiveData<String> qesText = new MutableLiveData<>("");

private final MutableLiveData<String> cmsText = new MutableLiveData<>("");

private final MutableLiveData<String> mmsText = new MutableLiveData<>("");

/**
 * Holds the unit label for the MMS field; the mass title binding in startObservers fills it, not a
 * subject.
 */
private final MutableLiveData<String> mmsUnit = new MutableLiveData<>("");

private final MutableLiveData<String> blText = new MutableLiveData<>("");

/**
 * Each local subject is created at 0.0 and bound to a provider subject: rxFS to Re, rxQES to Fs,
 * rxCMS to Spl, rxMMS to Bl and rxBL to Sd. commitParameters writes back along the same pairs.
 */
private final BehaviorSubject<Double> rxFS;

private final BehaviorSubject<Double> rxQES;

private final BehaviorSubject<Double> rxCMS;

private final BehaviorSubject<Double> rxMMS;

private final BehaviorSubject<Double> rxBL;

/**
 * Any mode other than 0 or 1 falls through both branches and does nothing.
 */
public final void commitParameters() {
        int n = this.mode.getValue();

        // Mode 0 uses the MMS value, mode 1 the CMS value.
        if(n == 0) {
 // The default mask 2 leaves the second isNotNearZero argument at its default, so the 0.0 passed here
 // is not used.
 if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxFS), 0.0, 2, null)) {
 if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxQES), 0.0, 2, null)) {
 if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxBL), 0.0, 2, null)) {
 if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxMMS), 0.0, 2, null)) {
        // All four checks passed, so the provider is updated along the same pairs the bindings
        // use, then Qts is derived and the view navigates.
        BehaviorSubject<Double> paramsProvider = getSpeakerParametersProvider().getRe();
ValueExtKt.setValueT(paramsProvider, ValueExtKt.getValueT(rxFS));

        paramsProvider = getSpeakerParametersProvider().getFs();

        ValueExtKt.setValueT(paramsProvider, ValueExtKt.getValueT(rxQES));
BehaviorSubject<Double> paramsProvider1 = getSpeakerParametersProvider().getSd();

        ValueExtKt.setValueT(paramsProvider1, ValueExtKt.getValueT(rxBL));

        paramsProvider1 = getSpeakerParametersProvider().getBl();

        ValueExtKt.setValueT(paramsProvider1, ValueExtKt.getValueT(rxMMS));
BehaviorSubject<Double> qtsParam = getSpeakerParametersProvider().getQts();
AcousticFormulas formulas = AcousticFormulas.INSTANCE;
double d = ValueExtKt.getValueT(rxFS);

        double d2 = ValueExtKt.getValueT(rxQES);

        double d4 = ValueExtKt.getValueT(rxBL);

        double d5 = ValueExtKt.getValueT(rxMMS);

        // Mask 16 sets bit 4, so the fifth argument takes its default and the 0.0 passed is
        // ignored; the result rests on FS, QES, BL and MMS.
        d = AcousticFormulas.calcSpeakerResonance$default(formulas, d, d2, d4, d5, 0.0d,   16, null);

        ValueExtKt.setValueT(qtsParam, d);

        navigateToView();
}
}
}
}
}
 else
 if(n == 1) {
 // This is the same guard as mode 0 but checks rxCMS; a failed check again leaves the provider
 // untouched and skips navigation.
 if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxFS), 0.0, 2, null)) {
 if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxQES), 0.0, 2, null)) {
 if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxBL), 0.0, 2, null)) {
 if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxCMS), 0.0, 2, null)) {
BehaviorSubject<Double> paramsProvider3 = getSpeakerParametersProvider().getRe();

        ValueExtKt.setValueT(paramsProvider3, ValueExtKt.getValueT(rxFS));
BehaviorSubject<Double> invoke = getSpeakerParametersProvider().getFs();

        ValueExtKt.setValueT(invoke, ValueExtKt.getValueT(rxQES));
BehaviorSubject<Double> paramsProvider4 = getSpeakerParametersProvider().getSd();

        ValueExtKt.setValueT(paramsProvider4, ValueExtKt.getValueT(rxBL));
// In this mode the provider's Spl takes rxCMS and Bl is not written, matching which of the two
// subjects the mode uses.
BehaviorSubject<Double> splParam = getSpeakerParametersProvider().getSpl();

        ValueExtKt.setValueT(splParam, ValueExtKt.getValueT(rxCMS));
BehaviorSubject<Double> qtsParam1 = getSpeakerParametersProvider().getQts();
AcousticFormulas formulas = AcousticFormulas.INSTANCE;
double d9 = ValueExtKt.getValueT(rxFS);

        double d10 = ValueExtKt.getValueT(rxQES);

        double d12 = ValueExtKt.getValueT(rxBL);

        double d13 = ValueExtKt.getValueT(rxCMS);

        // Mask 8 sets bit 3, so the fourth argument takes its default and the 0.0 in the mass slot
        // is ignored, while the fifth carries the CMS value.
        d9 = AcousticFormulas.calcSpeakerResonance$default(formulas, d9, d10, d12, 0.0d, d13, 8, null);

        ValueExtKt.setValueT(qtsParam1, d9);

        navigateToView();
}
}
}
}
}
}

public final MutableLiveData<String> getBlText() {
        return blText;
}

public final MutableLiveData<String> getCmsText() {
        return cmsText;
}

public final MutableLiveData<String> getFsText() {
        return fsText;
}

public final MutableLiveData<String> getMmsText() {
        return mmsText;
}

public final MutableLiveData<String> getMmsUnit() {
        return mmsUnit;
}

public final MutableLiveData<Integer> getMode() {
        return mode;
}

public final MutableLiveData<String> getQesText() {
        return qesText;
}

@Override
public void startObservers() {
        super.startObservers();

        // Each provider subject is paired with the local subject that commitParameters later
        // writes back into it.
        BehaviorSubject<Double> source = getSpeakerParametersProvider().getRe();

        Binder.BinderDefaults.bind(this, source, rxFS, null, 4, null);

        source = getSpeakerParametersProvider().getFs();

        Binder.BinderDefaults.bind(this, source, rxQES, null, 4, null);

        source = getSpeakerParametersProvider().getSpl();

        Binder.BinderDefaults.bind(this, source, rxCMS, null, 4, null);

        source = getSpeakerParametersProvider().getBl();

        Binder.BinderDefaults.bind(this, source, rxMMS, null, 4, null);

        source = getSpeakerParametersProvider().getSd();

        Binder.BinderDefaults.bind(this, source, rxBL, null, 4, null);

        MeasureBindingHost.MeasureBindings.bindFreqWithDefaults$default(this,rxFS,this.fsText, false, null ,   12, null);

        MeasureBindingHost.MeasureBindings.bindQWithDefaults$default(this,rxQES,this.qesText, false, null ,   12, null);

        MeasureBindingHost.MeasureBindings.bindCMSWithDefaults$default(this,rxCMS,this.cmsText, false, null ,   12, null);

        MeasureBindingHost.MeasureBindings.bindMassWithDefaults$default(this,rxMMS,this.mmsText, false, false, null ,   28, null);

        MeasureBindingHost.MeasureBindings.bindBLWithDefaults$default(this,rxBL,this.blText, false, null ,   12, null);

        // Passes the fixed label "MMS" and mmsUnit, with no local subject involved.
        MeasureBindingHost.MeasureBindings.bindMassTitleWithDefaults$default(this, null, "MMS", this.mmsUnit, null ,   9, null);

        }

/**
 * Every subject starts from the same boxed 0.0; Double is immutable, so sharing it ties no
 * subjects together.
 */
public AdvancedParamsViewModel(Application app) {
        super(app);

        Double valueOf = Double.valueOf(0.0d);

        BehaviorSubject<Double> property = BehaviorSubject.createDefault(valueOf);
this.rxFS = property;

        property = BehaviorSubject.createDefault(valueOf);

        this.rxQES = property;

        property = BehaviorSubject.createDefault(valueOf);

        this.rxCMS = property;

        property = BehaviorSubject.createDefault(valueOf);

        this.rxMMS = property;

        property = BehaviorSubject.createDefault(valueOf);

        this.rxBL = property;
}

/**
 * Holds no members and has a private constructor, so this field is its only instance.
 */
public static final Companion Companion = new Companion();
public static final class Companion {

        private Companion() {
}
}
}
