/*
 * Holds the state of a graphs screen as LiveData and, once startObservers runs, wires it to
 * reactive sources. startObservers first picks the backing project: the externally set project
 * snapshot when no SpeakerProject was given, otherwise a new EnclosureViewModel filled from that
 * SpeakerProject. The enclosure's simulations, the graphsSettings labels and the measure system
 * then feed sections, selectedGraphs and graphItems. Two BehaviorSubjects hold per-graph
 * visibility and the selected info index, changed by the GraphItemListener callbacks.
 * graphsSettings, and project when no SpeakerProject is given, must be assigned before
 * startObservers.
 */
package com.ralderia.ui.graphs;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.config.SimulationModel;
import app.enclosure.ui.EnclosureException;
import app.enclosure.ui.EnclosureViewModel;
import app.enclosure.ui.PassiveSnapshot;
import app.enclosure.ui.PlotView;
import app.geometry.Color;
import app.measure.MeasureSystem;
import app.measure.ViewMeasures;
import app.binding2.NoOpPreferences;
import app.model2.SpeakerProject;
import app.graph.types.ParamKind;
import app.speaker.types.DetailLevel;
import app.ui.base.MainViewModel;

import com.ralderia.app.R;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;
import com.ralderia.ui.graphs.basic.GraphItemListener;
import com.ralderia.ui.graphs.basic.GraphListItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class GraphsViewModel extends MainViewModel implements GraphItemListener {
	public PassiveSnapshot project;
	public ViewMeasures graphsSettings;
	/**
	 * The project that startObservers binds and applySettings writes to; startObservers sets it,
	 * so methods reading it must run afterwards.
	 */
	protected PassiveSnapshot _project;
	private final SpeakerProject speakerProject;
	/**
	 * Passed to every built GraphListItem; the default-arguments constructor puts TYPE_ZERO here
	 * when it is omitted.
	 */
	private final int graphIndex;
	private final MutableLiveData<List<ParamKind>> selectedGraphs;
	private final MutableLiveData<List<SimulationModel>> sections;

	private final MutableLiveData<Map<Integer, Boolean>> visibilityMap;
	private final MutableLiveData<Integer> selectedInfoIndex;
	private final MutableLiveData<List<Color>> enclosureList;
	private final MutableLiveData<Double> maxFrequency;
	private final MutableLiveData<Map<ParamKind, Double>> graphValues;
	private final MutableLiveData<Integer> interiorRise;
	private final MutableLiveData<Double> timeWindow;
	private final MutableLiveData<Boolean> interior;
	private final MutableLiveData<List<GraphListItem>> graphItems;
	private final MutableLiveData<Boolean> expanded;
	/**
	 * Holds per-graph visibility keyed by graph index; visibilityMap only mirrors it through a
	 * binding, so changes must go to this subject.
	 */
	private final BehaviorSubject<Map<Integer, Boolean>> rxGraphsVisibility;
	/**
	 * Selected info index, -1 for none; it reaches selectedInfoIndex only after being checked
	 * against the simulations list.
	 */
	private final BehaviorSubject<Integer> rxGraphsInfoSelected;
	public static final int TYPE_ZERO = 0;
	private static final int TYPE_ONE = 1;
	private static final int TYPE_TWO = 2;
	public static final Companion Companion = new Companion();

	/** The graph tab a screen opens when it names none (the one the omitted index falls back to). */
	public static int defaultType() {
		return TYPE_ZERO;
	}

	public static final class Companion {
		private Companion() {
		}

		public final int getTypeOne() {
			return GraphsViewModel.TYPE_ONE;
		}

		public final int getTypeTwo() {
			return GraphsViewModel.TYPE_TWO;
		}

		public final int getTypeZero() {
			return GraphsViewModel.TYPE_ZERO;
		}

		// The description modes of the history items are the three types, in the same order.
		public final int getDriversMode() {
			return GraphsViewModel.TYPE_ZERO;
		}

		public final int getComparisonMode() {
			return GraphsViewModel.TYPE_ONE;
		}

		public final int getNamesMode() {
			return GraphsViewModel.TYPE_TWO;
		}

	}

	public GraphsViewModel(Application app, SpeakerProject speakerProject, int graphIndex) {
		super(app);
		this.speakerProject = speakerProject;
		this.graphIndex = graphIndex;
		this.selectedGraphs = new MutableLiveData<>(CollectionsKt.emptyList());
		this.sections = new MutableLiveData<>(CollectionsKt.emptyList());
		this.visibilityMap = new MutableLiveData<>(MapsKt.emptyMap());
		// The selection starts as -1, meaning no info item is selected.
		this.selectedInfoIndex = new MutableLiveData<>(-1);
		this.enclosureList = new MutableLiveData<>(CollectionsKt.emptyList());
		this.maxFrequency = new MutableLiveData<>(22000.0D);
		this.graphValues = new MutableLiveData<>(MapsKt.emptyMap());
		this.interiorRise = new MutableLiveData<>(12);
		this.timeWindow = new MutableLiveData<>(60.0D);
		this.interior = new MutableLiveData<>(false);
		this.graphItems = new MutableLiveData<>(CollectionsKt.emptyList());
		this.expanded = new MutableLiveData<>(false);
		this.rxGraphsVisibility = BehaviorSubject.createDefault(MapsKt.emptyMap());
		this.rxGraphsInfoSelected = BehaviorSubject.createDefault(-1);
	}

	// Kotlin default-arguments constructor: bit 4 of the mask marks the graph index as omitted.
	public GraphsViewModel(Application application, SpeakerProject speakerProject, int graphIndex, int mask, DefaultConstructorMarker marker) {
		this(application, speakerProject, (mask & 4) != 0 ? TYPE_ZERO : graphIndex);
	}

	/**
	 * Both hooks are empty here; subclasses override them to react to the item callbacks below.
	 */
	public void onGraphSelectedHook(int index) {
	}

	public void onGraphDeselectedHook(int index) {
	}

	// Graphs without a stored visibility are shown.
	private static final List buildGraphItems(GraphsViewModel viewModel, List sections, List enc, MeasureSystem s, Map visibles) {
		List items = new ArrayList<>();
		// Only indexes present in both lists get an item: with 3 simulations and 2 colors, items 0
		// and 1 are built, and an empty list yields none.
		int count = Math.min(sections.size(), enc.size());
		if (0 < count) {
			int next = 0;
			do {
				int index = next++;
				Boolean visible = (Boolean) visibles.get(index);
				items.add(new GraphListItem(index, (SimulationModel) sections.get(index), s, (Color) enc.get(index), viewModel.getGraphIndex(), visible == null ? true : visible, true, viewModel));
			} while (next < count);
		}

		return items;
	}

	private static final Integer clampSelection(List go, Integer s) {
		// An index past the end of the simulations becomes -1: with 2 simulations a stored 2
		// yields -1, while 1 stays 1.
		return s >= go.size() ? -1 : s;
	}

	private static final boolean isValidSelection(Integer it) {
		// Passes anything but -1, so the combined stream never clears selectedInfoIndex; onReset
		// writes -1 directly instead.
		return it == null || it != -1;
	}

	@Override
	public void onVisibilityChanged(int index, boolean visibility) {
		BehaviorSubject<Map<Integer, Boolean>> subject = this.rxGraphsVisibility;
		// toMutableMap copies the current map, so the subject emits a new map instead of mutating
		// the one subscribers already hold; the subject starts with an empty map.
		Map v = MapsKt.toMutableMap((Map) ValueExtKt.requireValue(subject));
		v.put(index, visibility);
		subject = this.rxGraphsVisibility;
		ValueExtKt.setValue(subject, v);
	}

	public final MutableLiveData<List<Color>> getEnclosureList() {
		return this.enclosureList;
	}

	public final PlotView getEnclosure() {
		// Reads the first preset of the backing project, so it needs startObservers to have set
		// that project and the presets list to be non-empty.
		return this.getBackingProject().getPresets().get(0).getBoxOptions();
	}

	public final MutableLiveData<Integer> getSelectedInfoIndex() {
		return this.selectedInfoIndex;
	}

	public final MutableLiveData<List<ParamKind>> getSelectedGraphs() {
		return this.selectedGraphs;
	}

	@Override
	public void onRemoved(int index) {
		this.onGraphSelectedHook(index);
	}

	public final MutableLiveData<List<SimulationModel>> getSections() {
		return this.sections;
	}

	@Override
	public void onSelected(int index) {
		this.onGraphDeselectedHook(index);
	}

	public final MutableLiveData<List<GraphListItem>> getGraphItems() {
		return this.graphItems;
	}

	// Keeps the entries of the second list that also appear in the first one.
	private static final List filterByVisible(List enc, List go) {
		ArrayList visible = new ArrayList<>();
		Iterator iterator = go.iterator();

		while (iterator.hasNext()) {
			Object element = iterator.next();
			// The result keeps the order and any duplicates of the second list.
			if (enc.contains(element)) {
				visible.add(element);
			}
		}

		return visible;
	}

	public final ViewMeasures getGraphsSettings() {
		return this.graphsSettings;
	}

	public final int getGraphIndex() {
		return this.graphIndex;
	}

	public final MutableLiveData<Boolean> getInterior() {
		return this.interior;
	}

	public final MutableLiveData<Double> getTimeWindow() {
		return this.timeWindow;
	}

	public final MutableLiveData<Integer> getInteriorRise() {
		return this.interiorRise;
	}

	public final MutableLiveData<Double> getMaxFrequency() {
		return this.maxFrequency;
	}

	public final MutableLiveData<Map<ParamKind, Double>> getGraphValues() {
		return this.graphValues;
	}

	public final PassiveSnapshot getProject() {
		return this.project;
	}

	public final MutableLiveData<Map<Integer, Boolean>> getVisibilityMap() {
		return this.visibilityMap;
	}

	protected final PassiveSnapshot getBackingProject() {
		return this._project;
	}

	protected final void setBackingProject(PassiveSnapshot project) {
		this._project = project;
	}

	public final MutableLiveData<Boolean> getExpanded() {
		return this.expanded;
	}

	@Override
	public void onExpanded(int index) {
		BehaviorSubject<Integer> subject = this.rxGraphsInfoSelected;
		// The combined stream in startObservers forwards this index to selectedInfoIndex only
		// while it lies inside the simulations list.
		ValueExtKt.setValue(subject, index);
	}

	@Override
	public void startObservers() {
		super.startObservers();
		if (this.speakerProject == null) {
			this.setBackingProject(this.getProject());
			// The current design is the first graph; the history kept before follows it.
			this.saveDesign(0);
		} else {
			// With a SpeakerProject the screen works on a fresh EnclosureViewModel built on no-op
			// preferences and the graphs settings, then fills it from the project through setFrom.
			this.setBackingProject(new EnclosureViewModel(new NoOpPreferences(), null, this.getGraphsSettings(), null, 10, null));
			PassiveSnapshot.DefaultImpls.setFrom$default(this.getBackingProject(), this.speakerProject, false, 2, null);
			// Sets the Tsp detail level of the first preset's layout to Full before the bindings
			// below read the enclosure.
			ValueExtKt.setValue(this.getBackingProject().getPresets().get(0).getBoxOptions().getLayout().getTsp(), DetailLevel.Full);
		}

		// These bindings read the enclosure and the backing project, so they must follow the
		// branch above that sets it.
		ViewModelBinder.BindingDefaults.bind$default(this, this.getEnclosure().getState().getSimulations(), this.sections, null, 4, null);
		ViewModelBinder.BindingDefaults.bind$default(this, this.rxGraphsVisibility, this.visibilityMap, null, 4, null);
		ViewModelBinder.BindingDefaults.bind$default(this, this.getGraphsSettings().getLabelsList(), this.enclosureList, null, 4, null);
		ViewModelBinder.BindingDefaults.bind$default(this, this.getGraphsSettings().getScaleFactor(), this.maxFrequency, null, 4, null);
		ViewModelBinder.BindingDefaults.bind$default(this, this.getGraphsSettings().getMeasureValues(), this.graphValues, null, 4, null);
		// selectedGraphs receives the bottom labels that also appear among the top labels,
		// recomputed when either list emits and delivered on the main scheduler.
		Observable observable = Observable.combineLatest(this.getGraphsSettings().getTopLabels(), this.getGraphsSettings().getBottomLabels(),
				(list, list1) -> filterByVisible(list, list1)).observeOn(this.getMainScheduler());
		PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(observable, this.selectedGraphs), this.getDisposables());
		ViewModelBinder.BindingDefaults.bind$default(this, this.getBackingProject().getIndex(), this.interiorRise, null, 4, null);
		ViewModelBinder.BindingDefaults.bind$default(this, this.getBackingProject().getScale(), this.timeWindow, null, 4, null);
		ViewModelBinder.BindingDefaults.bind$default(this, this.getBackingProject().getVisible(), this.interior, null, 4, null);
		// graphItems is rebuilt on any change of simulations, colors, measure system or
		// visibility, so toggling one graph's visibility creates fresh items for all graphs.
		observable = Observable.combineLatest(this.getEnclosure().getState().getSimulations(), this.getGraphsSettings().getLabelsList(),
				this.getMeasureSettings().getMeasureSystem(), this.rxGraphsVisibility,
				(sectionsSources, circuit, s, visibles) -> buildGraphItems(this, sectionsSources, circuit, s, visibles));
		PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(observable, this.graphItems), this.getDisposables());
		// The selection is rechecked whenever the simulations change too, so shrinking the list
		// can turn a stored index into -1, which the filter then drops.
		observable = Observable.combineLatest(this.getEnclosure().getState().getSimulations(), this.rxGraphsInfoSelected,
				(go, s) -> clampSelection(go, s))
				.filter(it -> isValidSelection(it));
		PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(observable, this.selectedInfoIndex), this.getDisposables());
	}

	/**
	 * Joins the current design to the graphs at index (0: the first graph; -1: kept in the history
	 * ring). A design that lacks parameters stays out, and the screen names what to fill in.
	 */
	protected final void saveDesign(int index) {
		try {
			this.getEnclosure().saveGraph(index);
		} catch (EnclosureException e) {
			// Only a non-empty message reaches the screen, formatted into the
			// findvol_not_all_errors string; a design with an empty message is left out without
			// any notice.
			if (!e.getMessage().isEmpty()) this.sendErrorText(this.getApplication().getString(R.string.findvol_not_all_errors, e.getMessage()), false);
		}
	}

	public final void applySettings(int index, double scale, boolean interiors) {
		// Writes go to the backing project; the bindings from startObservers carry them back into
		// interiorRise, timeWindow and interior, so call it only after startObservers.
		ValueExtKt.setValue(this.getBackingProject().getIndex(), index);
		ValueExtKt.setValue(this.getBackingProject().getScale(), scale);
		ValueExtKt.setValue(this.getBackingProject().getVisible(), interiors);
	}

	@Override
	public void onReset() {
		BehaviorSubject<Integer> subject = this.rxGraphsInfoSelected;
		// Writes -1 to both the subject and the LiveData, because the filtered stream never
		// forwards -1 to selectedInfoIndex.
		Integer none = -1;
		ValueExtKt.setValue(subject, none);
		this.selectedInfoIndex.setValue(none);
	}

	public final void toggleExpanded() {
		MutableLiveData<Boolean> expanded = this.expanded;
		Object value = expanded.getValue();
		// expanded starts as false, so checkNotNull only fails if null was set from outside.
		Intrinsics.checkNotNull(value);
		expanded.setValue(!(Boolean) value);
	}
}
