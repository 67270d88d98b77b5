/*
 * Drives the enclosure volume screen by having startObservers bind the current graph, the drawer
 * state and the item streams to the LiveData fields the view observes, some of them two ways so
 * that edits flow back. Whenever the enclosure type or chamber layout changes,
 * applyEnclosureLabels rewrites the chamber and tuning labels, and a separate combined stream
 * rebuilds the list of graph items. isVolumeEnabled combines the box-lock and port flags to gate
 * selectVolume, while setEnclosureType blocks some types for non-paying users on complex models.
 * Until startObservers runs, every LiveData holds only its constructor default.
 */
package com.ralderia.ui.main.equalizer;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import app.binding.ViewModelBinder;
import app.config.SimulationModel;
import app.graph.types.ChamberLayout;
import app.graph.types.EnclosureSpecs;
import app.graph.types.EnclosureType;
import app.measure.MeasureSystem;
import app.binding2.Binder;
import app.speaker.types.ComplexityLevel;
import app.geometry.Color;
import app.ui.base.MainViewModel;

import com.ralderia.app.R;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;
import com.ralderia.ui.main.ProjectGraphViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class VolumeViewModel extends ProjectGraphViewModel implements GraphListener {

	/**
	 * Exposes LIMIT through getLIMIT. The same value also serves as the message code that edit
	 * sends to the view.
	 */
	public static final Limits companion = new Limits();
	/**
	 * LIMIT is 10000, and historyTarget repeats that value as a public constant.
	 */
	private static final int LIMIT = 10000;
	public static final int historyTarget = LIMIT;
	/**
	 * Starts false and, once startObservers binds it, mirrors whether the computation model is
	 * Complex. setEnclosureType reads its current value synchronously.
	 */
	private final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> rxIsComplexModel;
	private final MutableLiveData<Integer> volumePercent;
	private final MutableLiveData<String> volumeLabel;
	private final MutableLiveData<EnclosureType> enclosureType;
	private final MutableLiveData<Integer> enclosureTypeIndex;
	private final MutableLiveData<Integer> enclosureSubIndex;
	private final MutableLiveData<Boolean> multiDriver;
	private final MutableLiveData<String> driver0Text;
	private final MutableLiveData<String> vbLabel;
	private final MutableLiveData<String> driver1Text;
	private final MutableLiveData<String> vbRightLabel;
	private final MutableLiveData<String> port0Label;
	private final MutableLiveData<String> fbLabel;
	private final MutableLiveData<String> port1Label;
	private final MutableLiveData<String> fbRightLabel;
	private final MutableLiveData<String> volumeHint;
	private final MutableLiveData<String> ventLabel0;
	private final MutableLiveData<String> f3Label;
	private final MutableLiveData<String> ventLabel1;
	private final MutableLiveData<String> f3RightLabel;
	private final MutableLiveData<String> portTextMain;
	/**
	 * vbEnabled, fb0Enabled and fb1Enabled are bound two ways to the box lock and to the first and
	 * second visibility flags, and isVolumeEnabled reads all three.
	 */
	private final MutableLiveData<Boolean> vbEnabled;
	private final MutableLiveData<Boolean> fb0Enabled;
	private final MutableLiveData<Boolean> fb1Enabled;
	private final MutableLiveData<List<GraphListItem>> volumeItems;
	/**
	 * Passed to the title bindings made in applyEnclosureLabels, so clearing it on each layout
	 * change drops the previous titles before new ones are bound.
	 */
	private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;


	/**
	 * Holder reached through the static companion field, with a private constructor so that only
	 * that instance is created here.
	 */
	public static final class Limits {
		private Limits() {}

		public final int getLIMIT() {
			return VolumeViewModel.LIMIT;
		}
	}

	/**
	 * Seeds every LiveData with a non-null default (empty text, false, zero, closed, an empty
	 * list), so reads made before startObservers see these values rather than null.
	 */
	public VolumeViewModel(Application application) {
		super(application);
		this.rxIsComplexModel = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false);
		this.volumePercent = new MutableLiveData<>(0);
		this.volumeLabel = new MutableLiveData<>("");
		this.enclosureType = new MutableLiveData<>(EnclosureType.closed);
		this.enclosureTypeIndex = new MutableLiveData<>(0);
		this.enclosureSubIndex = new MutableLiveData<>(0);
		this.multiDriver = new MutableLiveData<>(false);
		this.driver0Text = new MutableLiveData<>("");
		this.vbLabel = new MutableLiveData<>("");
		this.driver1Text = new MutableLiveData<>("");
		this.vbRightLabel = new MutableLiveData<>("");
		this.port0Label = new MutableLiveData<>("");
		this.fbLabel = new MutableLiveData<>("");
		this.port1Label = new MutableLiveData<>("");
		this.fbRightLabel = new MutableLiveData<>("");
		this.volumeHint = new MutableLiveData<>("");
		this.ventLabel0 = new MutableLiveData<>("");
		this.f3Label = new MutableLiveData<>("");
		this.ventLabel1 = new MutableLiveData<>("");
		this.f3RightLabel = new MutableLiveData<>("");
		this.portTextMain = new MutableLiveData<>("");
		this.vbEnabled = new MutableLiveData<>(false);
		this.fb0Enabled = new MutableLiveData<>(false);
		this.fb1Enabled = new MutableLiveData<>(false);
		this.volumeItems = new MutableLiveData<>(kotlin.collections.CollectionsKt.emptyList());
		this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
	}

	@Override
	protected void onCleared() {
		// Unlike the clear in applyEnclosureLabels, dispose also disposes anything added to the
		// container afterwards, which suits only the end of the view model's life.
		this.disposables.dispose();
		super.onCleared();
	}


	/**
	 * Rewrites the box-volume, tuning and cutoff labels for one enclosure type and chamber layout,
	 * and is called from onPairChanged each time either stream emits.
	 */
	protected final void applyEnclosureLabels(EnclosureType enc, ChamberLayout encSub) {
		// clear disposes the earlier title bindings but keeps the container usable, so an old
		// title stops writing into its label before the new one is bound.
		this.disposables.clear();

		switch (enc) {
			// Single-box types use only the left-hand labels, with the volume title fixed to VB.
			case closed:
			case vented:
			case passive:
				MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults$default(this, null, "VB", this.vbLabel, this.disposables, 1, null);
				this.fbLabel.setValue(getString(R.string.main_volume_fb));
				this.f3Label.setValue(getString(R.string.main_volume_f3));
				break;

			// Bandpass types label front and rear chambers separately, and a three-chamber layout
			// doubles one side. For example, threeChambersLFIn turns the front title into its text
			// plus " x2" while the rear title stays plain, and threeChambersLFOut does the
			// reverse.
			case BP4:
			case BP6:
				String vbFrontText = getString(R.string.main_volume_vbf);
				String vbRightText = getString(R.string.main_volume_vbr);

				switch (encSub) {
					case threeChambersLFIn:
						vbFrontText = vbFrontText + " x2";
						break;

					case threeChambersLFOut:
						vbRightText = vbRightText + " x2";
						break;

					default:
						break;
				}

				MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults$default(this, null, vbFrontText, this.vbLabel, this.disposables, 1, null);
				this.fbLabel.setValue(getString(R.string.main_volume_fbf));
				this.f3Label.setValue(getString(R.string.main_volume_f3l));
				MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults$default(this, null, vbRightText, this.vbRightLabel, this.disposables, 1, null);
				this.fbRightLabel.setValue(getString(R.string.main_volume_fbr));
				this.f3RightLabel.setValue(getString(R.string.main_volume_f3h));
				break;

			// Any other enclosure type leaves every label as it was.
			default:
				break;
		}
	}

	public final MutableLiveData<String> getDriver0Text() {
		return this.driver0Text;
	}

	public final MutableLiveData<String> getVbLabel() {
		return this.vbLabel;
	}

	public final MutableLiveData<String> getDriver1Text() {
		return this.driver1Text;
	}

	public final MutableLiveData<String> getVbRightLabel() {
		return this.vbRightLabel;
	}

	@Override // com.ralderia.ui.main.equalizer.GraphListener
	public void select(int index) {
		getCurrentGraph().setActiveSeries(index);
	}

	public final MutableLiveData<Boolean> getVbEnabled() {
		return this.vbEnabled;
	}

	public final boolean getVolumeEnabled() {
		return isVolumeEnabled();
	}

	/**
	 * Returns true only when vbEnabled holds. Types that EnclosureSpecs reports as vented also
	 * need fb0Enabled, and bandpass-6 types also need fb1Enabled. For example, vbEnabled true on a
	 * vented type with fb0Enabled false yields false. A null in any flag it reads throws on
	 * unboxing.
	 */
	public final boolean isVolumeEnabled() {
		Boolean vb = this.vbEnabled.getValue();
		boolean enable = vb;
		EnclosureType type = this.enclosureType.getValue();
		if (EnclosureSpecs.isVentedType(type)) {
			Boolean fb0 = this.fb0Enabled.getValue();
			boolean ventedEnable = false;
			// Each port flag is read only while the result so far is true, so a false box flag
			// short-circuits the later checks.
			if (enable) {
				ventedEnable = fb0.booleanValue();
			}
			enable = ventedEnable;
		}
		EnclosureType type2 = this.enclosureType.getValue();
		if (EnclosureSpecs.isBandpass6(type2)) {
			Boolean fb1 = this.fb1Enabled.getValue();
			boolean bandpassEnable = false;
			if (enable) {
				bandpassEnable = fb1.booleanValue();
			}
			enable = bandpassEnable;
		}
		return enable;
	}

	@Override // com.ralderia.ui.main.equalizer.GraphListener
	public void remove(int index) {
		getCurrentGraph().setPointRadius(index);
	}

	/**
	 * Sends the selection at index to the view under message code LIMIT. An index at or past the
	 * end of the selections is ignored rather than throwing.
	 */
	@Override // com.ralderia.ui.main.equalizer.GraphListener
	public void edit(int index) {
		List<?> value = ValueExtKt.requireValue(getCurrentGraph().getState().getSelections());

		if (value.size() > index) {
			sendMessageToView(LIMIT, value.get(index));
		}
	}

	public final MutableLiveData<Integer> getVolumePercent() {
		return this.volumePercent;
	}

	public final MutableLiveData<Integer> getEnclosureSubIndex() {
		return this.enclosureSubIndex;
	}

	public final MutableLiveData<Boolean> getMultiDriver() {
		return this.multiDriver;
	}

	public final MutableLiveData<EnclosureType> getEnclosureType() {
		return this.enclosureType;
	}

	public final MutableLiveData<Integer> getEnclosureTypeIndex() {
		return this.enclosureTypeIndex;
	}

	public final MutableLiveData<String> getVentLabel0() {
		return this.ventLabel0;
	}

	public final MutableLiveData<String> getF3Label() {
		return this.f3Label;
	}

	public final MutableLiveData<String> getVentLabel1() {
		return this.ventLabel1;
	}

	public final MutableLiveData<String> getF3RightLabel() {
		return this.f3RightLabel;
	}

	public final MutableLiveData<String> getPort0Label() {
		return this.port0Label;
	}

	public final MutableLiveData<Boolean> getFb0Enabled() {
		return this.fb0Enabled;
	}

	public final MutableLiveData<String> getFbLabel() {
		return this.fbLabel;
	}

	public final MutableLiveData<String> getPort1Label() {
		return this.port1Label;
	}

	public final MutableLiveData<Boolean> getFb1Enabled() {
		return this.fb1Enabled;
	}

	public final MutableLiveData<String> getFbRightLabel() {
		return this.fbRightLabel;
	}

	public final MutableLiveData<List<GraphListItem>> getVolumeItems() {
		return this.volumeItems;
	}

	public final MutableLiveData<String> getVolumeLabel() {
		return this.volumeLabel;
	}

	public final MutableLiveData<String> getVolumeHint() {
		return this.volumeHint;
	}

	@Override
	public void startObservers() {
		// Calls super first, then links each graph or drawer property to its LiveData. One-way
		// bindings pass values through this package's mappers, while the two-way index bindings
		// convert back with IndexToEnclosureType and IndexToChamberLayout.
		super.startObservers();
		io.reactivex.rxjava3.subjects.BehaviorSubject<ComplexityLevel> rxComplexityLevel = getCurrentDrawerState().getComputationModel();
		io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> property = this.rxIsComplexModel;
		Binder.BinderDefaults.bindTWithDefaults$default(this, rxComplexityLevel, property, IsComplexLevel.INSTANCE, null, 8, null);
		ViewModelBinder.BindingDefaults.bindTWithDefaults(this, getCurrentDrawerState().getRec(), this.volumePercent, PercentMapper.INSTANCE, null, 8, null);
		MeasureBindingHost.MeasureBindings.bindQWithDefaults(this, getCurrentGraph().getMinZoom(), this.volumeLabel, false, null, 12, null);
		ViewModelBinder.BindingDefaults.bindWithDefaults(this, getCurrentGraph().getDisplayMode(), this.enclosureType, null, 4, null);
		ViewModelBinder.BindingDefaults.bindTwoWayTWithDefaults(this, getCurrentGraph().getDisplayMode(), this.enclosureTypeIndex, EnclosureTypeToIndex.INSTANCE, IndexToEnclosureType.INSTANCE, null, 16, null);
		ViewModelBinder.BindingDefaults.bindTwoWayTWithDefaults(this, getCurrentGraph().getSubType(), this.enclosureSubIndex, ChamberLayoutToIndex.INSTANCE, IndexToChamberLayout.INSTANCE, null, 16, null);
		ViewModelBinder.BindingDefaults.bindTWithDefaults(this, getCurrentDrawerState().getCount(), this.multiDriver, IsMultiDriver.INSTANCE, null, 8, null);
		// Slots 0 and 1 of thresholds, deltas, frequencies and visibility flags feed the first and
		// second driver or port labels, so each of these arrays needs at least two entries.
		MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, getCurrentGraph().getThresholds()[0], this.driver0Text, false, false, null, 28, null);
		MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, getCurrentGraph().getThresholds()[1], this.driver1Text, false, false, null, 28, null);
		MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, getCurrentGraph().getDeltas()[0], this.port0Label, false, null, 12, null);
		MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, getCurrentGraph().getDeltas()[1], this.port1Label, false, null, 12, null);
		MeasureBindingHost.MeasureBindings.bindQWithDefaults(this, getCurrentGraph().getMinZoomProperty(), this.volumeHint, false, null, 12, null);
		MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, getCurrentGraph().getFrequencies()[0], this.ventLabel0, false, null, 12, null);
		MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, getCurrentGraph().getFrequencies()[1], this.ventLabel1, false, null, 12, null);
		MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, getCurrentGraph().getMaxZoom(), this.portTextMain, false, null, 12, null);
		ViewModelBinder.BindingDefaults.bindTwoWayWithDefaults(this, getCurrentGraph().getVisibilityFlags()[0], this.fb0Enabled, null, 4, null);
		ViewModelBinder.BindingDefaults.bindTwoWayWithDefaults(this, getCurrentGraph().getVisibilityFlags()[1], this.fb1Enabled, null, 4, null);
		ViewModelBinder.BindingDefaults.bindTwoWayWithDefaults(this, getCurrentItem().isBoxLocked(), this.vbEnabled, null, 4, null);
		// combineLatest waits until both type and layout have emitted, then re-emits the pair
		// whenever either changes. The pair is delivered on the scheduler from getMainScheduler2,
		// where applyEnclosureLabels sets the labels.
		io.reactivex.rxjava3.disposables.Disposable enclosureSubscription = io.reactivex.rxjava3.core.Observable.combineLatest(getCurrentGraph().getDisplayMode(), getCurrentGraph().getSubType(), (type, layout) -> toPair(type, layout))
				.observeOn(getMainScheduler2())
				.subscribe(pair -> onPairChanged(pair));
		PredicateKt.evaluate(enclosureSubscription, getDisposables());
		// Rebuilds the whole item list whenever the simulation columns, the colour palette or the
		// measure system emits, and bindToLiveData pushes each new list into volumeItems.
		io.reactivex.rxjava3.core.Observable itemsStream = io.reactivex.rxjava3.core.Observable.combineLatest(getCurrentGraph().getState().getColumns(), getGraphsSettings().getColors(), getMeasureProvider().getMeasureStream(), (sims, colors, measure) -> buildItems(this, sims, colors, measure));
		PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(itemsStream, this.volumeItems), getDisposables());
	}

	/**
	 * Applies a volume preset or a graph action by position. When isVolumeEnabled is false, it
	 * posts the locked-volume error instead and changes nothing.
	 */
	public final void selectVolume(int i) {
		if (!isVolumeEnabled()) {
			MainViewModel.sendErrorResourceDefault(this, R.string.main_volume_gen_lock_vb, false, 2, null);
			return;
		}

		switch (i) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				// Positions 0 to 4 pick the Qtc passed to setVbFromQtc: 0 gives 0.707, 3 gives 1.0
				// and 4 gives 1.1.
				getCurrentGraph().setVbFromQtc(new double[]{0.707d, 0.577d, 0.5d, 1.0d, 1.1d}[i]);
				return;

			case 5:
				getCurrentGraph().resetView();
				return;

			case 6:
				getCurrentGraph().redraw();
				return;

			case 8:
				getCurrentGraph().hideTooltip();
				return;

			case 9:
				getCurrentGraph().refresh();
				return;

			case 10:
				getCurrentGraph().updateLayout();
				return;

			// Position 7 and any value outside 0 to 10 do nothing.
			default:
				return;
		}
	}

	/**
	 * Converts the picked position to an EnclosureType and posts its index, which the two-way
	 * binding carries to the graph's display mode. Because postValue is asynchronous, the change
	 * lands on a later main-thread pass.
	 */
	public final void setEnclosureType(int i) {
		EnclosureType type = EnclosureType.Companion.fromValue(i);
		// A null paid flag would throw on unboxing here, so the paid-member LiveData must already
		// hold a value.
		Boolean paid = getPaidMember().getValue();
		if (!paid.booleanValue()) {
			io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> property = this.rxIsComplexModel;
			Boolean isComplex = ValueExtKt.requireValue(property);
			// Complex models only allow closed and vented enclosures for non-paying users
			if (isComplex.booleanValue() && type != EnclosureType.closed && type != EnclosureType.vented) {
				// On rejection, the index is re-posted from the current type so the selector snaps
				// back. For example, a non-paying user on a Complex model who picks BP4 sees the
				// restriction message, and the previous type is selected again.
				requestSetValue(R.string.main_volume_enc_restriction);
				MutableLiveData<Integer> indexData = this.enclosureTypeIndex;
				EnclosureType current = this.enclosureType.getValue();
				indexData.postValue(Integer.valueOf(current.get()));
				return;
			}
		}
		// Paying users, and non-complex models, can pick any type; the index is bound both ways to the
		// project's type.
		this.enclosureTypeIndex.postValue(Integer.valueOf(type.get()));
	}

	private static Pair<EnclosureType, ChamberLayout> toPair(EnclosureType type, ChamberLayout layout) {
		return new Pair<>(type, layout);
	}

	/**
	 * Unpacks the combined pair so that applyEnclosureLabels sees the type and layout from the
	 * same emission.
	 */
	private void onPairChanged(Pair<EnclosureType, ChamberLayout> it) {
		EnclosureType enc = it.getFirst();
		ChamberLayout layout = it.getSecond();
		applyEnclosureLabels(enc, layout);
	}

	public final MutableLiveData<String> getPortTextMain() {
		return this.portTextMain;
	}

	/**
	 * Pairs simulations and colours by position up to the length of the shorter list. For example,
	 * three simulations and two colours give items 0 and 1 only, and if either list is empty the
	 * result is empty. Each item receives its index, the measure system and this view model.
	 */
	private static List<GraphListItem> buildItems(VolumeViewModel viewModel, List sims, List colors, MeasureSystem measure) {
		List<GraphListItem> items = new ArrayList<>();
		int min = Math.min(sims.size(), colors.size());
		if (min > 0) {
			int i = 0;

			while (true) {
				int next = i + 1;
				SimulationModel simulationModel = (SimulationModel) sims.get(i);
				items.add(new GraphListItem(i, simulationModel, measure, (Color) colors.get(i), viewModel));
				if (next < min) {
					i = next;
				} else {
					break;
				}
			}
		}

		return items;
	}
}
