/*
 * Rewrites mount layouts held in inherited rx subjects, taking getLock() around every
 * read-modify-write. assignMountsToDims rebuilds the per-chamber element lists in rxMountsInfo
 * with one PassiveRadiator per given mount and emits the result. buildPassiveMounts groups the
 * stored passive mounts, then trims or pads every group to the first requested count. It returns
 * the flattened list without emitting it. isBoxReady adds a passive-dimension check on top of the
 * base readiness check.
 */
package app.prinevio;

import app.chamber.layout.elements.Element;
import app.chamber.layout.elements.PassiveRadiator;
import app.graph.types.Driver;
import app.graph.types.PassiveDriver;

import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MountLayout extends BaseMountLayout {
    public MountLayout(int dimensions) {
        super(dimensions, 0, 1, 2, null);
    }

    @Override
    public boolean isBoxReady(BoxDimensions box, IsobaricDimensions isobaric, List<PortDimensions> portDims, List<PassiveDimensions> passiveDims) {
        Intrinsics.checkNotNullParameter(portDims, "portDims");
        Intrinsics.checkNotNullParameter(passiveDims, "passiveDims");
        // The && short-circuits, so fitsPassiveDims runs only when the base check has passed.
        return super.isBoxReady(box, isobaric, portDims, passiveDims) && fitsPassiveDims(passiveDims);
    }

    @Override
    public void assignMountsToDims(List<PassiveDriver> mounts, List<PassiveDimensions> dims) {
        Intrinsics.checkNotNullParameter(mounts, "mounts");
        Intrinsics.checkNotNullParameter(dims, "dims");
        // Holding the lock from reading the current value through onNext keeps a concurrent call
        // from emitting a list built on stale state.
        getLock().lock();
        try {
            BehaviorSubject<List<List<Element>>> rxMountsInfo = getRxMountsInfo();
            Intrinsics.checkNotNullExpressionValue(rxMountsInfo, "rxMountsInfo");
            List<List<Element>> mountsInfo = (List<List<Element>>) ValueExtKt.requireValue(rxMountsInfo);
            Intrinsics.checkNotNullExpressionValue(mountsInfo, "rxMountsInfo.valueT");
            List<List<Element>> list = mountsInfo;
            Collection filteredChambers = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object chamberElements : list) {
                Collection filtered = new ArrayList();
                for (Object element : (Iterable) chamberElements) {
                    Element it = (Element) element;
                    // Passive radiators are rebuilt below from the given mounts
                    if (!(it instanceof PassiveRadiator)) {
                        filtered.add(element);
                    }
                }
                filteredChambers.add(filtered);
            }
            // The result is indexed by chamber: its size bounds the chamber loop, and each entry
            // is the list that new radiators are appended to.
            List mountsInfoCopy = ListExtKt.flattenLists((List) filteredChambers);
            int chamberCount = mountsInfoCopy.size();
            if (chamberCount > 0) {
                int chamber = 0;
                do {
                    int mountCount = mounts.size();
                    if (mountCount > 0) {
                        int index = 0;
                        do {
                            Driver mount = mounts.get(index);
                            // A mount is placed only when its chamber equals an index below
                            // chamberCount; mounts with any other chamber value are dropped.
                            // Example: chambers [[A, R0], [B]] with mounts m1 in chamber 0, m2 in
                            // 1 and m3 in 5 become [[A, R(m1)], [B, R(m2)]].
                            if (mount.getChamber() == chamber) {
                                String id = mount.getId();
                                int faceId = mount.getFaceId();
                                double x = mount.getX();
                                double y = mount.getY();
                                // Every radiator takes cutOut, depth and dv from dims.get(0)
                                // whatever its chamber, so dims must be non-empty whenever any
                                // mount is placed, or this throws IndexOutOfBoundsException.
                                double cutOut = dims.get(0).getCutOut();
                                double depth = dims.get(0).getDepth();
                                double dv = dims.get(0).getDv();
                                PassiveRadiator mountElement = new PassiveRadiator(id, faceId, x, y, cutOut, depth, dv, false, 128, null);
                                ((List) mountsInfoCopy.get(chamber)).add(mountElement);
                            }
                            index++;
                        } while (index < mountCount);
                    }
                    chamber++;
                } while (chamber < chamberCount);
            }
            getRxMountsInfo().onNext(mountsInfoCopy);
        } finally {
            getLock().unlock();
        }
    }

    @Override
    public List<PassiveDriver> buildPassiveMounts(List<Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        getLock().lock();
        try {
            BehaviorSubject<List<PassiveDriver>> rxPassiveMounts = getRxPassiveMounts();
            Intrinsics.checkNotNullExpressionValue(rxPassiveMounts, "rxPassiveMounts");
            List passive = (List) ValueExtKt.requireValue(rxPassiveMounts);
            Intrinsics.checkNotNullExpressionValue(passive, "rxPassiveMounts.valueT");
            // Groups the current passive mounts with MountIdSelector; each group's position in
            // this list is used as its chamber index when padding below.
            List passiveMounts = CollectionsKt.toMutableList(ListExtKt.groupByKey(passive, MountIdSelector.instance).values());
            // With no stored mounts, starts from getChamberCount() empty lists; if that count is
            // 0, passiveMounts.get(0) below throws.
            if (passiveMounts.isEmpty()) {
                passiveMounts = ListExtKt.generateList(getChamberCount(), EmptyMountList.instance);
            }
            // Only the first group's size and counts[0] are compared; the other entries of counts
            // are never read.
            int mountsSize = ((List) passiveMounts.get(0)).size();
            if (mountsSize != counts.get(0).intValue()) {
                if (mountsSize > counts.get(0).intValue()) {
                    Collection trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(passiveMounts, 10));
                    for (Object item : passiveMounts) {
                        List list = (List) item;
                        int intValue = counts.get(0).intValue();
                        // subList(0, n) throws if a group is shorter than n, so every group must
                        // hold at least counts[0] mounts here. Example: sizes [3, 3] with
                        // counts[0] = 1 give [1, 1].
                        trimmed.add(list.subList(0, intValue));
                    }
                    passiveMounts = CollectionsKt.toMutableList(trimmed);
                } else {
                    Collection extended = new ArrayList(CollectionsKt.collectionSizeOrDefault(passiveMounts, 10));
                    int index = 0;
                    for (Object item : passiveMounts) {
                        int chamber = index;
                        index++;
                        // index goes negative only after int overflow, which this guard turns into
                        // an exception.
                        if (chamber < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        List chamberMounts = (List) item;
                        // Each chamber gets as many new mounts as the first chamber is short of
                        int missing = counts.get(0).intValue() - mountsSize;
                        // Example: sizes [2, 2] with counts[0] = 4 add two mounts to each group,
                        // giving [4, 4], and each new PassiveDriver is tagged with its group's
                        // index.
                        if (missing > 0) {
                            do {
                                String id = UUID.randomUUID().toString();
                                Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
                                chamberMounts.add(new PassiveDriver(id, chamber));
                                missing--;
                            } while (missing > 0);
                        }
                        extended.add(chamberMounts);
                    }
                    passiveMounts = CollectionsKt.toMutableList(extended);
                }
            }
            // Groups are concatenated in order; rxPassiveMounts is not updated with the result.
            return CollectionsKt.flatten(passiveMounts);
        } finally {
            getLock().unlock();
        }
    }
}
