/*
 * Edits two speaker values on one screen. The provider's Spl and Bl streams are bound to two local
 * relays, and each relay drives its own formatted text; a title label is bound as well. On apply,
 * both relay values must be clear of zero. They are then written back to Spl and Bl, and
 * calcPeriod of the two is stored in the provider's Re stream before the view navigates on. The
 * provider must be injected before startObservers or any apply call, because every access goes
 * through a getter that throws when it is unset.
 */
package app.params.fs;

import app.binding.MeasureBindingHost;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding2.Binder;
import acoustics.formulas.AcousticFormulas;
import app.geometry.ToleranceKt;
import app.ui.base.MainViewModel;
import app.di3.SpeakerParams;

import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class CmsMmsViewModel extends MainViewModel {
	private final MutableLiveData<String> cmsText = new MutableLiveData<>("");
	private final MutableLiveData<String> mmsText = new MutableLiveData<>("");
	private final MutableLiveData<String> mmsLabel = new MutableLiveData<>("");

	/**
	 * Both relays start at 0.0, which the near-zero guard in applySettings rejects, so applying
	 * before both values are non-zero writes nothing.
	 */
	private final BehaviorSubject<Double> cmsValueRelay = BehaviorSubject.createDefault(0.0D);
	private final BehaviorSubject<Double> mmsValueRelay = BehaviorSubject.createDefault(0.0D);
	public SpeakerParams speakerParametersProvider;

	public CmsMmsViewModel(Application app) {
		super(app);
	}

	public final void applySettings() {
		if (ToleranceKt.isNotNearZero((Number) ValueExtKt.requireValue(this.cmsValueRelay), 0.0D, 2, null) && ToleranceKt.isNotNearZero((Number) ValueExtKt.requireValue(this.mmsValueRelay), 0.0D, 2, null)) {
			// Both inputs are written back before the derived value, and navigation follows only
			// once all three writes are done.
			ValueExtKt.setValue(getSpeakerParametersProvider().getSpl(), ValueExtKt.requireValue(this.cmsValueRelay));
			ValueExtKt.setValue(getSpeakerParametersProvider().getBl(), ValueExtKt.requireValue(this.mmsValueRelay));
			BehaviorSubject resCf = getSpeakerParametersProvider().getRe();
			AcousticFormulas formulas = AcousticFormulas.INSTANCE;
			double cms = ((Number) ValueExtKt.requireValue(this.cmsValueRelay)).doubleValue();
			double mms = ((Number) ValueExtKt.requireValue(this.mmsValueRelay)).doubleValue();
			ValueExtKt.setValue(resCf, formulas.calcPeriod(cms, mms));
			this.navigateToView();
		}
	}

	public final MutableLiveData<String> getCmsText() {
		return this.cmsText;
	}

	public final MutableLiveData<String> getMmsLabel() {
		return this.mmsLabel;
	}

	public final MutableLiveData<String> getMmsText() {
		return this.mmsText;
	}

	/**
	 * Throws UninitializedPropertyAccessException when the provider was never injected.
	 */
	public final SpeakerParams getSpeakerParametersProvider() {
		SpeakerParams provider = this.speakerParametersProvider;
		if (provider == null) {
			Intrinsics.throwUninitializedPropertyAccessException("speakerParametersProvider");
		}

		return provider;
	}

	@Override
	public void startObservers() {
		super.startObservers();
		Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getSpl(), this.cmsValueRelay, null, 4, null);
		Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getBl(), this.mmsValueRelay, null, 4, null);
		MeasureBindingHost.MeasureBindings.bindCMSWithDefaults(this, this.cmsValueRelay, this.cmsText, false, null, 12, null);
		MeasureBindingHost.MeasureBindings.bindMassWithDefaults(this, this.mmsValueRelay, this.mmsText, false, false, null, 28, null);
		MeasureBindingHost.MeasureBindings.bindMassTitleWithDefaults(this, null, "MMS", this.mmsLabel, null, 9, null);
	}
}
