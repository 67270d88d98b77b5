/*
 * Exposes twelve text LiveData fields that a settings screen binds to, filled from the injected
 * graphsSettings measures. startObservers links each value field, and its title field where there
 * is one, to one element of a ViewMeasures array through MeasureBindingHost. Measure steps and
 * dimension offsets go through bindVolWithDefaults, and dimension steps and side dimensions
 * through bindFreqWithDefaults. Index 0 feeds the fields ending in 0 and index 1 those ending in
 * 1, and both indices use the same title strings.
 */
package com.ralderia.ui.settings.varying;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.R;

import app.binding.MeasureBindingHost;
import app.measure.ViewMeasures;
import app.ui.base.MainViewModel;

public final class VaryingSettingsViewModel extends MainViewModel {


	public VaryingSettingsViewModel(Application application) {
		super(application);
	}

	public ViewMeasures getGraphsSettings() {
		return graphsSettings;
	}

	public MutableLiveData<String> getF3Value0() {
		return f3Value0;
	}

	public MutableLiveData<String> getF3Value1() {
		return f3Value1;
	}

	public MutableLiveData<String> getVbMaxValue0() {
		return vbMaxValue0;
	}

	public MutableLiveData<String> getVbMaxLabel0() {
		return vbMaxLabel0;
	}

	public MutableLiveData<String> getVbMaxValue1() {
		return vbMaxValue1;
	}

	public MutableLiveData<String> getVbMaxLabel1() {
		return vbMaxLabel1;
	}

	public MutableLiveData<String> getFbValue0() {
		return fbValue0;
	}

	public MutableLiveData<String> getFbValue1() {
		return fbValue1;
	}

	public MutableLiveData<String> getVbMinValue0() {
		return vbMinValue0;
	}

	public MutableLiveData<String> getVbMinLabel0() {
		return vbMinLabel0;
	}

	public MutableLiveData<String> getVbMinValue1() {
		return vbMinValue1;
	}

	public MutableLiveData<String> getVbMinLabel1() {
		return vbMinLabel1;
	}

	/**
	 * Each field starts as an empty string, so observers see blank text rather than null until
	 * startObservers binds it.
	 */
	private final MutableLiveData<String> vbMinValue0 = new MutableLiveData<>("");
	private final MutableLiveData<String> vbMinLabel0 = new MutableLiveData<>("");
	private final MutableLiveData<String> vbMaxValue0 = new MutableLiveData<>("");
	private final MutableLiveData<String> vbMaxLabel0 = new MutableLiveData<>("");
	private final MutableLiveData<String> vbMinValue1 = new MutableLiveData<>("");
	private final MutableLiveData<String> vbMinLabel1 = new MutableLiveData<>("");
	private final MutableLiveData<String> vbMaxValue1 = new MutableLiveData<>("");
	private final MutableLiveData<String> vbMaxLabel1 = new MutableLiveData<>("");
	private final MutableLiveData<String> fbValue0 = new MutableLiveData<>("");
	private final MutableLiveData<String> f3Value0 = new MutableLiveData<>("");
	private final MutableLiveData<String> fbValue1 = new MutableLiveData<>("");
	private final MutableLiveData<String> f3Value1 = new MutableLiveData<>("");

	/**
	 * Public so GraphsSettingsInjector can assign it. It must be set before startObservers,
	 * because every binder below dereferences it and reads indices 0 and 1 of its arrays, so each
	 * array needs at least two elements.
	 */
	public ViewMeasures graphsSettings;

	@Override
	public void startObservers() {
		// The base observers start first. Each binding then receives the measure value field first
		// and, where present, the title field second.
		super.startObservers();
		vb_min(vbMinValue0, vbMinLabel0);
		vb_max(vbMaxValue0, vbMaxLabel0);
		vb_min_fourth(vbMinValue1, vbMinLabel1);
		vb_max_fourth(vbMaxValue1, vbMaxLabel1);
		fb(fbValue0);
		f3(f3Value0);
		fb_fourth(fbValue1);
		f3_fourth(f3Value1);
	}

	/**
	 * Binds the first measure step as a volume into valueM and the vb_min title resource into
	 * titleM. The literal arguments pass unchanged to MeasureBindingHost.
	 */
	private void vb_min(MutableLiveData<String> valueM, MutableLiveData<String> titleM) {
		MeasureBindingHost.MeasureBindings.bindVolWithDefaults(
			this,
			getGraphsSettings().getMeasureSteps()[0],
			valueM,
			false,
			false,
			null,
			28,
			null);
		MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.varying_settings_vb_min, titleM, null, 9, null);
	}

	/**
	 * Same as vb_min, but the value comes from the first dimension offset and the title from the
	 * vb_max resource.
	 */
	private void vb_max(MutableLiveData<String> valueM, MutableLiveData<String> titleM) {
		MeasureBindingHost.MeasureBindings.bindVolWithDefaults(
			this,
			getGraphsSettings().getDimensionOffsets()[0],
			valueM,
			false,
			false,
			null,
			28,
			null);
		MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.varying_settings_vb_max, titleM, null, 9, null);
	}

	/**
	 * Second-set counterpart of vb_min, reading index 1 of the measure steps but reusing the
	 * vb_min title string, so both sets show identical titles.
	 */
	private void vb_min_fourth(MutableLiveData<String> valueM, MutableLiveData<String> titleM) {
		MeasureBindingHost.MeasureBindings.bindVolWithDefaults(
			this,
			getGraphsSettings().getMeasureSteps()[1],
			valueM,
			false,
			false,
			null,
			28,
			null);
		MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.varying_settings_vb_min, titleM, null, 9, null);
	}

	/**
	 * Second-set counterpart of vb_max, reading index 1 of the dimension offsets with the same
	 * vb_max title.
	 */
	private void vb_max_fourth(MutableLiveData<String> valueM, MutableLiveData<String> titleM) {
		MeasureBindingHost.MeasureBindings.bindVolWithDefaults(
			this,
			getGraphsSettings().getDimensionOffsets()[1],
			valueM,
			false,
			false,
			null,
			28,
			null);
		MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.varying_settings_vb_max, titleM, null, 9, null);
	}

	/**
	 * Frequency binding with no title field: index 0 of the dimension steps goes straight into
	 * fbValue.
	 */
	private void fb(MutableLiveData<String> fbValue) {
		MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(
			this,
			getGraphsSettings().getDimensionSteps()[0],
			fbValue,
			false,
			null,
			12,
			null);

	}

	/**
	 * Like fb, but reads index 0 of the side dimensions.
	 */
	private void f3(MutableLiveData<String> f3Value) {
		MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(
			this,
			getGraphsSettings().getSideDimensions()[0],
			f3Value,
			false,
			null,
			12,
			null);

	}

	/**
	 * Same as fb but for the second set, using index 1 of the dimension steps.
	 */
	private void fb_fourth(MutableLiveData<String> fbValue) {
		MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(
			this,
			getGraphsSettings().getDimensionSteps()[1],
			fbValue,
			false,
			null,
			12,
			null);

	}

	/**
	 * Same as f3 but for the second set, using index 1 of the side dimensions.
	 */
	private void f3_fourth(MutableLiveData<String> f3Value) {
		MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(
			this,
			getGraphsSettings().getSideDimensions()[1],
			f3Value,
			false,
			null,
			12,
			null);

	}
}
