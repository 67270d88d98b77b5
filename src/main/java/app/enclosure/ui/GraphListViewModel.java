/*
 * Holds the graph list and simulation options in BehaviorSubjects, persisting the list under
 * "graphs" and the ring position under "colorIndex". The constructor merges every graph or option
 * change into one throttled stream whose rebuildGraphData reads the current subject values, turns
 * each graph into a SimulationModel and delivers the results to graphDataList on the bind
 * scheduler. attach builds a graph from a PlotView's passive and driver sources, rejects it when
 * required values are near zero and stores it at a given index or in a six-slot ring. setMode,
 * clear, register and unregister remove, empty, export to and import from a SpeakerProject.
 */
package app.enclosure.ui;

import app.binding2.BaseBinder;
import app.binding2.Preferences;
import app.config.SimulationConfiguration;
import app.config.SimulationModel;
import app.geometry.ToleranceKt;
import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;
import app.graph.types.BaffleCount;
import app.graph.types.BraceCount;
import app.graph.types.EdgeShape;
import app.graph.types.EnclosureSpecs;
import app.graph.types.EnclosureType;
import app.graph.types.ParamKind;
import app.speaker.types.SpeakerModel;
import app.speaker.types.ComplexityLevel;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maintains the list of [SpeakerSettings] graphs and the simulation data computed from them.
 */
public final class GraphListViewModel extends BaseBinder implements PlotSettings {
	/**
	 * Current graphs, starting empty. Methods that change it copy the current value with
	 * toMutableList, edit the copy and publish the copy, so each change is a new emission that the
	 * rebuild stream sees.
	 */
	private final BehaviorSubject<List<SpeakerSettings>> graphs = BehaviorSubject.createDefault(CollectionsKt.emptyList());
	/**
	 * Simulation results, written only by the rebuild stream set up in the constructor. Graphs for
	 * which SimulationModel.Companion.create returns null are left out, so this list can be
	 * shorter than graphs and its positions need not match.
	 */
	private final BehaviorSubject<List<SimulationModel>> graphDataList = BehaviorSubject.createDefault(CollectionsKt.emptyList());
    /**
     * Next ring slot used by attach with a negative index, persisted as "colorIndex". setMode sets
     * it to the new list size; clear and unregister reset it to 0.
     */
    private final BehaviorSubject<Integer> graphIndex = BehaviorSubject.createDefault(0);
	/**
	 * Interior options, exposed as isSelected, getIndex and getTolerance; rebuildGraphData reads
	 * all three into each SimulationConfiguration.
	 */
	private final BehaviorSubject<Boolean> interiorEnabled = BehaviorSubject.createDefault(false);
	private final BehaviorSubject<Integer> interiorRise = BehaviorSubject.createDefault(12);
	private final BehaviorSubject<Double> interiorFrequency = BehaviorSubject.createDefault(60.0);
	/**
	 * Port and box simulation flags, exposed as isVisible and isActive and also passed into
	 * SimulationConfiguration.
	 */
	private final BehaviorSubject<Boolean> portSimulation = BehaviorSubject.createDefault(true);
	private final BehaviorSubject<Boolean> boxSimulation = BehaviorSubject.createDefault(true);
	/**
	 * Upper frequency passed to SimulationModel.Companion.create for every graph.
	 */
	private final BehaviorSubject<Double> maxFrequency = BehaviorSubject.createDefault(22000.0);
	/**
	 * Per-ParamKind values handed unchanged to create; starts as an empty map.
	 */
	private final BehaviorSubject<Map<ParamKind, Double>> maxValues = BehaviorSubject.createDefault(MapsKt.emptyMap());


    public GraphListViewModel(Preferences container, Scheduler bindScheduler) {
        super(container, bindScheduler);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(bindScheduler, "bindScheduler");
        BehaviorSubject<Integer> rxGraphIndex = getCount();
        Intrinsics.checkNotNullExpressionValue(rxGraphIndex, "rxGraphIndex");

        bindInt("colorIndex", rxGraphIndex, 0);

        BehaviorSubject<List<SpeakerSettings>> rxGraphs = getSelections();
        Intrinsics.checkNotNullExpressionValue(rxGraphs, "rxGraphs");
        // Graphs are stored as a list of maps: GraphToMapMapper writes each SpeakerSettings and
        // GraphFromMapMapper rebuilds it, with an empty list as the default.
        bindList("graphs", rxGraphs, CollectionsKt.emptyList(), GraphFromMapMapper.INSTANCE, GraphToMapMapper.INSTANCE);

        // Any change of the graphs or of the simulation options triggers a rebuild of the graph data.
        Observable triggers = Observable.merge(CollectionsKt.listOf(
                getSelections().map(list -> graphsChangeTrigger(list)),
                isSelected().distinctUntilChanged().map(value -> interiorChangeTrigger(value)),
                getIndex().distinctUntilChanged().map(integer -> interiorRiseChangeTrigger(integer)),
                getTolerance().distinctUntilChanged().map(value -> interiorFrequencyChangeTrigger(value)),
                getMaxFrequency().distinctUntilChanged().map(value -> maxFrequencyChangeTrigger(value)),
                getMaxValues().distinctUntilChanged().map(map -> maxValuesChangeTrigger(map)),
                isVisible().distinctUntilChanged().map(value -> portSimulationChangeTrigger(value)),
                isActive().distinctUntilChanged().map(value -> boxSimulationChangeTrigger(value)))
        );

        // Every source is a BehaviorSubject, so each emits its current value on subscription and a
        // first rebuild follows right after construction. The first throttleLast keeps only the
        // last trigger per getStepSize window, so a burst of edits causes one rebuild; the map
        // then runs on the throttle's computation scheduler; the second throttleLast drops all but
        // the last result per getMinStep window, and observeOn hands the survivor to
        // bindScheduler. The graphs source has no distinctUntilChanged, so publishing an equal
        // list still triggers a rebuild.
        Observable subs = triggers.throttleLast(EnclosureSpecs.getStepSize(), TimeUnit.MILLISECONDS)
                .map(value -> rebuildGraphData(GraphListViewModel.this, value))
                .throttleLast(EnclosureSpecs.getMinStep(), TimeUnit.MILLISECONDS)
                .observeOn(bindScheduler);
        Intrinsics.checkNotNullExpressionValue(subs, "merge(subs)\n            \u2026.observeOn(bindScheduler)");
        BehaviorSubject<List<SimulationModel>> rxGraphsData = getColumns();
        Intrinsics.checkNotNullExpressionValue(rxGraphsData, "rxGraphsData");
        // Results land in graphDataList, the subject that getColumns returns.
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(subs, rxGraphsData), getDisposables());
    }

    /**
     * Each trigger method ignores its value and returns true: only the fact that a source emitted
     * matters, because rebuildGraphData reads every subject itself.
     */
    private static Boolean graphsChangeTrigger(List list){
        return true;
    }

    private static Boolean interiorChangeTrigger(Boolean value){
        return true;
    }

    private static Boolean interiorRiseChangeTrigger(Integer integer) {
        return true;
    }

    private static Boolean interiorFrequencyChangeTrigger(Double value) {
        return true;
    }

    private static Boolean maxFrequencyChangeTrigger(Double value) {
        return true;
    }

    private static Boolean maxValuesChangeTrigger(Map map) {
        return true;
    }

    private static Boolean portSimulationChangeTrigger(Boolean value) {
        return true;
    }

    private static Boolean boxSimulationChangeTrigger(Boolean value) {
        return true;
    }

    /**
     * The trigger value is ignored; every option is read from its subject at rebuild time, so an
     * emission dropped by the throttle never leaves stale data. For example, three graphs where
     * create returns null for the second give a two-element result.
     */
    private static List rebuildGraphData(final GraphListViewModel viewModel, Object trigger) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        BehaviorSubject<List<SpeakerSettings>> rxGraphs = viewModel.getSelections();
        Intrinsics.checkNotNullExpressionValue(rxGraphs, "rxGraphs");
        Object value = ValueExtKt.requireValue(rxGraphs);
        Intrinsics.checkNotNullExpressionValue(value, "rxGraphs.valueT");
        Iterable graphs = (Iterable) value;
        ArrayList list = new ArrayList<>();

        for (SpeakerSettings graph : (Iterable<SpeakerSettings>) graphs) {
            SimulationModel.Factory factory = SimulationModel.Companion;
            BehaviorSubject<Boolean> rxInterior = viewModel.isSelected();
            Intrinsics.checkNotNullExpressionValue(rxInterior, "rxInterior");
            value = ValueExtKt.requireValue(rxInterior);
            Intrinsics.checkNotNullExpressionValue(value, "rxInterior.valueT");
            boolean interior = (Boolean) value;
            BehaviorSubject<Double> rxInteriorFreq = viewModel.getTolerance();
            Intrinsics.checkNotNullExpressionValue(rxInteriorFreq, "rxInteriorFreq");
            value = ValueExtKt.requireValue(rxInteriorFreq);
            Intrinsics.checkNotNullExpressionValue(value, "rxInteriorFreq.valueT");
            double interiorFreq = ((Number) value).doubleValue();
            BehaviorSubject<Integer> rxInteriorRise = viewModel.getIndex();
            Intrinsics.checkNotNullExpressionValue(rxInteriorRise, "rxInteriorRise");
            value = ValueExtKt.requireValue(rxInteriorRise);
            Intrinsics.checkNotNullExpressionValue(value, "rxInteriorRise.valueT");
            int interiorRiseValue = ((Number) value).intValue();
            BehaviorSubject<Boolean> rxPortSimulation = viewModel.isVisible();
            Intrinsics.checkNotNullExpressionValue(rxPortSimulation, "rxPortSimulation");
            value = ValueExtKt.requireValue(rxPortSimulation);
            Intrinsics.checkNotNullExpressionValue(value, "rxPortSimulation.valueT");
            boolean portSimulationValue = (Boolean) value;
            BehaviorSubject<Boolean> rxBoxSimulation = viewModel.isActive();
            Intrinsics.checkNotNullExpressionValue(rxBoxSimulation, "rxBoxSimulation");
            value = ValueExtKt.requireValue(rxBoxSimulation);
            Intrinsics.checkNotNullExpressionValue(value, "rxBoxSimulation.valueT");
            boolean boxSimulationValue = (Boolean) value;
            // The options are re-read and a new SimulationConfiguration is built on every pass of
            // the loop.
            SimulationConfiguration config = new SimulationConfiguration(interior, interiorFreq, interiorRiseValue,
                    portSimulationValue, boxSimulationValue, false, 32, null);
            BehaviorSubject<Double> rxMaxFreq = viewModel.getMaxFrequency();
            Intrinsics.checkNotNullExpressionValue(rxMaxFreq, "rxMaxFreq");
            value = ValueExtKt.requireValue(rxMaxFreq);
            Intrinsics.checkNotNullExpressionValue(value, "rxMaxFreq.valueT");
            double maxFreq = ((Number) value).doubleValue();
            // Every ParamKind value is requested for each graph.
            List paramKinds = kotlin.collections.ArraysKt.asList(ParamKind.values());
            BehaviorSubject<Map<ParamKind, Double>> rxMaxValues = viewModel.getMaxValues();
            Intrinsics.checkNotNullExpressionValue(rxMaxValues, "rxMaxValues");
            value = ValueExtKt.requireValue(rxMaxValues);
            Intrinsics.checkNotNullExpressionValue(value, "rxMaxValues.valueT");
            SimulationModel graphData = factory.create(graph, config, maxFreq, paramKinds, (Map) value);
            // A null model is dropped rather than stored.
            if (graphData != null) {
                list.add(graphData);
            }
        }

        return list;
    }

	/**
	 * Returns the interior frequency subject, default 60.0.
	 */
	@Override
	public BehaviorSubject<Double> getTolerance() {
		return interiorFrequency;
	}

	/**
	 * Returns the interior-enabled flag, default false.
	 */
	@Override
	public BehaviorSubject<Boolean> isSelected() {
		return interiorEnabled;
	}

	@Override
	public BehaviorSubject<List<SpeakerSettings>> getSelections() {
		return graphs;
	}

	/**
	 * Returns the ring position subject, graphIndex.
	 */
	@Override
	public BehaviorSubject<Integer> getCount() {
		return graphIndex;
	}

	/**
	 * Removes the graph at index when index is below the list size and sets the ring position to
	 * the new size; an index at or past the end changes nothing. Example: with four graphs,
	 * setMode(1) leaves three and sets graphIndex to 3, so the next ring attach appends the new
	 * graph as the fourth.
	 */
	@Override
	public void setMode(int index) {
        BehaviorSubject<List<SpeakerSettings>> rxGraphs = getSelections();
        Intrinsics.checkNotNullExpressionValue(rxGraphs, "rxGraphs");
        Object value = ValueExtKt.requireValue(rxGraphs);
        Intrinsics.checkNotNullExpressionValue(value, "rxGraphs.valueT");
        List list = CollectionsKt.toMutableList((Collection) value);
		if(index < list.size()) {
			list.remove(index);
            BehaviorSubject<List<SpeakerSettings>> rxGraphsSet = getSelections();
            Intrinsics.checkNotNullExpressionValue(rxGraphsSet, "rxGraphs");
            ValueExtKt.setValue(rxGraphsSet, list);
            BehaviorSubject<Integer> rxGraphIndexSet = getCount();
            Intrinsics.checkNotNullExpressionValue(rxGraphIndexSet, "rxGraphIndex");
            ValueExtKt.setValue(rxGraphIndexSet, list.size());
		}
	}

	@Override
	public void clear() {
        BehaviorSubject<List<SpeakerSettings>> rxGraphs = getSelections();
        Intrinsics.checkNotNullExpressionValue(rxGraphs, "rxGraphs");
        ValueExtKt.setValue(rxGraphs, CollectionsKt.emptyList());
        BehaviorSubject<Integer> rxGraphIndex = getCount();
        Intrinsics.checkNotNullExpressionValue(rxGraphIndex, "rxGraphIndex");
        ValueExtKt.setValue(rxGraphIndex, 0);
	}

	@Override
	public void register(SpeakerProject to) {
		Intrinsics.checkNotNullParameter(to, "to");
        BehaviorSubject<List<SpeakerSettings>> rxGraphs = getSelections();
        Intrinsics.checkNotNullExpressionValue(rxGraphs, "rxGraphs");
        Object value = ValueExtKt.requireValue(rxGraphs);
        Intrinsics.checkNotNullExpressionValue(value, "rxGraphs.valueT");
        to.setGraphs((List) value);
	}

	@Override
	public BehaviorSubject<List<SimulationModel>> getColumns() {
		return graphDataList;
	}

	@Override
	public void unregister(SpeakerProject from) {
		Intrinsics.checkNotNullParameter( from, "from");
		this.clear();
        BehaviorSubject<List<SpeakerSettings>> rxGraphs = this.getSelections();
        Intrinsics.checkNotNullExpressionValue(rxGraphs, "rxGraphs");
        ValueExtKt.setValue(rxGraphs, from.getGraphs());
        BehaviorSubject<Integer> rxGraphIndex = this.getCount();
        Intrinsics.checkNotNullExpressionValue(rxGraphIndex, "rxGraphIndex");
        ValueExtKt.setValue(rxGraphIndex, 0);
	}

	/**
     * Builds a graph from the current settings of [enclosure] and stores it at [index];
     * a negative [index] puts it into a ring of at most six graphs.
     * */
	@Override
	public void attach(PlotView enclosure, int index) {
		Intrinsics.checkNotNullParameter(enclosure, "enclosure");
		PassiveSource passiveSource = enclosure.getLayout();
		DriverParameterSource driverSource = enclosure.getViewport();
        passiveSource.commit();
		// Every field of the new graph comes from current subject values: driver values from the
		// passive source, box and port values from the PlotView, passive-radiator values from the
		// driver source.
		SpeakerSettings graph = new SpeakerSettings();
        graph.setSource(ValueExtKt.requireValue(passiveSource.getSpeakerSource()));
        // The id is read as a long and narrowed to int, so a value outside the int range wraps.
        graph.setSpeakerId((int)((Number)ValueExtKt.requireValue(passiveSource.getSpeakerId())).longValue());
        graph.setUuid(ValueExtKt.requireValue(passiveSource.getSpeakerUuid()));
        graph.setTitle(ValueExtKt.requireValue(passiveSource.getFullName()));
        graph.setComputationModel(ValueExtKt.requireValue(passiveSource.getComputationModel()));
        graph.setFs(((Number)ValueExtKt.requireValue(passiveSource.getFs())).doubleValue());
        graph.setVas(((Number)ValueExtKt.requireValue(passiveSource.getVas())).doubleValue());
        graph.setQts(((Number)ValueExtKt.requireValue(passiveSource.getQts())).doubleValue());
        graph.setQes(((Number)ValueExtKt.requireValue(passiveSource.getQes())).doubleValue());
		// Rejects a Qes that is positive but below Qts, e.g. Qes 0.3 with Qts 0.4; a Qes of 0
		// skips this check.
		if(graph.getQes() > 0 && graph.getQes() < graph.getQts()){
			throw new EmptyMessageException();
		}
		// Qms is derived only when Qes and Qts differ, since equal values would divide by zero;
		// otherwise it keeps the value the new SpeakerSettings started with. Example: Qes 0.5 and
		// Qts 0.4 give 0.5*0.4/0.1 = 2.0; Qes 0 with a non-zero Qts gives 0.
		if(!ToleranceKt.approxEqual(graph.getQes(), graph.getQts(), 0.0, 4, null)) {
			graph.setQms(graph.getQes() * graph.getQts() / (graph.getQes() - graph.getQts()));
		}
        graph.setBl(((Number)ValueExtKt.requireValue(passiveSource.getBl())).doubleValue());
        graph.setCms(((Number)ValueExtKt.requireValue(passiveSource.getCms())).doubleValue());
        graph.setMms(((Number)ValueExtKt.requireValue(passiveSource.getMms())).doubleValue());
        graph.setMmd(((Number)ValueExtKt.requireValue(passiveSource.getMmd())).doubleValue());
        graph.setRms(((Number)ValueExtKt.requireValue(passiveSource.getRms())).doubleValue());
        graph.setSd(((Number)ValueExtKt.requireValue(passiveSource.getSd())).doubleValue());
        graph.setVd(((Number)ValueExtKt.requireValue(passiveSource.getVd())).doubleValue());
        graph.setXMax(((Number)ValueExtKt.requireValue(passiveSource.getXMax())).doubleValue());
        // Pe is truncated to an int for the peak power.
        graph.setPowerPeak(((Number)ValueExtKt.requireValue(passiveSource.getPe())).intValue());
        graph.setSpl(((Number)ValueExtKt.requireValue(passiveSource.getSpl())).doubleValue());
        graph.setRe(((Number)ValueExtKt.requireValue(passiveSource.getRe())).doubleValue());
        graph.setLe(((Number)ValueExtKt.requireValue(passiveSource.getLe())).doubleValue());
        graph.setCoilsConnection(ValueExtKt.requireValue(passiveSource.getCoilsConnection()));
        graph.setSpeakerNumType(ValueExtKt.requireValue(passiveSource.getSystem()));
        graph.setSpeakerNumMult(((Number)ValueExtKt.requireValue(passiveSource.getCount())).intValue());
        graph.setSpeakersConnection(ValueExtKt.requireValue(passiveSource.getConnection()));
        graph.setParallelCount(((Number)ValueExtKt.requireValue(passiveSource.getParallelCount())).intValue());
        graph.setSeriesCount(((Number)ValueExtKt.requireValue(passiveSource.getSeriesCount())).intValue());
        graph.setBoxType(ValueExtKt.requireValue(enclosure.getDisplayMode()));
        graph.setBoxSubType(ValueExtKt.requireValue(enclosure.getSubType()));
        graph.setQl(((Number)ValueExtKt.requireValue(enclosure.getMinZoom())).doubleValue());
        // The PlotView arrays are read at positions 0 and 1: position 0 fills the unsuffixed box
        // and port fields, position 1 the fields ending in 1.
        graph.setVb(((Number)ValueExtKt.requireValue(enclosure.getThresholds()[0])).doubleValue());
        graph.setVb1(((Number)ValueExtKt.requireValue(enclosure.getThresholds()[1])).doubleValue());
        graph.setFb(((Number)ValueExtKt.requireValue(enclosure.getDeltas()[0])).doubleValue());
        graph.setFb1(((Number)ValueExtKt.requireValue(enclosure.getDeltas()[1])).doubleValue());
        graph.setPortCount(((Number)ValueExtKt.requireValue(enclosure.getColorIndices()[0])).intValue());
        // These casts fail with ClassCastException if the subjects hold another type.
        graph.setPortCutset((EdgeShape) ValueExtKt.requireValue(enclosure.getLabels()[0]));
        graph.setPortEnds((BraceCount) ValueExtKt.requireValue(enclosure.getMarkers()[0]));
        graph.setFlared((BaffleCount) ValueExtKt.requireValue(enclosure.getGridLines()[0]));
        graph.setFlaredRad0(((Number)ValueExtKt.requireValue(enclosure.getMargins()[0])).doubleValue());
        graph.setFlaredRad1(((Number)ValueExtKt.requireValue(enclosure.getStepSizes()[0])).doubleValue());
        // PortSquare is read through getValueAt rather than from a subject.
        graph.setPortSquare(enclosure.getValueAt(0));
        graph.setPortLength(((Number)ValueExtKt.requireValue(enclosure.getOrigins()[0])).doubleValue());
        graph.setPortCount1(((Number)ValueExtKt.requireValue(enclosure.getColorIndices()[1])).intValue());
        graph.setPortCutset1((EdgeShape) ValueExtKt.requireValue(enclosure.getLabels()[1]));
        graph.setPortEnds1((BraceCount) ValueExtKt.requireValue(enclosure.getMarkers()[1]));
        graph.setFlared1((BaffleCount) ValueExtKt.requireValue(enclosure.getGridLines()[1]));
        graph.setFlaredRad01(((Number)ValueExtKt.requireValue(enclosure.getMargins()[1])).doubleValue());
        graph.setFlaredRad11(((Number)ValueExtKt.requireValue(enclosure.getStepSizes()[1])).doubleValue());
        graph.setPortSquare1(enclosure.getValueAt(1));
        graph.setPortLength1(((Number)ValueExtKt.requireValue(enclosure.getOrigins()[1])).doubleValue());
        graph.setPassiveId(((Number)ValueExtKt.requireValue(driverSource.getRxPassiveID())).intValue());
        graph.setFp(((Number)ValueExtKt.requireValue(driverSource.getRxFP())).doubleValue());
        graph.setVap(((Number)ValueExtKt.requireValue(driverSource.getRxVAP())).doubleValue());
        graph.setQmp(((Number)ValueExtKt.requireValue(driverSource.getRxQMP())).doubleValue());
        graph.setPd(((Number)ValueExtKt.requireValue(driverSource.getRxPD())).doubleValue());
        graph.setC(((Number)ValueExtKt.requireValue(enclosure.getOffsetY())).doubleValue());
        graph.setRho(((Number)ValueExtKt.requireValue(enclosure.getOffsetX())).doubleValue());

		// Labels of required values found near zero; collecting them all lets one
		// InvalidParamsException report every missing field at once.
		List<String> emptyParams = new ArrayList<>();

		switch(graph.getComputationModel()){
			// Any of Fs, Vas or Qts near zero adds all three labels, e.g. Vas 0 alone adds FS, VAS
			// and QTS.
			case Simple:
				if(ToleranceKt.isNearZero(graph.getFs(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getVas(), 0.0, 2, null)
						|| ToleranceKt.isNearZero(graph.getQts(), 0.0, 2, null)){
					emptyParams.addAll(CollectionsKt.listOf("FS", "VAS", "QTS"));
				}
				break;
			case Complex:
                // The Complex set depends on the passive source's parameter type: a null value, or
                // a type other than the two cases below, adds no driver labels.
                SpeakerModel speakerModel = (SpeakerModel)passiveSource.getParametersType().getValue();
                if (speakerModel != null){
                	switch(speakerModel){
						case ThieleSmall:
							// One near-zero value among the six adds all six labels.
							if(ToleranceKt.isNearZero(graph.getFs(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getVas(), 0.0, 2, null)
									|| ToleranceKt.isNearZero(graph.getQts(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getQes(), 0.0, 2, null)
									|| ToleranceKt.isNearZero(graph.getSd(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getRe(), 0.0, 2, null)){
								emptyParams.addAll(CollectionsKt.listOf("FS", "VAS", "QTS", "QES", "SD", "RE"));
							}
							break;
						case ElectroMechanical:
							if(ToleranceKt.isNearZero(graph.getCms(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getMms(), 0.0, 2, null)
									|| ToleranceKt.isNearZero(graph.getRms(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getSd(), 0.0, 2, null)
									|| ToleranceKt.isNearZero(graph.getBl(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getRe(), 0.0, 2, null)) {
								emptyParams.addAll(CollectionsKt.listOf("CMS", "MMS", "RMS", "SD", "BL", "RE"));
							}
							break;
					}
				}
				break;
		}

		// Vb is required for every box type.
		if(ToleranceKt.isNearZero(graph.getVb(), 0.0, 2, null))
			emptyParams.addAll(CollectionsKt.listOf("VB"));
		// Vented types also need Fb; bandpass types need the rear Vb, and only bandpass6 types
		// also need the rear Fb.
		if(EnclosureSpecs.isVentedType(graph.getBoxType())) {
			if(ToleranceKt.isNearZero(graph.getFb(), 0.0, 2, null))
				emptyParams.addAll(CollectionsKt.listOf("FB"));
			if(EnclosureSpecs.isBandpass(graph.getBoxType())) {
				if(ToleranceKt.isNearZero(graph.getVb1(), 0.0, 2, null))
					emptyParams.addAll(CollectionsKt.listOf("VB rear"));
				if (EnclosureSpecs.isBandpass6(graph.getBoxType()) && ToleranceKt.isNearZero(graph.getFb1(), 0.0, 2, null))
					emptyParams.addAll(CollectionsKt.listOf("FB rear"));
			}
		} else {
			// Passive boxes list FP, VAP and QMP when any of them is near zero, or when the model
			// is Complex with Pd near zero; PD itself is added only in that Complex case. Example:
			// Simple with Pd 0 and the others set passes; Complex with Pd 0 lists FP, VAP, QMP and
			// PD.
			if(graph.getBoxType() == EnclosureType.passive) {
				if(ToleranceKt.isNearZero(graph.getFp(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getVap(), 0.0, 2, null)
						|| ToleranceKt.isNearZero(graph.getQmp(), 0.0, 2, null)
						|| (graph.getComputationModel() == ComplexityLevel.Complex
						&& ToleranceKt.isNearZero(graph.getPd(), 0.0, 2, null))) {
					emptyParams.addAll(CollectionsKt.listOf("FP", "VAP", "QMP"));
					if(graph.getComputationModel() == ComplexityLevel.Complex
							&& ToleranceKt.isNearZero(graph.getPd(), 0.0, 2, null))
						emptyParams.addAll(CollectionsKt.listOf("PD"));

				}
			}
		}

		// Throwing here leaves the graph list untouched, because nothing has been written yet.
		if(!emptyParams.isEmpty()){
			throw new InvalidParamsException(emptyParams);
		}

        BehaviorSubject<List<SpeakerSettings>> rxGraphs = getSelections();
        Intrinsics.checkNotNullExpressionValue(rxGraphs, "rxGraphs");
        Object value = ValueExtKt.requireValue(rxGraphs);
        Intrinsics.checkNotNullExpressionValue(value, "rxGraphs.valueT");
        // Edits a copy, published as a whole below.
        List graphList = CollectionsKt.toMutableList((Collection) value);
        // Index 0 on an empty list creates a one-graph list; an index inside the list replaces
        // that graph; any other non-negative index keeps the list as is, so the validated graph is
        // dropped while the unchanged copy is still published.
        if (index >= 0) {
           if (index == 0 && graphList.isEmpty()) {
              graphList = CollectionsKt.mutableListOf(new SpeakerSettings[]{graph});
           } else if (index < graphList.size()) {
              graphList.set(index, graph);
           }
        } else {
            // Ring mode: the slot is graphIndex mod 6. Below six graphs the new graph is appended
            // whatever the slot; at six it overwrites the slot. The position then advances by one
            // and wraps: with six graphs and graphIndex 5, slot 5 is replaced and graphIndex
            // becomes 0.
            BehaviorSubject<Integer> rxGraphIndex = getCount();
            Intrinsics.checkNotNullExpressionValue(rxGraphIndex, "rxGraphIndex");
            int graphCount = ((Number) ValueExtKt.requireValue(rxGraphIndex)).intValue() % 6;
            if (graphList.size() < 6) {
                graphList.add(graph);
            } else {
                graphList.set(graphCount, graph);
            }

            BehaviorSubject<Integer> rxGraphIndexSet = getCount();
            Intrinsics.checkNotNullExpressionValue(rxGraphIndexSet, "rxGraphIndex");
            ValueExtKt.setValue(rxGraphIndexSet, (graphCount + 1) % 6);
        }

        BehaviorSubject<List<SpeakerSettings>> rxGraphsSet = getSelections();
        Intrinsics.checkNotNullExpressionValue(rxGraphsSet, "rxGraphs");
        // Publishing the list triggers a rebuild of graphDataList.
        ValueExtKt.setValue(rxGraphsSet, graphList);
	}

    /**
     * Port simulation flag, default true.
     */
    @Override
    public BehaviorSubject<Boolean> isVisible() {
        return portSimulation;
    }

    /**
     * A change of this map triggers a rebuild.
     */
    public BehaviorSubject<Map<ParamKind, Double>> getMaxValues() {
        return maxValues;
    }

    /**
     * Interior rise, default 12.
     */
    @Override
    public BehaviorSubject<Integer> getIndex() {
        return interiorRise;
    }

    /**
     * Box simulation flag, default true.
     */
    @Override
    public BehaviorSubject<Boolean> isActive() {
        return boxSimulation;
    }

    /**
     * Maximum frequency, default 22000.0; a change triggers a rebuild.
     */
    public BehaviorSubject<Double> getMaxFrequency() {
        return maxFrequency;
    }
}
