/*
 * Shared mount logic for box layouts built on PrineVioPresenter. The constructor keeps rxVolumes
 * filled with the first rxVB value repeated once per chamber, buildSpeakers resizes the speaker
 * mount list, and applyAddVolumes and applySpeakerMounts rebuild the per-chamber element lists
 * held in rxMountsInfo. Each rebuild reads the current rxMountsInfo value, drops the element kind
 * it owns, adds fresh elements for the given mounts by chamber and publishes the result with
 * onNext, so elements of other kinds survive. These mutating methods hold getLock() until their
 * finally block. computeFromMounts derives BoxMaterials from its arguments alone and touches no
 * shared state.
 */
package app.prinevio;

import app.chamber.layout.elements.Element;
import app.chamber.layout.elements.FixedVolumeElement;
import app.chamber.layout.elements.IsobaricBox;
import app.chamber.layout.elements.Speaker;
import app.chamber.layout.elements.TypedElement;
import app.model2.ProjectAddVolume;
import app.graph.types.ChamberLayout2;
import app.graph.types.DriveType;
import app.graph.types.Driver;
import app.graph.types.MountType;
import app.graph.types.SpeakerEnclosure;

import com.ralderia.classes.util.BindingsKt;
import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public class BaseMountLayout extends PrineVioPresenter {
    public BaseMountLayout(int size, int mSpeakerCount, int mPortCount) {
        super(size, mSpeakerCount, mPortCount);
        // rxVB[0] is cast to a BehaviorSubject of Double, and each value it emits is mapped to one
        // copy per chamber.
        Observable mapped = ((BehaviorSubject) getRxVB().get(0)).map((Function<Double, List>) d -> repeatValue(size, d));
        Intrinsics.checkNotNullExpressionValue(mapped, "rxVB[0]\n                \u2026til chambers).map { v } }");
        BehaviorSubject volumes = getRxVolumes();
        Intrinsics.checkNotNullExpressionValue(volumes, "rxVolumes");
        // bindToSubject routes the mapped lists into rxVolumes, and evaluate registers that
        // subscription with getDisposable().
        RxExtensionsKt.evaluate(BindingsKt.bindToSubject(mapped, volumes), getDisposable());
    }

    /**
     * Builds a list holding d once for each index in 0 until chambers. For example, chambers 3 and
     * d 2.5 give [2.5, 2.5, 2.5], while chambers 0 or less give an empty list.
     */
    private static final List repeatValue(int chambers, Double d) {
        Iterable ranges = RangesKt.until(0, chambers);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ranges, 10));
        for (Object index : ranges) {
            list.add(d);
        }
        return list;
    }

    /**
     * Returns a resized mutable copy of the current speaker mounts without publishing it, so
     * rxSpeakerMounts itself stays unchanged. Surplus mounts are removed with dropFirst, and
     * missing ones are appended with fresh random ids.
     */
    @Override
    public List<SpeakerEnclosure> buildSpeakers(int count) {
        getLock().lock();
        List list;
        try {
            BehaviorSubject<List<SpeakerEnclosure>> speakerMounts = getRxSpeakerMounts();
            Intrinsics.checkNotNullExpressionValue(speakerMounts, "rxSpeakerMounts");
            Object value = ValueExtKt.getValueT(speakerMounts);
            Intrinsics.checkNotNullExpressionValue(value, "rxSpeakerMounts.valueT");
            list = CollectionsKt.toMutableList((Collection) value);
            int size = list.size();
            if (size != count) {
                if (size > count) {
                    ListExtKt.dropFirst(list, size - count);
                } else {
                    int missing = count - size;
                    // New chamber numbers continue from the old size. For example, size 1, count 4
                    // and getCount() 2 give chambers 1, 0 and 1; a getCount() of 0 throws
                    // ArithmeticException.
                    for (int index = 0; index < missing; index++) {
                        String id = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
                        // new speakers are spread over the chambers in turn
                        int chamber = (index + size) % getCount();
                        list.add(new SpeakerEnclosure(id, chamber));
                    }
                }
            }
            // The old and new counts are written with print, so no line break follows.
            String message = "SPEAKERS OLD: " + size + "; NEW: " + count;
            System.out.print(message);
        } finally {
            getLock().unlock();
        }
        return list;
    }

    /**
     * Readiness here depends only on the box and isobaric dimensions. The port and passive lists
     * must be non-null but are not inspected; VentedBoxModel adds its own port check on top.
     */
    @Override
    public boolean isBoxReady(BoxDimensions b, IsobaricDimensions w, List<PortDimensions> portDims,
            List<PassiveDimensions> passiveDims) {
        Intrinsics.checkNotNullParameter(portDims, "portDims");
        Intrinsics.checkNotNullParameter(passiveDims, "passiveDims");
        return isBoxDimsValid(b, w);
    }

    /**
     * Replaces every FixedVolumeElement in rxMountsInfo with one element per add-volume mount,
     * sized volume × count, so repeated calls do not pile up old volumes.
     */
    @Override
    public void applyAddVolumes(List<ProjectAddVolume> mounts) {
        Intrinsics.checkNotNullParameter(mounts, "mounts");
        getLock().lock();
        try {
            BehaviorSubject<List<List<Element>>> mountsInfo = getRxMountsInfo();
            Intrinsics.checkNotNullExpressionValue(mountsInfo, "rxMountsInfo");
            Object value = ValueExtKt.getValueT(mountsInfo);
            Intrinsics.checkNotNullExpressionValue(value, "rxMountsInfo.valueT");
            Iterable chambers = (Iterable) value;
            ArrayList filtered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chambers, 10));
            Iterator iterator = chambers.iterator();
            while (iterator.hasNext()) {
                Iterable chamberElements = (List) iterator.next();
                Collection kept = new ArrayList<>();
                for (Object element : chamberElements) {
                    if (!(element instanceof FixedVolumeElement)) {
                        kept.add(element);
                    }
                }
                filtered.add(kept);
            }
            // The code treats result as one mutable element list per chamber, indexed by chamber
            // number.
            List result = ListExtKt.flattenLists(filtered);
            int size = result.size();
            // Mounts whose chamber falls outside 0 until the chamber count are skipped. For
            // example, a mount in chamber 1 with volume 0.5 and count 4 adds
            // FixedVolumeElement(2.0) to chamber 1, and two mounts in the same chamber add two
            // separate elements.
            for (int chamber = 0; chamber < size; chamber++) {
                int mountCount = mounts.size();
                for (int index = 0; index < mountCount; index++) {
                    if (mounts.get(index).getChamber() == chamber) {
                        List chamberElements = (List) result.get(chamber);
                        double volume = mounts.get(index).getVolume();
                        double count = mounts.get(index).getCount();
                        chamberElements.add(new FixedVolumeElement(volume * count));
                    }
                }
            }
            // Publishing the rebuilt list is what lets rxMountsInfo subscribers see the change;
            // the lock is still held at this point.
            getRxMountsInfo().onNext(result);
        } finally {
            getLock().unlock();
        }
    }

    /**
     * Removes every TypedElement that reports isSpeakerOrBox, keeping untyped elements and other
     * kinds, then adds speaker elements for the given mounts chamber by chamber.
     */
    @Override
    public void applySpeakerMounts(List<SpeakerEnclosure> mounts, BoxDimensions dims, IsobaricDimensions isobaric,
            boolean hasThickEdge) {
        Intrinsics.checkNotNullParameter(mounts, "mounts");
        Intrinsics.checkNotNullParameter(dims, "dims");
        Intrinsics.checkNotNullParameter(isobaric, "isobaric");
        getLock().lock();
        try {
            BehaviorSubject<List<List<Element>>> mountsInfo = getRxMountsInfo();
            Intrinsics.checkNotNullExpressionValue(mountsInfo, "rxMountsInfo");
            Object value = ValueExtKt.getValueT(mountsInfo);
            Intrinsics.checkNotNullExpressionValue(value, "rxMountsInfo.valueT");
            Iterable chambers = (Iterable) value;
            ArrayList filtered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chambers, 10));
            Iterator iterator = chambers.iterator();
            while (iterator.hasNext()) {
                Iterable chamberElements = (List) iterator.next();
                Collection kept = new ArrayList<>();
                for (Object element : chamberElements) {
                    TypedElement typed;
                    if (element instanceof TypedElement) {
                        typed = (TypedElement) element;
                    } else {
                        typed = null;
                    }
                    if (typed == null || !typed.isSpeakerOrBox()) {
                        kept.add(element);
                    }
                }
                filtered.add(kept);
            }
            List result = ListExtKt.flattenLists(filtered);
            int size = result.size();
            for (int chamber = 0; chamber < size; chamber++) {
                int mountCount = mounts.size();
                if (mountCount > 0) {
                    // push-pull speakers alternate their polarity within a chamber
                    boolean positive = hasThickEdge;
                    for (int index = 0; index < mountCount; index++) {
                        Driver mount = mounts.get(index);
                        if (mount.getChamber() != chamber) {
                            continue;
                        }
                        // Outside the isobaric layout, each mount becomes a Speaker whose polarity
                        // flag starts at hasThickEdge in every chamber and flips after each
                        // speaker only for pushPull. Three mounts in one chamber with hasThickEdge
                        // true therefore get true, false, true; other drive types keep
                        // hasThickEdge for all of them.
                        if (dims.getType() != ChamberLayout2.isobaric) {
                            List chamberElements = (List) result.get(chamber);
                            chamberElements.add(new Speaker(mount.getId(), mount.getIndex(), mount.getVolume(),
                                    mount.getPosition(), dims.getCutOut(), dims.getDepth(), dims.getMagnetDiam(),
                                    positive, dims.getDv(), false, 512, null));
                            if (dims.getSubType() == DriveType.pushPull) {
                                positive ^= true;
                            }
                            continue;
                        }
                        // In the isobaric layout the speaker keeps hasThickEdge and is not added
                        // to the chamber directly; the IsobaricBox added next holds it.
                        Speaker speaker = new Speaker(mount.getId(), mount.getIndex(), mount.getVolume(),
                                mount.getPosition(), dims.getCutOut(), dims.getDepth(), dims.getMagnetDiam(),
                                hasThickEdge, dims.getDv(), false, 512, null);
                        DriveType subType = dims.getSubType();
                        DriveType pushPull = DriveType.pushPull;
                        // For pushPull, a copy of the speaker with the inverted hasThickEdge flag
                        // is added ahead of the box. The box id is the mount id with -iso
                        // appended, and the box carries the speaker's number, the isobaric length,
                        // pLen and thickness, and whether the drive is pushPull.
                        if (subType == pushPull) {
                            ((List) result.get(chamber))
                                    .add(Speaker.copy$default(speaker, null, null, null, null, null, null, null,
                                    Boolean.valueOf(!hasThickEdge), null, null, 895, null));
                        }
                        ((List) result.get(chamber))
                                .add(new IsobaricBox(mount.getId() + "-iso", speaker.getNumber(), speaker,
                                isobaric.getLen(), isobaric.getPLen(), isobaric.getThickness(), hasThickEdge,
                                dims.getSubType() == pushPull, false, 256, null));
                    }
                }
            }
            getRxMountsInfo().onNext(result);
        } finally {
            getLock().unlock();
        }
    }

    /**
     * Returns null unless vol > 0, count > 3, length > 0 and speakers > 0. Otherwise volumes
     * starts as count copies of length, and volume, port and every ports entry also start at
     * length; only with more than one speaker can forward speaker mounts raise entries to speakers
     * × length.
     */
    @Override
    public BoxMaterials computeFromMounts(int vol, int count, double length, int speakers,
            List<? extends Driver> mounts) {
        Intrinsics.checkNotNullParameter(mounts, "mounts");
        if (vol > 0 && count > 3 && length > 0.0 && speakers > 0) {
            List volumes = ListExtKt.generateList(count, new ConstantValueMapper(length));
            double volume;
            double port;
            if (speakers > 1) {
                Iterator<? extends Driver> iterator = mounts.iterator();
                volume = length;
                port = volume;
                while (iterator.hasNext()) {
                    Driver mount = iterator.next();
                    // The mount index picks the slot: an index from 1 until count sets that
                    // volumes entry, count sets volume and count + 1 sets port, while index 0 and
                    // higher indices change nothing. For example, count 4, length 2.0, speakers 2
                    // and a forward speaker at index 4 give volumes [2, 2, 2, 2], volume 4.0 and
                    // port 2.0.
                    if (mount.getType() == MountType.speaker && mount.isForward() && mount.getIndex() > 0) {
                        if (mount.getIndex() < count) {
                            volumes.set(mount.getIndex(), (double) speakers * length);
                        } else if (mount.getIndex() == count) {
                            volume = (double) speakers * length;
                        } else if (mount.getIndex() == count + 1) {
                            port = (double) speakers * length;
                        }
                    }
                }
            } else {
                volume = length;
                port = volume;
            }
            // ports gets vol − 1 copies of length, so vol 3 gives two entries and vol 1 gives an
            // empty list.
            Iterable range = RangesKt.until(0, vol - 1);
            ArrayList<Double> ports = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator rangeIterator = range.iterator();
            while (rangeIterator.hasNext()) {
                ((IntIterator) rangeIterator).nextInt();
                ports.add(length);
            }
            return new BoxMaterials(volumes, volume, port, ports);
        }
        return null;
    }

    // Applies Kotlin default arguments: bit 2 of the mask resets the speaker count, bit 4 the port count.
    public BaseMountLayout(int size, int mSpeakerCount, int mPortCount, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // VentedBoxModel passes size, 1, 0 with mask 4, which keeps the speaker count at 1 and
        // forces the port count to 0.
        this(size, (mask & 2) != 0 ? 0 : mSpeakerCount, (mask & 4) != 0 ? 0 : mPortCount);
    }
}
