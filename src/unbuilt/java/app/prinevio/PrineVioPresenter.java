package app.prinevio;

import app.geometry.ToleranceKt;
import app.geometry.Vector2D;
import app.acoustics.design.chamber.layout.PrineVio;
import app.chamber.layout.PrineVioAttrs;
import app.chamber.layout.BoxSizesExtruder;
import app.chamber.layout.BoxSizesExtruderAttrs;
import app.chamber.layout.BoxSizesSimple;
import app.chamber.layout.BoxSizesSimpleAttrs;
import app.acoustics.design.chamber.layout.Chamber;
import app.chamber.layout.ChamberConfigException;
import app.chamber.layout.ChamberSpec;
import app.chamber.layout.elements.BraceElement;
import app.chamber.layout.elements.Element;
import app.chamber.layout.elements.IsobaricBox;
import app.acoustics.design.chamber.layout.element.Speaker;
import app.chamber.layout.elements.TypedElement;
import app.numeric.DoubleUtils;
import app.model2.ProjectAddVolume;
import app.acoustics.design.project.mount.BraceMount;
import app.graph.types.Dimension;
import app.graph.types.Driver;
import app.graph.types.DuctType;
import app.graph.types.EdgeShape;
import app.graph.types.MountType;
import app.graph.types.PassiveDriver;
import app.graph.types.Plane;
import app.graph.types.PortedEnclosure;
import app.acoustics.design.project.mount.SpeakerConfig;
import app.acoustics.design.project.mount.SpeakerEnclosure;

import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.util.DisposableExtKt;
import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import e.a.a.b.e_2;
import e.a.a.b.h_2;
import e.a.a.j.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.a0;
import kotlin.c0.g_2;
import kotlin.h0.d.k;
import kotlin.j0.f_2;
import kotlin.o;

public class PrineVioPresenter implements EnclosureModel {
    public static final Companion companion = new Companion(null);
    private static final h_2 scheduler = e.a.a.i.a_2.a();
    private final ReentrantLock lock = new ReentrantLock();
    private final a_2<Boolean> allMountParams;
    private final a_2<OptionalValue<ChamberConfigException>> errors;
    private final a_2<OptionalValue<BoxDimensions>> boxes;
    private final a_2<OptionalValue<IsobaricDimensions>> secondaryParams;
    private final a_2<Boolean> mountOpen;
    private final a_2<List<ProjectAddVolume>> addVolumes;
    private final a_2<List<SpeakerEnclosure>> speakerMounts;
    private final a_2<List<PortedEnclosure>> portMounts;
    private final a_2<List<PassiveDriver>> passiveMounts;
    private final a_2<List<Driver>> otherMounts;
    private final a_2<List<Driver>> mounts;
    private final a_2<List<List<Element>>> mountsInfo;
    private final a_2<Integer> speakersCount;
    private final List<a_2<Double>> widths;
    private final a_2<Boolean> lockVB;
    private final a_2<List<Vector2D>> points;
    private final a_2<Double> depth;
    private final a_2<List<Integer>> counts;
    private final a_2<List<Double>> volumes;
    private final a_2<Dimension> widthMode;
    private final a_2<Plane> cutset;
    private final a_2<Double> extension;
    private final a_2<Double> height;
    private final a_2<Integer> sectionCount;
    private final a_2<OptionalValue<BoxMaterials>> materials;
    private final a_2<OptionalValue<BoxCovers>> overrides;
    private final a_2<OptionalValue<BoxSizesExtruderAttrs>> extruderAttr;
    private final a_2<OptionalValue<BoxSizesSimpleAttrs>> simpleAttr;
    private final a_2<OptionalValue<ChamberSpec>> box;
    private final e.a.a.c.a_2 subscriptions;
    private final e.a.a.c.a_2 boxSubscriptions;
    private final int count;
    private final List<a_2<Integer>> portCounts;
    private final List<a_2<OptionalValue<PortDimensions>>> portDims;
    private final List<a_2<Integer>> passiveCounts;
    private final List<a_2<OptionalValue<PassiveDimensions>>> passiveDims;

    public PrineVioPresenter(int count, int portCount, int passiveCount) {
        Boolean falseValue = Boolean.FALSE;
        this.allMountParams = a_2.u0(falseValue);
        errors = a_2.u0(OptionalValue.of(null));
        boxes = a_2.u0(OptionalValue.of(null));
        secondaryParams = a_2.u0(OptionalValue.of(null));
        mountOpen = a_2.u0(falseValue);
        addVolumes = a_2.u0(kotlin.c0.m.e());
        this.speakerMounts = a_2.u0(kotlin.c0.m.e());
        this.portMounts = a_2.u0(kotlin.c0.m.e());
        this.passiveMounts = a_2.u0(kotlin.c0.m.e());
        otherMounts = a_2.u0(kotlin.c0.m.e());
        mounts = a_2.u0(kotlin.c0.m.e());
        mountsInfo = a_2.u0(kotlin.c0.m.e());
        Integer zero = 0;
        speakersCount = a_2.u0(zero);
        a_2[] widthSubjects = new a_2[2];
        Double zeroDouble = 0.0;
        widthSubjects[0] = a_2.u0(zeroDouble);
        widthSubjects[1] = a_2.u0(zeroDouble);
        widths = kotlin.c0.m.h(widthSubjects);
        // lockVB starts as true, so the extruder mode is set up first.
        lockVB = a_2.u0(Boolean.TRUE);
        points = a_2.u0(kotlin.c0.m.e());
        depth = a_2.u0(zeroDouble);
        counts = a_2.u0(kotlin.c0.m.e());
        volumes = a_2.u0(kotlin.c0.m.e());
        widthMode = a_2.u0(Dimension.width);
        cutset = a_2.u0(Plane.YZ);
        extension = a_2.u0(zeroDouble);
        height = a_2.u0(zeroDouble);
        sectionCount = a_2.u0(1);
        materials = a_2.u0(OptionalValue.of(null));
        overrides = a_2.u0(OptionalValue.of(null));
        extruderAttr = a_2.u0(OptionalValue.of(null));
        simpleAttr = a_2.u0(OptionalValue.of(null));
        box = a_2.u0(OptionalValue.of(null));
        subscriptions = new e.a.a.c.a_2();
        boxSubscriptions = new e.a.a.c.a_2();
        this.count = count;
        // One count holder and one dimension holder is created per port slot, and the same is done
        // for passive slots. The list sizes are fixed here for the presenter's lifetime.
        Iterable portRange = f_2.f(0, portCount);
        ArrayList portCountList = new ArrayList<>(kotlin.c0.m.o(portRange, 10));
        Iterator portIterator = portRange.iterator();
        while (portIterator.hasNext()) {
            ((kotlin.c0.e0) portIterator).b();
            portCountList.add(a_2.u0(zero));
        }
        portCounts = portCountList;
        Iterable portDimsRange = f_2.f(0, portCount);
        ArrayList portDimsList = new ArrayList<>(kotlin.c0.m.o(portDimsRange, 10));
        Iterator portDimsIterator = portDimsRange.iterator();
        while (portDimsIterator.hasNext()) {
            ((kotlin.c0.e0) portDimsIterator).b();
            portDimsList.add(a_2.u0(OptionalValue.of(null)));
        }
        this.portDims = portDimsList;
        Iterable passiveRange = f_2.f(0, passiveCount);
        ArrayList passiveCountList = new ArrayList<>(kotlin.c0.m.o(passiveRange, 10));
        Iterator passiveIterator = passiveRange.iterator();
        while (passiveIterator.hasNext()) {
            ((kotlin.c0.e0) passiveIterator).b();
            passiveCountList.add(a_2.u0(zero));
        }
        passiveCounts = passiveCountList;
        Iterable passiveDimsRange = f_2.f(0, passiveCount);
        ArrayList passiveDimsList = new ArrayList<>(kotlin.c0.m.o(passiveDimsRange, 10));
        Iterator passiveDimsIterator = passiveDimsRange.iterator();
        while (passiveDimsIterator.hasNext()) {
            ((kotlin.c0.e0) passiveDimsIterator).b();
            passiveDimsList.add(a_2.u0(OptionalValue.of(null)));
        }
        passiveDims = passiveDimsList;
        // volumes starts with one zero per section and mountsInfo with one element list per
        // section, so both have count entries from the start.
        Iterable sectionRange = f_2.f(0, count);
        List<Double> initialVolumes = new ArrayList<>(kotlin.c0.m.o(sectionRange, 10));
        Iterator sectionIterator = sectionRange.iterator();
        while (sectionIterator.hasNext()) {
            ((kotlin.c0.e0) sectionIterator).b();
            initialVolumes.add(zeroDouble);
        }
        volumes.e(initialVolumes);
        getMountsInfo().e(ListExtKt.createList(count, EmptyElements.INSTANCE));
        // Speaker mounts are built only for a positive speaker count.
        e_2<Integer> positiveSpeakersCount = getSpeakersCount().F(value -> isPositive(value));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        e_2<Integer> debouncedSpeakersCount = positiveSpeakersCount.u(200L, unit);
        h_2 scheduler = PrineVioPresenter.scheduler;
        PrineVioPresenter self = this;
        e_2 speakerMountsSource = debouncedSpeakersCount.T(scheduler).i0(value -> scheduleSpeakerBuild(self, value));
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(speakerMountsSource, this.speakerMounts), getSubscriptions());
        e_2 allMountsSource = e_2.m(this.speakerMounts, this.portMounts, this.passiveMounts, otherMounts,
                (speakers, ports, passives, others) -> concatMounts(speakers, ports, passives, others));
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(allMountsSource, getMounts()), getSubscriptions());
        // Speaker dimensions are applied only once both box dimensions and secondary parameters
        // are present. This holds even for configs that do not use the secondary.
        e.a.a.c.c_2 speakerDimsDisposable = e_2.m(this.speakerMounts, getBoxes().F(value -> hasBox(value)),
                getSecondaryParams().F(value -> hasSecondary(value)), getMountOpen(),
                (speakers, boxDims, secondary, open) -> applySpeakerDims(self, speakers, boxDims, secondary, open))
                .h0(scheduler).c0();
        DisposableExtKt.addTo(speakerDimsDisposable, getSubscriptions());
        // Port mounts are rebuilt only when every port slot has a positive count, and port
        // dimensions are applied only when every slot has a value.
        e_2 portMountsSource = e_2.p(getPortCounts(), values -> toPortCountsList(values))
                .F(values -> allPortCountsPositive(values)).u(200L, unit).T(scheduler)
                .i0(values -> schedulePortBuild(self, values));
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(portMountsSource, this.portMounts), getSubscriptions());
        e.a.a.c.c_2 portDimsDisposable = e_2.o(this.portMounts,
                e_2.p(getPortDims(), values -> toPortDimsList(values)).F(values -> allPortsPresent(values)),
                (ports, dims) -> applyPortDims(self, ports, dims)).h0(scheduler).c0();
        DisposableExtKt.addTo(portDimsDisposable, getSubscriptions());
        e_2 passiveMountsSource = e_2.p(getPassiveCounts(), values -> toPassiveCountsList(values))
                .F(values -> allPassiveCountsPositive(values)).u(200L, unit).T(scheduler)
                .i0(values -> schedulePassiveBuild(self, values));
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(passiveMountsSource, this.passiveMounts), getSubscriptions());
        e.a.a.c.c_2 passiveDimsDisposable = e_2.o(this.passiveMounts,
                e_2.p(getPassiveDims(), values -> toPassiveDimsList(values)).F(values -> allPassivesPresent(values)),
                (passives, dims) -> applyPassiveDims(self, passives, dims)).h0(scheduler).c0();
        DisposableExtKt.addTo(passiveDimsDisposable, getSubscriptions());
        e.a.a.c.c_2 othersDisposable = otherMounts.T(scheduler).d0(value -> applyOthers(self, value));
        DisposableExtKt.addTo(othersDisposable, getSubscriptions());
        e.a.a.c.c_2 addVolumesDisposable = getAddVolumesObservable().T(scheduler).d0(value -> applyAddVolumes(self, value));
        DisposableExtKt.addTo(addVolumesDisposable, getSubscriptions());
        e_2 materialsSource = e_2.l(volumes, getPointsObservable(), getHeight(), getSectionCount(), getMounts(),
                (volumeList, pointList, heightValue, sections, mountList) -> materialsFrom(self, volumeList, pointList, heightValue, sections, mountList))
                .h0(scheduler);
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(materialsSource, materials), getSubscriptions());
        // With no port slots, or no passive slots, an empty list is supplied directly instead of
        // combining an empty set of sources.
        e_2 allParamsSource = e_2.m(getBoxes(), getSecondaryParams(),
                getPortDims().isEmpty() ? e_2.P(kotlin.c0.m.e()) : e_2.p(getPortDims(), values -> toPortDimsSnapshot(values)),
                getPassiveDims().isEmpty() ? e_2.P(kotlin.c0.m.e()) : e_2.p(getPassiveDims(), values -> toPassiveDimsSnapshot(values)),
                (boxDims, secondary, portDimList, passiveDimList) -> validateBox(self, boxDims, secondary, portDimList, passiveDimList))
                .h0(scheduler);
        DisposableExtKt.addTo(RxExtensionsKt.pipeTo(allParamsSource, getAllMountParams()), getSubscriptions());
        e.a.a.c.c_2 lockDisposable = getLockVB().u(300L, unit).T(scheduler).d0(value -> onLockVB(self, value));
        DisposableExtKt.addTo(lockDisposable, getSubscriptions());
    }

    private static void applyAddVolumes(PrineVioPresenter presenter, List list) {
        presenter.buildAddVolumes(list);
    }

    /**
     * Only the sizes of the volume and point lists are passed on, not their contents.
     */
    private static OptionalValue materialsFrom(PrineVioPresenter presenter, List volumes, List points, Double height, Integer sections, List mounts) {
        int volumeCount = volumes.size();
        int pointCount = points.size();
        double heightValue = height;
        int sectionValue = sections;
        return OptionalValue.of(presenter.createMaterials(volumeCount, pointCount, heightValue, sectionValue, mounts));
    }

    private static List toPortDimsSnapshot(Object[] values) {
        return g_2.R(values);
    }

    private static List toPassiveDimsSnapshot(Object[] values) {
        return g_2.R(values);
    }

    /**
     * An absent value comes through as null, and checkMountParams must accept null box, secondary,
     * port and passive entries.
     */
    private static Boolean validateBox(PrineVioPresenter presenter, OptionalValue boxDims, OptionalValue secondary, List portDims, List passiveDims) {
        BoxDimensions boxValue = (BoxDimensions) boxDims.get();
        IsobaricDimensions secondaryValue = (IsobaricDimensions) secondary.get();
        ArrayList<PortDimensions> ports = new ArrayList<>(kotlin.c0.m.o(portDims, 10));
        Iterator iterator = portDims.iterator();
        while (iterator.hasNext()) {
            ports.add((PortDimensions) ((OptionalValue) iterator.next()).get());
        }
        ArrayList<PassiveDimensions> passives = new ArrayList<>(kotlin.c0.m.o(passiveDims, 10));
        Iterator passiveIterator = passiveDims.iterator();
        while (passiveIterator.hasNext()) {
            passives.add((PassiveDimensions) ((OptionalValue) passiveIterator.next()).get());
        }
        return presenter.checkMountParams(boxValue, secondaryValue, ports, passives);
    }

    private static void onLockVB(PrineVioPresenter presenter, Boolean value) {
        presenter.changeLockVB(value);
    }

    private static boolean isPositive(Integer value) {
        return value.intValue() > 0;
    }

    private static e.a.a.b.f_2 scheduleSpeakerBuild(PrineVioPresenter presenter, Integer value) {
        return e.a.a.b.i_2.c(emitter -> emitSpeakers(presenter, value, emitter)).x();
    }

    private static List concatMounts(List speakers, List ports, List passives, List others) {
        List speakersAndPorts = kotlin.c0.m.l0(speakers, ports);
        List withPassives = kotlin.c0.m.l0(speakersAndPorts, passives);
        return kotlin.c0.m.l0(withPassives, others);
    }

    private static boolean hasBox(OptionalValue value) {
        return value.isPresent();
    }

    private static boolean hasSecondary(OptionalValue value) {
        return value.isPresent();
    }

    /**
     * Both values must be present, and requireNonNull throws otherwise.
     */
    private static a0 applySpeakerDims(PrineVioPresenter presenter, List speakers, OptionalValue boxDims, OptionalValue secondary, Boolean mountOpen) {
        BoxDimensions boxValue = (BoxDimensions) Objects.requireNonNull(boxDims.get());
        IsobaricDimensions secondaryValue = (IsobaricDimensions) Objects.requireNonNull(secondary.get());
        presenter.updateSpeakerMounts(speakers, boxValue, secondaryValue, mountOpen);
        return a0.a;
    }

    private static List toPortCountsList(Object[] values) {
        return g_2.R(values);
    }

    /**
     * An empty list counts as all positive.
     */
    private static boolean allPortCountsPositive(List list) {
        boolean allPositive = true;
        for (Object item : list) {
            int value = ((Number) item).intValue();
            allPositive = allPositive && value > 0;
        }
        return allPositive;
    }

    private static e.a.a.b.f_2 schedulePortBuild(PrineVioPresenter presenter, List list) {
        return e.a.a.b.i_2.c(emitter -> emitPorts(presenter, list, emitter)).x();
    }

    private static List toPortDimsList(Object[] values) {
        return g_2.R(values);
    }

    /**
     * An empty list counts as all present.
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
     * Switches the box pipelines between modes. true builds extruder attrs from points, depth,
     * counts, volumes, width mode, materials and cutset. false builds simple attrs from points,
     * depth, materials, cutset and extension, where extension is used as the bulkhead depth. Both
     * modes feed the same box holder, and all their pipelines are tracked in boxSubscriptions.
     */
    private final void changeLockVB(boolean value) {
        lock.lock();
        boxSubscriptions.d();
        if (value) {
            PrineVioPresenter self = this;
            e_2 attrsSource = e_2.j(getPointsObservable(), getDepthObservable(), getCountsObservable(), volumes, getWidthObservable(), materials, getCutsetObservable(),
                    (pointList, extrusion, extrusionIndices, volumeList, dimension, materialValue, cutsetValue) ->
                            extruderAttrFrom(self, pointList, extrusion, extrusionIndices, volumeList, dimension, materialValue, cutsetValue));
            TimeUnit unit = TimeUnit.MILLISECONDS;
            e_2 debouncedAttrs = attrsSource.u(100L, unit);
            DisposableExtKt.addTo(RxExtensionsKt.pipeTo(debouncedAttrs, extruderAttr), boxSubscriptions);
            e_2 boxSource = e_2.n(extruderAttr, getMountsInfo(), getCoversObservable(), (attrs, info, covers) -> tripleOfExtruder(attrs, info, covers))
                    .u(100L, unit).T(scheduler).Q(triple -> onExtruderSolved(self, triple));
            DisposableExtKt.addTo(RxExtensionsKt.pipeTo(boxSource, getBoxObservable()), boxSubscriptions);
        } else {
            PrineVioPresenter self = this;
            e_2 attrsSource = e_2.l(getPointsObservable(), getDepthObservable(), materials, getCutsetObservable(), getExtensionObservable(),
                    (pointList, extrusion, materialValue, cutsetValue, bulkheadDepth) ->
                            simpleAttrFrom(self, pointList, extrusion, materialValue, cutsetValue, bulkheadDepth));
            TimeUnit unit = TimeUnit.MILLISECONDS;
            e_2 debouncedAttrs = attrsSource.u(100L, unit);
            DisposableExtKt.addTo(RxExtensionsKt.pipeTo(debouncedAttrs, simpleAttr), boxSubscriptions);
            e_2 boxSource = e_2.n(simpleAttr, getMountsInfo(), getCoversObservable(), (attrs, info, covers) -> tripleOfSimple(attrs, info, covers))
                    .u(100L, unit).T(scheduler).Q(triple -> onSimpleSolved(self, triple));
            DisposableExtKt.addTo(RxExtensionsKt.pipeTo(boxSource, getBoxObservable()), boxSubscriptions);
        }
        lock.unlock();
    }

    private static a0 applyPortDims(PrineVioPresenter presenter, List ports, List dims) {
        ArrayList<PortDimensions> portDims = new ArrayList<>(kotlin.c0.m.o(dims, 10));
        Iterator iterator = dims.iterator();
        while (iterator.hasNext()) {
            portDims.add((PortDimensions) ((OptionalValue) iterator.next()).get());
        }
        presenter.updatePortMounts(ports, portDims);
        return a0.a;
    }

    private static OptionalValue extruderAttrFrom(PrineVioPresenter presenter, List points, Double extrusion, List extrusionIndices, List volumes,
            Dimension dimension, OptionalValue materials, Plane cutset) {
        double extrusionValue = extrusion;
        BoxMaterials materialsValue = (BoxMaterials) materials.get();
        return OptionalValue.of(presenter.extruderAttrFromPoints(points, extrusionValue, extrusionIndices, volumes, dimension, materialsValue, cutset));
    }

    private static void emitPorts(PrineVioPresenter presenter, List list, e.a.a.b.j_2 emitter) {
        emitter.a(presenter.buildPorts(list));
    }

    private static List toPassiveCountsList(Object[] values) {
        return g_2.R(values);
    }

    private static kotlin.v tripleOfExtruder(OptionalValue attrs, List info, OptionalValue covers) {
        return new kotlin.v<>(attrs, info, covers);
    }

    private static void emitPassives(PrineVioPresenter presenter, List list, e.a.a.b.j_2 emitter) {
        emitter.a(presenter.buildPassives(list));
    }

    private static boolean allPassiveCountsPositive(List list) {
        boolean allPositive = true;
        for (Object item : list) {
            int value = ((Number) item).intValue();
            allPositive = allPositive && value > 0;
        }
        return allPositive;
    }

    private static OptionalValue onExtruderSolved(PrineVioPresenter presenter, kotlin.v triple) {
        BoxSizesExtruderAttrs attrs = (BoxSizesExtruderAttrs) ((OptionalValue) triple.d()).get();
        Object info = triple.e();
        return OptionalValue.of(presenter.solveExtruder(attrs, (List) info, (BoxCovers) ((OptionalValue) triple.f()).get()));
    }

    private static void emitSpeakers(PrineVioPresenter presenter, Integer value, e.a.a.b.j_2 emitter) {
        emitter.a(presenter.buildSpeakers(value));
    }

    private static OptionalValue simpleAttrFrom(PrineVioPresenter presenter, List points, Double extrusion, OptionalValue materials, Plane cutset, Double bulkheadDepth) {
        double extrusionValue = extrusion;
        BoxMaterials materialsValue = (BoxMaterials) materials.get();
        return OptionalValue.of(presenter.simpleAttrFromPoints(points, extrusionValue, materialsValue, cutset, bulkheadDepth));
    }

    /**
     * Builds the chamber layout for the extruder mode. It returns null when attrs or covers are
     * missing, when the number of requested volumes differs from the number of sections in info,
     * or when the cover count differs from the face count of attrs. attrs itself is changed in
     * place: volumes, points and offsets are written back on every pass.
     */
    private final ChamberSpec solveExtruder(BoxSizesExtruderAttrs attrs, List<? extends List<? extends Element>> info, BoxCovers covers) {
        if (attrs != null && attrs.getVolumes().size() == info.size() && covers != null && covers.getCovers().size() == attrs.getFaces().size()) {
            List<Double> targetVolumes = attrs.getVolumes();
            // Each chamber also has to hold the volume of the elements mounted in it
            List volumesWithMounts = kotlin.c0.m.D0(attrs.getVolumes());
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
            while (true) {
                int nextIteration = iteration + 1;
                attrs.setVolumes(volumesWithMounts);
                BoxSizesExtruder sizes = new BoxSizesExtruder(attrs);
                PrineVioAttrs hosterAttrs = new PrineVioAttrs(volumesWithMounts.size(), sizes, info, covers.getCovers(), covers.getCoverThickness(), covers.getCoverMaterial());
                PrineVio hoster;
                try {
                    hoster = new PrineVio(hosterAttrs);
                    // Each successful construction clears the published error, so a later pass
                    // that throws leaves only the newest exception visible.
                    getErrors().e(OptionalValue.of(null));
                } catch (ChamberConfigException exception) {
                    getErrors().e(OptionalValue.of(exception));
                    return null;
                }
                int volumeCount = volumesWithMounts.size();
                boolean converged = true;
                for (int j = 0; j < volumeCount; j++) {
                    converged = converged && DoubleUtils.isClose(((Number) targetVolumes.get(j)).doubleValue(),
                            ((Number) hoster.getVolumes().get(j)).doubleValue() - ((Chamber) hoster.getChambers().get(j)).getMountsVolume(), 0.05);
                }
                if (converged) {
                    // iteration is the index of the pass that converged, so 0 means the first
                    // attempt already matched.
                    String message = "PrineVio: iterations count - " + iteration;
                    System.out.print(message);
                    return hoster;
                }
                // The next request is each target plus the mounts volume the solved chamber
                // reports, not the element sum used in the first pass. The solved points and
                // offsets are fed back, so the next pass starts from this geometry.
                volumesWithMounts = kotlin.c0.m.D0(targetVolumes);
                int targetCount = targetVolumes.size();
                for (int j = 0; j < targetCount; j++) {
                    volumesWithMounts.set(j, ((Number) volumesWithMounts.get(j)).doubleValue() + ((Chamber) hoster.getChambers().get(j)).getMountsVolume());
                }
                attrs.setPoints(sizes.getPoints());
                attrs.setOffsets(sizes.getOffsets());
                if (nextIteration >= 20) {
                    return null;
                }
                iteration = nextIteration;
            }
        }
        return null;
    }

    private static e.a.a.b.f_2 schedulePassiveBuild(PrineVioPresenter presenter, List list) {
        return e.a.a.b.i_2.c(emitter -> emitPassives(presenter, list, emitter)).x();
    }

    private static kotlin.v tripleOfSimple(OptionalValue attrs, List info, OptionalValue covers) {
        return new kotlin.v<>(attrs, info, covers);
    }

    private static List toPassiveDimsList(Object[] values) {
        return g_2.R(values);
    }

    private static OptionalValue onSimpleSolved(PrineVioPresenter presenter, kotlin.v triple) {
        BoxSizesSimpleAttrs attrs = (BoxSizesSimpleAttrs) ((OptionalValue) triple.d()).get();
        Object info = triple.e();
        return OptionalValue.of(presenter.solveSimple(attrs, (List) info, (BoxCovers) ((OptionalValue) triple.f()).get()));
    }

    /**
     * Extruder attrs need materials, exactly four extrusion indices, and every volume above the
     * geometry epsilon. An empty volume list passes the volume check. The base plane is always
     * Plane.YZ, and the given plane is used only as the bulkhead cutset.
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
     * Builds the chamber layout for the simple mode. The chamber count is the number of bulkheads
     * plus one, so an empty bulkhead list gives a single chamber. Every requested volume must be
     * strictly positive, and an empty volume list passes this check. Any failed precondition
     * returns null without touching the published error.
     */
    private final ChamberSpec solveSimple(BoxSizesSimpleAttrs attrs, List<? extends List<? extends Element>> info, BoxCovers covers) {
        PrineVio hoster = null;
        if (attrs != null && covers != null && covers.getCovers().size() == attrs.getFaces().size()) {
            boolean allPositive = true;
            for (Double volume : attrs.getVolumes()) {
                double value = volume;
                allPositive = allPositive && value > 0.0;
            }
            if (allPositive) {
                try {
                    BoxSizesSimple sizes = new BoxSizesSimple(attrs);
                    PrineVioAttrs hosterAttrs = new PrineVioAttrs(attrs.getBulkheads().size() + 1, sizes, info, covers.getCovers(), covers.getCoverThickness(), covers.getCoverMaterial());
                    PrineVio solved = new PrineVio(hosterAttrs);
                    getErrors().e(OptionalValue.of(null));
                    return solved;
                } catch (ChamberConfigException exception) {
                    getErrors().e(OptionalValue.of(exception));
                    return hoster;
                }
            }
            return hoster;
        }
        return hoster;
    }

    private static a0 applyPassiveDims(PrineVioPresenter presenter, List passives, List dims) {
        ArrayList<PassiveDimensions> passiveDims = new ArrayList<>(kotlin.c0.m.o(dims, 10));
        Iterator iterator = dims.iterator();
        while (iterator.hasNext()) {
            passiveDims.add((PassiveDimensions) ((OptionalValue) iterator.next()).get());
        }
        presenter.updatePassiveMounts(passives, passiveDims);
        return a0.a;
    }

    /**
     * Returns null when materials are missing. When bulkhead computation throws, the error is
     * published and null is returned, so the box is not solved from partial attrs.
     */
    private final BoxSizesSimpleAttrs simpleAttrFromPoints(List<Vector2D> list, double extrusion, BoxMaterials boxMaterials, Plane plane, double bulkheadDepth) {
        BoxSizesSimpleAttrs self = null;
        if (boxMaterials != null) {
            BoxSizesSimpleAttrs attrs = new BoxSizesSimpleAttrs(Plane.YZ, list, extrusion, boxMaterials.getWallMaterial(), boxMaterials.getBaffleMaterial(), boxMaterials.getInnerMaterial());
            attrs.setBulkheadMaterials(boxMaterials.getBulkheadMaterials());
            attrs.setBulkheadCutset(plane);
            try {
                attrs.setBulkheads(bulkheads(bulkheadDepth, list, extrusion, plane, boxMaterials.getBulkheadMaterials()));
                self = attrs;
            } catch (ChamberConfigException ex) {
                getErrors().e(OptionalValue.of(ex));
            }
        }
        return self;
    }

    /**
     * A null value is never complete. Rounded ports need length, width and depth above zero, and
     * rect ports also need height. Any other shape throws instead of returning false.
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
                    return dims.getLength() > 0.0 && dims.getHeight() > 0.0 && dims.getWidth() > 0.0 && dims.getDepth() > 0.0 ? true : complete;
                default:
                    throw new o();
            }
        }
        return complete;
    }

    private static void applyOthers(PrineVioPresenter presenter, List list) {
        presenter.buildOthers(list);
    }

    public a_2<Plane> getCutsetObservable() {
        return cutset;
    }

    public a_2<List<List<Element>>> getMountsInfo() {
        return mountsInfo;
    }

    public final a_2<List<PassiveDriver>> getPassiveMounts() {
        return passiveMounts;
    }

    public final a_2<List<PortedEnclosure>> getPortMounts() {
        return portMounts;
    }

    @Override
    public a_2<List<ProjectAddVolume>> getAddVolumesObservable() {
        return addVolumes;
    }

    public final a_2<List<SpeakerEnclosure>> getSpeakerMounts() {
        return speakerMounts;
    }

    public final a_2<List<Double>> getVolumes() {
        return volumes;
    }

    @Override
    public a_2<Dimension> getWidthObservable() {
        return widthMode;
    }

    @Override
    public a_2<OptionalValue<ChamberSpec>> getBoxObservable() {
        return box;
    }

    @Override
    public void updateOtherMount(Driver mount) {
        lock.lock();
        try {
            List list = kotlin.c0.m.D0((Collection) ValueExtKt.getValueT(this.otherMounts));
            int index = 0;
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (k.c(((Driver) iterator.next()).getId(), mount.getId())) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                list.set(index, mount);
            } else {
                list.add(mount);
            }
            this.otherMounts.e(list);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Rebuilds the section element lists from the given other mounts. Elements that are not typed
     * are always kept. Typed elements survive only with a non-null mount type that is not an other
     * type, so a typed element with a null type is dropped here. This keeps earlier brace elements
     * from piling up when this runs again.
     */
    public void buildOthers(List<? extends Driver> mounts) {
        lock.lock();
        try {
            // Keep the elements that are not built from other mounts, then add those built from the given mounts
            Iterable info = (Iterable) getMountsInfo().v0();
            ArrayList filtered = new ArrayList<>(kotlin.c0.m.o(info, 10));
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
            List sections = ListExtKt.toMutableLists(filtered);
            // Only brace mounts become elements, and every other type is skipped. A brace's
            // section must be a valid index into mountsInfo.
            for (Driver mount : mounts) {
                MountType type = mount.getType();
                switch (type) {
                    case brace:
                        {
                            BraceMount brace = (BraceMount) mount;
                            BraceElement element = new BraceElement(mount.getId(), mount.getName(), new Vector2D(mount.getX(), mount.getY()), brace.getLength(),
                                    brace.getWidth(), brace.getThickness(), brace.getAngle(), brace.getOffsetX(), brace.getOffsetY(), brace.getDepth());
                            ((List) sections.get(mount.getSection())).add(element);
                            continue;
                        }
                    default:
                        continue;
                }
            }
            getMountsInfo().e(sections);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void unmount(String id) {
        // Section -1 makes mount mark the element as unmounted and reset its position to 0,0.
        mount(id, -1, 0.0, 0.0);
    }

    @Override
    public a_2<Boolean> getAllMountParams() {
        return allMountParams;
    }

    @Override
    public a_2<Double> getDepthObservable() {
        return depth;
    }

    @Override
    public a_2<OptionalValue<BoxDimensions>> getBoxes() {
        return boxes;
    }

    @Override
    public void dispose() {
        getSubscriptions().g();
    }

    @Override
    public a_2<OptionalValue<BoxCovers>> getCoversObservable() {
        return overrides;
    }

    @Override
    public a_2<Boolean> getMountOpen() {
        return mountOpen;
    }

    @Override
    public a_2<OptionalValue<ChamberConfigException>> getErrors() {
        return errors;
    }

    /**
     * The four filters are independent, so a driver that matches more than one check ends up in
     * each matching list. Others are picked by mount type, not by class.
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
        this.speakerMounts.e(speakers);
        List<PortedEnclosure> ports = new ArrayList<>();
        for (Driver mount : mounts) {
            if (mount instanceof PortedEnclosure) {
                ports.add((PortedEnclosure) mount);
            }
        }
        this.portMounts.e(ports);
        List<PassiveDriver> passives = new ArrayList<>();
        for (Driver mount : mounts) {
            if (mount instanceof PassiveDriver) {
                passives.add((PassiveDriver) mount);
            }
        }
        this.passiveMounts.e(passives);
        List<Driver> others = new ArrayList<>();
        for (Driver mount : mounts) {
            if (mount.getType().isOther()) {
                others.add(mount);
            }
        }
        this.otherMounts.e(others);
        lock.unlock();
    }

    @Override
    public a_2<List<Integer>> getCountsObservable() {
        return counts;
    }

    /**
     * Every entry must be non-null with positive area and mass. An empty list is valid.
     */
    public final boolean isPassiveDimsValid(List<PassiveDimensions> dims) {
        boolean valid = true;
        for (PassiveDimensions dim : dims) {
            valid = valid && dim != null && dim.getArea() > 0.0 && dim.getMass() > 0.0;
        }
        return valid;
    }

    @Override
    public a_2<Integer> getSpeakersCount() {
        return speakersCount;
    }

    /**
     * Every entry must pass isPortDimsComplete. An empty list is valid.
     */
    public final boolean isPortDimsValid(List<PortDimensions> dims) {
        boolean valid = true;
        for (PortDimensions dim : dims) {
            valid = valid && isPortDimsComplete(dim);
        }
        return valid;
    }

    @Override
    public List<a_2<OptionalValue<PortDimensions>>> getPortDims() {
        return portDims;
    }

    @Override
    public e.a.a.c.a_2 getSubscriptions() {
        return subscriptions;
    }

    @Override
    public void clearMounts() {
        lock.lock();
        speakerMounts.e(kotlin.c0.m.e());
        portMounts.e(kotlin.c0.m.e());
        passiveMounts.e(kotlin.c0.m.e());
        otherMounts.e(kotlin.c0.m.e());
        lock.unlock();
    }

    @Override
    public List<a_2<OptionalValue<PassiveDimensions>>> getPassiveDims() {
        return passiveDims;
    }

    @Override
    public a_2<Integer> getSectionCount() {
        return sectionCount;
    }

    @Override
    public void removeOtherMount(String mountId) {
        lock.lock();
        try {
            List<Driver> list = kotlin.c0.m.D0(ValueExtKt.getValueT(this.otherMounts));
            kotlin.c0.m.z(list, mount -> k.c(mount.getId(), mountId));
            this.otherMounts.e(list);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public List<a_2<Integer>> getPortCounts() {
        return portCounts;
    }

    @Override
    public a_2<List<Driver>> getMounts() {
        return mounts;
    }

    @Override
    public List<a_2<Integer>> getPassiveCounts() {
        return passiveCounts;
    }

    @Override
    public void mountPort(String id, int section, int slot) {
        lock.lock();
        PortedEnclosure port = null;
        for (PortedEnclosure candidate : ValueExtKt.getValueT(this.portMounts)) {
            if (k.c(candidate.getId(), id)) {
                port = candidate;
                break;
            }
        }
        if (port != null) {
            port.setSection(section);
            port.setSlot(slot);
            port.setMounted(true);
            this.portMounts.e(ValueExtKt.getValueT(this.portMounts));
        }
        lock.unlock();
    }

    @Override
    public a_2<OptionalValue<IsobaricDimensions>> getSecondaryParams() {
        return secondaryParams;
    }

    /**
     * Sections are searched in index order, and the first typed match wins, returned with its
     * section index. An isobaric box matches on the id of the speaker it holds and yields that
     * speaker rather than the box. A match that is not a TypedElement does not end the search, and
     * the next section is tried. Returns null when nothing matches.
     */
    @Override
    public kotlin.q<Integer, TypedElement> findElement(String id) {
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
                    if (isobaricBox != null && (inner = isobaricBox.getSpeaker()) != null) {
                        elementId = inner.getId();
                    } else {
                        elementId = null;
                    }
                    if (elementId == null) {
                        elementId = element.getId();
                    }
                    if (k.c(elementId, id)) {
                        found = item;
                        break;
                    }
                }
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
                    return new kotlin.q<>(index, typed);
                }
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public a_2<List<Vector2D>> getPointsObservable() {
        return points;
    }

    @Override
    public List<a_2<Double>> getWidths() {
        return widths;
    }

    @Override
    public a_2<Double> getHeight() {
        return height;
    }

    @Override
    public a_2<Double> getExtensionObservable() {
        return extension;
    }

    public List<Double> bulkheads(double bulkheadDepth, List<Vector2D> points, double extrusion, Plane bulkHeadCutset, List<Double> bulkheadMaterials) {
        return kotlin.c0.m.e();
    }

    public final boolean isSecondaryValid(IsobaricDimensions secondary) {
        return secondary != null && secondary.getDistance() > 0.0;
    }

    /**
     * Width and height must be above zero. The isobaric config additionally needs a secondary with
     * a positive distance, while other configs ignore the secondary.
     */
    public final boolean isBoxValid(BoxDimensions boxDims, IsobaricDimensions secondary) {
        return boxDims != null && boxDims.getWidth() > 0.0 && boxDims.getHeight() > 0.0
                && (boxDims.getConfig() == SpeakerConfig.isobaric ? isSecondaryValid(secondary) : true);
    }

    @Override
    public a_2<Boolean> getLockVB() {
        return lockVB;
    }

    public List<PassiveDriver> buildPassives(List<Integer> counts) {
        return kotlin.c0.m.e();
    }

    public final int getCount() {
        return count;
    }

    /**
     * Keeps this section's ports in their current order and fits them to portCount. Surplus ports
     * are removed from the end: three existing ports with portCount 1 lose two. Missing ports are
     * added as new rounded ports with no duct, zero sizes and a random id: no existing ports with
     * portCount 2 adds two.
     */
    public final List<PortedEnclosure> portMountsFor(int section, int portCount, MountType type) {
        Iterable ports = (Iterable) ValueExtKt.getValueT(this.portMounts);
        Collection matching = new ArrayList<>();
        for (Object item : ports) {
            if (((PortedEnclosure) item).getSection() == section) {
                matching.add(item);
            }
        }
        List list = kotlin.c0.m.D0(matching);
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
     * The id is looked up in all four mount lists, and every list holding that id is updated.
     * Section -1 means unmounted: the mounted flag is derived from it, which is why unmount passes
     * -1. Each changed list is written back into its holder after its elements are modified in
     * place.
     */
    @Override
    public void mount(String id, int section, double x, double y) {
        lock.lock();
        Driver speaker = null;
        for (SpeakerEnclosure candidate : ValueExtKt.getValueT(this.speakerMounts)) {
            if (k.c(candidate.getId(), id)) {
                speaker = candidate;
                break;
            }
        }
        if (speaker != null) {
            speaker.setSection(section);
            speaker.setX(x);
            speaker.setY(y);
            speaker.setMounted(section != -1);
            this.speakerMounts.e(ValueExtKt.getValueT(this.speakerMounts));
        }
        Driver port = null;
        for (PortedEnclosure candidate : ValueExtKt.getValueT(this.portMounts)) {
            if (k.c(candidate.getId(), id)) {
                port = candidate;
                break;
            }
        }
        if (port != null) {
            port.setSection(section);
            port.setX(x);
            port.setY(y);
            port.setMounted(section != -1);
            this.portMounts.e(ValueExtKt.getValueT(this.portMounts));
        }
        Driver passive = null;
        for (PassiveDriver candidate : ValueExtKt.getValueT(this.passiveMounts)) {
            if (k.c(candidate.getId(), id)) {
                passive = candidate;
                break;
            }
        }
        if (passive != null) {
            passive.setSection(section);
            passive.setX(x);
            passive.setY(y);
            passive.setMounted(section != -1);
            this.passiveMounts.e(ValueExtKt.getValueT(this.passiveMounts));
        }
        Driver other = null;
        for (Driver candidate : ValueExtKt.getValueT(this.otherMounts)) {
            if (k.c(candidate.getId(), id)) {
                other = candidate;
                break;
            }
        }
        if (other != null) {
            other.setSection(section);
            other.setX(x);
            other.setY(y);
            other.setMounted(section != -1);
            this.otherMounts.e(ValueExtKt.getValueT(this.otherMounts));
        }
        lock.unlock();
    }

    public final ReentrantLock getLock() {
        return lock;
    }

    public List<PortedEnclosure> buildPorts(List<Integer> counts) {
        return kotlin.c0.m.e();
    }

    public List<SpeakerEnclosure> buildSpeakers(int speakerCount) {
        throw null;
    }

    public boolean checkMountParams(BoxDimensions boxDims, IsobaricDimensions secondary, List<PortDimensions> ports, List<PassiveDimensions> passives) {
        throw null;
    }

    public void buildAddVolumes(List<ProjectAddVolume> list) {
        throw null;
    }

    public void updatePassiveMounts(List<PassiveDriver> mounts, List<PassiveDimensions> dims) {
    }

    public void updatePortMounts(List<PortedEnclosure> mounts, List<PortDimensions> dims) {
    }

    public void updateSpeakerMounts(List<SpeakerEnclosure> speakers, BoxDimensions boxDims, IsobaricDimensions secondary, boolean open) {
        throw null;
    }

    public BoxMaterials createMaterials(int volumeCount, int pointCount, double height, int sectionCount, List<? extends Driver> mounts) {
        throw null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.h0.d.g_2 marker) {
            this();
        }
    }
}
