/*
 * Holds the editable state of a multi-chamber speaker enclosure as RxJava BehaviorSubjects and
 * wires them, in the constructor, into pipelines that run on a shared computation scheduler.
 * Speaker, port and passive counts are debounced and turned into mount lists. Those lists are
 * joined into one mount list that feeds the material computation, while the dimension subjects
 * feed a readiness flag. The lockVB subject picks between an extruder-based and a simple box
 * pipeline, each ending in a solved ChamberSpec on the box subject, with construction errors on
 * the errors subject. Methods that change mount lists take the shared lock and then re-emit the
 * changed list.
 */
package app.prinevio;

import app.geometry.ToleranceKt;
import app.geometry.Vector2D;
import app.chamber.layout.PrineVioAttrs;
import app.chamber.layout.BoxSizesExtruder;
import app.chamber.layout.BoxSizesExtruderAttrs;
import app.chamber.layout.BoxSizesSimple;
import app.chamber.layout.BoxSizesSimpleAttrs;
import app.chamber.layout.ShapeLayout;
import app.chamber.layout.ChamberConfigException;
import app.chamber.layout.ChamberSpec;
import app.chamber.layout.elements.BraceElement;
import app.chamber.layout.elements.Element;
import app.chamber.layout.elements.IsobaricBox;
import app.chamber.layout.elements.Speaker;
import app.chamber.layout.elements.TypedElement;
import app.numeric.DoubleUtils;
import app.model2.ProjectAddVolume;
import app.graph.types.BoxDriver;
import app.graph.types.Dimension;
import app.graph.types.Driver;
import app.graph.types.DuctType;
import app.graph.types.EdgeShape;
import app.graph.types.MountType;
import app.graph.types.PassiveDriver;
import app.graph.types.Plane;
import app.graph.types.PortedEnclosure;
import app.graph.types.ChamberLayout2;
import app.graph.types.SpeakerEnclosure;

import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.util.DisposableExtKt;
import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.NoWhenBranchMatchedException;

/**
 * Every subject is created with a default value before any pipeline is wired, because
 * combineLatest emits nothing until each of its sources has emitted once.
 */
public class PrineVioPresenter implements EnclosureModel {
    public static final Companion companion = new Companion(null);
    /**
     * Static, so every presenter shares the same computation scheduler for debounced builds and
     * box solves, keeping that work off the caller's thread.
     */
    private static final Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation();
    /**
     * Taken by the methods that read a subject's current list, change it and emit it again, so two
     * such updates cannot interleave; changeLockVB also takes it while it rewires the box
     * pipelines.
     */
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Receives the Boolean from isBoxReady through validateBox and is exposed as
     * getFlagObservable.
     */
    private final BehaviorSubject<Boolean> allMountParams;
    /**
     * Holds the last ChamberConfigException from a box solve or a bulkhead computation; each
     * successful enclosure construction sets it back to empty.
     */
    private final BehaviorSubject<OptionalValue<ChamberConfigException>> errors;
    /**
     * Box dimensions; the speaker-dimension pipeline waits until this holds a value.
     */
    private final BehaviorSubject<OptionalValue<BoxDimensions>> boxes;
    private final BehaviorSubject<OptionalValue<IsobaricDimensions>> secondaryParams;
    private final BehaviorSubject<Boolean> mountOpen;
    private final BehaviorSubject<List<ProjectAddVolume>> addVolumes;
    private final BehaviorSubject<List<SpeakerEnclosure>> speakerMounts;
    private final BehaviorSubject<List<PortedEnclosure>> portMounts;
    private final BehaviorSubject<List<PassiveDriver>> passiveMounts;
    private final BehaviorSubject<List<Driver>> otherMounts;
    /**
     * The four mount lists joined in the order speakers, ports, passives, others; materialsFrom
     * reads this list.
     */
    private final BehaviorSubject<List<Driver>> mounts;
    /**
     * One element list per chamber, indexed by a mount's section; the box solvers take it as the
     * per-chamber contents.
     */
    private final BehaviorSubject<List<List<Element>>> mountsInfo;
    private final BehaviorSubject<Integer> speakersCount;
    /**
     * Always exactly two subjects, each starting at 0.0, exposed through getDoubleList and
     * getRxVB.
     */
    private final List<BehaviorSubject<Double>> widths;
    /**
     * Starts true, so the extruder pipeline is wired first; false selects the simple pipeline.
     */
    private final BehaviorSubject<Boolean> lockVB;
    private final BehaviorSubject<List<Vector2D>> points;
    private final BehaviorSubject<Double> depth;
    /**
     * Extrusion indices; extruderAttrFromPoints builds attributes only when this list has exactly
     * four entries.
     */
    private final BehaviorSubject<List<Integer>> counts;
    /**
     * Requested volume per chamber, seeded with one 0.0 per chamber in the constructor.
     */
    private final BehaviorSubject<List<Double>> volumes;
    private final BehaviorSubject<Dimension> widthMode;
    private final BehaviorSubject<Plane> cutset;
    private final BehaviorSubject<Double> extension;
    private final BehaviorSubject<Double> height;
    /**
     * Starts at 1 and reaches computeFromMounts as its section count.
     */
    private final BehaviorSubject<Integer> sectionCount;
    private final BehaviorSubject<OptionalValue<BoxMaterials>> materials;
    private final BehaviorSubject<OptionalValue<BoxCovers>> overrides;
    private final BehaviorSubject<OptionalValue<BoxSizesExtruderAttrs>> extruderAttr;
    private final BehaviorSubject<OptionalValue<BoxSizesSimpleAttrs>> simpleAttr;
    /**
     * The solved enclosure, or an empty value when the preconditions fail, the solve throws or the
     * extruder solve does not converge.
     */
    private final BehaviorSubject<OptionalValue<ChamberSpec>> box;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions;
    /**
     * Holds only the pipelines of the current lockVB mode, so they can be torn down on each switch
     * without touching the constructor's pipelines.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable boxSubscriptions;
    /**
     * Number of chambers; it sizes the initial volume list and the initial mountsInfo list.
     */
    private final int count;
    /**
     * One count subject per port, created in the constructor; the port pipeline rebuilds only when
     * every entry is positive.
     */
    private final List<BehaviorSubject<Integer>> portCounts;
    private final List<BehaviorSubject<OptionalValue<PortDimensions>>> portDims;
    /**
     * One count subject per passive, treated the same way as the port counts.
     */
    private final List<BehaviorSubject<Integer>> passiveCounts;
    private final List<BehaviorSubject<OptionalValue<PassiveDimensions>>> passiveDims;

    /**
     * With count 3, portCount 2 and passiveCount 0, this creates three zero volumes, three empty
     * chamber lists, two port count and dimension subjects and no passive subjects; a zero or
     * negative count gives an empty range and so an empty list.
     */
    public PrineVioPresenter(int count, int portCount, int passiveCount) {
        Boolean falseValue = Boolean.FALSE;
        this.allMountParams = BehaviorSubject.createDefault(falseValue);
        errors = BehaviorSubject.createDefault(OptionalValue.of(null));
        boxes = BehaviorSubject.createDefault(OptionalValue.of(null));
        secondaryParams = BehaviorSubject.createDefault(OptionalValue.of(null));
        mountOpen = BehaviorSubject.createDefault(falseValue);
        addVolumes = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        this.speakerMounts = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        this.portMounts = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        this.passiveMounts = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        otherMounts = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        mounts = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        mountsInfo = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        Integer zero = 0;
        speakersCount = BehaviorSubject.createDefault(zero);
        // Exactly two width subjects share the same 0.0 default.
        BehaviorSubject[] widthSubjects = new BehaviorSubject[2];
        Double zeroDouble = 0.0;
        widthSubjects[0] = BehaviorSubject.createDefault(zeroDouble);
        widthSubjects[1] = BehaviorSubject.createDefault(zeroDouble);
        widths = kotlin.collections.CollectionsKt.listOf(widthSubjects);
        lockVB = BehaviorSubject.createDefault(Boolean.TRUE);
        points = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        depth = BehaviorSubject.createDefault(zeroDouble);
        counts = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        volumes = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        widthMode = BehaviorSubject.createDefault(Dimension.width);
        cutset = BehaviorSubject.createDefault(Plane.YZ);
        extension = BehaviorSubject.createDefault(zeroDouble);
        height = BehaviorSubject.createDefault(zeroDouble);
        sectionCount = BehaviorSubject.createDefault(1);
        materials = BehaviorSubject.createDefault(OptionalValue.of(null));
        overrides = BehaviorSubject.createDefault(OptionalValue.of(null));
        extruderAttr = BehaviorSubject.createDefault(OptionalValue.of(null));
        simpleAttr = BehaviorSubject.createDefault(OptionalValue.of(null));
        box = BehaviorSubject.createDefault(OptionalValue.of(null));
        subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        boxSubscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.count = count;
        // The index from nextInt is discarded; the loop only needs to run once per port to add one
        // subject defaulting to zero.
        Iterable portRange = RangesKt.until(0, portCount);
        ArrayList portCountList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(portRange, 10));
        Iterator portIterator = portRange.iterator();
        while (portIterator.hasNext()) {
            ((kotlin.collections.IntIterator) portIterator).nextInt();
            portCountList.add(BehaviorSubject.createDefault(zero));
        }
        portCounts = portCountList;
        // Builds the matching per-port dimension subjects, each starting empty, so portDims has
        // the same length as portCounts.
        Iterable portDimsRange = RangesKt.until(0, portCount);
        ArrayList portDimsList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(portDimsRange, 10));
        Iterator portDimsIterator = portDimsRange.iterator();
        while (portDimsIterator.hasNext()) {
            ((kotlin.collections.IntIterator) portDimsIterator).nextInt();
            portDimsList.add(BehaviorSubject.createDefault(OptionalValue.of(null)));
        }
        this.portDims = portDimsList;
        // The passive count and dimension lists are built the same way, with passiveCount entries
        // each.
        Iterable passiveRange = RangesKt.until(0, passiveCount);
        ArrayList passiveCountList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(passiveRange, 10));
        Iterator passiveIterator = passiveRange.iterator();
        while (passiveIterator.hasNext()) {
            ((kotlin.collections.IntIterator) passiveIterator).nextInt();
            passiveCountList.add(BehaviorSubject.createDefault(zero));
        }
        passiveCounts = passiveCountList;
        Iterable passiveDimsRange = RangesKt.until(0, passiveCount);
        ArrayList passiveDimsList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(passiveDimsRange, 10));
        Iterator passiveDimsIterator = passiveDimsRange.iterator();
        while (passiveDimsIterator.hasNext()) {
            ((kotlin.collections.IntIterator) passiveDimsIterator).nextInt();
            passiveDimsList.add(BehaviorSubject.createDefault(OptionalValue.of(null)));
        }
        passiveDims = passiveDimsList;
        // Seeds one 0.0 per chamber, e.g. count 3 gives [0.0, 0.0, 0.0], so the first material
        // computation already sees a volume count equal to the chamber count.
        Iterable sectionRange = RangesKt.until(0, count);
        List<Double> initialVolumes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sectionRange, 10));
        Iterator sectionIterator = sectionRange.iterator();
        while (sectionIterator.hasNext()) {
            ((kotlin.collections.IntIterator) sectionIterator).nextInt();
            initialVolumes.add(zeroDouble);
        }
        // Emitted before any pipeline subscribes, so the empty default is never seen downstream.
        volumes.onNext(initialVolumes);
        // One empty list per chamber, so buildOthers can index a section directly and the solvers'
        // size check against volumes can pass.
        getMountsInfo().onNext(ListExtKt.createList(count, EmptyElements.INSTANCE));
        // A count of zero or less triggers no rebuild and leaves the previous speaker list in
        // place.
        Observable<Integer> positiveSpeakersCount = getCountObservable().filter(value -> isPositive(value));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Only the last count after 200 ms without a change goes through, so typing a number
        // rebuilds once.
        Observable<Integer> debouncedSpeakersCount = positiveSpeakersCount.debounce(200L, unit);
        Scheduler scheduler = PrineVioPresenter.scheduler;
        PrineVioPresenter self = this;
        // switchMap drops the result of a build still pending when a newer count arrives, so an
        // older speaker list cannot overwrite a newer one.
        Observable speakerMountsSource = debouncedSpeakersCount.observeOn(scheduler).switchMap(value -> scheduleSpeakerBuild(self, value));
        // Each pipeline is added to subscriptions so that reset disposes it.
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(speakerMountsSource, this.speakerMounts), getDisposable());
        // All four mount subjects have defaults, so the joined list is emitted at once and again
        // on every change to any of them.
        Observable allMountsSource = Observable.combineLatest(this.speakerMounts, this.portMounts, this.passiveMounts, otherMounts,
                (speakers, ports, passives, others) -> concatMounts(speakers, ports, passives, others));
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(allMountsSource, getFacesObservable()), getDisposable());
        // Runs applySpeakerMounts whenever speakers, box dimensions, secondary dimensions or the
        // open flag change, but only once both dimension values are present; the filters are what
        // make the requireNonNull calls in applySpeakerDims hold.
        io.reactivex.rxjava3.disposables.Disposable speakerDimsDisposable = Observable.combineLatest(this.speakerMounts, getPortDimsObservable().filter(value -> hasBox(value)),
                getPortsObservable().filter(value -> hasSecondary(value)), isLocked(),
                (speakers, boxDims, secondary, open) -> applySpeakerDims(self, speakers, boxDims, secondary, open))
                .subscribeOn(scheduler).subscribe();
        DisposableExtKt.addTo(speakerDimsDisposable, getDisposable());
        // combineLatest over an empty list of sources emits nothing, so with no ports this
        // pipeline never publishes a port list.
        Observable portMountsSource = Observable.combineLatest(getIdsList(), values -> toPortCountsList(values))
                .filter(values -> allPortCountsPositive(values)).debounce(200L, unit).observeOn(scheduler)
                .switchMap(values -> schedulePortBuild(self, values));
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(portMountsSource, this.portMounts), getDisposable());
        // Port dimensions are applied only once every port has a dimension value, and again when
        // either the ports or any dimension change.
        io.reactivex.rxjava3.disposables.Disposable portDimsDisposable = Observable.combineLatest(this.portMounts,
                Observable.combineLatest(getPortDimsList(), values -> toPortDimsList(values)).filter(values -> allPortsPresent(values)),
                (ports, dims) -> applyPortDims(self, ports, dims)).subscribeOn(scheduler).subscribe();
        DisposableExtKt.addTo(portDimsDisposable, getDisposable());
        // The passive pipeline mirrors the port one: all counts positive, a 200 ms debounce and
        // switchMap so a stale build is dropped.
        Observable passiveMountsSource = Observable.combineLatest(getOtherIdsList(), values -> toPassiveCountsList(values))
                .filter(values -> allPassiveCountsPositive(values)).debounce(200L, unit).observeOn(scheduler)
                .switchMap(values -> schedulePassiveBuild(self, values));
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(passiveMountsSource, this.passiveMounts), getDisposable());
        io.reactivex.rxjava3.disposables.Disposable passiveDimsDisposable = Observable.combineLatest(this.passiveMounts,
                Observable.combineLatest(getPassiveDimsList(), values -> toPassiveDimsList(values)).filter(values -> allPassivesPresent(values)),
                (passives, dims) -> applyPassiveDims(self, passives, dims)).subscribeOn(scheduler).subscribe();
        DisposableExtKt.addTo(passiveDimsDisposable, getDisposable());
        // Each new list of other mounts rebuilds the brace elements in mountsInfo.
        io.reactivex.rxjava3.disposables.Disposable othersDisposable = otherMounts.observeOn(scheduler).subscribe(value -> applyOthers(self, value));
        DisposableExtKt.addTo(othersDisposable, getDisposable());
        // Every list of added volumes is handed to applyAddVolumes on the scheduler.
        io.reactivex.rxjava3.disposables.Disposable addVolumesDisposable = getMountsObservable().observeOn(scheduler).subscribe(value -> applyAddVolumes(self, value));
        DisposableExtKt.addTo(addVolumesDisposable, getDisposable());
        // The materials are recomputed whenever the volumes, outline points, height, section count
        // or joined mounts change.
        Observable materialsSource = Observable.combineLatest(volumes, getShapesObservable(), height, getIdObservable(), getFacesObservable(),
                (volumeList, pointList, heightValue, sections, mountList) -> materialsFrom(self, volumeList, pointList, heightValue, sections, mountList))
                .subscribeOn(scheduler);
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(materialsSource, materials), getDisposable());
        // An empty list of dimension subjects is replaced by a single empty list, because
        // combineLatest over no sources emits nothing and would keep the outer combineLatest, and
        // so the flag, from ever emitting.
        Observable allParamsSource = Observable.combineLatest(getPortDimsObservable(), getPortsObservable(),
                getPortDimsList().isEmpty() ? Observable.just(kotlin.collections.CollectionsKt.emptyList()) : Observable.combineLatest(getPortDimsList(), values -> toPortDimsSnapshot(values)),
                getPassiveDimsList().isEmpty() ? Observable.just(kotlin.collections.CollectionsKt.emptyList()) : Observable.combineLatest(getPassiveDimsList(), values -> toPassiveDimsSnapshot(values)),
                (boxDims, secondary, portDimList, passiveDimList) -> validateBox(self, boxDims, secondary, portDimList, passiveDimList))
                .subscribeOn(scheduler);
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(allParamsSource, getFlagObservable()), getDisposable());
        // The initial true reaches changeLockVB after 300 ms, which wires the extruder pipeline;
        // each later toggle rewires after the same quiet time.
        io.reactivex.rxjava3.disposables.Disposable lockDisposable = isValid().debounce(300L, unit).observeOn(scheduler).subscribe(value -> onLockVB(self, value));
        DisposableExtKt.addTo(lockDisposable, getDisposable());
    }

    private static void applyAddVolumes(PrineVioPresenter presenter, List list) {
        presenter.applyAddVolumes(list);
    }

    /**
     * Only the sizes of the volume and point lists reach computeFromMounts, not their contents; 3
     * volumes and 5 points give (3, 5, height, sections, mounts).
     */
    private static OptionalValue materialsFrom(PrineVioPresenter presenter, List volumes, List points, Double height, Integer sections, List mounts) {
        int volumeCount = volumes.size();
        int pointCount = points.size();
        double heightValue = height;
        int sectionValue = sections;
        return OptionalValue.of(presenter.computeFromMounts(volumeCount, pointCount, heightValue, sectionValue, mounts));
    }

    private static List toPortDimsSnapshot(Object[] values) {
        return ArraysKt.toList(values);
    }

    private static List toPassiveDimsSnapshot(Object[] values) {
        return ArraysKt.toList(values);
    }

    /**
     * Unwraps the box and secondary dimensions and every port and passive dimension with get()
     * before isBoxReady decides on the flag, keeping the order of the lists.
     */
    private static Boolean validateBox(PrineVioPresenter presenter, OptionalValue boxDims, OptionalValue secondary, List portDims, List passiveDims) {
        BoxDimensions boxValue = (BoxDimensions) boxDims.get();
        IsobaricDimensions secondaryValue = (IsobaricDimensions) secondary.get();
        ArrayList<PortDimensions> ports = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(portDims, 10));
        Iterator iterator = portDims.iterator();
        while (iterator.hasNext()) {
            ports.add((PortDimensions) ((OptionalValue) iterator.next()).get());
        }
        ArrayList<PassiveDimensions> passives = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(passiveDims, 10));
        Iterator passiveIterator = passiveDims.iterator();
        while (passiveIterator.hasNext()) {
            passives.add((PassiveDimensions) ((OptionalValue) passiveIterator.next()).get());
        }
        return presenter.isBoxReady(boxValue, secondaryValue, ports, passives);
    }

    private static void onLockVB(PrineVioPresenter presenter, Boolean value) {
        presenter.changeLockVB(value);
    }

    private static boolean isPositive(Integer value) {
        return value.intValue() > 0;
    }

    /**
     * The synchronous build is wrapped in a Single so that switchMap can drop its result when a
     * newer count arrives.
     */
    private static io.reactivex.rxjava3.core.ObservableSource scheduleSpeakerBuild(PrineVioPresenter presenter, Integer value) {
        return io.reactivex.rxjava3.core.Single.create(emitter -> emitSpeakers(presenter, value, emitter)).toObservable();
    }

    /**
     * With 2 speakers, 1 port, no passives and 3 others the result has 6 entries in that order.
     */
    private static List concatMounts(List speakers, List ports, List passives, List others) {
        List speakersAndPorts = kotlin.collections.CollectionsKt.plus(speakers, ports);
        List withPassives = kotlin.collections.CollectionsKt.plus(speakersAndPorts, passives);
        return kotlin.collections.CollectionsKt.plus(withPassives, others);
    }

    private static boolean hasBox(OptionalValue value) {
        return value.isPresent();
    }

    private static boolean hasSecondary(OptionalValue value) {
        return value.isPresent();
    }

    /**
     * The upstream filters ensure both values are present; if not, requireNonNull throws inside
     * the stream.
     */
    private static kotlin.Unit applySpeakerDims(PrineVioPresenter presenter, List speakers, OptionalValue boxDims, OptionalValue secondary, Boolean mountOpen) {
        BoxDimensions boxValue = (BoxDimensions) Objects.requireNonNull(boxDims.get());
        IsobaricDimensions secondaryValue = (IsobaricDimensions) Objects.requireNonNull(secondary.get());
        presenter.applySpeakerMounts(speakers, boxValue, secondaryValue, mountOpen);
        return Unit.INSTANCE;
    }

    private static List toPortCountsList(Object[] values) {
        return ArraysKt.toList(values);
    }

    /**
     * Checks every count for a value above zero; an empty list yields true.
     */
    private static boolean allPortCountsPositive(List list) {
        boolean allPositive = true;
        for (Object item : list) {
            int value = ((Number) item).intValue();
            allPositive = allPositive && value > 0;
        }
        return allPositive;
    }

    private static io.reactivex.rxjava3.core.ObservableSource schedulePortBuild(PrineVioPresenter presenter, List list) {
        return io.reactivex.rxjava3.core.Single.create(emitter -> emitPorts(presenter, list, emitter)).toObservable();
    }

    private static List toPortDimsList(Object[] values) {
        return ArraysKt.toList(values);
    }

    /**
     * Yields true only when every dimension value is present; an empty list yields true.
     */
    private static boolean allPortsPresent(List list) {
        boolean allPresent = true;
        for (Object item : list) {
            OptionalValue value = (OptionalValue) item;
            allPresent = allPresent && value.isPresent();
        }
        return allPresent;
    }

    /**
     * Clearing boxSubscriptions first disposes the pipelines of the previous mode, so only one
     * mode feeds box at a time. The extruder mode builds on requested volumes and extrusion
     * indices; the simple mode instead uses the bulkhead depth from extension.
     */
    private final void changeLockVB(boolean value) {
        lock.lock();
        boxSubscriptions.clear();
        if (value) {
            PrineVioPresenter self = this;
            // Seven sources feed the extruder attributes, so a change to any of them builds a new
            // attribute object.
            Observable attrsSource = Observable.combineLatest(getShapesObservable(), depth, getCountsObservable(), volumes, getSettingsObservable(), materials, getCutsetObservable(),
                    (pointList, extrusion, extrusionIndices, volumeList, dimension, materialValue, cutsetValue) ->
                            extruderAttrFrom(self, pointList, extrusion, extrusionIndices, volumeList, dimension, materialValue, cutsetValue));
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // 100 ms of quiet is needed before new attributes are published, so a burst of edits
            // yields one set.
            Observable debouncedAttrs = attrsSource.debounce(100L, unit);
            DisposableExtKt.addTo(RxExtensionsKt.pipeTo(debouncedAttrs, extruderAttr), boxSubscriptions);
            // The solve runs on the scheduler after another 100 ms debounce and reruns when
            // attributes, chamber contents or covers change.
            Observable boxSource = Observable.combineLatest(extruderAttr, getMountsInfo(), getPassiveDimsObservable(), (attrs, info, covers) -> tripleOfExtruder(attrs, info, covers))
                    .debounce(100L, unit).observeOn(scheduler).map(triple -> onExtruderSolved(self, triple));
            DisposableExtKt.addTo(RxExtensionsKt.pipeTo(boxSource, getFiltersObservable()), boxSubscriptions);
        } else {
            PrineVioPresenter self = this;
            // The simple attributes take the outline, extrusion, materials, bulkhead cutset and
            // bulkhead depth; volumes and extrusion indices play no part here.
            Observable attrsSource = Observable.combineLatest(getShapesObservable(), depth, materials, getCutsetObservable(), extension,
                    (pointList, extrusion, materialValue, cutsetValue, bulkheadDepth) ->
                            simpleAttrFrom(self, pointList, extrusion, materialValue, cutsetValue, bulkheadDepth));
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Observable debouncedAttrs = attrsSource.debounce(100L, unit);
            DisposableExtKt.addTo(RxExtensionsKt.pipeTo(debouncedAttrs, simpleAttr), boxSubscriptions);
            Observable boxSource = Observable.combineLatest(simpleAttr, getMountsInfo(), getPassiveDimsObservable(), (attrs, info, covers) -> tripleOfSimple(attrs, info, covers))
                    .debounce(100L, unit).observeOn(scheduler).map(triple -> onSimpleSolved(self, triple));
            DisposableExtKt.addTo(RxExtensionsKt.pipeTo(boxSource, getFiltersObservable()), boxSubscriptions);
        }
        lock.unlock();
    }

    private static kotlin.Unit applyPortDims(PrineVioPresenter presenter, List ports, List dims) {
        ArrayList<PortDimensions> portDims = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dims, 10));
        Iterator iterator = dims.iterator();
        while (iterator.hasNext()) {
            portDims.add((PortDimensions) ((OptionalValue) iterator.next()).get());
        }
        presenter.applyPortDims(ports, portDims);
        return Unit.INSTANCE;
    }

    /**
     * Without materials the attributes are null, so extruderAttr receives an empty value.
     */
    private static OptionalValue extruderAttrFrom(PrineVioPresenter presenter, List points, Double extrusion, List extrusionIndices, List volumes,
            Dimension dimension, OptionalValue materials, Plane cutset) {
        double extrusionValue = extrusion;
        BoxMaterials materialsValue = (BoxMaterials) materials.get();
        return OptionalValue.of(presenter.extruderAttrFromPoints(points, extrusionValue, extrusionIndices, volumes, dimension, materialsValue, cutset));
    }

    private static void emitPorts(PrineVioPresenter presenter, List list, io.reactivex.rxjava3.core.SingleEmitter emitter) {
        emitter.onSuccess(presenter.buildPorts(list));
    }

    private static List toPassiveCountsList(Object[] values) {
        return ArraysKt.toList(values);
    }

    private static kotlin.Triple tripleOfExtruder(OptionalValue attrs, List info, OptionalValue covers) {
        return new kotlin.Triple<>(attrs, info, covers);
    }

    private static void emitPassives(PrineVioPresenter presenter, List list, io.reactivex.rxjava3.core.SingleEmitter emitter) {
        emitter.onSuccess(presenter.buildPassiveMounts(list));
    }

    private static boolean allPassiveCountsPositive(List list) {
        boolean allPositive = true;
        for (Object item : list) {
            int value = ((Number) item).intValue();
            allPositive = allPositive && value > 0;
        }
        return allPositive;
    }

    /**
     * Absent attributes or covers unwrap to whatever get() returns, and solveExtruder's
     * preconditions then decide; its result, null included, is wrapped for box.
     */
    private static OptionalValue onExtruderSolved(PrineVioPresenter presenter, kotlin.Triple triple) {
        BoxSizesExtruderAttrs attrs = (BoxSizesExtruderAttrs) ((OptionalValue) triple.getFirst()).get();
        Object info = triple.getSecond();
        return OptionalValue.of(presenter.solveExtruder(attrs, (List) info, (BoxCovers) ((OptionalValue) triple.getThird()).get()));
    }

    private static void emitSpeakers(PrineVioPresenter presenter, Integer value, io.reactivex.rxjava3.core.SingleEmitter emitter) {
        emitter.onSuccess(presenter.buildSpeakers(value));
    }

    private static OptionalValue simpleAttrFrom(PrineVioPresenter presenter, List points, Double extrusion, OptionalValue materials, Plane cutset, Double bulkheadDepth) {
        double extrusionValue = extrusion;
        BoxMaterials materialsValue = (BoxMaterials) materials.get();
        return OptionalValue.of(presenter.simpleAttrFromPoints(points, extrusionValue, materialsValue, cutset, bulkheadDepth));
    }

    /**
     * Solves only when attrs and covers exist, attrs has one volume per chamber in info and one
     * cover per face; otherwise returns null without touching errors.
     */
    private final ChamberSpec solveExtruder(BoxSizesExtruderAttrs attrs, List<? extends List<? extends Element>> info, BoxCovers covers) {
        if (attrs != null && attrs.getVolumes().size() == info.size() && covers != null && covers.getCovers().size() == attrs.getFaces().size()) {
            // Keeps the requested net volumes so the comparison and the finally block use them
            // while attrs temporarily carries adjusted ones.
            List<Double> targetVolumes = attrs.getVolumes();
            // Each chamber also has to hold the volume of the elements mounted in it
            List volumesWithMounts = kotlin.collections.CollectionsKt.toMutableList(attrs.getVolumes());
            // Gross volume per chamber is the requested volume plus the volume of its elements,
            // e.g. targets [10.0, 8.0] with mounts of 1.5 in the first chamber and none in the
            // second give [11.5, 8.0].
            int size = info.size();
            for (int i = 0; i < size; i++) {
                double volume = ((Number) volumesWithMounts.get(i)).doubleValue();
                double mountsVolume = 0.0;
                for (Element element : info.get(i)) {
                    mountsVolume += element.getVolume();
                }
                volumesWithMounts.set(i, volume + mountsVolume);
            }
            // Re-solve until the net chamber volumes match the requested ones, at most 20 passes
            int iteration = 0;
            try {
            // Each pass sizes the box from the current gross volumes, builds the enclosure and
            // compares the resulting chamber volumes with the requested ones.
            while (true) {
                int nextIteration = iteration + 1;
                attrs.setVolumes(volumesWithMounts);
                BoxSizesExtruder sizes = new BoxSizesExtruder(attrs);
                // The chamber count given to PrineVioAttrs is the size of the adjusted volume
                // list, which equals info.size() by the precondition.
                PrineVioAttrs hosterAttrs = new PrineVioAttrs(volumesWithMounts.size(), sizes, info, covers.getCovers(), covers.getCoverThickness(), covers.getCoverMaterial());
                app.chamber.layout.SpeakerEnclosure hoster;
                try {
                    hoster = new app.chamber.layout.SpeakerEnclosure(hosterAttrs);
                    // A successful construction clears any earlier error.
                    getDriverObservable().onNext(OptionalValue.of(null));
                } catch (ChamberConfigException exception) {
                    // A construction error is published and ends the solve with null; the finally
                    // block still restores the requested volumes.
                    getDriverObservable().onNext(OptionalValue.of(exception));
                    return null;
                }
                int volumeCount = volumesWithMounts.size();
                boolean converged = true;
                // The solved volumes are already net of the mounts in each chamber.
                for (int j = 0; j < volumeCount; j++) {
                    converged = converged && DoubleUtils.isClose(((Number) targetVolumes.get(j)).doubleValue(),
                            ((Number) hoster.getVolumes().get(j)).doubleValue(), 0.05);
                }
                if (converged) {
                    // iteration counts the passes before the current one, so convergence on the
                    // first pass prints 0.
                    String message = "PrineVio: iterations count - " + iteration;
                    System.out.print(message);
                    return hoster;
                }
                // The next gross volumes start again from the requested ones plus the sum of all
                // lengths of each chamber's cover layout, e.g. a target of 10.0 and a sum of 0.7
                // give 10.7 for the next pass.
                volumesWithMounts = kotlin.collections.CollectionsKt.toMutableList(targetVolumes);
                int targetCount = targetVolumes.size();
                for (int j = 0; j < targetCount; j++) {
                    volumesWithMounts.set(j, ((Number) volumesWithMounts.get(j)).doubleValue() + ((ShapeLayout) hoster.getCoverTypes().get(j)).getSumAllLengths());
                }
                // The solved points and offsets go back into attrs so the next pass starts from
                // this pass's geometry.
                attrs.setPoints(sizes.getPoints());
                attrs.setOffsets(sizes.getOffsets());
                // After the 20th pass without convergence the solve gives up with null, and errors
                // keeps the empty value set by the last successful construction.
                if (nextIteration >= 20) {
                    return null;
                }
                iteration = nextIteration;
            }
            } finally {
                // Runs on every exit, so attrs leaves the solve holding the requested volumes
                // rather than the adjusted ones a later solve would otherwise start from.
                attrs.setVolumes(targetVolumes);
            }
        }
        return null;
    }

    private static io.reactivex.rxjava3.core.ObservableSource schedulePassiveBuild(PrineVioPresenter presenter, List list) {
        return io.reactivex.rxjava3.core.Single.create(emitter -> emitPassives(presenter, list, emitter)).toObservable();
    }

    private static kotlin.Triple tripleOfSimple(OptionalValue attrs, List info, OptionalValue covers) {
        return new kotlin.Triple<>(attrs, info, covers);
    }

    private static List toPassiveDimsList(Object[] values) {
        return ArraysKt.toList(values);
    }

    private static OptionalValue onSimpleSolved(PrineVioPresenter presenter, kotlin.Triple triple) {
        BoxSizesSimpleAttrs attrs = (BoxSizesSimpleAttrs) ((OptionalValue) triple.getFirst()).get();
        Object info = triple.getSecond();
        return OptionalValue.of(presenter.solveSimple(attrs, (List) info, (BoxCovers) ((OptionalValue) triple.getThird()).get()));
    }

    /**
     * Builds attributes only with materials, exactly four extrusion indices and every volume above
     * the geometry epsilon; an empty volume list passes the check. The attributes always use the
     * YZ plane, and the plane argument only sets the bulkhead cutset.
     */
    private final BoxSizesExtruderAttrs extruderAttrFromPoints(List<Vector2D> list, double extrusion, List<Integer> extrusionIndices, List<Double> volumes,
            Dimension dimension, BoxMaterials boxMaterials, Plane plane) {
        if (boxMaterials != null && extrusionIndices.size() == 4) {
            boolean allAboveTolerance = true;
            for (Double volume : volumes) {
                double value = volume;
                allAboveTolerance = allAboveTolerance && value > ToleranceKt.getEpsilon();
            }
            if (allAboveTolerance) {
                BoxSizesExtruderAttrs extruderAttrs = new BoxSizesExtruderAttrs(Plane.YZ, volumes, list, dimension,
                        boxMaterials.getWallMaterial(), boxMaterials.getBaffleMaterial(), boxMaterials.getInnerMaterial());
                extruderAttrs.setExtrusion(extrusion);
                extruderAttrs.setExtrusionIndices(extrusionIndices);
                extruderAttrs.setBulkheadMaterials(boxMaterials.getBulkheadMaterials());
                extruderAttrs.setBulkheadCutset(plane);
                return extruderAttrs;
            }
            return null;
        }
        return null;
    }

    private static boolean allPassivesPresent(List list) {
        boolean allPresent = true;
        for (Object item : list) {
            OptionalValue value = (OptionalValue) item;
            allPresent = allPresent && value.isPresent();
        }
        return allPresent;
    }

    /**
     * Solves in one step, with no volume loop; hoster is never assigned, so each failing path
     * returns null.
     */
    private final ChamberSpec solveSimple(BoxSizesSimpleAttrs attrs, List<? extends List<? extends Element>> info, BoxCovers covers) {
        app.chamber.layout.SpeakerEnclosure hoster = null;
        // Requires one cover per face and every volume above zero before building anything.
        if (attrs != null && covers != null && covers.getCovers().size() == attrs.getFaces().size()) {
            boolean allPositive = true;
            for (Double volume : attrs.getVolumes()) {
                double value = volume;
                allPositive = allPositive && value > 0.0;
            }
            if (allPositive) {
                try {
                    BoxSizesSimple sizes = new BoxSizesSimple(attrs);
                    // The chamber count is the number of bulkheads plus one, e.g. two bulkheads
                    // give three chambers.
                    PrineVioAttrs hosterAttrs = new PrineVioAttrs(attrs.getBulkheads().size() + 1, sizes, info, covers.getCovers(), covers.getCoverThickness(), covers.getCoverMaterial());
                    app.chamber.layout.SpeakerEnclosure solved = new app.chamber.layout.SpeakerEnclosure(hosterAttrs);
                    getDriverObservable().onNext(OptionalValue.of(null));
                    return solved;
                } catch (ChamberConfigException exception) {
                    // The error is published for the screen, and box then receives an empty value.
                    getDriverObservable().onNext(OptionalValue.of(exception));
                    return hoster;
                }
            }
            return hoster;
        }
        return hoster;
    }

    private static kotlin.Unit applyPassiveDims(PrineVioPresenter presenter, List passives, List dims) {
        ArrayList<PassiveDimensions> passiveDims = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dims, 10));
        Iterator iterator = dims.iterator();
        while (iterator.hasNext()) {
            passiveDims.add((PassiveDimensions) ((OptionalValue) iterator.next()).get());
        }
        presenter.assignMountsToDims(passives, passiveDims);
        return Unit.INSTANCE;
    }

    /**
     * Returns null without materials, and also when computeBulkheadMaterials throws, after
     * publishing that exception on errors.
     */
    private final BoxSizesSimpleAttrs simpleAttrFromPoints(List<Vector2D> list, double extrusion, BoxMaterials boxMaterials, Plane plane, double bulkheadDepth) {
        BoxSizesSimpleAttrs self = null;
        if (boxMaterials != null) {
            BoxSizesSimpleAttrs attrs = new BoxSizesSimpleAttrs(Plane.YZ, list, extrusion, boxMaterials.getWallMaterial(), boxMaterials.getBaffleMaterial(), boxMaterials.getInnerMaterial());
            attrs.setBulkheadMaterials(boxMaterials.getBulkheadMaterials());
            attrs.setBulkheadCutset(plane);
            try {
                attrs.setBulkheads(computeBulkheadMaterials(bulkheadDepth, list, extrusion, plane, boxMaterials.getBulkheadMaterials()));
                self = attrs;
            } catch (ChamberConfigException ex) {
                getDriverObservable().onNext(OptionalValue.of(ex));
            }
        }
        return self;
    }

    /**
     * A null value is incomplete. A rounded port needs positive length, width and depth, a rect
     * port also a positive height, and any other shape throws NoWhenBranchMatchedException.
     */
    private static boolean isPortDimsComplete(PortDimensions dims) {
        boolean complete = false;
        if (dims != null) {
            EdgeShape shape = dims.getShape();
            switch (shape) {
                case rounded:
                    if (dims.getLength() > 0.0 && dims.getWidth() > 0.0 && dims.getDepth() > 0.0) {
                        complete = true;
                    }
                    break;
                case rect:
                    // The rect case returns directly instead of falling through to the shared
                    // result.
                    return dims.getLength() > 0.0 && dims.getHeight() > 0.0 && dims.getWidth() > 0.0 && dims.getDepth() > 0.0 ? true : complete;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return complete;
    }

    /**
     * Called on the scheduler for each emission of the other mounts.
     */
    private static void applyOthers(PrineVioPresenter presenter, List list) {
        presenter.buildOthers(list);
    }

    public BehaviorSubject<Plane> getCutsetObservable() {
        return cutset;
    }

    public BehaviorSubject<List<List<Element>>> getMountsInfo() {
        return mountsInfo;
    }

    public final BehaviorSubject<List<PassiveDriver>> getPassiveMounts() {
        return passiveMounts;
    }

    public final BehaviorSubject<List<PortedEnclosure>> getPortMounts() {
        return portMounts;
    }

    @Override
    public BehaviorSubject<List<ProjectAddVolume>> getMountsObservable() {
        return addVolumes;
    }

    public final BehaviorSubject<List<SpeakerEnclosure>> getSpeakerMounts() {
        return speakerMounts;
    }

    public final BehaviorSubject<List<Double>> getVolumes() {
        return volumes;
    }

    @Override
    public BehaviorSubject<Dimension> getSettingsObservable() {
        return widthMode;
    }

    @Override
    public BehaviorSubject<OptionalValue<ChamberSpec>> getFiltersObservable() {
        return box;
    }

    /**
     * Inserts or replaces by id: with held ids [a, b], a mount with id b replaces index 1, and one
     * with id c is appended as index 2.
     */
    @Override
    public void setListener(Driver mount) {
        lock.lock();
        try {
            // Works on a copy so the list held by the subject is not changed before the new one is
            // emitted.
            List list = kotlin.collections.CollectionsKt.toMutableList((Collection) ValueExtKt.getValueT(this.otherMounts));
            int index = 0;
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((Driver) iterator.next()).getId(), mount.getId())) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                list.set(index, mount);
            } else {
                list.add(mount);
            }
            this.otherMounts.onNext(list);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Rebuilds the mount-driven elements in mountsInfo: typed elements whose mount type is an
     * other type, or is null, are dropped, untyped elements are kept, and a BraceElement is added
     * for each brace mount. Other mount types add nothing.
     */
    public void buildOthers(List<? extends Driver> mounts) {
        lock.lock();
        try {
            // Keep the elements that are not built from other mounts, then add those built from the given mounts
            Iterable info = (Iterable) getMountsInfo().getValue();
            ArrayList filtered = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(info, 10));
            Iterator iterator = info.iterator();
            while (iterator.hasNext()) {
                Iterable section = (List) iterator.next();
                Collection kept = new ArrayList<>();
                for (Object item : section) {
                    Element element = (Element) item;
                    boolean keep;
                    if (element instanceof TypedElement) {
                        MountType type = ((TypedElement) element).getMountType();
                        keep = type != null && !type.isOther();
                    } else {
                        keep = true;
                    }
                    if (keep) {
                        kept.add(item);
                    }
                }
                filtered.add(kept);
            }
            // The kept sections get brace elements appended below, so they must accept add.
            List sections = ListExtKt.toMutableLists(filtered);
            for (Driver mount : mounts) {
                MountType type = mount.getType();
                switch (type) {
                    case brace:
                        {
                            BoxDriver brace = (BoxDriver) mount;
                            BraceElement element = new BraceElement(mount.getId(), mount.getFaceId(), new Vector2D(mount.getX(), mount.getY()), brace.getMatWidth(),
                                    brace.isRotated(), brace.getWidth(), brace.getDepth(), brace.getCutoutsCount(), brace.getEdgesIndent(), brace.getCutoutsIndent());
                            ((List) sections.get(mount.getSection())).add(element);
                            continue;
                        }
                    default:
                        continue;
                }
            }
            getMountsInfo().onNext(sections);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Passing section -1 to addPort marks the mount with this id as unmounted in every list that
     * holds it and moves it to (0, 0).
     */
    @Override
    public void setName(String id) {
        addPort(id, -1, 0.0, 0.0);
    }

    @Override
    public BehaviorSubject<Boolean> getFlagObservable() {
        return allMountParams;
    }

    // The screen's names for the three sizes: the bound width is the extrusion (depth), the
    // bulkhead distance the bulkhead depth (extension), the material width the wall thickness the
    // materials are built from (height).
    @Override
    public BehaviorSubject<Double> getDepth() {
        return extension;
    }

    @Override
    public BehaviorSubject<OptionalValue<BoxDimensions>> getPortDimsObservable() {
        return boxes;
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so after reset neither the
     * constructor pipelines nor a later lockVB switch will run again.
     */
    @Override
    public void reset() {
        getDisposable().dispose();
        boxSubscriptions.dispose();
    }

    @Override
    public BehaviorSubject<OptionalValue<BoxCovers>> getPassiveDimsObservable() {
        return overrides;
    }

    @Override
    public BehaviorSubject<Boolean> isLocked() {
        return mountOpen;
    }

    @Override
    public BehaviorSubject<OptionalValue<ChamberConfigException>> getDriverObservable() {
        return errors;
    }

    /**
     * Speakers, ports and passives are picked by class, while others are picked by mount type
     * alone, so one mount can land in an earlier list and in others. Each list is emitted in turn,
     * so the joined mount list may emit once per subject.
     */
    @Override
    public void setMounts(List<? extends Driver> mounts) {
        lock.lock();
        List<SpeakerEnclosure> speakers = new ArrayList<>();
        for (Driver mount : mounts) {
            if (mount instanceof SpeakerEnclosure) {
                speakers.add((SpeakerEnclosure) mount);
            }
        }
        this.speakerMounts.onNext(speakers);
        List<PortedEnclosure> ports = new ArrayList<>();
        for (Driver mount : mounts) {
            if (mount instanceof PortedEnclosure) {
                ports.add((PortedEnclosure) mount);
            }
        }
        this.portMounts.onNext(ports);
        List<PassiveDriver> passives = new ArrayList<>();
        for (Driver mount : mounts) {
            if (mount instanceof PassiveDriver) {
                passives.add((PassiveDriver) mount);
            }
        }
        this.passiveMounts.onNext(passives);
        List<Driver> others = new ArrayList<>();
        for (Driver mount : mounts) {
            if (mount.getType().isOther()) {
                others.add(mount);
            }
        }
        this.otherMounts.onNext(others);
        lock.unlock();
    }

    @Override
    public BehaviorSubject<List<Integer>> getCountsObservable() {
        return counts;
    }

    /**
     * Each value must be present with positive area and mass; an empty list is valid.
     */
    public final boolean isPassiveDimsValid(List<PassiveDimensions> dims) {
        boolean valid = true;
        for (PassiveDimensions dim : dims) {
            valid = valid && dim != null && dim.getArea() > 0.0 && dim.getMass() > 0.0;
        }
        return valid;
    }

    @Override
    public BehaviorSubject<Integer> getCountObservable() {
        return speakersCount;
    }

    /**
     * Every entry must pass isPortDimsComplete; an empty list is valid.
     */
    public final boolean isPortDimsValid(List<PortDimensions> dims) {
        boolean valid = true;
        for (PortDimensions dim : dims) {
            valid = valid && isPortDimsComplete(dim);
        }
        return valid;
    }

    @Override
    public List<BehaviorSubject<OptionalValue<PortDimensions>>> getPortDimsList() {
        return portDims;
    }

    @Override
    public io.reactivex.rxjava3.disposables.CompositeDisposable getDisposable() {
        return subscriptions;
    }

    /**
     * Emptying the four lists also makes the joined mount list empty through combineLatest.
     */
    @Override
    public void clearAll() {
        lock.lock();
        speakerMounts.onNext(kotlin.collections.CollectionsKt.emptyList());
        portMounts.onNext(kotlin.collections.CollectionsKt.emptyList());
        passiveMounts.onNext(kotlin.collections.CollectionsKt.emptyList());
        otherMounts.onNext(kotlin.collections.CollectionsKt.emptyList());
        lock.unlock();
    }

    @Override
    public List<BehaviorSubject<OptionalValue<PassiveDimensions>>> getPassiveDimsList() {
        return passiveDims;
    }

    @Override
    public BehaviorSubject<Integer> getIdObservable() {
        return sectionCount;
    }

    /**
     * Removes every other mount with this id and emits the list even when nothing matched.
     */
    @Override
    public void removeItem(String mountId) {
        lock.lock();
        try {
            List<Driver> list = kotlin.collections.CollectionsKt.toMutableList(ValueExtKt.getValueT(this.otherMounts));
            kotlin.collections.CollectionsKt.removeAll(list, mount -> Intrinsics.areEqual(mount.getId(), mountId));
            this.otherMounts.onNext(list);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public List<BehaviorSubject<Integer>> getIdsList() {
        return portCounts;
    }

    @Override
    public BehaviorSubject<List<Driver>> getFacesObservable() {
        return mounts;
    }

    @Override
    public List<BehaviorSubject<Integer>> getOtherIdsList() {
        return passiveCounts;
    }

    /**
     * Mounts the first port with this id in the given section and slot; the same list instance is
     * emitted again, which is enough for a BehaviorSubject to notify subscribers. An unknown id
     * changes nothing.
     */
    @Override
    public void setPosition(String id, int section, int slot) {
        lock.lock();
        PortedEnclosure port = null;
        for (PortedEnclosure candidate : ValueExtKt.getValueT(this.portMounts)) {
            if (Intrinsics.areEqual(candidate.getId(), id)) {
                port = candidate;
                break;
            }
        }
        if (port != null) {
            port.setFaceId(section);
            port.setSlot(slot);
            port.setMounted(true);
            this.portMounts.onNext(ValueExtKt.getValueT(this.portMounts));
        }
        lock.unlock();
    }

    @Override
    public BehaviorSubject<OptionalValue<IsobaricDimensions>> getPortsObservable() {
        return secondaryParams;
    }

    /**
     * Returns the first section, in index order, holding an element whose id matches, together
     * with that element. An isobaric box is matched by its speaker's id and replaced by that
     * speaker, so for a box in section 1 holding speaker s1, lookupFace("s1") gives (1, s1). Gives
     * null when nothing matches.
     */
    @Override
    public kotlin.Pair<Integer, TypedElement> lookupFace(String id) {
        lock.lock();
        try {
            List sections = ValueExtKt.getValueT(getMountsInfo());
            int size = sections.size();
            IsobaricBox isobaric = null;
            for (int i = 0; i < size; i++) {
                // An isobaric box is found by the id of the speaker it holds
                Object found = null;
                for (Object item : (Iterable) sections.get(i)) {
                    Element element = (Element) item;
                    IsobaricBox isobaricBox = element instanceof IsobaricBox ? (IsobaricBox) element : null;
                    Element inner;
                    String elementId;
                    // A box without a speaker falls back to its own id below.
                    if (isobaricBox != null && (inner = isobaricBox.getSpeaker()) != null) {
                        elementId = inner.getId();
                    } else {
                        elementId = null;
                    }
                    if (elementId == null) {
                        elementId = element.getId();
                    }
                    if (Intrinsics.areEqual(elementId, id)) {
                        found = item;
                        break;
                    }
                }
                // A match that is not a TypedElement is passed over and the search goes on in the
                // next section.
                TypedElement typed = found instanceof TypedElement ? (TypedElement) found : null;
                if (typed != null) {
                    Integer index = i;
                    if (typed instanceof IsobaricBox) {
                        isobaric = (IsobaricBox) typed;
                    }
                    if (isobaric != null) {
                        Speaker speaker = isobaric.getSpeaker();
                        if (speaker != null) {
                            typed = speaker;
                        }
                    }
                    return new kotlin.Pair<>(index, typed);
                }
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public BehaviorSubject<List<Vector2D>> getShapesObservable() {
        return points;
    }

    @Override
    public List<BehaviorSubject<Double>> getDoubleList() {
        return widths;
    }

    @Override
    public BehaviorSubject<Double> getWidthObservable() {
        return depth;
    }

    @Override
    public BehaviorSubject<Double> getOffset() {
        return height;
    }

    /**
     * Returns an empty list here, so simple attributes built in this class carry no bulkheads.
     */
    public List<Double> computeBulkheadMaterials(double bulkheadDepth, List<Vector2D> points, double extrusion, Plane bulkHeadCutset, List<Double> bulkheadMaterials) {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Valid only when present with a positive distance.
     */
    public final boolean isSecondaryValid(IsobaricDimensions secondary) {
        return secondary != null && secondary.getDistance() > 0.0;
    }

    /**
     * Width and height must be positive; with the isobaric layout the secondary dimensions must
     * also have a positive distance, while other layouts ignore them.
     */
    public final boolean isBoxValid(BoxDimensions boxDims, IsobaricDimensions secondary) {
        return boxDims != null && boxDims.getWidth() > 0.0 && boxDims.getHeight() > 0.0
                && (boxDims.getConfig() == ChamberLayout2.isobaric ? isSecondaryValid(secondary) : true);
    }

    @Override
    public BehaviorSubject<Boolean> isValid() {
        return lockVB;
    }

    /**
     * Returns an empty list here, so each passive rebuild publishes no passive mounts.
     */
    public List<PassiveDriver> buildPassiveMounts(List<Integer> counts) {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public final int getCount() {
        return count;
    }

    /**
     * Fits the ports of one section to the requested count: 3 existing and a count of 1 keep the
     * first, while 1 existing and a count of 3 add two new rounded ports with random UUID ids, no
     * duct and zero sizes.
     */
    public final List<PortedEnclosure> portMountsFor(int section, int portCount, MountType type) {
        Iterable ports = (Iterable) ValueExtKt.getValueT(this.portMounts);
        Collection matching = new ArrayList<>();
        for (Object item : ports) {
            if (((PortedEnclosure) item).getSection() == section) {
                matching.add(item);
            }
        }
        List list = kotlin.collections.CollectionsKt.toMutableList(matching);
        int size = list.size();
        if (size != portCount) {
            if (size > portCount) {
                ListExtKt.removeLast(list, size - portCount);
            } else {
                int missing = portCount - size;
                for (int added = 0; added < missing; added++) {
                    String id = UUID.randomUUID().toString();
                    list.add(new PortedEnclosure(id, section, EdgeShape.rounded, DuctType.none, 0.0, 0.0, 0.0, 0.0, 0.0));
                }
            }
        }
        return list;
    }

    /**
     * Updates the mount with this id in each of the four lists and re-emits every list that held
     * it, so an id found in several lists is moved in all of them; section -1 marks it unmounted.
     */
    @Override
    public void addPort(String id, int section, double x, double y) {
        lock.lock();
        Driver speaker = null;
        for (SpeakerEnclosure candidate : ValueExtKt.getValueT(this.speakerMounts)) {
            if (Intrinsics.areEqual(candidate.getId(), id)) {
                speaker = candidate;
                break;
            }
        }
        if (speaker != null) {
            speaker.setFaceId(section);
            speaker.setX(x);
            speaker.setY(y);
            speaker.setMounted(section != -1);
            this.speakerMounts.onNext(ValueExtKt.getValueT(this.speakerMounts));
        }
        Driver port = null;
        for (PortedEnclosure candidate : ValueExtKt.getValueT(this.portMounts)) {
            if (Intrinsics.areEqual(candidate.getId(), id)) {
                port = candidate;
                break;
            }
        }
        if (port != null) {
            port.setFaceId(section);
            port.setX(x);
            port.setY(y);
            port.setMounted(section != -1);
            this.portMounts.onNext(ValueExtKt.getValueT(this.portMounts));
        }
        Driver passive = null;
        for (PassiveDriver candidate : ValueExtKt.getValueT(this.passiveMounts)) {
            if (Intrinsics.areEqual(candidate.getId(), id)) {
                passive = candidate;
                break;
            }
        }
        if (passive != null) {
            passive.setFaceId(section);
            passive.setX(x);
            passive.setY(y);
            passive.setMounted(section != -1);
            this.passiveMounts.onNext(ValueExtKt.getValueT(this.passiveMounts));
        }
        Driver other = null;
        for (Driver candidate : ValueExtKt.getValueT(this.otherMounts)) {
            if (Intrinsics.areEqual(candidate.getId(), id)) {
                other = candidate;
                break;
            }
        }
        if (other != null) {
            other.setFaceId(section);
            other.setX(x);
            other.setY(y);
            other.setMounted(section != -1);
            this.otherMounts.onNext(ValueExtKt.getValueT(this.otherMounts));
        }
        lock.unlock();
    }

    public final ReentrantLock getLock() {
        return lock;
    }

    /**
     * Returns an empty list here, so each port rebuild publishes no port mounts.
     */
    public List<PortedEnclosure> buildPorts(List<Integer> counts) {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public List<SpeakerEnclosure> buildSpeakers(int speakerCount) {
        throw null;
    }

    public boolean isBoxReady(BoxDimensions boxDims, IsobaricDimensions secondary, List<PortDimensions> ports, List<PassiveDimensions> passives) {
        throw null;
    }

    public void applyAddVolumes(List<ProjectAddVolume> list) {
        throw null;
    }

    public void assignMountsToDims(List<PassiveDriver> mounts, List<PassiveDimensions> dims) {
    }

    public void applyPortDims(List<PortedEnclosure> mounts, List<PortDimensions> dims) {
    }

    public void applySpeakerMounts(List<SpeakerEnclosure> speakers, BoxDimensions boxDims, IsobaricDimensions secondary, boolean open) {
        throw null;
    }

    public BoxMaterials computeFromMounts(int volumeCount, int pointCount, double height, int sectionCount, List<? extends Driver> mounts) {
        throw null;
    }

    // The names the box models below reach these subjects by: the mounts per chamber, the
    // volumes, the speaker mounts and the per-chamber volume subjects.
    public final BehaviorSubject<List<List<Element>>> getRxMountsInfo() {
        return getMountsInfo();
    }

    public final BehaviorSubject<List<Double>> getRxVolumes() {
        return getVolumes();
    }

    public final BehaviorSubject<List<SpeakerEnclosure>> getRxSpeakerMounts() {
        return getSpeakerMounts();
    }

    public final List<BehaviorSubject<Double>> getRxVB() {
        return getDoubleList();
    }

    public final BehaviorSubject<List<PortedEnclosure>> getRxPortMounts() {
        return getPortMounts();
    }

    public final BehaviorSubject<List<PassiveDriver>> getRxPassiveMounts() {
        return getPassiveMounts();
    }

    public final BehaviorSubject<List<Vector2D>> getRxPoints() {
        return getShapesObservable();
    }

    public final int getChamberCount() {
        return getCount();
    }

    // The names the box models call the checks and the port builder by.
    public final boolean isBoxDimsValid(BoxDimensions boxDims, IsobaricDimensions secondary) {
        return isBoxValid(boxDims, secondary);
    }

    public final boolean allDimsValid(List<PortDimensions> dims) {
        return isPortDimsValid(dims);
    }

    public final boolean arePortDimsValid(List<PortDimensions> dims) {
        return isPortDimsValid(dims);
    }

    public final boolean fitsPassiveDims(List<PassiveDimensions> dims) {
        return isPassiveDimsValid(dims);
    }

    /**
     * Delegates to portMountsFor under the name the box models call.
     */
    public final List<PortedEnclosure> buildVolumeTriple(int section, int portCount, MountType type) {
        return portMountsFor(section, portCount, type);
    }

    /**
     * Holds no state; only the static companion instance is created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
