/*
 * Lets the user enter three of four speaker parameters, chosen by a mode, and writes them plus a
 * computed Vas into a shared SpeakerParams. startObservers ties each of the four local
 * BehaviorSubjects to a SpeakerParams field and to a label LiveData. applyParameters reads the
 * mode, checks that that mode's three inputs are not near zero, stores them and the Vas from
 * calcPressureLevel, then calls navigateToView. The provider must be injected through
 * SpeakerViewModelInjector before either method runs, or getSpeakerParametersProvider throws.
 */
package app.params.rms;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import acoustics.formulas.AcousticFormulas;
import app.binding2.Binder;
import app.geometry.ToleranceKt;
import app.ui.base.MainViewModel;
import app.di3.SpeakerParams;

import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakerViewModel extends MainViewModel {
  public static final Companion COMPANION = new Companion();

  /**
   * Selects the three inputs applyParameters uses: 0 takes fs, qms and mms, 1 takes fs, qms and
   * cms, 2 takes qms, cms and mms; any other value makes applyParameters do nothing.
   */
  private final MutableLiveData<Integer> mode = new MutableLiveData<>(0);

  private final MutableLiveData<String> fsLabel = new MutableLiveData<>("");
  /**
   * Each subject starts at 0.0, which the near-zero checks in applyParameters reject, so a field
   * the user never filled blocks applying.
   */
  private final BehaviorSubject<Double> fsValue = BehaviorSubject.createDefault(0.0);
  private final MutableLiveData<String> cmsLabel = new MutableLiveData<>("");
  private final BehaviorSubject<Double> cmsValue = BehaviorSubject.createDefault(0.0);
  private final MutableLiveData<String> mmsLabel = new MutableLiveData<>("");
  private final MutableLiveData<String> mmsTitle = new MutableLiveData<>("");
  private final BehaviorSubject<Double> mmsValue = BehaviorSubject.createDefault(0.0);
  private final MutableLiveData<String> qmsLabel = new MutableLiveData<>("");
  private final BehaviorSubject<Double> qmsValue = BehaviorSubject.createDefault(0.0);

  /**
   * Set by SpeakerViewModelInjector; read only through getSpeakerParametersProvider, which throws
   * while it is still null.
   */
  public SpeakerParams speakerParametersProvider;

  @Override
  public void startObservers() {
    super.startObservers();

    // The pairing goes by the code, not the names: fsValue is tied to Re, cmsValue to Spl,
    // mmsValue to Bl and qmsValue to Qes, and applyParameters writes back to these same fields.
    Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getRe(), fsValue, null, 4, null);
    Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSpl(), cmsValue, null, 4, null);
    Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getBl(), mmsValue, null, 4, null);
    Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getQes(), qmsValue, null, 4, null);

    // Each subject also feeds a label through a unit-specific binding (frequency, CMS, mass, Q);
    // the mass title is bound separately with the fixed text "MMS".
    MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, fsValue, fsLabel, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindCMSWithDefaults(this, cmsValue, cmsLabel, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindMassWithDefaults(this, mmsValue, mmsLabel, false, false, null, 28, null);
    MeasureBindingHost.MeasureBindings.bindQWithDefaults(this, qmsValue, qmsLabel, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindMassTitleWithDefaults(this, null, "MMS", mmsTitle, null, 9, null);
  }

  public final MutableLiveData<Integer> getMode() {
    return mode;
  }

  public final MutableLiveData<String> getFsLabel() {
    return fsLabel;
  }

  public final MutableLiveData<String> getCmsLabel() {
    return cmsLabel;
  }

  public final MutableLiveData<String> getMmsLabel() {
    return mmsLabel;
  }

  public final MutableLiveData<String> getMmsTitle() {
    return mmsTitle;
  }

  public final MutableLiveData<String> getQmsLabel() {
    return qmsLabel;
  }

  public final void applyParameters() {
    // checkNotNull throws if the mode LiveData has been set to null, since the switch needs an
    // int.
    Integer mode = this.mode.getValue();
    Intrinsics.checkNotNull(mode);

    // The mode picks the three entered parameters; the formula uses its default for the fourth.
    int selectedMode = mode;
    // Example: in mode 1 with fs 40, qms 5 and cms 0, the third check fails, so nothing is written
    // and no navigation happens; all three checks must pass before any field is set, so the
    // provider is never partly updated.
    switch (selectedMode) {
      case 0:
        if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(fsValue), 0.0, 2, null)) {
          if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(qmsValue), 0.0, 2, null)) {
            if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(mmsValue), 0.0, 2, null)) {
              ValueExtKt.setValue(getSpeakerParametersProvider().getRe(), ValueExtKt.requireValue(fsValue));
              ValueExtKt.setValue(getSpeakerParametersProvider().getQes(), ValueExtKt.requireValue(qmsValue));
              ValueExtKt.setValue(getSpeakerParametersProvider().getBl(), ValueExtKt.requireValue(mmsValue));
              // Vas is computed from the subjects' current values, with the input this mode does
              // not use passed as 0.0, after the three entered values have been stored.
              ValueExtKt.setValue(getSpeakerParametersProvider().getVas(),
                      AcousticFormulas.calcPressureLevel$default(AcousticFormulas.instance,
                              ValueExtKt.getValue(fsValue), ValueExtKt.getValue(qmsValue),
                              ValueExtKt.getValue(mmsValue), 0.0, 8, null));
              // Navigation happens only after all four writes for this mode have been made.
              navigateToView();
            }
          }
        }
        break;
      case 1:
        if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(fsValue), 0.0, 2, null)) {
          if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(qmsValue), 0.0, 2, null)) {
            if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(cmsValue), 0.0, 2, null)) {
              ValueExtKt.setValue(getSpeakerParametersProvider().getRe(), ValueExtKt.requireValue(fsValue));
              ValueExtKt.setValue(getSpeakerParametersProvider().getQes(), ValueExtKt.requireValue(qmsValue));
              ValueExtKt.setValue(getSpeakerParametersProvider().getSpl(), ValueExtKt.requireValue(cmsValue));
              ValueExtKt.setValue(getSpeakerParametersProvider().getVas(),
                      AcousticFormulas.calcPressureLevel$default(AcousticFormulas.instance,
                              ValueExtKt.getValue(fsValue), ValueExtKt.getValue(qmsValue),
                              0.0, ValueExtKt.getValue(cmsValue), 4, null));
              navigateToView();
            }
          }
        }
        break;
      case 2:
        // Unlike modes 0 and 1, fs is not entered here, so Re is left unchanged and fs goes to the
        // formula as 0.0.
        if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(qmsValue), 0.0, 2, null)) {
          if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(cmsValue), 0.0, 2, null)) {
            if (ToleranceKt.isNotNearZero$default(ValueExtKt.requireValue(mmsValue), 0.0, 2, null)) {
              ValueExtKt.setValue(getSpeakerParametersProvider().getQes(), ValueExtKt.requireValue(qmsValue));
              ValueExtKt.setValue(getSpeakerParametersProvider().getSpl(), ValueExtKt.requireValue(cmsValue));
              ValueExtKt.setValue(getSpeakerParametersProvider().getBl(), ValueExtKt.requireValue(mmsValue));
              ValueExtKt.setValue(getSpeakerParametersProvider().getVas(),
                      AcousticFormulas.calcPressureLevel$default(AcousticFormulas.instance,
                              0.0, ValueExtKt.getValue(qmsValue), ValueExtKt.getValue(mmsValue),
                              ValueExtKt.getValue(cmsValue), 1, null));
              navigateToView();
            }
          }
        }
        break;
    }
  }

  /**
   * Throws UninitializedPropertyAccessException naming the field when the injector has not run
   * yet, so startObservers and applyParameters both depend on injection happening first.
   */
  public final SpeakerParams getSpeakerParametersProvider() {
    SpeakerParams speakerParams = this.speakerParametersProvider;
    if (speakerParams != null) {
      return speakerParams;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("speakerParametersProvider");
      return null;
    }
  }

  public SpeakerViewModel(Application application) {
    super(application);
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
