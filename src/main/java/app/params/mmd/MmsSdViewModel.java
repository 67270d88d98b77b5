/*
 * Edits two speaker values on one screen. The provider's Bl stream is bound to the mms relay and
 * its PowerHandling stream to the sd relay; each relay drives a formatted text, and two title
 * labels are bound as well. Applying requires both values to be clear of zero. It writes them back
 * to the same two streams and stores calcAttenuation of mms and sd in the provider's Le stream
 * before navigating on. The provider must be set, through the helper or directly, before
 * startObservers or applySettings, because the getter throws when it is unset.
 */
package app.params.mmd;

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

public final class MmsSdViewModel extends MainViewModel {
	private final MutableLiveData<String> mmsText;
	private final MutableLiveData<String> mmsLabel;
	private final MutableLiveData<String> sdText;
	private final MutableLiveData<String> sdLabel;
	private final BehaviorSubject<Double> mmsValueRelay;
	private final BehaviorSubject<Double> sdValueRelay;
	public SpeakerParams speakerParametersProvider;

	public MmsSdViewModel(Application app) {
		super(app);
		mmsText = new MutableLiveData("");
		sdText = new MutableLiveData("");
		mmsLabel = new MutableLiveData("");
		sdLabel = new MutableLiveData("");
		// Relays start at 0.0, so the guard in applySettings blocks any write until both have
		// non-zero values.
		mmsValueRelay = BehaviorSubject.createDefault(0.0d);
		sdValueRelay = BehaviorSubject.createDefault(0.0d);
	}

	public final void applySettings() {
		if (ToleranceKt.isNotNearZero((Number) ValueExtKt.requireValue(sdValueRelay), 0.0D, 2, null) && ToleranceKt.isNotNearZero((Number) ValueExtKt.requireValue(mmsValueRelay), 0.0D, 2, null)) {

			ValueExtKt.setValue(getSpeakerParametersProvider().getPowerHandling(), ValueExtKt.requireValue(sdValueRelay));
			ValueExtKt.setValue(getSpeakerParametersProvider().getBl(), ValueExtKt.requireValue(mmsValueRelay));
			BehaviorSubject resAtt = getSpeakerParametersProvider().getLe();
			AcousticFormulas formulas = AcousticFormulas.INSTANCE;
			// The formula takes mms first and sd second, the reverse of the order the guard checks
			// them in.
			double mms = ((Number) ValueExtKt.requireValue(mmsValueRelay)).doubleValue();
			double sd = ((Number) ValueExtKt.requireValue(sdValueRelay)).doubleValue();
			ValueExtKt.setValue(resAtt, formulas.calcAttenuation(mms, sd));

			// Reached only when the guard passes, after all three provider writes.
			this.navigateToView();
		}
	}

	public final MutableLiveData<String> getMmsText() {
		return this.mmsText;
	}

	public final MutableLiveData<String> getMmsLabel() {
		return this.mmsLabel;
	}

	public final MutableLiveData<String> getSdText() {
		return this.sdText;
	}

	public final MutableLiveData<String> getSdLabel() {
		return this.sdLabel;
	}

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
		// Must run after the provider is injected; the relays are bound before the text bindings
		// that take them as input.
		Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getBl(), this.mmsValueRelay, null, 4, null);
		Binder.BinderDefaults.bind(this, getSpeakerParametersProvider().getPowerHandling(), this.sdValueRelay, null, 4, null);
		MeasureBindingHost.MeasureBindings.bindMassWithDefaults(this, this.mmsValueRelay, this.mmsText, false, false, null, 28, null);
		MeasureBindingHost.MeasureBindings.bindSqWithDefaults(this, this.sdValueRelay, this.sdText, false, false, null, 28, null);
		MeasureBindingHost.MeasureBindings.bindMassTitleWithDefaults(this, null, "MMS", this.mmsLabel, null, 9, null);
		MeasureBindingHost.MeasureBindings.bindSqTitleWithDefaults(this, null, "SD", this.sdLabel, null, 9, null);
	}
}
