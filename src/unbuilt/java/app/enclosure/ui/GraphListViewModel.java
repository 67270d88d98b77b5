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
import app.audio.design.speaker.SyncState;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import e.a.a.b.e_2;
import e.a.a.b.h_2;
import e.a.a.j.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.c0.g0;
import kotlin.c0.m;
import kotlin.h0.d.k;

/**
 * Maintains the list of [SpeakerSettings] graphs and the simulation data computed from them.
 */
public final class GraphListViewModel extends BaseBinder implements PlotSettings {
	private final a_2<List<SpeakerSettings>> graphs = a_2.u0(m.e());
	private final a_2<List<SimulationModel>> graphDataList = a_2.u0(m.e());
    /**
     * Position in the ring of at most six graphs that attach fills when given a negative index; it
     * is stored as "colorIndex".
     */
    private final a_2<Integer> graphIndex = a_2.u0(0);
	/**
	 * The interface accessors expose these fields: isSelected returns interiorEnabled, getIndex
	 * interiorRise, getTolerance interiorFrequency, isVisible portSimulation, isActive
	 * boxSimulation.
	 */
	private final a_2<Boolean> interiorEnabled = a_2.u0(false);
	private final a_2<Integer> interiorRise = a_2.u0(12);
	private final a_2<Double> interiorFrequency = a_2.u0(60.0);
	private final a_2<Boolean> portSimulation = a_2.u0(true);
	private final a_2<Boolean> boxSimulation = a_2.u0(true);
	private final a_2<Double> maxFrequency = a_2.u0(22000.0);
	private final a_2<Map<ParamKind, Double>> maxValues = a_2.u0(g0.h());


    public GraphListViewModel(Preferences container, h_2 bindScheduler) {
        super(container, bindScheduler);
        k.g(container, "container");
        k.g(bindScheduler, "bindScheduler");
        a_2<Integer> rxGraphIndex = getCount();
        k.f(rxGraphIndex, "rxGraphIndex");

        // The ring position is persisted under the key "colorIndex"; renaming the key detaches it
        // from values already stored.
        BaseBinder.bindIntPreference(this, "colorIndex", rxGraphIndex, 0, 4, null);

        a_2<List<SpeakerSettings>> rxGraphs = getSelections();
        k.f(rxGraphs, "rxGraphs");
        // Graphs are persisted as a list of maps through the two mapper singletons, so both
        // mappers must agree on the map shape.
        BaseBinder.bindListPreference(this, "graphs", rxGraphs, null, GraphFromMapMapper.INSTANCE, GraphToMapMapper.INSTANCE, 4, null);

        // Any change of the graphs or of the simulation options triggers a rebuild of the graph data.
        e_2 triggers = e_2.S(m.h(
                getSelections().Q(list -> graphsChangeTrigger(list)),
                isSelected().w().Q(value -> interiorChangeTrigger(value)),
                getIndex().w().Q(integer -> interiorRiseChangeTrigger(integer)),
                getTolerance().w().Q(value -> interiorFrequencyChangeTrigger(value)),
                getMaxFrequency().w().Q(value -> maxFrequencyChangeTrigger(value)),
                getMaxValues().w().Q(map -> maxValuesChangeTrigger(map)),
                isVisible().w().Q(value -> portSimulationChangeTrigger(value)),
                isActive().w().Q(value -> boxSimulationChangeTrigger(value)))
        );

        // Every trigger is only a signal; the rebuild reads all current values itself. Both time
        // windows are milliseconds from EnclosureSpecs, and results go out on bindScheduler.
        e_2 subs = triggers.m0(EnclosureSpecs.getStepSize(), TimeUnit.MILLISECONDS)
                .Q(value -> rebuildGraphData(GraphListViewModel.this, value))
                .m0(EnclosureSpecs.getMinStep(), TimeUnit.MILLISECONDS)
                .T(bindScheduler);
        k.f(subs, "merge(subs)\n            \u2026.observeOn(bindScheduler)");
        a_2<List<SimulationModel>> rxGraphsData = getColumns();
        k.f(rxGraphsData, "rxGraphsData");
        // The rebuilt list is pushed into graphDataList, and the subscription is held in the
        // binder's disposables.
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(subs, rxGraphsData), getDisposables());
    }

    /**
     * All eight trigger mappers return true, whatever they receive, so the merged stream carries a
     * single Boolean type.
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
     * Builds one SimulationModel per graph, in list order, with every simulation option and all
     * ParamKind values. A graph whose model comes back null is dropped, so the result can be
     * shorter than the graph list and its indices need not match. No graphs gives an empty list.
     */
    private static List rebuildGraphData(final GraphListViewModel viewModel, Boolean trigger) {
        k.g(viewModel, "this$0");

        a_2<List<SpeakerSettings>> rxGraphs = viewModel.getSelections();
        k.f(rxGraphs, "rxGraphs");
        Object value = ValueExtKt.requireValue(rxGraphs);
        k.f(value, "rxGraphs.valueT");
        Iterable graphs = (Iterable) value;
        ArrayList list = new ArrayList<>();

        for (SpeakerSettings graph : (Iterable<SpeakerSettings>) graphs) {
            SimulationModel.Companion factory = SimulationModel.factory;
            a_2<Boolean> rxInterior = viewModel.isSelected();
            k.f(rxInterior, "rxInterior");
            value = ValueExtKt.requireValue(rxInterior);
            k.f(value, "rxInterior.valueT");
            boolean interior = (Boolean) value;
            a_2<Double> rxInteriorFreq = viewModel.getTolerance();
            k.f(rxInteriorFreq, "rxInteriorFreq");
            value = ValueExtKt.requireValue(rxInteriorFreq);
            k.f(value, "rxInteriorFreq.valueT");
            double interiorFreq = ((Number) value).doubleValue();
            a_2<Integer> rxInteriorRise = viewModel.getIndex();
            k.f(rxInteriorRise, "rxInteriorRise");
            value = ValueExtKt.requireValue(rxInteriorRise);
            k.f(value, "rxInteriorRise.valueT");
            int interiorRiseValue = ((Number) value).intValue();
            a_2<Boolean> rxPortSimulation = viewModel.isVisible();
            k.f(rxPortSimulation, "rxPortSimulation");
            value = ValueExtKt.requireValue(rxPortSimulation);
            k.f(value, "rxPortSimulation.valueT");
            boolean portSimulationValue = (Boolean) value;
            a_2<Boolean> rxBoxSimulation = viewModel.isActive();
            k.f(rxBoxSimulation, "rxBoxSimulation");
            value = ValueExtKt.requireValue(rxBoxSimulation);
            k.f(value, "rxBoxSimulation.valueT");
            boolean boxSimulationValue = (Boolean) value;
            SimulationConfiguration config = new SimulationConfiguration(interior, interiorFreq, interiorRiseValue,
                    portSimulationValue, boxSimulationValue, false, 32, null);
            a_2<Double> rxMaxFreq = viewModel.getMaxFrequency();
            k.f(rxMaxFreq, "rxMaxFreq");
            value = ValueExtKt.requireValue(rxMaxFreq);
            k.f(value, "rxMaxFreq.valueT");
            double maxFreq = ((Number) value).doubleValue();
            List paramKinds = kotlin.c0.g_2.d(ParamKind.values());
            a_2<Map<ParamKind, Double>> rxMaxValues = viewModel.getMaxValues();
            k.f(rxMaxValues, "rxMaxValues");
            value = ValueExtKt.requireValue(rxMaxValues);
            k.f(value, "rxMaxValues.valueT");
            SimulationModel graphData = factory.create(graph, config, maxFreq, paramKinds, (Map) value);
            if (graphData != null) {
                list.add(graphData);
            }
        }

        return list;
    }

	@Override
	public a_2<Double> getTolerance() {
		return interiorFrequency;
	}

	@Override
	public a_2<Boolean> isSelected() {
		return interiorEnabled;
	}

	@Override
	public a_2<List<SpeakerSettings>> getSelections() {
		return graphs;
	}

	@Override
	public a_2<Integer> getCount() {
		return graphIndex;
	}

	/**
	 * Removes the graph at index if index is below the list size. Afterwards the ring position
	 * equals the new size. Example: six graphs, remove one, position becomes 5; the next ring
	 * attach appends and wraps the position to 0.
	 */
	@Override
	public void setMode(int index) {
        a_2<List<SpeakerSettings>> rxGraphs = getSelections();
        k.f(rxGraphs, "rxGraphs");
        Object value = ValueExtKt.requireValue(rxGraphs);
        k.f(value, "rxGraphs.valueT");
        List list = m.D0((Collection) value);
		if(index < list.size()) {
			list.remove(index);
            a_2<List<SpeakerSettings>> rxGraphsSet = getSelections();
            k.f(rxGraphsSet, "rxGraphs");
            ValueExtKt.setValue(rxGraphsSet, list);
            a_2<Integer> rxGraphIndexSet = getCount();
            k.f(rxGraphIndexSet, "rxGraphIndex");
            ValueExtKt.setValue(rxGraphIndexSet, list.size());
		}
	}

	@Override
	public void clear() {
        a_2<List<SpeakerSettings>> rxGraphs = getSelections();
        k.f(rxGraphs, "rxGraphs");
        ValueExtKt.setValue(rxGraphs, m.e());
        a_2<Integer> rxGraphIndex = getCount();
        k.f(rxGraphIndex, "rxGraphIndex");
        ValueExtKt.setValue(rxGraphIndex, 0);
	}

	@Override
	public void register(SpeakerProject to) {
		k.g(to, "to");
        a_2<List<SpeakerSettings>> rxGraphs = getSelections();
        k.f(rxGraphs, "rxGraphs");
        Object value = ValueExtKt.requireValue(rxGraphs);
        k.f(value, "rxGraphs.valueT");
        to.setGraphs((List) value);
	}

	@Override
	public a_2<List<SimulationModel>> getColumns() {
		return graphDataList;
	}

	@Override
	public void unregister(SpeakerProject from) {
		k.g( from, "from");
		this.clear();
        a_2<List<SpeakerSettings>> rxGraphs = this.getSelections();
        k.f(rxGraphs, "rxGraphs");
        ValueExtKt.setValue(rxGraphs, from.getGraphs());
        a_2<Integer> rxGraphIndex = this.getCount();
        k.f(rxGraphIndex, "rxGraphIndex");
        ValueExtKt.setValue(rxGraphIndex, 0);
	}

	/**
     * Builds a graph from the current settings of [enclosure] and stores it at [index];
     * a negative [index] puts it into a ring of at most six graphs.
     * */
	@Override
	public void attach(PlotView enclosure, int index) {
		k.g(enclosure, "enclosure");
		PassiveSource passiveSource = enclosure.getLayout();
		DriverParameterSource driverSource = enclosure.getViewport();
        passiveSource.commit();
		SpeakerSettings graph = new SpeakerSettings();
        graph.setSource(ValueExtKt.requireValue(passiveSource.getOutput()));
        // The long value is narrowed to int, so only its low 32 bits are kept.
        graph.setSpeakerId((int)((Number)ValueExtKt.requireValue(passiveSource.getTimestamp())).longValue());
        graph.setUuid(ValueExtKt.requireValue(passiveSource.getLabel()));
        graph.setTitle(ValueExtKt.requireValue(passiveSource.getFullName()));
        graph.setComputationModel(ValueExtKt.requireValue(passiveSource.getStyle()));
        graph.setFs(((Number)ValueExtKt.requireValue(passiveSource.getOffset())).doubleValue());
        graph.setVas(((Number)ValueExtKt.requireValue(passiveSource.getJitter())).doubleValue());
        graph.setQts(((Number)ValueExtKt.requireValue(passiveSource.getRelease())).doubleValue());
        graph.setQes(((Number)ValueExtKt.requireValue(passiveSource.getFrequency())).doubleValue());
		// Qms = Qes·Qts / (Qes − Qts) turns negative when a positive Qes is below Qts, so that
		// input throws. Qes of 0 passes this check.
		if(graph.getQes() > 0 && graph.getQes() < graph.getQts()){
			throw new EmptyMessageException();
		}
		// Equal Qes and Qts would divide by nearly zero, so Qms then keeps the value of the new
		// SpeakerSettings. Example: Qes 0.5, Qts 0.4 gives 0.2 / 0.1 = 2.0. Qes 0 gives zero.
		if(!ToleranceKt.approxEqual(graph.getQes(), graph.getQts(), 0.0, 4, null)) {
			graph.setQms(graph.getQes() * graph.getQts() / (graph.getQes() - graph.getQts()));
		}
        graph.setBl(((Number)ValueExtKt.requireValue(passiveSource.getDecay())).doubleValue());
        graph.setCms(((Number)ValueExtKt.requireValue(passiveSource.getYield())).doubleValue());
        graph.setMms(((Number)ValueExtKt.requireValue(passiveSource.getMms())).doubleValue());
        graph.setMmd(((Number)ValueExtKt.requireValue(passiveSource.getKnee())).doubleValue());
        graph.setRms(((Number)ValueExtKt.requireValue(passiveSource.getAmplitude())).doubleValue());
        graph.setSd(((Number)ValueExtKt.requireValue(passiveSource.getUnit())).doubleValue());
        graph.setVd(((Number)ValueExtKt.requireValue(passiveSource.getWidth())).doubleValue());
        graph.setXMax(((Number)ValueExtKt.requireValue(passiveSource.getHeight())).doubleValue());
        graph.setPowerPeak(((Number)ValueExtKt.requireValue(passiveSource.getSlots())).intValue());
        graph.setSpl(((Number)ValueExtKt.requireValue(passiveSource.getVolume())).doubleValue());
        graph.setRe(((Number)ValueExtKt.requireValue(passiveSource.getNoise())).doubleValue());
        graph.setLe(((Number)ValueExtKt.requireValue(passiveSource.getMix())).doubleValue());
        graph.setCoilsConnection(ValueExtKt.requireValue(passiveSource.getWaveform()));
        graph.setSpeakerNumType(ValueExtKt.requireValue(passiveSource.getMode()));
        graph.setSpeakerNumMult(((Number)ValueExtKt.requireValue(passiveSource.getCount())).intValue());
        graph.setSpeakersConnection(ValueExtKt.requireValue(passiveSource.getSource()));
        graph.setParallelCount(((Number)ValueExtKt.requireValue(passiveSource.getSlot())).intValue());
        graph.setSeriesCount(((Number)ValueExtKt.requireValue(passiveSource.getSlotOffset())).intValue());
        graph.setBoxType(ValueExtKt.requireValue(enclosure.getDisplayMode()));
        graph.setBoxSubType(ValueExtKt.requireValue(enclosure.getAxisMode()));
        graph.setQl(((Number)ValueExtKt.requireValue(enclosure.getMinZoom())).doubleValue());
        // Index 0 feeds the main fields and index 1 the "1"-suffixed ones, which validation
        // reports as "rear".
        graph.setVb(((Number)ValueExtKt.requireValue(enclosure.getThresholds()[0])).doubleValue());
        graph.setVb1(((Number)ValueExtKt.requireValue(enclosure.getThresholds()[1])).doubleValue());
        graph.setFb(((Number)ValueExtKt.requireValue(enclosure.getDeltas()[0])).doubleValue());
        graph.setFb1(((Number)ValueExtKt.requireValue(enclosure.getDeltas()[1])).doubleValue());
        graph.setPortCount(((Number)ValueExtKt.requireValue(enclosure.getColorIndices()[0])).intValue());
        graph.setPortCutset((EdgeShape) ValueExtKt.requireValue(enclosure.getLabels()[0]));
        graph.setPortEnds((BraceCount) ValueExtKt.requireValue(enclosure.getMarkers()[0]));
        graph.setFlared((BaffleCount) ValueExtKt.requireValue(enclosure.getGridLines()[0]));
        graph.setFlaredRad0(((Number)ValueExtKt.requireValue(enclosure.getMargins()[0])).doubleValue());
        graph.setFlaredRad1(((Number)ValueExtKt.requireValue(enclosure.getStepSizes()[0])).doubleValue());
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
        graph.setPassiveId(((Number)ValueExtKt.requireValue(driverSource.portCount())).intValue());
        graph.setFp(((Number)ValueExtKt.requireValue(driverSource.portArea())).doubleValue());
        graph.setVap(((Number)ValueExtKt.requireValue(driverSource.portLength())).doubleValue());
        graph.setQmp(((Number)ValueExtKt.requireValue(driverSource.ventArea())).doubleValue());
        graph.setPd(((Number)ValueExtKt.requireValue(driverSource.ventLength())).doubleValue());
        graph.setC(((Number)ValueExtKt.requireValue(enclosure.getOffsetY())).doubleValue());
        graph.setRho(((Number)ValueExtKt.requireValue(enclosure.getOffsetX())).doubleValue());

		// All missing names are collected so that one exception lists every parameter at once.
		List<String> emptyParams = new ArrayList<>();

		switch(graph.getComputationModel()){
			case Simple:
				// If any one of the three is near zero, all three names are reported.
				if(ToleranceKt.isNearZero(graph.getFs(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getVas(), 0.0, 2, null)
						|| ToleranceKt.isNearZero(graph.getQts(), 0.0, 2, null)){
					emptyParams.addAll(m.h("FS", "VAS", "QTS"));
				}
				break;
			case Complex:
                // With no speaker model set, no driver parameters are checked in Complex mode.
                SpeakerModel speakerModel = (SpeakerModel)passiveSource.getTrigger().v0();
                if (speakerModel != null){
                	switch(speakerModel){
						case ThieleSmall:
							if(ToleranceKt.isNearZero(graph.getFs(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getVas(), 0.0, 2, null)
									|| ToleranceKt.isNearZero(graph.getQts(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getQes(), 0.0, 2, null)
									|| ToleranceKt.isNearZero(graph.getSd(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getRe(), 0.0, 2, null)){
								emptyParams.addAll(m.h("FS", "VAS", "QTS", "QES", "SD", "RE"));
							}
							break;
						case ElectroMechanical:
							if(ToleranceKt.isNearZero(graph.getCms(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getMms(), 0.0, 2, null)
									|| ToleranceKt.isNearZero(graph.getRms(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getSd(), 0.0, 2, null)
									|| ToleranceKt.isNearZero(graph.getBl(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getRe(), 0.0, 2, null)) {
								emptyParams.addAll(m.h("CMS", "MMS", "RMS", "SD", "BL", "RE"));
							}
							break;
					}
				}
				break;
		}

		// VB is required for every box type.
		if(ToleranceKt.isNearZero(graph.getVb(), 0.0, 2, null))
			emptyParams.addAll(m.b("VB"));
		// Vented types need FB. Bandpass types also need the rear volume, and only bandpass6 needs
		// the rear FB as well.
		if(EnclosureSpecs.isVentedType(graph.getBoxType())) {
			if(ToleranceKt.isNearZero(graph.getFb(), 0.0, 2, null))
				emptyParams.addAll(m.b("FB"));
			if(EnclosureSpecs.isBandpass(graph.getBoxType())) {
				if(ToleranceKt.isNearZero(graph.getVb1(), 0.0, 2, null))
					emptyParams.addAll(m.b("VB rear"));
				if (EnclosureSpecs.isBandpass6(graph.getBoxType()) && ToleranceKt.isNearZero(graph.getFb1(), 0.0, 2, null))
					emptyParams.addAll(m.b("FB rear"));
			}
		} else {
			// Passive-radiator values are checked only for non-vented boxes. In Complex mode a
			// zero PD also lists FP, VAP and QMP, with PD added after them.
			if(graph.getBoxType() == EnclosureType.passive) {
				if(ToleranceKt.isNearZero(graph.getFp(), 0.0, 2, null) || ToleranceKt.isNearZero(graph.getVap(), 0.0, 2, null)
						|| ToleranceKt.isNearZero(graph.getQmp(), 0.0, 2, null)
						|| (graph.getComputationModel() == SyncState.Complex
						&& ToleranceKt.isNearZero(graph.getPd(), 0.0, 2, null))) {
					emptyParams.addAll(m.h("FP", "VAP", "QMP"));
					if(graph.getComputationModel() == SyncState.Complex
							&& ToleranceKt.isNearZero(graph.getPd(), 0.0, 2, null))
						emptyParams.addAll(m.b("PD"));

				}
			}
		}

		// Validation throws before the list or the ring position is touched, so a rejected attach
		// changes nothing.
		if(!emptyParams.isEmpty()){
			throw new InvalidParamsException(emptyParams);
		}

        a_2<List<SpeakerSettings>> rxGraphs = getSelections();
        k.f(rxGraphs, "rxGraphs");
        Object value = ValueExtKt.requireValue(rxGraphs);
        k.f(value, "rxGraphs.valueT");
        List graphList = m.D0((Collection) value);
        // A non-negative index replaces that slot. Index 0 on an empty list creates a one-element
        // list. Any other out-of-range index leaves the list as it was, though it is still written
        // back below.
        if (index >= 0) {
           if (index == 0 && graphList.isEmpty()) {
              graphList = m.k(new SpeakerSettings[]{graph});
           } else if (index < graphList.size()) {
              graphList.set(index, graph);
           }
        } else {
            a_2<Integer> rxGraphIndex = getCount();
            k.f(rxGraphIndex, "rxGraphIndex");
            // Below six graphs the new graph is appended. At six it overwrites the slot at the
            // ring position. Example: position 5 overwrites slot 5 and the position wraps to 0.
            int graphCount = ((Number) ValueExtKt.requireValue(rxGraphIndex)).intValue() % 6;
            if (graphList.size() < 6) {
                graphList.add(graph);
            } else {
                graphList.set(graphCount, graph);
            }

            a_2<Integer> rxGraphIndexSet = getCount();
            k.f(rxGraphIndexSet, "rxGraphIndex");
            ValueExtKt.setValue(rxGraphIndexSet, (graphCount + 1) % 6);
        }

        a_2<List<SpeakerSettings>> rxGraphsSet = getSelections();
        k.f(rxGraphsSet, "rxGraphs");
        // The list is written back once, after all changes, so a single rebuild follows.
        ValueExtKt.setValue(rxGraphsSet, graphList);
	}

    @Override
    public a_2<Boolean> isVisible() {
        return portSimulation;
    }

    public a_2<Map<ParamKind, Double>> getMaxValues() {
        return maxValues;
    }

    @Override
    public a_2<Integer> getIndex() {
        return interiorRise;
    }

    @Override
    public a_2<Boolean> isActive() {
        return boxSimulation;
    }

    public a_2<Double> getMaxFrequency() {
        return maxFrequency;
    }
}
