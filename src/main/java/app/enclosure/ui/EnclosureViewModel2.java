/*
 * Holds the editable state of a loudspeaker enclosure as RxJava BehaviorSubjects, most of them
 * two-element arrays indexed by chamber 0 or 1, and keeps derived values in step with them. The
 * constructor persists each subject under a preference key and links rho and soundSpeed with the
 * speaker and passive child models. initialize() then wires reactive chains that recompute f3,
 * bandwidth, qtc, one port value per chamber and, for passive boxes, fb[0]. Alignment methods such
 * as resetView() or setRange() write vb[0] and fb[0] directly, and those writes fire the chains in
 * turn. readFrom() and loadFrom() fill the subjects from saved data, and applyTo() writes them
 * back into a SpeakerProject.
 */
package app.enclosure.ui;

import app.binding2.BaseBinder;
import app.binding2.Preferences;
import app.geometry.MathUtils;
import app.graph.types.BaffleCount;
import app.graph.types.BraceCount;
import app.graph.types.DuctType;
import app.graph.types.EdgeShape;
import app.graph.types.EnclosureSpecs;
import app.graph.types.ChamberLayout;
import app.graph.types.EnclosureType;
import app.graph.types.Extent;
import app.graph.types.MountType2;
import app.graph.types.ResizeMode;
import acoustics.formulas.Calculations;
import acoustics.formulas.AcousticConstants;
import acoustics.formulas.BoxAlignment;
import acoustics.formulas.PortTuning;
import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

/**
 * Implements PlotView by returning its own fields under the interface's names, and those names do
 * not match the fields: getThresholds() is vb, getDeltas() fb, getFrequencies() f3, getMinZoom()
 * ql, getMinZoomProperty() qtc, getMaxZoom() bandwidth, getMaxValues() portWidth, getPadding()
 * portHeight, getOrigins() portLength, getMinValues() portArea, getOffsetX() rho and getOffsetY()
 * soundSpeed. When tracing a value, follow the returned field rather than the method name.
 */
public final class EnclosureViewModel2 extends BaseBinder implements PlotView {

    /**
     * Exposed as isLegendVisible(), persisted under the key "magnetOuter" and written to the
     * project by applyTo() through setMagnetOuter().
     */
    private final BehaviorSubject<Boolean>         magnetOutside = BehaviorSubject.createDefault(Boolean.FALSE);
    private final BehaviorSubject<EnclosureType>   type = BehaviorSubject.createDefault(EnclosureType.closed);
    private final BehaviorSubject<ChamberLayout> subType = BehaviorSubject.createDefault(ChamberLayout.none);
    /**
     * The field starts at 0.0 here, while both the preference binding in the constructor and
     * reset() use 7.0 as the default.
     */
    private final BehaviorSubject<Double>  ql = BehaviorSubject.createDefault(0.0);
    /**
     * Each array field holds exactly two subjects, one per chamber. The loops in the constructor,
     * reset(), bindPortSubs() and bindSubTypes() all run i from 0 to 1, so changing the chamber
     * count means changing those loops together with the arrays.
     */
    private final BehaviorSubject<Double>[] vb = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
    private final BehaviorSubject<Double>[] fb = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
    private final BehaviorSubject<Double>[] f3 = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
    private final BehaviorSubject<Double>   bandwidth = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>   qtc = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Integer>  chamberNum = BehaviorSubject.createDefault(0);
    /**
     * Exposed as getSeries(). Together with lockFb it decides which port value rebindPortSubs()
     * solves: Extent.width solves the width, and any other value solves the length.
     */
    private final BehaviorSubject<Extent>[] portCalcDimen = new BehaviorSubject[] {BehaviorSubject.createDefault(Extent.length), BehaviorSubject.createDefault(Extent.length)};
    private final BehaviorSubject<EdgeShape>[] ventType = new BehaviorSubject[] {BehaviorSubject.createDefault(EdgeShape.rounded), BehaviorSubject.createDefault(EdgeShape.rounded)};
    private final BehaviorSubject<MountType2>[] ventRectType = new BehaviorSubject[] {BehaviorSubject.createDefault(MountType2.slot), BehaviorSubject.createDefault(MountType2.slot)};
    private final BehaviorSubject<BaffleCount>[] flared = new BehaviorSubject[] {BehaviorSubject.createDefault(BaffleCount.no), BehaviorSubject.createDefault(BaffleCount.no)};
    private final BehaviorSubject<DuctType>[] ventSubType = new BehaviorSubject[] {BehaviorSubject.createDefault(DuctType.none), BehaviorSubject.createDefault(DuctType.none)};
    private final BehaviorSubject<BraceCount>[] flushCnt = new BehaviorSubject[] {BehaviorSubject.createDefault(BraceCount.one), BehaviorSubject.createDefault(BraceCount.one)};
    private final BehaviorSubject<Integer>[] ventCnt = new BehaviorSubject[] {BehaviorSubject.createDefault(1), BehaviorSubject.createDefault(1)};
    /**
     * Exposed as getVisibilityFlags(). When true, fb for the chamber is held fixed and a port
     * dimension is solved from it. When false, fb itself is solved from the port width and length.
     */
    private final BehaviorSubject<Boolean>[] lockFb = new BehaviorSubject[] {BehaviorSubject.createDefault(Boolean.TRUE), BehaviorSubject.createDefault(Boolean.TRUE)};
    private final BehaviorSubject<Double>[] portMatWidth = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
    private final BehaviorSubject<Double>[] flaredRad0 = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
    private final BehaviorSubject<Double>[] flaredRad1 = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};

    /**
     * Nothing in this class writes portArea except the combineLatest binding in the constructor,
     * so it always follows the width, height and shape of its chamber.
     */
    private final BehaviorSubject<Double>[] portArea = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
    private final BehaviorSubject<Double>[] portWidth = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
    private final BehaviorSubject<Double>[] portHeight = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
    private final BehaviorSubject<Double>[] portLength = new BehaviorSubject[] {BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};

    private final BehaviorSubject<Double>   soundSpeed = BehaviorSubject.createDefault(346.1);
    private final BehaviorSubject<Double>   rho = BehaviorSubject.createDefault(1.184);
    /**
     * Holds at most one port binding per chamber, keyed by chamber index. rebindPortSubs()
     * replaces the entry and dispose() disposes every entry. These bindings are tracked only here
     * and are not added to either disposables bag.
     */
    private Map<Integer, Disposable> subscriptions = new LinkedHashMap<>();

    /**
     * Records the sub type that applySubType() last acted on, so a later return to none knows
     * which split of vb to undo. It is set in bindSubTypes(), readFrom() and applySubType().
     */
    private ChamberLayout lastSubType = ChamberLayout.none;
    /**
     * The three child models are assigned once, in the constructor. getLayout() returns speaker,
     * getViewport() returns passive and getState() returns graphs; all other code in this class
     * reaches them through those getters.
     */
    private SpeakerViewModel speaker;
    private PassiveState passive;
    private GraphListViewModel graphs;

    /**
     * Builds the three child models on named scopes of the same Preferences and registers each as
     * a dependency. It then ties every subject to a preference key with a default value.
     * Per-chamber keys append the index, so chamber 1's width is stored under "ventWidth1".
     * Renaming a key changes which stored entry the subject is bound to.
     */
    public EnclosureViewModel2(Preferences container, Scheduler bindScheduler) {
        super(container, bindScheduler);
        this.speaker = new SpeakerViewModel(container.scope("speaker"), this, bindScheduler);
        this.passive = new PassiveState(container.scope("passive"), this, bindScheduler);
        this.graphs = new GraphListViewModel(container.scope("graphs"), bindScheduler);

        addDepen(speaker);
        addDepen(passive);
        addDepen(graphs);

        bindBool("magnetOuter", isLegendVisible(), false);
        bindEnum("boxType", this.getDisplayMode(), EnclosureType.closed, EnclosureType.Companion::fromValue);
        bindEnum("boxSubType", this.getSubType(), ChamberLayout.none, ChamberLayout.Companion::fromValue);
        bindDouble("ql", this.getMinZoom(), 7.0);

        for (int i = 0; i < 2; i++) {
            bindDouble("vb" + i, this.getThresholds()[i], 0.0);
            bindDouble("fb" + i, this.getDeltas()[i], 0.0);
            bindEnum("portCalcDim" + i, this.getSeries()[i], Extent.length, Extent.Companion::fromValue);
            bindEnum("ventCutSet" + i, this.getLabels()[i], EdgeShape.rounded, EdgeShape.Companion::fromCode);
            bindEnum("flared" + i, this.getGridLines()[i], BaffleCount.no, BaffleCount.Companion::fromValue);
            bindEnum("ventRectType" + i, this.getTicks()[i], MountType2.slot, MountType2.Companion::fromCode);
            bindEnum("ventSubType" + i, this.getAnnotations()[i], DuctType.none, DuctType.Companion::fromCode);
            bindEnum("ventFlush" + i, this.getMarkers()[i], BraceCount.one, BraceCount.Companion::fromValue);
            bindInt("ventCnt" + i, this.getColorIndices()[i], 1);
            bindBool("lockFb" + i, this.getVisibilityFlags()[i], true);
            bindDouble("ventMatWidth" + i, this.getWeights()[i], 0.0);
            bindDouble("flaredRad0" + i, this.getMargins()[i], 0.0);
            bindDouble("flaredRad1" + i, this.getStepSizes()[i], 0.0);
            bindDouble("ventWidth" + i, this.getMaxValues()[i], 0.0);
            bindDouble("ventHeight" + i, this.getPadding()[i], 0.0);
            bindDouble("ventLength" + i, this.getOrigins()[i], 0.0);

            // Keeps portArea for each chamber equal to areaOf(width, height, shape) whenever any
            // of the three changes. combineLatest waits until all three sources have a value, and
            // these BehaviorSubjects supply one at once. For example, a rounded port 0.1 wide
            // gives π·0.05² ≈ 0.00785, and a rect port 0.1 by 0.05 gives 0.005.
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(Observable.combineLatest(this.getMaxValues()[i], this.getPadding()[i], this.getLabels()[i], (width, height, shape) -> areaOf(width, height, shape)).observeOn(bindScheduler), this.getMinValues()[i]), getDisposables());
        }

        // rho and soundSpeed are each linked through bind2Way to two places: to the speaker model
        // (getRho, getC) and to the passive model (getRxFactor, getRxRatio). All four links go
        // into the getDisposables() bag.
        bind2Way(this.getOffsetX(), getLayout().getRho(), getDisposables());
        bind2Way(this.getOffsetY(), getLayout().getC(), getDisposables());

        bind2Way(this.getOffsetX(), getViewport().getRxFactor(), getDisposables());
        bind2Way(this.getOffsetY(), getViewport().getRxRatio(), getDisposables());
    }

    @Override
    public DriverParameterSource getViewport() {
        return passive;
    }

    @Override
    public BehaviorSubject<Integer> getSelectedIndex() {
        return chamberNum;
    }

    @Override
    public void resetView() {
        // Solves the first chamber with Calculations.alignmentB4 from the speaker model's fs, qts
        // and vas plus ql. It writes the pair as vb[0] and then fb[0]. The second chamber is left
        // untouched, and the two writes trigger bindResults() and any port binding that watches vb
        // or fb.
        Pair<Double, Double> result = Calculations.Companion.alignmentB4(
            ValueExtKt.getValueT(this.getLayout().getFs()),
            ValueExtKt.getValueT(this.getLayout().getQts()),
            ValueExtKt.getValueT(this.getLayout().getVas()),
            ValueExtKt.getValueT(this.getMinZoom())
            );
        ValueExtKt.setValueT(this.getThresholds()[0], result.getFirst());
        ValueExtKt.setValueT(this.getDeltas()[0], result.getSecond());
    }

    @Override
    public BehaviorSubject<Extent>[] getSeries() {
        return portCalcDimen;
    }

    @Override
    public BehaviorSubject<Double>[] getMinValues() {
        return portArea;
    }

    @Override
    public BehaviorSubject<Double>[] getMaxValues() {
        return portWidth;
    }

    @Override
    public BehaviorSubject<Boolean>[] getVisibilityFlags() {
        return lockFb;
    }

    @Override
    public void redraw() {
        // Same pattern as resetView() but uses Calculations.alignmentQb3. It writes vb[0] and
        // fb[0] only.
        Pair<Double, Double> result = Calculations.Companion.alignmentQb3(
                ValueExtKt.getValueT(this.getLayout().getFs()),
                ValueExtKt.getValueT(this.getLayout().getQts()),
                ValueExtKt.getValueT(this.getLayout().getVas()),
                ValueExtKt.getValueT(this.getMinZoom())
                );
        ValueExtKt.setValueT(this.getThresholds()[0], result.getFirst());
        ValueExtKt.setValueT(this.getDeltas()[0], result.getSecond());
    }

    @Override
    public void setActiveSeries(int i1) {
        // Loads the selection at index i1 from the graph list through readFrom(). An index equal
        // to or beyond the list size returns without changing anything.
        List<SpeakerSettings> selections = ValueExtKt.getValueT(this.getState().getSelections());
        if (i1 >= selections.size()) {
            return;
        }
        readFrom((selections.get(i1)));
    }

    @Override
    public BehaviorSubject<Boolean> isLegendVisible() {
        return magnetOutside;
    }

    @Override
    public void setPointRadius(int modeIndex) {
        this.getState().setMode(modeIndex);
    }

    public final void bindSubTypes() {
        // A box type change, after the replayed first value, sets subType to defaultSubType().
        // That function yields ChamberLayout.none for every type, so any split of vb is then
        // undone by the third chain below.
        PredicateKt.evaluate(
            RxExtensionsKt.bindToSubject(this.getDisplayMode().distinctUntilChanged()
                .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
                .observeOn(this.getMainScheduler())
                .skip(1L)
                .map(e -> defaultSubType(e)), this.getSubType()), this.getDepenBag());

        // Forces subType to none when the speaker model's count settles at 1. Unlike its
        // neighbours, this chain has no skip(1), so even the first count it receives can clear the
        // sub type.
        PredicateKt.evaluate(
            RxExtensionsKt.bindToSubject(this.getLayout().getCount().distinctUntilChanged()
            .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
            .observeOn(getMainScheduler())
            .filter(i -> i != null && i.intValue() == 1)
            .map(t -> ChamberLayout.none),
        this.getSubType()),
        this.getDepenBag());

        // Taken before the chain below subscribes, so the first applySubType() call compares
        // against the sub type present at this moment.
        lastSubType = ValueExtKt.getValueT(getSubType());

        // Each sub type that passes the filter goes to applySubType(), which scales vb. When the
        // filter rejects a split (a closed box, or a count of 1), lastSubType stays as it was. A
        // later return to none then has nothing to undo. For example, starting from none, a
        // rejected threeChambersLFOut followed by none again leaves vb unchanged.
        PredicateKt.evaluate(
                this.getSubType().distinctUntilChanged()
            .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
            .observeOn(getMainScheduler())
            .skip(1L)
            .filter(s -> {
                // Returning to none always passes, so a halved volume is restored for any box
                // type. The split applies only to non-closed boxes whose layout count is not 1.
                if (s == ChamberLayout.none) {
                    return true;
                }
                if (ValueExtKt.getValueT(this.getDisplayMode()) != EnclosureType.closed) {
                    return ValueExtKt.getValueT(this.getLayout().getCount()).intValue() != 1;
                }
                return false;
            }).subscribe((s) -> this.applySubType(s)),
            this.getDepenBag());

        // Changing a chamber's vent shape sets its ventSubType: rounded maps to DuctType.none and
        // any other shape to labirinth. skip(1) drops the shape replayed on subscription, so a
        // ventSubType already loaded is not overwritten at startup.
        for (int i = 0; i < 2; i++) {
            PredicateKt.evaluate(
                RxExtensionsKt.bindToSubject(this.getLabels()[i]
                    .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
                    .observeOn(getMainScheduler())
                    .skip(1L)
                    .map((bx) -> ventTypeToSubType(bx))
                    , this.getAnnotations()[i]),
                this.getDepenBag()
            );
        }
    }

    @Override
    public BehaviorSubject<EdgeShape>[] getLabels() {
        return ventType;
    }

    @Override
    public BehaviorSubject<Integer>[] getColorIndices() {
        return ventCnt;
    }

    @Override
    public BehaviorSubject<ChamberLayout> getSubType() {
        return subType;
    }

    @Override
    public BehaviorSubject<BraceCount>[] getMarkers() {
        return flushCnt;
    }

    @Override
    public void hideTooltip() {
        // Same pattern as resetView() but uses Calculations.alignmentSbb4. It writes vb[0] and
        // then fb[0].
        Pair<Double, Double> result = Calculations.Companion.alignmentSbb4(
                ValueExtKt.getValueT(this.getLayout().getFs()),
                ValueExtKt.getValueT(this.getLayout().getQts()),
                ValueExtKt.getValueT(this.getLayout().getVas()),
                ValueExtKt.getValueT(this.getMinZoom())
        );
        ValueExtKt.setValueT(this.getThresholds()[0], result.getFirst());
        ValueExtKt.setValueT(this.getDeltas()[0], result.getSecond());
    }

    @Override
    public PassiveSource getLayout() {
        // The speaker child model acts as getLayout(). In this class it is the source of fs, qts,
        // vas and count, and of the rho and c links.
        return speaker;
    }

    @Override
    public void setRangeAt(double rise, int accuracy) {
        // Uses Calculations.bandpassAlignment with the extra rise and accuracy inputs. It is the
        // only alignment method here that writes the second chamber: the first and second results
        // go to vb[0] and fb[0], the third to vb[1], and fb[1] is left as it was.
        Triple<Double, Double, Double> result = Calculations.Companion.bandpassAlignment(
            ValueExtKt.getValueT(this.getLayout().getFs()),
            ValueExtKt.getValueT(this.getLayout().getQts()),
            ValueExtKt.getValueT(this.getLayout().getVas()),
            ValueExtKt.getValueT(this.getMinZoom()),
            rise,
            accuracy
        );
        ValueExtKt.setValueT(this.getThresholds()[0], result.getFirst());
        ValueExtKt.setValueT(this.getDeltas()[0], result.getSecond());
        ValueExtKt.setValueT(this.getThresholds()[1], result.getThird());
    }

    /**
     * For each chamber, any change of lockFb or portCalcDimen, including the values replayed at
     * subscription, rebuilds that chamber's port binding after the debounce. This is needed
     * because those two settings decide which value is solved and which values are watched.
     */
    public final void bindPortSubs() {
        for (int i = 0; i < 2; i++) {
            // The subscribe lambda needs an effectively final copy of the loop index.
            final int chamber = i;
            Disposable subscription = Observable.merge(CollectionsKt.listOf(
                    this.getVisibilityFlags()[i].map(t -> Boolean.TRUE),
                    this.getSeries()[i].map(t -> Boolean.TRUE)
                )).debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
                .observeOn(getMainScheduler())
                .subscribe((b) -> this.rebindPortSubs(chamber));
            PredicateKt.evaluate(subscription, getDepenBag());
        }
        // Sends the selected chamber back to 0 on each box type change. skip(1) keeps the type
        // replayed at subscription from resetting it.
        PredicateKt.evaluate(
            RxExtensionsKt.bindToSubject(
            this
            .getDisplayMode()
            .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
            .observeOn(getMainScheduler())
            .skip(1L)
            .map(t -> 0)
            , getSelectedIndex()
            ), getDepenBag()
        );
    }

    @Override
    public BehaviorSubject<Double> getMinZoom() {
        return ql;
    }

    @Override
    public void clearSelection() {
        this.getState().clear();
    }

    @Override
    public BehaviorSubject<BaffleCount>[] getGridLines() {
        return flared;
    }

    @Override
    public BehaviorSubject<Double> getOffsetX() {
        return rho;
    }

    @Override
    public void updateLayout() {
        // Uses Calculations.closedBoxAlignment, which, unlike the other alignment methods, takes
        // no ql. It still writes both vb[0] and fb[0].
        Pair<Double, Double> result = Calculations.Companion.closedBoxAlignment(
            ValueExtKt.getValueT(this.getLayout().getFs()),
            ValueExtKt.getValueT(this.getLayout().getQts()),
            ValueExtKt.getValueT(this.getLayout().getVas())
        );
        ValueExtKt.setValueT(this.getThresholds()[0], result.getFirst());
        ValueExtKt.setValueT(this.getDeltas()[0], result.getSecond());
    }

    @Override
    public BehaviorSubject<Double> getOffsetY() {
        return soundSpeed;
    }

    @Override
    public BehaviorSubject<Double>[] getStepSizes() {
        return flaredRad1;
    }

    /**
     * Copies all state into a SpeakerProject: the three child models write first, then each
     * subject is copied field by field. Double values are narrowed to float, except the flare
     * radii, which stay double.
     */
    public final void applyTo(SpeakerProject to) {
        this.getLayout().writeTo(to);
        this.getViewport().copyGraphsTo(to);
        this.getState().register(to);
        to.setBoxType(ValueExtKt.getValueT(getDisplayMode()));
        to.setBoxSubType(ValueExtKt.getValueT(getSubType()));
        to.setQl((float) ValueExtKt.getValueT(getMinZoom()).doubleValue());
        // vbClose takes vb[0] for a closed box and vb[1] otherwise, while vbVent always takes
        // vb[0]. So a closed box with vb[0] = 50 stores 50 in both, and a vented box with vb =
        // {40, 20} stores vbClose 20 and vbVent 40.
        to.setVbClose((float) (ValueExtKt.getValueT(getDisplayMode()) == EnclosureType.closed
                ? ValueExtKt.getValueT(getThresholds()[0]).doubleValue()
                : ValueExtKt.getValueT(getThresholds()[1]).doubleValue()));
        to.setVbVent((float) ValueExtKt.getValueT(getThresholds()[0]).doubleValue());
        to.setFb((float) ValueExtKt.getValueT(getDeltas()[0]).doubleValue());
        to.setFb1((float) ValueExtKt.getValueT(getDeltas()[1]).doubleValue());
        to.setVentCutSet(ValueExtKt.getValueT(getLabels()[0]));
        to.setFlared(ValueExtKt.getValueT(getGridLines()[0]));
        to.setPortSubType(ValueExtKt.getValueT(getAnnotations()[0]));
        to.setPortRectType(ValueExtKt.getValueT(getTicks()[0]));
        to.setVentFlush(ValueExtKt.requireValue(getMarkers()[0]).get());
        to.setVentCnt(ValueExtKt.getValueT(getColorIndices()[0]).intValue());
        to.setLockFb(ValueExtKt.getValueT(getVisibilityFlags()[0]));
        to.setCompDimPort(ValueExtKt.getValueT(getSeries()[0]));
        to.setVentMatWidth((float) ValueExtKt.getValueT(getWeights()[0]).doubleValue());
        to.setFlaredRad0(ValueExtKt.getValueT(getMargins()[0]).doubleValue());
        to.setFlaredRad1(ValueExtKt.getValueT(getStepSizes()[0]).doubleValue());
        to.setVentWidth((float) ValueExtKt.getValueT(getMaxValues()[0]).doubleValue());
        to.setVentHeight((float) ValueExtKt.getValueT(getPadding()[0]).doubleValue());
        to.setVentLength((float) ValueExtKt.getValueT(getOrigins()[0]).doubleValue());
        to.setVentCutSet1(ValueExtKt.getValueT(getLabels()[1]));
        to.setFlared1(ValueExtKt.getValueT(getGridLines()[1]));
        to.setPortSubType1(ValueExtKt.getValueT(getAnnotations()[1]));
        to.setPortRectType1(ValueExtKt.getValueT(getTicks()[1]));
        to.setVentFlush1(ValueExtKt.requireValue(getMarkers()[1]).get());
        to.setVentCnt1(ValueExtKt.getValueT(getColorIndices()[1]).intValue());
        to.setLockFb1(ValueExtKt.getValueT(getVisibilityFlags()[1]));
        to.setCompDimPort1(ValueExtKt.getValueT(getSeries()[1]));
        to.setVentMatWidth1((float) ValueExtKt.getValueT(getWeights()[1]).doubleValue());
        to.setFlaredRad01(ValueExtKt.getValueT(getMargins()[1]).doubleValue());
        to.setFlaredRad11(ValueExtKt.getValueT(getStepSizes()[1]).doubleValue());
        to.setVentWidth1((float) ValueExtKt.getValueT(getMaxValues()[1]).doubleValue());
        to.setVentHeight1((float) ValueExtKt.getValueT(getPadding()[1]).doubleValue());
        to.setVentLength1((float) ValueExtKt.getValueT(getOrigins()[1]).doubleValue());
        to.setMagnetOuter(ValueExtKt.getValueT(this.isLegendVisible()));
    }

    @Override
    public void readFrom(SpeakerSettings speaker) {
        this.getLayout().readFrom(speaker);
        this.getViewport().loadGraph(speaker);
        ValueExtKt.setValueT(this.getDisplayMode(), speaker.getBoxType());
        ValueExtKt.setValueT(this.getSubType(), speaker.getBoxSubType());
        // Setting lastSubType together with subType means a later return to none undoes the loaded
        // layout, not the one that was active before loading.
        lastSubType = speaker.getBoxSubType();
        ValueExtKt.setValueT(this.getMinZoom(), speaker.getQl());
        ValueExtKt.setValueT(this.getThresholds()[0], speaker.getVb());
        ValueExtKt.setValueT(this.getThresholds()[1], speaker.getVb1());
        ValueExtKt.setValueT(this.getDeltas()[0], speaker.getFb());
        ValueExtKt.setValueT(this.getDeltas()[1], speaker.getFb1());
        ValueExtKt.setValueT(this.getGridLines()[0], speaker.getFlared());
        ValueExtKt.setValueT(this.getMargins()[0], speaker.getFlaredRad0());
        ValueExtKt.setValueT(this.getStepSizes()[0], speaker.getFlaredRad1());
        ValueExtKt.setValueT(this.getMarkers()[0], speaker.getVentFlush());
        ValueExtKt.setValueT(this.getLabels()[0], speaker.getVentType());
        ValueExtKt.setValueT(this.getColorIndices()[0], speaker.getVentCnt());
        // area -> width
        EdgeShape shape0 = ValueExtKt.getValueT(getLabels()[0]);
        if (shape0 != null) {
            switch (shape0) {
                // A rounded port's width is the diameter of a circle with that area, 2·√(area/π):
                // an area of 0.00785 gives 0.1. A rect port becomes a square with √area for both
                // width and height: an area of 0.01 gives 0.1 by 0.1. A null shape leaves width
                // and height as they were.
                case rounded: ValueExtKt.setValueT(getMaxValues()[0], Math.sqrt(speaker.getArea() / Math.PI) * 2.0); break;
                case rect:
                    ValueExtKt.setValueT(getMaxValues()[0], Math.sqrt(speaker.getArea()));
                    ValueExtKt.setValueT(getPadding()[0], Math.sqrt(speaker.getArea()));
                    break;
            }
        }
        ValueExtKt.setValueT(getOrigins()[0], speaker.getPortLength());
        ValueExtKt.setValueT(getGridLines()[1], speaker.getFlared1());
        ValueExtKt.setValueT(getMargins()[1], speaker.getFlaredRad01());
        ValueExtKt.setValueT(getStepSizes()[1], speaker.getFlaredRad11());
        ValueExtKt.setValueT(getMarkers()[1], speaker.getVentFlush1());
        ValueExtKt.setValueT(getLabels()[1], speaker.getVentType1());
        ValueExtKt.setValueT(getColorIndices()[1], speaker.getVentCnt1());
        EdgeShape shape1 = ValueExtKt.getValueT(getLabels()[1]);
        if (shape1 != null) {
            switch (shape1) {
                // Chamber 1 takes its area from getPortSquare1() and uses the same two formulas as
                // chamber 0.
                case rounded: ValueExtKt.setValueT(getMaxValues()[1], Math.sqrt(speaker.getPortSquare1() / Math.PI) * 2.0); break;
                case rect:
                    ValueExtKt.setValueT(getMaxValues()[1], Math.sqrt(speaker.getPortSquare1()));
                    ValueExtKt.setValueT(getPadding()[1], Math.sqrt(speaker.getPortSquare1()));
                    break;
            }
        }
        ValueExtKt.setValueT(getOrigins()[1], speaker.getPortLength1());
    }

    @Override
    public void saveGraph(int index) {
        this.getState().attach(this, index);
    }

    @Override
    public void setVbFromQtc(double qtc) {
        // Writes only vb[0], from qts, vas, ql and the target qtc passed in; fb is not touched.
        // For a closed box, the qtc chain in bindResults() then recomputes qtc from the new vb[0].
        ValueExtKt.setValueT(this.getThresholds()[0], Calculations.Companion.vbForQtc(
                ValueExtKt.getValueT(this.getLayout().getQts()),
                ValueExtKt.getValueT(this.getLayout().getVas()),
                ValueExtKt.getValueT(this.getMinZoom()),
                qtc));
    }

    /**
     * Restores state from a SpeakerProject and mirrors applyTo(). The child models load first,
     * then every subject is set, including the ones readFrom() skips.
     */
    public final void loadFrom(SpeakerProject project) {
        this.getLayout().loadFrom(project);
        this.getViewport().loadGraphs(project);
        this.getState().unregister(project);
        ValueExtKt.setValueT(this.getDisplayMode(), project.getBoxType());
        ValueExtKt.setValueT(this.getSubType(), project.getBoxSubType());
        ValueExtKt.setValueT(this.getMinZoom(), (double) project.getQl());
        // This reads the box type after it was set above, so the choice between vbClose and vbVent
        // follows the loaded type; keep that order. vb[1] always receives vbClose, so for a closed
        // box saved by applyTo() both chambers load the same value.
        ValueExtKt.setValueT(this.getThresholds()[0], (double) (ValueExtKt.getValueT(getDisplayMode()) == EnclosureType.closed ?
                project.getVbClose() : project.getVbVent()));
        ValueExtKt.setValueT(this.getThresholds()[1], (double) project.getVbClose());
        ValueExtKt.setValueT(this.getDeltas()[0], (double) project.getFb());
        ValueExtKt.setValueT(this.getDeltas()[1], (double) project.getFb1());

        ValueExtKt.setValueT(this.getLabels()[0], project.getVentCutSet());
        ValueExtKt.setValueT(this.getGridLines()[0], project.getFlared());
        ValueExtKt.setValueT(this.getAnnotations()[0], project.getPortSubType());
        ValueExtKt.setValueT(this.getTicks()[0], project.getPortRectType());
        // The flush setting is stored as a plain count and converted back through fromValue.
        ValueExtKt.setValue(this.getMarkers()[0], BraceCount.Companion.fromValue(project.getVentFlush()));
        ValueExtKt.setValueT(this.getColorIndices()[0], project.getVentCnt());
        ValueExtKt.setValueT(this.getVisibilityFlags()[0], project.getLockFb());
        ValueExtKt.setValueT(this.getSeries()[0], project.getCompDimPort());
        ValueExtKt.setValueT(this.getWeights()[0], (double) project.getVentMatWidth());
        ValueExtKt.setValueT(this.getMargins()[0], project.getFlaredRad0());
        ValueExtKt.setValueT(this.getStepSizes()[0], project.getFlaredRad1());
        ValueExtKt.setValueT(this.getMaxValues()[0], (double) project.getVentWidth());
        ValueExtKt.setValueT(this.getPadding()[0], (double) project.getVentHeight());
        ValueExtKt.setValueT(this.getOrigins()[0], (double) project.getVentLength());

        ValueExtKt.setValueT(this.getLabels()[1], project.getVentCutSet1());
        ValueExtKt.setValueT(this.getGridLines()[1], project.getFlared1());
        ValueExtKt.setValueT(this.getAnnotations()[1], project.getPortSubType1());
        ValueExtKt.setValueT(this.getTicks()[1], project.getPortRectType1());
        ValueExtKt.setValue(this.getMarkers()[1], BraceCount.Companion.fromValue(project.getVentFlush1()));
        ValueExtKt.setValueT(this.getColorIndices()[1], project.getVentCnt1());
        ValueExtKt.setValueT(this.getVisibilityFlags()[1], project.getLockFb1());
        ValueExtKt.setValueT(this.getSeries()[1], project.getCompDimPort1());
        ValueExtKt.setValueT(this.getWeights()[1], (double) project.getVentMatWidth1());
        ValueExtKt.setValueT(this.getMargins()[1], project.getFlaredRad01());
        ValueExtKt.setValueT(this.getStepSizes()[1], project.getFlaredRad11());
        ValueExtKt.setValueT(this.getMaxValues()[1], (double) project.getVentWidth1());
        ValueExtKt.setValueT(this.getPadding()[1], (double) project.getVentHeight1());
        ValueExtKt.setValueT(this.getOrigins()[1], (double) project.getVentLength1());

        ValueExtKt.setValueT(this.isLegendVisible(), project.getMagnetOuter());
    }

    @Override
    public BehaviorSubject<Double>[] getFrequencies() {
        return f3;
    }

    @Override
    public BehaviorSubject<DuctType>[] getAnnotations() {
        return ventSubType;
    }

    @Override
    public BehaviorSubject<Double>[] getWeights() {
        return portMatWidth;
    }

    @Override
    public double getValueAt(int i1) {
        double ret = 0.0;
        EdgeShape shape = ValueExtKt.getValueT(getLabels()[i1]);
        if (shape != null) {
            switch (shape) {
                case rounded:
                    ret = Math.PI  * Math.pow(ValueExtKt.getValueT(getMaxValues()[i1]) / 2.0, 2.0);
                    break;
                case rect:
                    ret = ValueExtKt.getValueT(getMaxValues()[i1]) * ValueExtKt.getValueT(getPadding()[i1]);
                    break;
            }
        }
        return ret;
    }

    @Override
    public void setRange(double p0, double p1, int maxIter) {
        // Uses Calculations.customVentedAlignment with the caller's p0, p1 and maxIter on top of
        // the driver values and ql. It writes vb[0] and then fb[0].
        Pair<Double, Double> r0 =  Calculations.Companion.customVentedAlignment(
                ValueExtKt.getValueT(this.getLayout().getFs()),
                ValueExtKt.getValueT(this.getLayout().getQts()),
                ValueExtKt.getValueT(this.getLayout().getVas()),
                ValueExtKt.getValueT(this.getMinZoom()),
                p0,
                p1,
                maxIter
        );
        ValueExtKt.setValueT(this.getThresholds()[0], r0.getFirst());
        ValueExtKt.setValueT(this.getDeltas()[0], r0.getSecond());
    }

    @Override
    public BehaviorSubject<Double>[] getOrigins() {
        return portLength;
    }

    @Override
    public BehaviorSubject<Double>[] getThresholds() {
        return vb;
    }

    @Override
    public BehaviorSubject<Double> getMinZoomProperty() {
        return qtc;
    }

    @Override
    public BehaviorSubject<Double> getMaxZoom() {
        return bandwidth;
    }

    @Override
    public BehaviorSubject<EnclosureType> getDisplayMode() {
        return type;
    }

    @Override
    public void initialize() {
        super.initialize();

        // bandwidth is |f3[0] − f3[1]|; for example, 35 and 120 give 85. It starts from the two
        // default 0.0 values and is recomputed, after the debounce, each time either f3 changes.
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(Observable.combineLatest(this.getFrequencies()[0], this.getFrequencies()[1], (f1, f2) -> diffAbs(f1, f2))
        .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
        .observeOn(this.getMainScheduler()),
                this.getMaxZoom()),
            getDepenBag());

        this.bindPortSubs();
        this.bindResults();
        this.bindSubTypes();
    }

    @Override
    public void dispose() {
        // Disposes the base binder first, then each per-chamber port binding stored by
        // rebindPortSubs().
        super.dispose();
        for (Disposable value : subscriptions.values()) {
            value.dispose();
        }
    }

    @Override
    public BehaviorSubject<Double>[] getMargins() {
        return flaredRad0;
    }

    @Override
    public BehaviorSubject<Double>[] getPadding() {
        return portHeight;
    }

    /**
     * Returns the state to the same defaults the constructor bindings use: a closed box, no sub
     * type, ql 7.0, zero values, and rounded single slot ports with lockFb on. It does not write
     * f3, bandwidth, qtc, portArea or lastSubType. portArea follows the reset widths through its
     * own binding.
     */
    public final void reset() {
        this.getLayout().reset();
        this.getViewport().reset();
        this.getState().clear();
        ValueExtKt.setValueT(this.isLegendVisible(), Boolean.FALSE);
        ValueExtKt.setValueT(this.getDisplayMode(), EnclosureType.closed);
        ValueExtKt.setValue(this.getSubType(), ChamberLayout.none);
        ValueExtKt.setValueT(this.getMinZoom(), 7.0);
        for (int i = 0; i < 2; i++) {
            ValueExtKt.setValueT(this.getThresholds()[i], 0.0);
            ValueExtKt.setValueT(this.getDeltas()[i], 0.0);
            ValueExtKt.setValueT(this.getLabels()[i], EdgeShape.rounded);
            ValueExtKt.setValueT(this.getGridLines()[i], BaffleCount.no);
            ValueExtKt.setValueT(this.getTicks()[i], MountType2.slot);
            ValueExtKt.setValueT(this.getAnnotations()[i], DuctType.none);
            ValueExtKt.setValueT(this.getMarkers()[i], BraceCount.one);
            ValueExtKt.setValueT(this.getColorIndices()[i], 1);
            ValueExtKt.setValueT(this.getVisibilityFlags()[i], Boolean.TRUE);
            ValueExtKt.setValueT(this.getSeries()[i], Extent.length);
            ValueExtKt.setValueT(this.getWeights()[i], 0.0);
            ValueExtKt.setValueT(this.getMargins()[i], 0.0);
            ValueExtKt.setValueT(this.getStepSizes()[i], 0.0);
            ValueExtKt.setValueT(this.getMaxValues()[i], 0.0);
            ValueExtKt.setValueT(this.getPadding()[i], 0.0);
            ValueExtKt.setValueT(this.getOrigins()[i], 0.0);
        }
    }

    @Override
    public PlotSettings getState() {
        // The graphs child model acts as getState(). saveGraph(), clearSelection(),
        // setPointRadius() and setActiveSeries() all go through it.
        return graphs;
    }

    @Override
    public void refresh() {
        // Same pattern as resetView() but uses Calculations.alignmentC4. It writes vb[0] and then
        // fb[0].
        Pair<Double, Double> result = Calculations.Companion.alignmentC4(
                ValueExtKt.getValueT(this.getLayout().getFs()),
                ValueExtKt.getValueT(this.getLayout().getQts()),
                ValueExtKt.getValueT(this.getLayout().getVas()),
                ValueExtKt.getValueT(this.getMinZoom())
        );
        ValueExtKt.setValueT(this.getThresholds()[0], result.getFirst());
        ValueExtKt.setValueT(this.getDeltas()[0], result.getSecond());
    }

    /**
     * Sets up three derived outputs: f3 for both chambers, qtc for closed boxes, and fb[0] for
     * passive boxes.
     */
    public final void bindResults() {
        // A settled change in any of these sources triggers one f3 recomputation: the driver
        // values, the passive model's fp, vap or qmp, ql, either vb, either fb, or the box type.
        // switchMap keeps only the newest result. When hasValidF3Inputs() finds a required input
        // at zero, f3 becomes (0.0, 0.0) instead of a computed pair.
        Disposable f3Subscription = Observable.merge(
            CollectionsKt.listOf(
        this.getLayout().getFs().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getLayout().getQts().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getLayout().getVas().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getViewport().getRxFP().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getViewport().getRxVAP().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getViewport().getRxQMP().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getMinZoom().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getThresholds()[0].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getThresholds()[1].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getDeltas()[0].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getDeltas()[1].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getDisplayMode().distinctUntilChanged().map(m -> Boolean.TRUE)))
                .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
                .observeOn(this.getMainScheduler())
                .switchMap((r0) -> this.hasValidF3Inputs() ? this.emitF3() : Observable.just(new Pair<>(0.0, 0.0)))
                .subscribe((doubles) -> this.storeF3(doubles));
        PredicateKt.evaluate(f3Subscription, this.getDepenBag());

        // QTC only applies to closed boxes
        Observable<Double> qtcUpdates = Observable.merge(CollectionsKt.listOf(
        this.getLayout().getQts().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getLayout().getVas().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getMinZoom().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE),
        this.getThresholds()[0].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(b -> Boolean.TRUE)))
                .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
                .observeOn(getMainScheduler())
                .filter(b -> ValueExtKt.getValueT(this.getDisplayMode()) == EnclosureType.closed)
                .switchMap((p0) -> this.emitQTC());
        // The result lands in qtc, exposed as getMinZoomProperty(). After a switch to a non-closed
        // box the filter stops updates, and qtc keeps its last value.
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(qtcUpdates, this.getMinZoomProperty()), this.getDepenBag());

        // For a passive box, fb[0] follows fp·√(1 + vap/vb[0]), using the passive model's fp and
        // calculated vap. Other box types are filtered out after the value is computed, so for
        // them fb[0] is left to the alignment methods and the port binding.
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(
                Observable.combineLatest(this.getViewport().getRxFP(),
                        this.getViewport().getRxVAPCalc(),
                        this.getDisplayMode(),
                        this.getThresholds()[0],
                        (fp, vap, t2, volume) -> {
                    // Example: fp 30, vap 100 and vb[0] 50 give 30·√3 ≈ 52.0.
                    double newVal = fp * Math.sqrt(1.0 + (vap / volume));
                    return new Pair<EnclosureType, Double>(t2, newVal);
                })
                .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
                .filter(q -> q.getFirst() == EnclosureType.passive)
                .observeOn(this.getMainScheduler())
                .map(q -> q.getSecond())
                ,
        this.getDeltas()[0]), this.getDepenBag());
    }

    @Override
    public BehaviorSubject<MountType2>[] getTicks() {
        return ventRectType;
    }

    @Override
    public BehaviorSubject<Double>[] getDeltas() {
        return fb;
    }

    public final GraphListViewModel getGraphs() {
        return graphs;
    }

    public final SpeakerViewModel getSpeaker() {
        return speaker;
    }

    // Recomputes the one port value that is not fixed by the lock/dimension settings.
    private void rebindPortSubs(int chamber) {
        // Collects the triggers shared by every mode for this chamber: vb, height, shape, flare,
        // both radii, flush count and vent count, plus the shared soundSpeed.
        List<Observable<Boolean>> subs = CollectionsKt.mutableListOf(
                getThresholds()[chamber].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE),
                getPadding()[chamber].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE),
                getLabels()[chamber].distinctUntilChanged().map(u -> Boolean.TRUE),
                getGridLines()[chamber].distinctUntilChanged().map(p -> Boolean.TRUE),
                getMargins()[chamber].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE),
                getStepSizes()[chamber].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE),
                getMarkers()[chamber].distinctUntilChanged().map(q -> Boolean.TRUE),
                getColorIndices()[chamber].distinctUntilChanged().map(n -> Boolean.TRUE),
                getOffsetY().distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE));
        ResizeMode changeDim;
        BehaviorSubject<Double> target;
        // The value being solved is never added to its own trigger list, so writing the result
        // back does not start another round. lockFb true with portCalcDimen width solves the width
        // and watches length and fb. lockFb true with any other dimension solves the length and
        // watches width and fb. lockFb false solves fb and watches width and length.
        if (ValueExtKt.getValueT(getVisibilityFlags()[chamber])) {
            subs.add(getDeltas()[chamber].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE));
            if (ValueExtKt.getValueT(getSeries()[chamber]) == Extent.width) {
                target = getMaxValues()[chamber];
                changeDim = ResizeMode.changeWidth;
                subs.add(getOrigins()[chamber].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE));
            } else {
                target = getOrigins()[chamber];
                changeDim = ResizeMode.changeLength;
                subs.add(getMaxValues()[chamber].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE));
            }
        } else {
            target = getDeltas()[chamber];
            changeDim = ResizeMode.changeFB;
            subs.add(getMaxValues()[chamber].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE));
            subs.add(getOrigins()[chamber].distinctUntilChanged(RxExtensionsKt.getApproxEqual()).map(d -> Boolean.TRUE));
        }
        // The chamber's earlier binding is disposed first. Otherwise a binding built for a
        // different mode would keep writing its own target alongside the new one.
        Disposable previous = subscriptions.get(chamber);
        if (previous != null) {
            previous.dispose();
        }
        final ResizeMode mode = changeDim;
        // throttleLast emits the newest trigger once per EnclosureSpecs.getMinStep() window. The
        // readiness check then runs on the main scheduler against current values, and switchMap
        // drops a pending result when a newer trigger arrives.
        Observable<Double> updates = Observable.merge(subs)
                .throttleLast(EnclosureSpecs.getMinStep(), TimeUnit.MILLISECONDS)
                .observeOn(getMainScheduler())
                .filter(b -> isPortCalcReady(mode, chamber))
                .switchMap(b -> calcPortDimension(mode, chamber));
        subscriptions.put(chamber, RxExtensionsKt.bindToSubject(updates, target));
    }

    private boolean hasValidF3Inputs() {
        // Reports whether every input the box type needs is non-zero according to
        // MathUtils.isZero. fs, qts, vas and vb[0] are always required. fb[0] is added for vented
        // types. vb[1] is added for bandpass types, and fb[1] for isBandpass6 types. Because the
        // checks are nested, the bandpass checks apply only to types that isVentedType also
        // accepts.
        boolean missing = MathUtils.isZero(ValueExtKt.getValueT(getLayout().getFs()), 0.0)
                || MathUtils.isZero(ValueExtKt.getValueT(getLayout().getQts()), 0.0)
                || MathUtils.isZero(ValueExtKt.getValueT(getLayout().getVas()), 0.0)
                || MathUtils.isZero(ValueExtKt.getValueT(getThresholds()[0]), 0.0);
        if (EnclosureSpecs.isVentedType(ValueExtKt.requireValue(getDisplayMode()))) {
            missing = missing || MathUtils.isZero(ValueExtKt.getValueT(getDeltas()[0]), 0.0);
            if (EnclosureSpecs.isBandpass(ValueExtKt.requireValue(getDisplayMode()))) {
                missing = missing || MathUtils.isZero(ValueExtKt.getValueT(getThresholds()[1]), 0.0);
                if (EnclosureSpecs.isBandpass6(ValueExtKt.requireValue(getDisplayMode()))) {
                    missing = missing || MathUtils.isZero(ValueExtKt.getValueT(getDeltas()[1]), 0.0);
                }
            }
        }
        return !missing;
    }

    private boolean isPortCalcReady(ResizeMode mode, int chamber) {
        // Requires a vented box type and a positive vb for the chamber, plus the two inputs of the
        // chosen mode: length and fb to solve width, width and fb to solve length, and width and
        // length to solve fb. If any input is zero or negative, the target keeps its previous
        // value.
        boolean ready = EnclosureSpecs.isVentedType(ValueExtKt.requireValue(getDisplayMode()))
                && MathUtils.isPositive(ValueExtKt.getValueT(getThresholds()[chamber]), 0.0);
        switch (mode) {
            case changeWidth:
                return ready
                        && MathUtils.isPositive(ValueExtKt.getValueT(getOrigins()[chamber]), 0.0)
                        && MathUtils.isPositive(ValueExtKt.getValueT(getDeltas()[chamber]), 0.0);
            case changeLength:
                return ready
                        && MathUtils.isPositive(ValueExtKt.getValueT(getMaxValues()[chamber]), 0.0)
                        && MathUtils.isPositive(ValueExtKt.getValueT(getDeltas()[chamber]), 0.0);
            case changeFB:
                return ready
                        && MathUtils.isPositive(ValueExtKt.getValueT(getMaxValues()[chamber]), 0.0)
                        && MathUtils.isPositive(ValueExtKt.getValueT(getOrigins()[chamber]), 0.0);
            default:
                return ready;
        }
    }

    private Observable<Pair<Double, Double>> emitF3() {
        // Computes both f3 values in a single call and wraps the pair in Observable.just so
        // switchMap can use it. The arguments start fs, vas, qts, with vas ahead of qts unlike the
        // Calculations calls. They continue with ql, the vb and fb pairs, the passive model's fp,
        // calculated vap and qmp, and finally the box type and sub type.
        return Observable.just(BoxAlignment.INSTANCE.alignmentFrequencies(
                ValueExtKt.getValueT(getLayout().getFs()),
                ValueExtKt.getValueT(getLayout().getVas()),
                ValueExtKt.getValueT(getLayout().getQts()),
                ValueExtKt.getValueT(getMinZoom()),
                ValueExtKt.getValueT(getThresholds()[0]),
                ValueExtKt.getValueT(getDeltas()[0]),
                ValueExtKt.getValueT(getThresholds()[1]),
                ValueExtKt.getValueT(getDeltas()[1]),
                ValueExtKt.requireValue(getViewport().getRxFP()),
                ValueExtKt.requireValue(getViewport().getRxVAPCalc()),
                ValueExtKt.requireValue(getViewport().getRxQMP()),
                ValueExtKt.getValueT(getDisplayMode()),
                ValueExtKt.getValueT(getSubType())));
    }

    /**
     * Solves the chamber's chosen port value from the current subject values and returns it as a
     * single-item Observable. Half of each flare radius is taken off the stored length before
     * solving, and the changeLength branch adds the same amount back to its result.
     */
    private Observable<Double> calcPortDimension(ResizeMode mode, int chamber) {
        Double length = ValueExtKt.getValueT(getOrigins()[chamber]);
        BaffleCount flare = ValueExtKt.getValueT(getGridLines()[chamber]);
        Double rad0 = ValueExtKt.getValueT(getMargins()[chamber]);
        Double rad1 = ValueExtKt.getValueT(getStepSizes()[chamber]);
        // flared ends shorten the effective port length
        if (flare == BaffleCount.one) {
            // Example with two flares: length 0.30, rad0 0.02 and rad1 0.04 give 0.30 − (0.01 +
            // 0.02) = 0.27. BaffleCount.no leaves the length as stored.
            length = length - rad0 / 2.0;
        } else if (flare == BaffleCount.two) {
            length = length - (rad0 / 2.0 + rad1 / 2.0);
        }
        // Clamped at 0.0 so that large radii on a short port never pass a negative length to the
        // calculator.
        double effectiveLength = Math.max(length, 0.0);
        boolean rounded = ValueExtKt.getValueT(getLabels()[chamber]) == EdgeShape.rounded;
        double ret;
        switch (mode) {
            case changeWidth:
                if (rounded) {
                    // Width holds a rounded port's diameter. That is why the result of
                    // roundPortRadius is doubled here, while the length and tuning branches pass
                    // width / 2.0.
                    ret = AcousticConstants.calculator.roundPortRadius(effectiveLength,
                            ValueExtKt.getValueT(getDeltas()[chamber]),
                            ValueExtKt.requireValue(getMarkers()[chamber]).get(),
                            ValueExtKt.getValueT(getThresholds()[chamber]),
                            ValueExtKt.getValueT(getColorIndices()[chamber]),
                            ValueExtKt.getValueT(getOffsetY())) * 2.0;
                } else {
                    // For a rect port the height stays fixed, and only the width is solved from
                    // it.
                    ret = AcousticConstants.calculator.rectPortWidth(
                            ValueExtKt.getValueT(getPadding()[chamber]),
                            effectiveLength,
                            ValueExtKt.getValueT(getDeltas()[chamber]),
                            ValueExtKt.requireValue(getMarkers()[chamber]).get(),
                            ValueExtKt.getValueT(getThresholds()[chamber]),
                            ValueExtKt.getValueT(getColorIndices()[chamber]),
                            ValueExtKt.getValueT(getOffsetY()));
                }
                break;
            case changeLength: {
                double portLen;
                if (rounded) {
                    portLen = AcousticConstants.calculator.roundPortLength(
                            ValueExtKt.getValueT(getMaxValues()[chamber]) / 2.0,
                            ValueExtKt.getValueT(getDeltas()[chamber]),
                            ValueExtKt.requireValue(getMarkers()[chamber]).get(),
                            ValueExtKt.getValueT(getThresholds()[chamber]),
                            ValueExtKt.getValueT(getColorIndices()[chamber]),
                            ValueExtKt.getValueT(getOffsetY()));
                } else {
                    portLen = AcousticConstants.calculator.rectPortLength(
                            ValueExtKt.getValueT(getMaxValues()[chamber]),
                            ValueExtKt.getValueT(getPadding()[chamber]),
                            ValueExtKt.getValueT(getDeltas()[chamber]),
                            ValueExtKt.requireValue(getMarkers()[chamber]).get(),
                            ValueExtKt.getValueT(getThresholds()[chamber]),
                            ValueExtKt.getValueT(getColorIndices()[chamber]),
                            ValueExtKt.getValueT(getOffsetY()));
                }
                // add the flare back to get the physical length
                if (flare == BaffleCount.one) {
                    // Example: a solved length of 0.27 with the two flares above is stored as 0.27
                    // + (0.01 + 0.02) = 0.30.
                    ret = portLen + rad0 / 2.0;
                } else if (flare == BaffleCount.two) {
                    ret = portLen + (rad0 / 2.0 + rad1 / 2.0);
                } else {
                    ret = portLen;
                }
                break;
            }
            case changeFB:
                if (rounded) {
                    // Solves fb from the effective length and the current port size. The rounded
                    // branch passes width / 2.0, and the rect branch passes both width and height.
                    ret = AcousticConstants.calculator.roundPortTuning(effectiveLength,
                            ValueExtKt.getValueT(getMaxValues()[chamber]) / 2.0,
                            ValueExtKt.requireValue(getMarkers()[chamber]).get(),
                            ValueExtKt.getValueT(getThresholds()[chamber]),
                            ValueExtKt.getValueT(getColorIndices()[chamber]),
                            ValueExtKt.getValueT(getOffsetY()));
                } else {
                    ret = AcousticConstants.calculator.rectPortTuning(
                            ValueExtKt.getValueT(getMaxValues()[chamber]),
                            ValueExtKt.getValueT(getPadding()[chamber]),
                            effectiveLength,
                            ValueExtKt.requireValue(getMarkers()[chamber]).get(),
                            ValueExtKt.getValueT(getThresholds()[chamber]),
                            ValueExtKt.getValueT(getColorIndices()[chamber]),
                            ValueExtKt.getValueT(getOffsetY()));
                }
                break;
            default:
                ret = 0.0;
                break;
        }
        return Observable.just(ret);
    }

    private Observable<Double> emitQTC() {
        // Computes qtc with PortTuning.parallelCombine from vas, qts, ql and vb[0]. Only the
        // closed-box chain in bindResults() subscribes to it.
        return Observable.just(PortTuning.Companion.parallelCombine(
                ValueExtKt.getValueT(getLayout().getVas()),
                ValueExtKt.getValueT(getLayout().getQts()),
                ValueExtKt.getValueT(getMinZoom()),
                ValueExtKt.getValueT(getThresholds()[0])));
    }

    // Moves volume between chambers when the sub type changes.
    private void applySubType(ChamberLayout newSubType) {
        // Each split divides vb, and the matching return to none multiplies it back, with the
        // factor chosen from lastSubType. threeChambersLFOut halves vb[1], threeChambersLFIn
        // halves vb[0], and portDivider divides vb[0] by the speaker model's count. For example,
        // with count 3 a vb[0] of 60 becomes 20, and a return to none gives 60 again if count is
        // still 3.
        switch (newSubType) {
            case none:
                switch (lastSubType) {
                    case threeChambersLFOut:
                        ValueExtKt.setValueT(getThresholds()[1], ValueExtKt.getValueT(getThresholds()[1]) * 2.0);
                        break;
                    case threeChambersLFIn:
                        ValueExtKt.setValueT(getThresholds()[0], ValueExtKt.getValueT(getThresholds()[0]) * 2.0);
                        break;
                    case portDivider:
                        // The count is read at the time of this call, not the count that applied
                        // when the split was made.
                        ValueExtKt.setValueT(getThresholds()[0], ValueExtKt.getValueT(getThresholds()[0])
                                * (double) ValueExtKt.getValueT(getLayout().getCount()).intValue());
                        break;
                    default:
                        break;
                }
                break;
            case threeChambersLFOut:
                ValueExtKt.setValueT(getThresholds()[1], ValueExtKt.getValueT(getThresholds()[1]) / 2.0);
                break;
            case threeChambersLFIn:
                ValueExtKt.setValueT(getThresholds()[0], ValueExtKt.getValueT(getThresholds()[0]) / 2.0);
                break;
            case portDivider:
                ValueExtKt.setValueT(getThresholds()[0], ValueExtKt.getValueT(getThresholds()[0])
                        / (double) ValueExtKt.getValueT(getLayout().getCount()).intValue());
                break;
            default:
                break;
        }
        // Recorded after scaling, so the next return to none knows which split to undo.
        lastSubType = newSubType;
    }

    /**
     * Gives the port cross-section for the constructor's portArea binding: a circle of diameter
     * width for rounded, or width times height for rect. Any other shape throws
     * NoWhenBranchMatchedException inside that stream.
     */
    private static Double areaOf(Double width, Double height, EdgeShape shape) {
        if (shape == EdgeShape.rounded) {
            return Math.pow(width / 2.0, 2.0) * Math.PI;
        }
        if (shape == EdgeShape.rect) {
            return width * height;
        }
        throw new NoWhenBranchMatchedException();
    }

    private void storeF3(Pair<Double, Double> f3Pair) {
        // Each write fires the bandwidth chain from initialize(), so bandwidth is recomputed after
        // the debounce.
        ValueExtKt.setValueT(getFrequencies()[0], f3Pair.getFirst());
        ValueExtKt.setValueT(getFrequencies()[1], f3Pair.getSecond());
    }

    private static Double diffAbs(Double f1, Double f2) {
        return Math.abs(f1 - f2);
    }

    /**
     * Ignores the box type and returns none for every type, so every box type change clears the
     * sub type.
     */
    private static ChamberLayout defaultSubType(EnclosureType boxType) {
        return ChamberLayout.none;
    }

    /**
     * Only rounded maps to DuctType.none; any other shape, rect included, maps to labirinth.
     */
    private static DuctType ventTypeToSubType(EdgeShape shape) {
        return shape == EdgeShape.rounded ? DuctType.none : DuctType.labirinth;
    }
}
