/*
 * Keeps the enclosure editor's state in BehaviorSubjects, binds them to preferences under string
 * keys through the inherited bind helpers, and copies them to and from a SpeakerProject in
 * exportTo and loadFrom. initialize wires the derived values: port outside lengths are clamped to
 * port lengths, and the volume and dv totals follow the composed box. A debounced change of
 * enclosure type or subtype on the nested view model builds a fresh EnclosureModel in
 * applyEnclosureType. That model takes in the presenter's dimensions, dw values and port, passive
 * and speaker parameters, and sends back the composed box, the compose error, the item-parameter
 * flag and the mounts. The lock flag switches updateLockSubscription between two modes: copying
 * box bounds into the bound fields, or copying the box's dw values into the view model thresholds.
 */
package app.enclosure.ui;

import app.binding2.BaseBinder;
import app.binding2.Preferences;
import app.geometry.Vector2D;
import app.chamber.layout.ChamberConfigException;
import app.chamber.layout.ChamberSpec;
import app.chamber.layout.elements.TypedElement;
import app.prinevio.BoxCovers;
import app.prinevio.DefaultEnclosureFactory;
import app.prinevio.EnclosureFactory;
import app.prinevio.EnclosureModel;
import app.prinevio.IsobaricDimensions;
import app.prinevio.PassiveDimensions;
import app.prinevio.PortDimensions;
import app.prinevio.BoxDimensions;
import app.model2.ProjectAddVolume;
import app.model2.SpeakerProject;
import app.graph.types.BoxShape;
import app.graph.types.DriveType;
import app.graph.types.ChamberLayout2;
import app.graph.types.DuctType;
import app.graph.types.MountType2;
import app.graph.types.EdgeShape;
import app.graph.types.ChamberLayout;
import app.graph.types.Dimension;
import app.graph.types.Driver;
import app.graph.types.EnclosureSpecs;
import app.graph.types.EnclosureType;
import app.graph.types.IsobaricBoxType;
import app.graph.types.MountType;
import app.mount.AllMountSource;
import app.mount.MountLoader;
import app.mount.MountSource;

import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

/**
 * The ProjectData getter names do not match the fields they return. For example, getBoxHeight
 * returns the bound width and getBoxTotal the bulkhead distance, so check the return statement
 * before wiring a getter to anything.
 */
public final class EnclosurePresenter extends BaseBinder implements ProjectData {
    /**
     * The composed enclosure model built by applyEnclosureType. It is null until the first
     * type/subtype pair arrives, and again right after initialize. Every delegating setter below
     * does nothing while it is null.
     */
    private EnclosureModel mountPresenter;
    /**
     * The lock-dependent subscription made by updateLockSubscription. It is kept out of the
     * dependency bag so each lock change can swap it, which is why dispose has to dispose it
     * separately.
     */
    private Disposable subscription;
    /**
     * A nested view model scoped to the "enclosure" preferences. getEnclosure returns it, and so
     * does getBoxOptions, typed as PlotView. The thresholds, visibility flags, port lengths and
     * port parameters read through either getter therefore live here.
     */
    private final EnclosureViewModel2 enclosure;
    private final BehaviorSubject<BoxShape> rxShape;
    private final BehaviorSubject<Dimension> rxCompDim;
    private final BehaviorSubject<Boolean> rxLockVB;
    private final BehaviorSubject<Double> rxMatWidth;
    private final BehaviorSubject<Double> rxBoundWidth;
    private final BehaviorSubject<Double> rxBoundHeight;
    private final BehaviorSubject<Double> rxBoundLength;
    private final BehaviorSubject<Double> rxDw0;
    private final BehaviorSubject<Double> rxDw1;
    private final BehaviorSubject<Double> rxBulkheadDistance;
    private final BehaviorSubject<IsobaricBoxType> rxIsobaricBoxType;
    private final BehaviorSubject<Double> rxIsobaricMatWidth;
    private final BehaviorSubject<Double> rxIsobaricDepth;
    private final BehaviorSubject<Double> rxIsobaricSpkMargins;
    private final BehaviorSubject<Double> rxFullVol;
    private final BehaviorSubject<Double> rxMatVol;
    private final BehaviorSubject<Double> rxUsefulVol;
    private final BehaviorSubject<Double>[] rxSideAreas;
    private final BehaviorSubject<Double> rxSdvTotal;
    private final BehaviorSubject<Double>[] rxSideLengths;
    private final BehaviorSubject<Double> rxIdvTotal;
    private final BehaviorSubject<Double>[] rxPortOutside;
    private final BehaviorSubject<Double>[] rxPortLengths;
    private final BehaviorSubject<Double> rxPdvTotal;
    private final BehaviorSubject<Double> rxAddVolsDvTotal;
    private final EnclosureFactory subTypeFactory;
    /**
     * The composed box, fed back from the model's filters observable. It starts as an empty
     * optional, so every volume and dv total derived from it reads 0 until a model has composed a
     * box.
     */
    private final BehaviorSubject<OptionalValue<ChamberSpec>> rxBox;
    private final BehaviorSubject<Integer> rxDownSide;
    private final BehaviorSubject<List<Driver>> rxMounts;
    private final BehaviorSubject<Integer> rxSpeakerSidesCount;
    private final BehaviorSubject<List<ProjectAddVolume>> rxAddVolumes;
    /**
     * Paddings per side, keyed by side index. getBoxCounts exposes it and reset empties it.
     */
    private final BehaviorSubject<Map<Integer, Double>> rxPaddingsSides;
    /**
     * True while bound width, bound height, bound length and material width are all non-zero.
     * initialize computes it with allDimensionsSet.
     */
    private final BehaviorSubject<Boolean> rxAllBoxDimen;
    /**
     * The compose error, fed from the model's driver observable and exposed as getBoxCalc. It
     * starts as an empty optional.
     */
    private final BehaviorSubject<OptionalValue<ChamberConfigException>> rxBoxComposeError;
    private final BehaviorSubject<Boolean> rxAllItemsParams;
    /**
     * True while every mount reports isMounted. An empty mount list counts as true.
     */
    private final BehaviorSubject<Boolean> rxAllItemsMounted;

    public EnclosurePresenter(Preferences container, Scheduler bindScheduler) {
        super(container, bindScheduler);
        // The nested view model gets its own preferences scope, so its keys cannot collide with
        // the keys bound below.
        enclosure = new EnclosureViewModel2(container.scope("enclosure"), bindScheduler);
        BoxShape rect = BoxShape.rect;
        rxShape = BehaviorSubject.createDefault(rect);
        Dimension width = Dimension.width;
        rxCompDim = BehaviorSubject.createDefault(width);
        rxLockVB = BehaviorSubject.createDefault(true);
        Double zero = 0.0;
        rxMatWidth = BehaviorSubject.createDefault(zero);
        rxBoundWidth = BehaviorSubject.createDefault(zero);
        rxBoundHeight = BehaviorSubject.createDefault(zero);
        rxBoundLength = BehaviorSubject.createDefault(zero);
        rxDw0 = BehaviorSubject.createDefault(zero);
        rxDw1 = BehaviorSubject.createDefault(zero);
        rxBulkheadDistance = BehaviorSubject.createDefault(zero);
        IsobaricBoxType boxType = IsobaricBoxType.fullHeight;
        rxIsobaricBoxType = BehaviorSubject.createDefault(boxType);
        rxIsobaricMatWidth = BehaviorSubject.createDefault(zero);
        rxIsobaricDepth = BehaviorSubject.createDefault(zero);
        rxIsobaricSpkMargins = BehaviorSubject.createDefault(zero);
        rxFullVol = BehaviorSubject.createDefault(zero);
        rxMatVol = BehaviorSubject.createDefault(zero);
        rxUsefulVol = BehaviorSubject.createDefault(zero);
        rxSideAreas = new BehaviorSubject[]{
                BehaviorSubject.createDefault(zero),
                BehaviorSubject.createDefault(zero)
        };
        rxSdvTotal = BehaviorSubject.createDefault(zero);
        rxSideLengths = new BehaviorSubject[]{
                BehaviorSubject.createDefault(zero),
                BehaviorSubject.createDefault(zero)
        };
        rxIdvTotal = BehaviorSubject.createDefault(zero);
        rxPortOutside = new BehaviorSubject[]{
                BehaviorSubject.createDefault(zero),
                BehaviorSubject.createDefault(zero)
        };
        rxPortLengths = new BehaviorSubject[]{
                BehaviorSubject.createDefault(zero),
                BehaviorSubject.createDefault(zero)
        };
        rxPdvTotal = BehaviorSubject.createDefault(zero);
        rxAddVolsDvTotal = BehaviorSubject.createDefault(zero);
        subTypeFactory = new DefaultEnclosureFactory();
        // The empty optional gives subscribers of the box an immediate value, because a
        // BehaviorSubject replays its current item on subscribe.
        rxBox = BehaviorSubject.createDefault(OptionalValue.of(null));
        rxDownSide = BehaviorSubject.createDefault(0);
        rxMounts = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        // One speaker side is the default. bindInt and reset use the same 1.
        rxSpeakerSidesCount = BehaviorSubject.createDefault(1);
        rxAddVolumes = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        rxPaddingsSides = BehaviorSubject.createDefault(MapsKt.emptyMap());
        Boolean no = Boolean.FALSE;
        rxAllBoxDimen = BehaviorSubject.createDefault(no);
        rxBoxComposeError = BehaviorSubject.createDefault(OptionalValue.of(null));
        rxAllItemsParams = BehaviorSubject.createDefault(no);
        rxAllItemsMounted = BehaviorSubject.createDefault(no);
        // Registers the nested view model as a dependency before any of this presenter's own
        // bindings are made.
        this.addDepen(enclosure);
        BehaviorSubject<BoxShape> shapeProp = this.getBoxStyle();
        // Enum values are stored as numbers and read back through a lookup function:
        // ShapeTypeLookup here, and DimensionLookup and IsobaricBoxTypeLookup for compDim and
        // isobaricBoxType.
        this.bindEnum("shapeType", shapeProp, rect, ShapeTypeLookup.INSTANCE);
        BehaviorSubject<Dimension> compDimProp = this.getBoxState();
        this.bindEnum("compDim", compDimProp, width, DimensionLookup.INSTANCE);
        BehaviorSubject<Boolean> lockVbProp = this.isBoxLocked();
        this.bindBool("lockVB", lockVbProp, true);
        BehaviorSubject<Double> matWidthProp = this.getBoxTop();
        // The getter-to-key mapping here is getBoxTop for boxMatWidth, getBoxHeight for
        // boundWidth, getBoxSpacing for boundHeight and getBoxBack for boundLength.
        bindDouble("boxMatWidth", matWidthProp, 0.0);
        BehaviorSubject<Double> boundWidthProp = this.getBoxHeight();
        bindDouble("boundWidth", boundWidthProp, 0.0);
        BehaviorSubject<Double> boundHeightProp = this.getBoxSpacing();
        bindDouble("boundHeight", boundHeightProp, 0.0);
        BehaviorSubject<Double> boundLengthProp = this.getBoxBack();
        bindDouble("boundLength", boundLengthProp, 0.0);
        BehaviorSubject<Double> dw0Prop = this.getBoxFillRatio();
        // dw0 is held by getBoxFillRatio and dw1 by getBoxWidth.
        bindDouble("dw0", dw0Prop, 0.0);
        BehaviorSubject<Double> dw1Prop = this.getBoxWidth();
        bindDouble("dw1", dw1Prop, 0.0);
        BehaviorSubject<Double> bulkheadProp = this.getBoxTotal();
        bindDouble("bulkheadDistance", bulkheadProp, 0.0);
        BehaviorSubject<Integer> downSideProp = this.getDownFace();
        bindInt("downSide", downSideProp, 0);
        BehaviorSubject<IsobaricBoxType> isobaricProp = this.getRxIsobaricBoxType();
        this.bindEnum("isobaricBoxType", isobaricProp, boxType, IsobaricBoxTypeLookup.INSTANCE);
        BehaviorSubject<Double> isobaricMatProp = this.getBoxRight();
        bindDouble("isobaricMatWidth", isobaricMatProp, 0.0);
        BehaviorSubject<Double> isobaricDepthProp = this.getBoxInner();
        bindDouble("isobaricDepth", isobaricDepthProp, 0.0);
        BehaviorSubject<Double> isobaricMarginsProp = this.getBoxPadding();
        bindDouble("isobaricSpkMargins", isobaricMarginsProp, 0.0);
        BehaviorSubject<Double> portOutside0 = this.getBoxAxes()[0];
        // Only the two port outside lengths are bound here. The port lengths themselves live on
        // the nested view model as getOrigins.
        bindDouble("portOutside0", portOutside0, 0.0);
        BehaviorSubject<Double> portOutside1 = this.getBoxAxes()[1];
        bindDouble("portOutside1", portOutside1, 0.0);
        BehaviorSubject<Integer> sidesCountProp = this.getBoxCountSelected();
        this.bindInt("speakerSidesCount", sidesCountProp, 1);
        BehaviorSubject<List<ProjectAddVolume>> addVolumesProp = this.getBoxes();
        // Lists are bound with a pair of codecs: each stored map becomes a ProjectAddVolume on
        // read, and goes back out through toMap on write.
        bindList("addVolumes", addVolumesProp, CollectionsKt.emptyList(), AddVolumeFromMap.INSTANCE, AddVolumeToMap.INSTANCE);
        BehaviorSubject<List<Driver>> mountsProp = this.getRxMounts();
        // Mounts are decoded by MountFromMap, which picks the Driver subclass from each map's
        // stored mount type.
        bindList("mounts", mountsProp, CollectionsKt.emptyList(), MountFromMap.INSTANCE, MountToMap.INSTANCE);
    }

    /**
     * Sums the box's additional-volume dv list. An empty optional, a null list or an empty list
     * all give 0.0; [0.5, 1.25] gives 1.75.
     */
    private static Double sumAddsDv(OptionalValue<ChamberSpec> box) {
        ChamberSpec spec = box.getValue();
        double sum = 0.0;
        if (spec != null) {
            List<Double> dvs = spec.getAddsDv();
            if (dvs != null) {
                sum = CollectionsKt.sumOfDouble(dvs);
            }
        }
        return sum;
    }

    /**
     * The shape stream is debounced by the maximum step and moved to the main scheduler. skip(1)
     * then drops the first settled value, normally the shape replayed at subscription, so only a
     * later shape change clears dw values.
     */
    private void bindShapeResetDw() {
        Disposable shapeSubscription = getBoxStyle().debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS).observeOn(this.getMainScheduler()).skip(1L).subscribe(shape ->
                resetDwForShape(this, shape));
        // Handing the disposable to evaluate together with getDepenBag is the pattern every
        // bag-owned subscription in this class follows.
        PredicateKt.evaluate(shapeSubscription, getDepenBag());
    }

    // A rectangular box has no slanted walls, a single trapezoid only the first one.
    private static void resetDwForShape(EnclosurePresenter owner, BoxShape shape) {
        // A null shape leaves both dw values as they are.
        if (shape == null) {
            return;
        }
        switch (shape) {
            case rect:
                ValueExtKt.setValue(owner.getBoxFillRatio(), 0.0);
                ValueExtKt.setValue(owner.getBoxWidth(), 0.0);
                break;
            case oneTrapez:
                ValueExtKt.setValue(owner.getBoxWidth(), 0.0);
                break;
            // Any other shape keeps both dw values.
            default:
                break;
        }
    }

    /**
     * The combiner for updateLockSubscription's combineLatest. A new pair is made whenever either
     * the box or the comparison dimension emits.
     */
    private static kotlin.Pair<OptionalValue<ChamberSpec>, Dimension> pairWithCompDim(OptionalValue<ChamberSpec> box, Dimension compDim) {
        return new kotlin.Pair<>(box, compDim);
    }

    /**
     * Copies one box measurement into the matching bound field. Width goes to getBoxHeight (the
     * bound width), bounds.x to getBoxSpacing (the bound height) and bounds.y to getBoxBack (the
     * bound length). A missing box or missing bounds writes 0.0. For example, bounds (30, 45) with
     * compDim length sets only the bound length, to 45.
     */
    private static void applyBoundsForCompDim(EnclosurePresenter owner, kotlin.Pair<OptionalValue<ChamberSpec>, Dimension> pair) {
        Dimension compDim = pair.getSecond();
        if (compDim == null) {
            return;
        }
        switch (compDim) {
            case width: {
                ChamberSpec spec = pair.getFirst().getValue();
                ValueExtKt.setValue(owner.getBoxHeight(), spec == null ? Double.valueOf(0.0) : Double.valueOf(spec.getWidth()));
                break;
            }
            case height: {
                ChamberSpec spec = pair.getFirst().getValue();
                Double height;
                Vector2D bounds;
                if (spec != null && (bounds = spec.getBounds()) != null) {
                    height = bounds.getX();
                } else {
                    height = 0.0;
                }
                ValueExtKt.setValue(owner.getBoxSpacing(), height);
                break;
            }
            case length: {
                ChamberSpec spec = pair.getFirst().getValue();
                Double length;
                Vector2D bounds;
                if (spec != null && (bounds = spec.getBounds()) != null) {
                    length = bounds.getY();
                } else {
                    length = 0.0;
                }
                ValueExtKt.setValue(owner.getBoxBack(), length);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Writes the box's first dw to view model threshold 0 and its last dw to threshold 1. [12, 5,
     * 8] gives 12 and 8, a single [4] gives 4 to both, and a null or empty list gives 0 to both.
     */
    private static void applyDwFromBox(EnclosurePresenter owner, OptionalValue<ChamberSpec> box) {
        BehaviorSubject<Double> first = owner.getBoxOptions().getThresholds()[0];
        ChamberSpec spec = box.getValue();
        double last = 0.0;
        double start;
        List<Double> dws;
        Double firstDw;
        if (spec != null && (dws = spec.getDw()) != null && (firstDw = CollectionsKt.firstOrNull(dws)) != null) {
            start = firstDw;
        } else {
            start = 0.0;
        }
        ValueExtKt.setValue(first, start);
        BehaviorSubject<Double> second = owner.getBoxOptions().getThresholds()[1];
        ChamberSpec lastSpec = box.getValue();
        if (lastSpec != null) {
            List<Double> lastDws = lastSpec.getDw();
            if (lastDws != null) {
                Double lastDw = CollectionsKt.lastOrNull(lastDws);
                if (lastDw != null) {
                    last = lastDw;
                }
            }
        }
        ValueExtKt.setValue(second, last);
    }

    /**
     * Keeps the port dv total (getBoxFront) equal to the sum of the composed box's ports dv,
     * recomputed on every box emission.
     */
    private void bindPdvTotal() {
        Observable<Double> pdv = getActiveBox().map(box -> sumPortsDv(box));
        BehaviorSubject<Double> total = this.getBoxFront();
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(pdv, total), getDepenBag());
    }

    /**
     * Handles nulls like sumAddsDv: a missing box, a null list or an empty list each yield 0.0.
     */
    private static Double sumPortsDv(OptionalValue<ChamberSpec> box) {
        ChamberSpec spec = box.getValue();
        double sum = 0.0;
        if (spec != null) {
            List<Double> dvs = spec.getPortsDv();
            if (dvs != null) {
                sum = CollectionsKt.sumOfDouble(dvs);
            }
        }
        return sum;
    }

    /**
     * Binds the speaker dv total to getBoxVolume and the isobaric dv total to getBoxLeft. Both are
     * recomputed on every box emission and owned by the dependency bag.
     */
    private void bindSdvIdvTotals() {
        Observable<Double> sdv = getActiveBox().map(box -> sumSpeakersDv(box));
        BehaviorSubject<Double> sdvTotal = this.getBoxVolume();
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(sdv, sdvTotal), getDepenBag());
        Observable<Double> idv = getActiveBox().map(box -> sumIsobaricsDv(box));
        BehaviorSubject<Double> idvTotal = this.getBoxLeft();
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(idv, idvTotal), getDepenBag());
    }

    /**
     * Sums the speakers dv list, with 0.0 for a missing box, a null list or an empty list.
     */
    private static Double sumSpeakersDv(OptionalValue<ChamberSpec> box) {
        ChamberSpec spec = box.getValue();
        double sum = 0.0;
        if (spec != null) {
            List<Double> dvs = spec.getSpeakersDv();
            if (dvs != null) {
                sum = CollectionsKt.sumOfDouble(dvs);
            }
        }
        return sum;
    }

    /**
     * Sums the isobaric dv list, with 0.0 for a missing box, a null list or an empty list.
     */
    private static Double sumIsobaricsDv(OptionalValue<ChamberSpec> box) {
        ChamberSpec spec = box.getValue();
        double sum = 0.0;
        if (spec != null) {
            List<Double> dvs = spec.getIsobaricsDv();
            if (dvs != null) {
                sum = CollectionsKt.sumOfDouble(dvs);
            }
        }
        return sum;
    }

    // Lets through port outside lengths that exceed the port length.
    private static boolean isOutsideLimit(EnclosurePresenter owner, int index, Double value) {
        // The port length is read with requireValue at call time, so the comparison uses the
        // latest length. With length 10, an outside value of 12 passes and 10 does not.
        double outside = value;
        BehaviorSubject<Double> portLength = owner.getEnclosure().getOrigins()[index];
        Object length = ValueExtKt.requireValue(portLength);
        return outside > ((Number) length).doubleValue();
    }

    /**
     * Ignores the incoming outside value and returns the current port length, which becomes the
     * clamped outside length.
     */
    private static Double portLengthValue(EnclosurePresenter owner, int index, Double value) {
        BehaviorSubject<Double> portLength = owner.getEnclosure().getOrigins()[index];
        return ValueExtKt.requireValue(portLength);
    }

    /**
     * True when a new port length falls below the current outside length of the same port, e.g.
     * outside 8 and new length 6. The new length is then written into the outside length.
     */
    private static boolean isPortBelowOutside(EnclosurePresenter owner, int index, Double value) {
        double length = value;
        BehaviorSubject<Double> portOutside = owner.getBoxAxes()[index];
        Object outside = ValueExtKt.requireValue(portOutside);
        return length < ((Number) outside).doubleValue();
    }

    /**
     * Writes useful, full and material volume from the box into getBoxDepth, getBoxBottom and
     * getBoxMargin. An empty optional writes 0.0 to all three.
     */
    private static void updateVolumes(EnclosurePresenter owner, OptionalValue<ChamberSpec> box) {
        BehaviorSubject<Double> usefulVol = owner.getBoxDepth();
        ChamberSpec usefulSpec = box.getValue();
        Double zero = 0.0;
        ValueExtKt.setValue(usefulVol, usefulSpec == null ? zero : Double.valueOf(usefulSpec.getUsefulVol()));
        BehaviorSubject<Double> fullVol = owner.getBoxBottom();
        ChamberSpec fullSpec = box.getValue();
        ValueExtKt.setValue(fullVol, fullSpec == null ? zero : Double.valueOf(fullSpec.getFullVol()));
        BehaviorSubject<Double> matVol = owner.getBoxMargin();
        ChamberSpec matSpec = box.getValue();
        ValueExtKt.setValue(matVol, matSpec != null ? Double.valueOf(matSpec.getMatVol()) : zero);
    }

    /**
     * The combiner for one port's eight streams in applyEnclosureType. Each parameter takes the
     * source in the same position: getWeights into matWidth, getMaxValues into width, getPadding
     * into height, getOrigins into length, the outside length into portOutside, then labels, ticks
     * and annotations into the three enum parameters.
     */
    private static OptionalValue<PortDimensions> makeBoxDimensions(Double matWidth, Double width, Double height, Double length,
            Double portOutside, EdgeShape ventType, MountType2 ventRounding, DuctType ventSide) {
        return OptionalValue.of(new PortDimensions(matWidth, width, height, length, portOutside, ventType, ventRounding, ventSide));
    }

    /**
     * The emitted flag is not passed on; updateLockSubscription reads the lock state again from
     * the subject itself.
     */
    private static void onLockChanged(EnclosurePresenter owner, Boolean locked) {
        owner.updateLockSubscription();
    }

    private static OptionalValue<PassiveDimensions> makePassiveParams(Double cutOut, Double depth, Double dv) {
        return OptionalValue.of(new PassiveDimensions(cutOut, depth, dv));
    }

    /**
     * The filter for the unlock branch in initialize; only false passes.
     */
    private static boolean isUnlocked(Boolean locked) {
        return !locked;
    }

    /**
     * The speaker combiner. combineLatest supplies cutOut, depth, magnetDiam (as mountDepth), sdv,
     * system (as mode) and subSystem (as shape), in that order.
     */
    private static OptionalValue<BoxDimensions> makeProfileParams(Double cutOut, Double depth, Double mountDepth, Double sdv,
            ChamberLayout2 mode, DriveType shape) {
        return OptionalValue.of(new BoxDimensions(cutOut, depth, mountDepth, sdv, mode, shape));
    }

    /**
     * Sets both visibility flags on the nested view model to false whenever the lock turns off.
     */
    private static void clearLockFlags(EnclosurePresenter owner, Boolean locked) {
        BehaviorSubject<Boolean> firstFlag = owner.getBoxOptions().getVisibilityFlags()[0];
        Boolean no = Boolean.FALSE;
        firstFlag.onNext(no);
        owner.getBoxOptions().getVisibilityFlags()[1].onNext(no);
    }

    /**
     * The isobaric combiner. combineLatest passes speaker margins, depth and material width in
     * that order.
     */
    private static OptionalValue<IsobaricDimensions> makeIsobaricParams(Double spkMargins, Double depth, Double matWidth) {
        return OptionalValue.of(new IsobaricDimensions(spkMargins, depth, matWidth));
    }

    /**
     * True unless one of the four values is exactly 0.0; a null counts as set. Width 30, height
     * 40, length 0 and material 1.8 gives false.
     */
    private static Boolean allDimensionsSet(Double width, Double height, Double length, Double matWidth) {
        return (width == null || width != 0.0) && (height == null || height != 0.0) && (length == null || length != 0.0)
                && (matWidth == null || matWidth != 0.0);
    }

    // Side profile corners: (0, 0), (0, l), (h, l - dw1), (h, dw0).
    private static List<Vector2D> makeVentPositions(Double width, Double height, Double length, Double dw0, Double dw1) {
        Vector2D[] corners = new Vector2D[4];
        corners[0] = new Vector2D(0.0, 0.0);
        double boxLength = length;
        corners[1] = new Vector2D(0.0, boxLength);
        double boxHeight = height;
        // The top edge is pulled in by dw1 at the far end and by dw0 at the near end. Height 30,
        // length 40, dw0 5 and dw1 10 give the corners (30, 30) and (30, 5).
        corners[2] = new Vector2D(boxHeight, boxLength - dw1);
        corners[3] = new Vector2D(boxHeight, dw0);
        return CollectionsKt.listOf(corners);
    }

    /**
     * ANDs isMounted over all mounts. An empty list yields true, and once the result is false the
     * remaining mounts are not asked.
     */
    private static Boolean allMountsEnabled(List<Driver> mounts) {
        Boolean mounted = Boolean.TRUE;
        for (Driver mount : mounts) {
            mounted = mounted && mount.isMounted();
        }
        return mounted;
    }

    private static kotlin.Pair<EnclosureType, ChamberLayout> pairTypeWithSubType(EnclosureType type, ChamberLayout subType) {
        return new kotlin.Pair<>(type, subType);
    }

    /**
     * A type or subtype change always asks the factory for a count of 1.
     */
    private static void applyTypeSubType(EnclosurePresenter owner, kotlin.Pair<EnclosureType, ChamberLayout> pair) {
        EnclosureType type = pair.getFirst();
        ChamberLayout subType = pair.getSecond();
        owner.applyEnclosureType(type, subType, 1);
    }

    /**
     * Removes the volume at index partCount from a copy and publishes the copy, so subscribers get
     * a new list rather than the held one being changed under them. [A, B, C] with 1 gives [A, C].
     * An index outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public void setBoxCount(int partCount) {
        List<ProjectAddVolume> volumes = CollectionsKt.toMutableList(ValueExtKt.requireValue(this.getBoxes()));
        volumes.remove(partCount);
        ValueExtKt.setValue(this.getBoxes(), volumes);
    }

    @Override
    public BehaviorSubject<Double> getBoxWidth() {
        return this.rxDw1;
    }

    @Override
    public BehaviorSubject<Integer> getBoxCountSelected() {
        return this.rxSpeakerSidesCount;
    }

    // While the volume is locked the bounds follow the composed box, otherwise the box feeds the dw values.
    public final void updateLockSubscription() {
        // Disposing first keeps only one of the two branches alive at a time.
        Disposable previous = this.subscription;
        if (previous != null) {
            previous.dispose();
        }

        Boolean locked = ValueExtKt.requireValue(this.isBoxLocked());
        // Runs on whichever thread emits, not on the main scheduler. Each emission of the box or
        // of compDim rewrites exactly one bound.
        if (locked) {
            this.subscription = Observable.combineLatest(this.getActiveBox(), this.getBoxState(), EnclosurePresenter::pairWithCompDim).
                    subscribe(pair -> applyBoundsForCompDim(this, pair));
        } else {
            // Empty boxes are filtered out, so a box that has not been composed yet never pushes
            // zeros into the thresholds.
            this.subscription = this.getActiveBox().filter(OptionalValue::hasValue).
                    subscribe(box -> applyDwFromBox(this, box));
        }
    }

    @Override
    public BehaviorSubject<List<ProjectAddVolume>> getBoxes() {
        return this.rxAddVolumes;
    }

    public BehaviorSubject<Boolean> getRxAllBoxDimen() {
        return this.rxAllBoxDimen;
    }

    @Override
    public BehaviorSubject<Dimension> getBoxState() {
        return this.rxCompDim;
    }

    @Override
    public BehaviorSubject<OptionalValue<ChamberSpec>> getActiveBox() {
        return this.rxBox;
    }

    @Override
    public BehaviorSubject<Double> getBoxHeight() {
        return this.rxBoundWidth;
    }

    @Override
    public void setBoxOption(Driver mount) {
        EnclosureModel model = this.mountPresenter;
        if (model != null) {
            model.setListener(mount);
        }
    }

    @Override
    public BehaviorSubject<Double> getBoxDepth() {
        return this.rxUsefulVol;
    }

    @Override
    public BehaviorSubject<Double> getBoxVolume() {
        return this.rxSdvTotal;
    }

    @Override
    public void setBoxName(String id) {
        EnclosureModel model = this.mountPresenter;
        if (model != null) {
            model.setName(id);
        }
    }

    @Override
    public BehaviorSubject<Double> getBoxPadding() {
        return this.rxIsobaricSpkMargins;
    }

    @Override
    public BehaviorSubject<Double> getBoxSpacing() {
        return this.rxBoundHeight;
    }

    @Override
    public BehaviorSubject<BoxShape> getBoxStyle() {
        return this.rxShape;
    }

    @Override
    public BehaviorSubject<Integer> getDownFace() {
        return this.rxDownSide;
    }

    public BehaviorSubject<Boolean> getRxAllItemsParams() {
        return this.rxAllItemsParams;
    }

    @Override
    public BehaviorSubject<Double> getBoxMargin() {
        return this.rxMatVol;
    }

    @Override
    public BehaviorSubject<Double> getBoxFillRatio() {
        return this.rxDw0;
    }

    /**
     * The nested view model writes its own part first. requireValue is used throughout because
     * every subject was created with a default. Material width, the bounds and both dw values are
     * narrowed to float; the other doubles are kept as they are.
     */
    public final void exportTo(SpeakerProject to) {
        this.enclosure.applyTo(to);
        Object value = ValueExtKt.requireValue(this.getBoxStyle());
        to.setShapeType((BoxShape) value);
        value = ValueExtKt.requireValue(this.getBoxState());
        to.setCompDim((Dimension) value);
        value = ValueExtKt.requireValue(this.isBoxLocked());
        to.setLockVB((Boolean) value);
        value = ValueExtKt.requireValue(this.getBoxAxes()[0]);
        to.setVentOutLength(((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxAxes()[1]);
        to.setVentOutLength1(((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxTop());
        to.setBoxMatWidth((float) ((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxHeight());
        to.setBoundWidth((float) ((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxSpacing());
        to.setBoundHeight((float) ((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxBack());
        to.setBoundLength((float) ((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxFillRatio());
        to.setDw0((float) ((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxWidth());
        to.setDw1((float) ((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxTotal());
        to.setBulkheadDistance(((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getDownFace());
        to.setDownSide(((Number) value).intValue());
        value = ValueExtKt.requireValue(this.getBoxCountSelected());
        to.setSpeakerSidesCount(((Number) value).intValue());
        value = ValueExtKt.requireValue(this.getBoxes());
        to.setAddVolumes((List) value);
        value = ValueExtKt.requireValue(this.getRxIsobaricBoxType());
        to.setIsobaricBoxType((IsobaricBoxType) value);
        value = ValueExtKt.requireValue(this.getBoxRight());
        to.setIsobaricMatWidth(((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxInner());
        to.setIsobaricDepth(((Number) value).doubleValue());
        value = ValueExtKt.requireValue(this.getBoxPadding());
        to.setIsobaricSpkMargins(((Number) value).doubleValue());
        // Mounts are exported in four groups keyed by type. port and portBetween share portMounts,
        // and a mount of any other type appears in none of the groups.
        Map<String, Object> extData = new LinkedHashMap<>();

        List<Driver> speakerMounts = new ArrayList<>();
        for (Driver mount : ValueExtKt.requireValue(this.getRxMounts())) {
            if (mount.getMountType() == MountType.speaker) {
                speakerMounts.add(mount);
            }
        }
        // collectionSizeOrDefault presizes the map list to the number of filtered mounts.
        Collection<Map<String, Object>> speakerMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(speakerMounts, 10));
        for (Driver mount : speakerMounts) {
            speakerMaps.add(mount.toMap());
        }
        extData.put("speakerMounts", speakerMaps);

        List<Driver> portMounts = new ArrayList<>();
        for (Driver mount : ValueExtKt.requireValue(this.getRxMounts())) {
            if (mount.getMountType() == MountType.port || mount.getMountType() == MountType.portBetween) {
                portMounts.add(mount);
            }
        }
        Collection<Map<String, Object>> portMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(portMounts, 10));
        for (Driver mount : portMounts) {
            portMaps.add(mount.toMap());
        }
        extData.put("portMounts", portMaps);

        List<Driver> passiveMounts = new ArrayList<>();
        for (Driver mount : ValueExtKt.requireValue(this.getRxMounts())) {
            if (mount.getMountType() == MountType.passiveRadiator) {
                passiveMounts.add(mount);
            }
        }
        Collection<Map<String, Object>> passiveMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(passiveMounts, 10));
        for (Driver mount : passiveMounts) {
            passiveMaps.add(mount.toMap());
        }
        extData.put("passiveMounts", passiveMaps);

        List<Driver> braceMounts = new ArrayList<>();
        for (Driver mount : ValueExtKt.requireValue(this.getRxMounts())) {
            if (mount.getMountType() == MountType.brace) {
                braceMounts.add(mount);
            }
        }
        Collection<Map<String, Object>> braceMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(braceMounts, 10));
        for (Driver mount : braceMounts) {
            braceMaps.add(mount.toMap());
        }
        extData.put("braceMounts", braceMaps);
        to.setExtData(extData);
    }

    @Override
    public BehaviorSubject<Map<Integer, Double>> getBoxCounts() {
        return this.rxPaddingsSides;
    }

    @Override
    public void setActiveSide(String mountId) {
        EnclosureModel model = this.mountPresenter;
        if (model != null) {
            model.removeItem(mountId);
        }
    }

    @Override
    public BehaviorSubject<Double> getBoxSide() {
        return this.rxAddVolsDvTotal;
    }

    /**
     * Resets first, which also empties the paddings map and clears the current model's
     * composition; the project sets neither. Float fields are widened to double on the way in.
     */
    public final void loadFrom(SpeakerProject from) {
        this.reset();
        this.enclosure.loadFrom(from);
        ValueExtKt.setValue(this.getBoxStyle(), from.getShapeType());
        ValueExtKt.setValue(this.getBoxState(), from.getCompDim());
        ValueExtKt.setValue(this.isBoxLocked(), from.getLockVB());
        ValueExtKt.setValue(this.getBoxAxes()[0], from.getVentOutLength());
        ValueExtKt.setValue(this.getBoxAxes()[1], from.getVentOutLength1());
        ValueExtKt.setValue(this.getBoxTop(), (double) from.getBoxMatWidth());
        ValueExtKt.setValue(this.getBoxHeight(), (double) from.getBoundWidth());
        ValueExtKt.setValue(this.getBoxSpacing(), (double) from.getBoundHeight());
        ValueExtKt.setValue(this.getBoxBack(), (double) from.getBoundLength());
        ValueExtKt.setValue(this.getBoxFillRatio(), (double) from.getDw0());
        ValueExtKt.setValue(this.getBoxWidth(), (double) from.getDw1());
        ValueExtKt.setValue(this.getBoxTotal(), from.getBulkheadDistance());
        ValueExtKt.setValue(this.getDownFace(), from.getDownSide());
        ValueExtKt.setValue(this.getBoxCountSelected(), from.getSpeakerSidesCount());
        ValueExtKt.setValue(this.getBoxes(), from.getAddVolumes());
        ValueExtKt.setValue(this.getRxIsobaricBoxType(), from.getIsobaricBoxType());
        ValueExtKt.setValue(this.getBoxRight(), from.getIsobaricMatWidth());
        ValueExtKt.setValue(this.getBoxInner(), from.getIsobaricDepth());
        ValueExtKt.setValue(this.getBoxPadding(), from.getIsobaricSpkMargins());
        MountSource mountLoader;
        // Projects with API version 3 load their mounts through AllMountSource; every other
        // version uses MountLoader.
        if (from.getApiVer() == 3L) {
            mountLoader = new AllMountSource();
        } else {
            mountLoader = new MountLoader();
        }

        ValueExtKt.setValue(this.getRxMounts(), mountLoader.loadMounts(from));
    }

    @Override
    public BehaviorSubject<Double> getBoxRight() {
        return this.rxIsobaricMatWidth;
    }

    @Override
    public void setBoxSize(String id, int index, int alt) {
        EnclosureModel model = this.mountPresenter;
        if (model != null) {
            model.setPosition(id, index, alt);
        }
    }

    @Override
    public kotlin.Pair<Integer, TypedElement> findBoxSide(String id) {
        EnclosureModel model = this.mountPresenter;
        return model == null ? null : model.lookupFace(id);
    }

    @Override
    public void initialize() {
        super.initialize();
        // One pass per port: both ports follow the same clamping rules.
        for (int i = 0; i < 2; i++) {
            final int index = i;
            // Port outside length may not exceed the port length.
            Observable<Double> outsideClamp = this.getBoxAxes()[index].distinctUntilChanged(RxExtensionsKt.getApproxEqual())
                    .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS).observeOn(this.getMainScheduler())
                    .filter(value -> isOutsideLimit(this, index, value)).map(value -> portLengthValue(this, index, value));
            // The clamped value goes back into the same outside subject. When it comes round
            // again, it equals the length, so the filter stops it and the loop ends.
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(outsideClamp, this.getBoxAxes()[index]), getDepenBag());
            // This is the opposite direction: shrinking a port length below its outside length
            // pulls the outside length down to match.
            Observable<Double> lengthClamp = this.enclosure.getOrigins()[index].distinctUntilChanged(RxExtensionsKt.getApproxEqual())
                    .debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS).observeOn(this.getMainScheduler())
                    .filter(value -> isPortBelowOutside(this, index, value));
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(lengthClamp, this.getBoxAxes()[index]), this.getDepenBag());
        }

        // Not debounced, so the volumes follow every box emission on the emitting thread.
        Disposable volumes = this.getActiveBox().subscribe(box -> updateVolumes(this, box));
        PredicateKt.evaluate(volumes, this.getDepenBag());
        // Rebuilds the lock subscription once the flag settles. Because the subject replays its
        // current flag, this also creates the first lock subscription.
        Disposable lockChanges = this.isBoxLocked().debounce(EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS).observeOn(this.getMainScheduler()).
                subscribe(locked -> onLockChanged(this, locked));
        PredicateKt.evaluate(lockChanges, this.getDepenBag());
        // Not debounced, so the flags clear on every false value.
        Disposable unlocks = this.isBoxLocked().observeOn(this.getMainScheduler()).filter(locked -> isUnlocked(locked)).subscribe(locked ->
                clearLockFlags(this, locked));
        PredicateKt.evaluate(unlocks, this.getDepenBag());
        this.bindSdvIdvTotals();
        this.bindPdvTotal();
        this.bindPlaceholder();
        this.bindAddVolsTotal();
        this.bindShapeResetDw();
        // Debounced by the step size, not the maximum step used by the other streams.
        Observable<Boolean> allDimensions = Observable.combineLatest(this.getBoxHeight(), this.getBoxSpacing(), this.getBoxBack(), this.getBoxTop(), EnclosurePresenter::allDimensionsSet).
                debounce(EnclosureSpecs.getStepSize(), TimeUnit.MILLISECONDS).observeOn(this.getMainScheduler());
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(allDimensions, this.getRxAllBoxDimen()), this.getDepenBag());
        Observable<Boolean> mountsMounted = this.getRxMounts().map(EnclosurePresenter::allMountsEnabled).observeOn(this.getMainScheduler());
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(mountsMounted, this.getRxAllItemsMounted()), this.getDepenBag());
        // Any model left from an earlier initialize is reset and dropped. The next type/subtype
        // emission then builds a fresh one and seeds it with the current mounts.
        EnclosureModel model = this.mountPresenter;
        if (model != null) {
            model.reset();
        }

        this.mountPresenter = null;
        // combineLatest waits until both type and subtype have emitted. The 200 ms debounce merges
        // a type change followed quickly by a subtype change into a single rebuild.
        Disposable typeChanges = Observable.combineLatest(this.getBoxOptions().getDisplayMode().distinctUntilChanged(), this.getBoxOptions().getSubType().distinctUntilChanged(), EnclosurePresenter::pairTypeWithSubType).
                debounce(200L, TimeUnit.MILLISECONDS).observeOn(this.getMainScheduler()).subscribe(pair -> applyTypeSubType(this, pair));
        PredicateKt.evaluate(typeChanges, this.getDepenBag());
    }

    @Override
    public BehaviorSubject<Double> getBoxTop() {
        return this.rxMatWidth;
    }

    @Override
    public BehaviorSubject<Double> getBoxLeft() {
        return this.rxIdvTotal;
    }

    @Override
    public BehaviorSubject<Double>[] getBoxAxes() {
        return this.rxPortOutside;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The lock subscription is disposed here because it was never added to the dependency bag.
        Disposable lockSubscription = this.subscription;
        if (lockSubscription != null) {
            lockSubscription.dispose();
        }
    }

    @Override
    public BehaviorSubject<Double> getBoxFront() {
        return this.rxPdvTotal;
    }

    @Override
    public BehaviorSubject<Double> getBoxBack() {
        return this.rxBoundLength;
    }

    @Override
    public BehaviorSubject<Double> getBoxBottom() {
        return this.rxFullVol;
    }

    public final void applyEnclosureType(EnclosureType type, ChamberLayout subType, int count) {
        EnclosureModel model = this.subTypeFactory.createBox(type, subType, count);
        // A null from the factory leaves the current model and all its bindings untouched.
        if (model != null) {
            EnclosureModel current = this.mountPresenter;
            if (current != null) {
                // The old model is reset before the new one takes its place.
                current.reset();
            }

            EnclosureModel previous = this.mountPresenter;
            this.mountPresenter = model;
            // Mounts are seeded only when there was no model before. After that, rxMounts is fed
            // from the model's drivers observable, bound at the end of this method.
            if (previous == null) {
                Object mounts = ValueExtKt.requireValue(this.getRxMounts());
                model.setMounts((List) mounts);
            }

            PassiveSource speakers = this.getBoxOptions().getLayout();
            Observable countChanges = speakers.getCount().distinctUntilChanged();
            // Every binding for this model goes to the model's own disposable, not the presenter's
            // bag, so each model's bindings stay with that model.
            this.bind(countChanges, model.getCountObservable(), model.getDisposable());
            Observable magnetChanges = this.getBoxOptions().isLegendVisible().distinctUntilChanged();
            this.bind(magnetChanges, model.isLocked(), model.getDisposable());
            // Only ports present on both sides are wired: with two color indices and one model id,
            // only port 0 is bound.
            int portCount = Math.min(this.getBoxOptions().getColorIndices().length, model.getIdsList().size());

            for (int i = 0; i < portCount; i++) {
                Observable ventCountChanges = this.getBoxOptions().getColorIndices()[i].distinctUntilChanged();
                this.bind(ventCountChanges, (io.reactivex.rxjava3.subjects.Subject) model.getIdsList().get(i), model.getDisposable());
                // A port's dimensions are emitted only after all eight sources have a value, and
                // after that once for each change in any of them.
                Observable portDims = Observable.combineLatest(
                        RxExtensionsKt.distinctWithPrecision(this.getBoxOptions().getWeights()[i], 2),
                        RxExtensionsKt.distinctWithPrecision(this.getBoxOptions().getMaxValues()[i], 2),
                        RxExtensionsKt.distinctWithPrecision(this.getBoxOptions().getPadding()[i], 2),
                        RxExtensionsKt.distinctWithPrecision(this.getBoxOptions().getOrigins()[i], 2),
                        RxExtensionsKt.distinctWithPrecision(this.getBoxAxes()[i], 2),
                        this.getBoxOptions().getLabels()[i].distinctUntilChanged(),
                        this.getBoxOptions().getTicks()[i].distinctUntilChanged(),
                        this.getBoxOptions().getAnnotations()[i].distinctUntilChanged(),
                        EnclosurePresenter::makeBoxDimensions).observeOn(this.getMainScheduler());
                PredicateKt.evaluate(RxExtensionsKt.bindToSubject(portDims, (io.reactivex.rxjava3.subjects.Subject) model.getPortDimsList().get(i)), model.getDisposable());
            }

            DriverParameterSource passive = this.getBoxOptions().getViewport();
            // At most one passive radiator is wired, and none if the model has no other ids.
            int passiveCount = Math.min(1, model.getOtherIdsList().size());

            for (int i = 0; i < passiveCount; i++) {
                Observable passiveCountChanges = passive.getRxCount().distinctUntilChanged();
                this.bind(passiveCountChanges, (io.reactivex.rxjava3.subjects.Subject) model.getOtherIdsList().get(i), model.getDisposable());
                Observable passiveDims = Observable.combineLatest(passive.getRxCutOut(), passive.getRxDepth(), passive.getRxPDV(), EnclosurePresenter::makePassiveParams).
                        observeOn(this.getMainScheduler());
                PredicateKt.evaluate(RxExtensionsKt.bindToSubject(passiveDims, (io.reactivex.rxjava3.subjects.Subject) model.getPassiveDimsList().get(i)), model.getDisposable());
            }

            // dw thresholds are bound up to the smaller of the view model's count and the model's
            // list size.
            int dwCount = Math.min(this.getBoxOptions().getThresholds().length, model.getDoubleList().size());

            for (int i = 0; i < dwCount; i++) {
                Observable dwChanges = RxExtensionsKt.distinctWithPrecision(this.getBoxOptions().getThresholds()[i], 2);
                this.bind(dwChanges, (io.reactivex.rxjava3.subjects.Subject) model.getDoubleList().get(i), model.getDisposable());
            }

            Observable speakerDims = Observable.combineLatest(
                    RxExtensionsKt.distinctWithPrecision(speakers.getCutOut(), 2),
                    RxExtensionsKt.distinctWithPrecision(speakers.getDepth(), 2),
                    RxExtensionsKt.distinctWithPrecision(speakers.getMagnetDiam(), 2),
                    RxExtensionsKt.distinctWithPrecision(speakers.getSdv(), 2),
                    speakers.getSystem().distinctUntilChanged(),
                    speakers.getSubSystem().distinctUntilChanged(),
                    EnclosurePresenter::makeProfileParams).observeOn(this.getMainScheduler());
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(speakerDims, model.getSpeakerDimsObservable()), model.getDisposable());
            // Unlike the port, passive and speaker streams, this one is not moved to the main
            // scheduler.
            Observable isobaricDims = Observable.combineLatest(
                    RxExtensionsKt.distinctWithPrecision(this.getBoxPadding(), 2),
                    RxExtensionsKt.distinctWithPrecision(this.getBoxInner(), 2),
                    RxExtensionsKt.distinctWithPrecision(this.getBoxRight(), 2),
                    EnclosurePresenter::makeIsobaricParams);
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(isobaricDims, model.getPortsObservable()), model.getDisposable());
            // Vent positions follow the bound height, bound length and both dw values;
            // makeVentPositions builds the corners.
            Observable ventPositions = Observable.combineLatest(
                    RxExtensionsKt.distinctWithPrecision(this.getBoxHeight(), 2),
                    RxExtensionsKt.distinctWithPrecision(this.getBoxSpacing(), 2),
                    RxExtensionsKt.distinctWithPrecision(this.getBoxBack(), 2),
                    RxExtensionsKt.distinctWithPrecision(this.getBoxFillRatio(), 2),
                    RxExtensionsKt.distinctWithPrecision(this.getBoxWidth(), 2),
                    EnclosurePresenter::makeVentPositions);
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(ventPositions, model.getShapesObservable()), model.getDisposable());
            // The additional volumes go to the model's mounts observable.
            this.bind(this.getBoxes(), model.getMountsObservable(), model.getDisposable());
            this.bind(RxExtensionsKt.distinctWithPrecision(this.getBoxHeight(), 2), model.getWidthObservable(), model.getDisposable());
            this.bind(RxExtensionsKt.distinctWithPrecision(this.getBoxTotal(), 2), model.getDepth(), model.getDisposable());
            Observable<Boolean> lockChanges = this.isBoxLocked().distinctUntilChanged();
            this.bind(lockChanges, model.isValid(), model.getDisposable());
            Observable<Dimension> compDimOrder = this.getBoxState().distinctUntilChanged();
            // The comparison dimension is sent twice: once as an index order list through
            // DimensionOrder, and once as the plain value below.
            this.bindT(compDimOrder, model.getSettingsObservable2(), DimensionOrder.INSTANCE, model.getDisposable());
            Observable<Dimension> compDimChanges = this.getBoxState().distinctUntilChanged();
            this.bind(compDimChanges, model.getSettingsObservable(), model.getDisposable());
            this.bind(RxExtensionsKt.distinctWithPrecision(this.getBoxTop(), 2), model.getOffset(), model.getDisposable());
            Observable<Integer> sidesCountChanges = this.getBoxCountSelected().distinctUntilChanged();
            this.bind(sidesCountChanges, model.getIdObservable(), model.getDisposable());
            Boolean no = Boolean.FALSE;
            Boolean yes = Boolean.TRUE;
            // Covers are set once per model, with fixed flag lists.
            model.getCoversObservable().onNext(OptionalValue.of(new BoxCovers(CollectionsKt.listOf(new Boolean[]{no, yes, no, yes}),
                    CollectionsKt.listOf(new Boolean[]{no, no, no, no}), CollectionsKt.listOf(new Boolean[]{no, no, no, no}))));
            // From here on, the argument order puts the model first: the item-parameter flag,
            // compose error, composed box and mounts flow from the model into this presenter's
            // subjects.
            this.bind(model.getItemsParamsObservable(), this.getRxAllItemsParams(), model.getDisposable());
            this.bind(model.getDriverObservable(), this.getBoxCalc(), model.getDisposable());
            this.bind(model.getFiltersObservable(), this.getActiveBox(), model.getDisposable());
            this.bind(model.getDriversObservable(), this.getRxMounts(), model.getDisposable());
        }
    }

    /**
     * Restores every default set in the constructor and empties volumes, paddings and mounts. It
     * then clears the current model's composition, but keeps the model itself.
     */
    public final void reset() {
        this.enclosure.reset();
        ValueExtKt.setValue(this.getBoxStyle(), BoxShape.rect);
        ValueExtKt.setValue(this.getBoxState(), Dimension.width);
        ValueExtKt.setValue(this.isBoxLocked(), Boolean.TRUE);
        Double zero = 0.0;
        ValueExtKt.setValue(this.getBoxTop(), zero);
        ValueExtKt.setValue(this.getBoxHeight(), zero);
        ValueExtKt.setValue(this.getBoxSpacing(), zero);
        ValueExtKt.setValue(this.getBoxBack(), zero);
        ValueExtKt.setValue(this.getBoxFillRatio(), zero);
        ValueExtKt.setValue(this.getBoxWidth(), zero);
        ValueExtKt.setValue(this.getBoxTotal(), zero);
        ValueExtKt.setValue(this.getDownFace(), 0);
        ValueExtKt.setValue(this.getRxIsobaricBoxType(), IsobaricBoxType.fullHeight);
        ValueExtKt.setValue(this.getBoxRight(), zero);
        ValueExtKt.setValue(this.getBoxInner(), zero);
        ValueExtKt.setValue(this.getBoxPadding(), zero);
        ValueExtKt.setValue(this.getBoxAxes()[0], zero);
        ValueExtKt.setValue(this.getBoxAxes()[1], zero);
        ValueExtKt.setValue(this.getBoxCounts(), MapsKt.emptyMap());
        ValueExtKt.setValue(this.getBoxCountSelected(), 1);
        ValueExtKt.setValue(this.getBoxes(), CollectionsKt.emptyList());
        this.getRxMounts().onNext(CollectionsKt.emptyList());
        this.refreshComposition();
    }

    @Override
    public BehaviorSubject<Double> getBoxTotal() {
        return this.rxBulkheadDistance;
    }

    // Replaces the volume at addIndex, or appends it when addIndex is -1.
    @Override
    public void setBoxItem(int addIndex, ProjectAddVolume addVol) {
        List<ProjectAddVolume> volumes = CollectionsKt.toMutableList(ValueExtKt.requireValue(this.getBoxes()));
        if (addIndex == -1) {
            volumes.add(addVol);
        } else {
            // Replacing rebuilds the list around the index, so [A, B, C] with index 1 and X gives
            // [A, X, C]. An index past the end, or below -1, throws from subList.
            List<ProjectAddVolume> replaced = new ArrayList<>();
            replaced.addAll(volumes.subList(0, addIndex));
            replaced.add(addVol);
            replaced.addAll(volumes.subList(addIndex + 1, volumes.size()));
            volumes = replaced;
        }

        ValueExtKt.setValue(this.getBoxes(), volumes);
    }

    @Override
    public BehaviorSubject<OptionalValue<ChamberConfigException>> getBoxCalc() {
        return this.rxBoxComposeError;
    }

    @Override
    public BehaviorSubject<Double> getBoxInner() {
        return this.rxIsobaricDepth;
    }

    public BehaviorSubject<IsobaricBoxType> getRxIsobaricBoxType() {
        return this.rxIsobaricBoxType;
    }

    @Override
    public BehaviorSubject<Boolean> isBoxLocked() {
        return this.rxLockVB;
    }

    public BehaviorSubject<Boolean> getRxAllItemsMounted() {
        return this.rxAllItemsMounted;
    }

    public BehaviorSubject<List<Driver>> getRxMounts() {
        return this.rxMounts;
    }

    public final EnclosureViewModel2 getEnclosure() {
        return this.enclosure;
    }

    /**
     * Clears the current model's composition. With no model, nothing happens.
     */
    public void refreshComposition() {
        EnclosureModel model = this.mountPresenter;
        if (model != null) {
            model.clearAll();
        }
    }

    @Override
    public void placeBox(String id, int index, double area, double dw) {
        EnclosureModel model = this.mountPresenter;
        if (model != null) {
            model.addPort(id, index, area, dw);
        }
    }

    @Override
    public PlotView getBoxOptions() {
        return this.enclosure;
    }

    /**
     * The additional-volume dv total, recomputed on every box emission like the other totals.
     */
    public final void bindAddVolsTotal() {
        Observable<Double> sums = getActiveBox().map(box -> sumAddsDv(box));
        BehaviorSubject<Double> addVolsTotal = this.getBoxSide();
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(sums, addVolsTotal), getDepenBag());
    }

    private void bindPlaceholder() {
    }
}
