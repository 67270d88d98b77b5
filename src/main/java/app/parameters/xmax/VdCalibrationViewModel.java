/*
 * Takes an Sd and a Vd input, stores both on the shared speaker parameters, and writes
 * calcVelocityRatio of the two into the provider's getRms subject. startObservers must run after
 * injection. It links the provider's getPowerHandling and getSensitivity subjects to the local
 * subjects and formats them into the value and title strings. onSubmitClicked runs calculate,
 * which navigates away only when both inputs are clear of zero. The getFirst and getSecond
 * accessors return the same LiveData objects as the Sd and Vd getters.
 */
package app.parameters.xmax;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import app.binding2.Binder;
import acoustics.formulas.AcousticFormulas;
import app.geometry.ToleranceKt;
import app.ui.base.MainViewModel;
import app.di3.SpeakerParams;

import com.ralderia.classes.util.ValueExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class VdCalibrationViewModel extends MainViewModel {

    /**
     * Set by VdCalibrationViewModelInjector; startObservers and calculate throw through the getter
     * if it is still null.
     */
    public SpeakerParams speakerParametersProvider;

    private final MutableLiveData<String> sdValue = new MutableLiveData<String>("");

    private final MutableLiveData<String> sdLabel = new MutableLiveData<String>("");

    private final MutableLiveData<String> vdValue = new MutableLiveData<String>("");

    private final MutableLiveData<String> vdLabel = new MutableLiveData<String>("");

    /**
     * Both subjects start at 0.0, so calculate does nothing until bindings supply nonzero values.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> sdSubject;

    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> vdSubject;

    public VdCalibrationViewModel(Application app) {
        super(app);
        sdSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
        vdSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0);
    }

    public final MutableLiveData<String> getSdValue() {
        return sdValue;
    }

    public final MutableLiveData<String> getSdLabel() {
        return sdLabel;
    }

    /**
     * Returns the injected provider, or throws an uninitialized-property exception when it is
     * null.
     */
    public final SpeakerParams getSpeakerParametersProvider() {
        SpeakerParams speakerParams = speakerParametersProvider;
        if (speakerParams != null) {
            return speakerParams;
        }
        Intrinsics.throwUninitializedPropertyAccessException("speakerParametersProvider");
        throw null;
    }

    public final MutableLiveData<String> getVdValue() {
        return vdValue;
    }

    public final MutableLiveData<String> getVdLabel() {
        return vdLabel;
    }

    public final void calculate() {
        // Does anything only when both inputs are clear of zero. Otherwise
        // nothing is written and the view stays put.
        if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(sdSubject), 0.0, 2, null) && ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(vdSubject), 0.0, 2, null)) {
            ValueExtKt.setValueT(getSpeakerParametersProvider().getPowerHandling(), ValueExtKt.getValueT(sdSubject));
            ValueExtKt.setValueT(getSpeakerParametersProvider().getSensitivity(), ValueExtKt.getValueT(vdSubject));
            // Sd is passed first and Vd second, and the ratio is stored in the provider's getRms
            // subject.
            ValueExtKt.setValueT(getSpeakerParametersProvider().getRms(), AcousticFormulas.INSTANCE.calcVelocityRatio(ValueExtKt.getValueT(sdSubject).doubleValue(), ValueExtKt.getValueT(vdSubject).doubleValue()));
            // Navigation follows all three writes.
            navigateToView();
        }
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // Pairs getPowerHandling with Sd and getSensitivity with Vd, the same subjects calculate
        // writes back into.
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getPowerHandling(), this.sdSubject, null, 4, null);
        Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSensitivity(), this.vdSubject, null, 4, null);
        MeasureBindingHost.MeasureBindings.bindSqWithDefaults$default(this, this.sdSubject, this.sdValue, false, false, null, 28, null);
        // Vd uses the volume formatter, called with a different flag and mask from the Sd area
        // binding above.
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this, this.vdSubject, this.vdValue, true, false, null, 24, null);
        MeasureBindingHost.MeasureBindings.bindSqTitleWithDefaults$default(this, null, "SD", this.sdLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults$default(this, null, "VD", this.vdLabel, null, 9, null);
    }

    // The layout's names: Sd first, Vd second, and the apply button.
    public final MutableLiveData<String> getFirstText() {
        return sdValue;
    }

    public final MutableLiveData<String> getFirstTitle() {
        return sdLabel;
    }

    public final MutableLiveData<String> getSecondText() {
        return vdValue;
    }

    public final MutableLiveData<String> getSecondTitle() {
        return vdLabel;
    }

    /**
     * Delegates to calculate, so a click with either input near zero leaves everything unchanged.
     */
    public final void onSubmitClicked() {
        calculate();
    }
}
