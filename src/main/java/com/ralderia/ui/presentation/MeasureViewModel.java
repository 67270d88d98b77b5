/*
 * Holds the measure settings screen's state as four Integer LiveData values: measure system,
 * inches view, tape step and drawing resource. startObservers binds the system, inches view and
 * tape step settings two-way with the first three, converting through the INSTANCE function
 * objects in each direction. It also forwards each system value to the settings service as a
 * UnitSystem and derives the drawing from the latest system and inches view. settingsService must
 * be assigned, through SettingsInjector, before startObservers runs, because getSettingsService
 * throws while it is null. openSettings sets the user-chose-a-system flag and then navigates on.
 */
package com.ralderia.ui.presentation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.binding2.Binder;
import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;
import app.billing.SettingsStore;
import app.ui.base.MainViewModel;

import com.ralderia.app.R;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class MeasureViewModel extends MainViewModel {

    /**
     * The starting values come from the enum constants metric, decimal and sixteen, so the
     * segments show a selection before the bindings deliver the stored settings. iconLiveData
     * stays empty until the combined stream first emits.
     */
    private final MutableLiveData<Integer> metricLiveData = new MutableLiveData<>(MeasureSystem.metric.get());
    private final MutableLiveData<Integer> decimalLiveData = new MutableLiveData<>(InchesView.decimal.get());
    private final MutableLiveData<Integer> fractionLiveData = new MutableLiveData<>(TapeStep.sixteen.get());
    private final MutableLiveData<Integer> iconLiveData = new MutableLiveData<>();

    /**
     * Public so that SettingsInjector can assign it; it stays null until then.
     */
    public SettingsStore settingsService;

    public MeasureViewModel(Application app) {
        super(app);

    }

    /**
     * For metric the inches view is ignored and may be null. For imperial it must be decimal,
     * fractional or fractionalDecimal. A null measure, a null inches under imperial, or any other
     * value throws kotlin.NoWhenBranchMatchedException.
     */
    private static Integer iconResource(MeasureSystem measure, InchesView inches) {
        if (measure == null) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Example: metric returns img_drawing_metric whatever the inches view is, while imperial
        // with fractional returns img_drawing_inches_frac.
        switch (measure) {
            case metric:
                return R.drawable.img_drawing_metric;
            case imperial:
                if (inches == null) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                switch (inches) {
                    case decimal:
                        return R.drawable.img_drawing_inches_dec;
                    case fractional:
                        return R.drawable.img_drawing_inches_frac;
                    case fractionalDecimal:
                        return R.drawable.img_drawing_inches_frac_dec;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * The flag is set before navigateToScenario, so the next screen already sees the system as
     * chosen by the user.
     */
    public final void openSettings() {
        getMeasureSettings().setUserDidSetMeasureSystem(true);
        navigateToScenario();
    }

    public final MutableLiveData<Integer> getIconLiveData() {
        return iconLiveData;
    }

    public final MutableLiveData<Integer> getFractionLiveData() {
        return fractionLiveData;
    }

    public final MutableLiveData<Integer> getDecimalLiveData() {
        return decimalLiveData;
    }

    /**
     * Intrinsics.throwUninitializedPropertyAccessException always throws, so the null return is
     * never reached; the result is never null.
     */
    public final SettingsStore getSettingsService() {
        SettingsStore settings = settingsService;
        if (settings != null) {
            return settings;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingsService");
            return null;
        }
    }

    public final MutableLiveData<Integer> getMetricLiveData() {
        return metricLiveData;
    }

    @Override
    public void startObservers() {
        super.startObservers();
        ViewModelBinder.BindingDefaults.bindTwoWayT(this, getMeasureSettings().getSystem(), metricLiveData, MetricValue.INSTANCE, ValueToMetric.INSTANCE, null, 16, null);
        ViewModelBinder.BindingDefaults.bindTwoWayT(this, getMeasureSettings().getInchesView(), decimalLiveData, DecimalValue.INSTANCE, ValueToDecimal.INSTANCE, null, 16, null);
        ViewModelBinder.BindingDefaults.bindTwoWayT(this, getMeasureSettings().getInchesTapeStep(), fractionLiveData, FractionValue.INSTANCE, ValueToFraction.INSTANCE, null, 16, null);
        // One-way: each system emission is mapped to a UnitSystem by MetricToUnits and bound to
        // observeMeasureSystem(), so the service must already be injected at this point.
        Binder.BinderDefaults.bindT(this, getMeasureSettings().getSystem(), getSettingsService().observeMeasureSystem(), MetricToUnits.INSTANCE, null, 8, null);

        // combineLatest emits only after both sources have emitted, then on every change of
        // either. distinctUntilChanged drops repeats; for example, changing the inches view under
        // metric still maps to img_drawing_metric and emits nothing. Values reach the LiveData on
        // the main scheduler. A combination that iconResource rejects throws inside this stream.
        Observable icons = Observable.combineLatest(
                getMeasureSettings().getSystem(),
                getMeasureSettings().getInchesView(),
                (measureSystem, inchesView) -> iconResource(measureSystem, inchesView))
                .distinctUntilChanged()
                .observeOn(getMainScheduler());

        // The icon stream is bound to iconLiveData, and the result is handed to
        // PredicateKt.evaluate along with the view model's disposables.
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(icons, iconLiveData), getDisposables());
    }

    // The layout's names: the measure system, inches view and tape step segments, the drawing and
    // the continue button.
    public final MutableLiveData<Integer> getFirstSelection() {
        return metricLiveData;
    }

    public final MutableLiveData<Integer> getSecondSelection() {
        return decimalLiveData;
    }

    public final MutableLiveData<Integer> getThirdSelection() {
        return fractionLiveData;
    }

    public final MutableLiveData<Integer> getIconResId() {
        return iconLiveData;
    }

    /**
     * Does the same as openSettings.
     */
    public final void onButtonClick() {
        openSettings();
    }
}
