/*
 * Keeps two editable values in local subjects, rxQES and rxQMS, and publishes each one as text for
 * a view. startObservers passes the provider's Fs subject with rxQES, and its Qes subject with
 * rxQMS, to Binder.BinderDefaults.bind. It then ties each local subject to its text LiveData
 * through the Q binding. commitParameters later copies the two values back into the provider and
 * derives Xmax from them. The provider must be injected before either method runs, since both
 * reach it through the throwing getter.
 */
package app.params.qts;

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

public final class QuickParamsViewModel extends MainViewModel {
public SpeakerParams speakerParametersProvider;

/**
 * Returns the injected provider; a null field means the injector has not run yet, and the Kotlin
 * lateinit exception is thrown instead.
 */
public final SpeakerParams getSpeakerParametersProvider() {
        SpeakerParams speakerParams = speakerParametersProvider;
        if(speakerParams != null) {
return speakerParams;
}

        throw new UninitializedPropertyAccessException("lateinit property speakerParametersProvider has not been initialized");
}

private final MutableLiveData<String> qesText = new MutableLiveData<>("");

private final MutableLiveData<String> qmsText = new MutableLiveData<>("");

private final BehaviorSubject<Double> rxQES;

private final BehaviorSubject<Double> rxQMS;

/**
 * If either check fails, the method returns with no writes and no navigation, so a half-filled
 * form leaves the provider unchanged.
 */
public final void commitParameters() {
        // The default mask 2 leaves the second isNotNearZero argument at its default, so the 0.0
        // passed here is not used.
        if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxQES), 0.0, 2, null)) {
        if(ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(rxQMS), 0.0, 2, null)) {
        BehaviorSubject<Double> paramsProvider = getSpeakerParametersProvider().getFs();
        ValueExtKt.setValueT(paramsProvider, ValueExtKt.getValueT(rxQES));

        paramsProvider = getSpeakerParametersProvider().getQes();

        ValueExtKt.setValueT(paramsProvider, ValueExtKt.getValueT(rxQMS));
BehaviorSubject<Double> xmaxParam = getSpeakerParametersProvider().getXmax();
AcousticFormulas formulas = AcousticFormulas.INSTANCE;
double d1 = ValueExtKt.getValueT(rxQES);

        double d = ValueExtKt.getValueT(rxQMS);

        // Both operands are read again from the local subjects, so Xmax is built from the same
        // values just written to Fs and Qes.
        ValueExtKt.setValueT(xmaxParam, formulas.calcParallelResistance(d1, d));

        navigateToView();
}
}
}

public final MutableLiveData<String> getQesText() {
        return qesText;
}

public final MutableLiveData<String> getQmsText() {
        return qmsText;
}

@Override
public void startObservers() {
        super.startObservers();

        BehaviorSubject<Double> source = getSpeakerParametersProvider().getFs();

        Binder.BinderDefaults.bind(this, source, rxQES, null, 4, null);

        source = getSpeakerParametersProvider().getQes();

        Binder.BinderDefaults.bind(this, source, rxQMS, null, 4, null);

        MeasureBindingHost.MeasureBindings.bindQWithDefaults$default(this,rxQES,this.qesText, false, null ,   12, null);

        MeasureBindingHost.MeasureBindings.bindQWithDefaults$default(this,rxQMS,this.qmsText, false, null ,   12, null);

        }

public QuickParamsViewModel(Application app) {
        super(app);

        Double valueOf = Double.valueOf(0.0d);

        BehaviorSubject<Double> property = BehaviorSubject.createDefault(valueOf);
this.rxQES = property;

        property = BehaviorSubject.createDefault(valueOf);

        this.rxQMS = property;
}
}
