/*
 * Single-speaker mount layout that also handles ports. isBoxReady adds a port-dimension check to
 * the base test. applyPortDims rebuilds the Port elements in each chamber of rxMountsInfo from the
 * port mounts and the first PortDimensions entry, and buildPorts resizes the current rxPortMounts,
 * grouped by chamber, to the requested count. Both of those methods run under getLock(), and
 * buildPorts only returns the resized list, leaving rxPortMounts as it was.
 */
package app.prinevio;

import app.chamber.layout.elements.BentPort;
import app.chamber.layout.elements.Element;
import app.chamber.layout.elements.Port;
import app.chamber.layout.elements.RectangularPort;
import app.chamber.layout.elements.RoundPort;
import app.graph.types.DuctType;
import app.graph.types.EdgeShape;
import app.graph.types.MountType2;
import app.graph.types.PortedEnclosure;

import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VentedBoxModel extends BaseMountLayout {
    public VentedBoxModel(int size) {
        // Mask 4 makes the base constructor use 0 ports, so the layout starts with one speaker,
        // and size is the chamber count used for rxVolumes.
        super(size, 1, 0, 4, null);
    }

    /**
     * Both the base box check and arePortDimsValid must pass, and the port check runs only when
     * the base check succeeds.
     */
    @Override
    public boolean isBoxReady(BoxDimensions b, IsobaricDimensions w, List<PortDimensions> portDims,
            List<PassiveDimensions> passiveDims) {
        Intrinsics.checkNotNullParameter(portDims, "portDims");
        Intrinsics.checkNotNullParameter(passiveDims, "passiveDims");
        return super.isBoxReady(b, w, portDims, passiveDims) && arePortDimsValid(portDims);
    }

    /**
     * Drops every Port element from each chamber, then adds one port element per mount in its own
     * chamber. Elements of other kinds are kept, and mounts with a chamber outside the list are
     * skipped.
     */
    @Override
    public void applyPortDims(List<PortedEnclosure> mounts, List<PortDimensions> dims) {
        Intrinsics.checkNotNullParameter(mounts, "mounts");
        Intrinsics.checkNotNullParameter(dims, "dims");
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
                    if (!(element instanceof Port)) {
                        kept.add(element);
                    }
                }
                filtered.add(kept);
            }
            List result = ListExtKt.flattenLists(filtered);
            int size = result.size();
            for (int chamber = 0; chamber < size; chamber++) {
                int mountCount = mounts.size();
                for (int index = 0; index < mountCount; index++) {
                    PortedEnclosure mount = mounts.get(index);
                    if (mount.getChamber() != chamber) {
                        continue;
                    }
                    // Only dims.get(0) is read, so every port takes the first entry's shape and
                    // sizes; dims must be non-empty whenever a mount matches a chamber.
                    EdgeShape shape = dims.get(0).getType();
                    switch (shape) {
                        // A rounded edge gives a RoundPort built from the mount's id, index,
                        // volume and position and the entry's width, length, depth and thickness.
                        case rounded: {
                            ((List) result.get(chamber))
                                    .add(new RoundPort(mount.getId(), mount.getIndex(), mount.getVolume(),
                                    mount.getPosition(), dims.get(0).getWidth(), dims.get(0).getLength(),
                                    dims.get(0).getDepth(), dims.get(0).getThickness(), false, 256, null));
                            break;
                        }
                        // A rectangular edge depends on the mount type: fixed gives a
                        // RectangularPort that also takes the entry's height.
                        case rect: {
                            MountType2 mountType = dims.get(0).getMountType();
                            switch (mountType) {
                                case fixed: {
                                    ((List) result.get(chamber))
                                            .add(new RectangularPort(mount.getId(), mount.getIndex(),
                                            mount.getVolume(), mount.getPosition(), dims.get(0).getWidth(),
                                            dims.get(0).getHeight(), dims.get(0).getLength(),
                                            dims.get(0).getDepth(), dims.get(0).getThickness(), false, false, 1536,
                                            null));
                                    break;
                                }
                                // slot gives a BentPort that uses the mount's location and a
                                // cross-section of width × height, so 0.1 × 0.05 gives 0.005. It
                                // bends as L for an lport duct and as Lab for any other duct type.
                                case slot: {
                                    ((List) result.get(chamber))
                                            .add(new BentPort(mount.getId(), mount.getIndex(), mount.getLocation(),
                                            dims.get(0).getWidth() * dims.get(0).getHeight(),
                                            dims.get(0).getLength(), dims.get(0).getDepth(),
                                            dims.get(0).getThickness(),
                                            dims.get(0).getDuctType() == DuctType.lport ? BentPort.BendType.L
                                            : BentPort.BendType.Lab, false, 256, null));
                                    break;
                                }
                                // Any other mount type, like any other edge shape below, adds
                                // nothing, so the mount's earlier Port, already removed above, is
                                // not replaced.
                                default:
                                    break;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            // The rebuilt list is published while the lock is still held.
            getRxMountsInfo().onNext(result);
        } finally {
            getLock().unlock();
        }
    }

    /**
     * Resizes the port mounts of every chamber to counts.get(0), keeping existing mounts in order
     * and only trimming or appending; other entries of counts are not read.
     */
    @Override
    public List<PortedEnclosure> buildPorts(List<Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        getLock().lock();
        try {
            BehaviorSubject<List<PortedEnclosure>> portMounts = getRxPortMounts();
            Intrinsics.checkNotNullExpressionValue(portMounts, "rxPortMounts");
            Object value = ValueExtKt.getValueT(portMounts);
            Intrinsics.checkNotNullExpressionValue(value, "rxPortMounts.valueT");
            // MountIdSelector keys each mount by its chamber, so groups holds one list of port
            // mounts for each chamber that has any.
            List groups = CollectionsKt.toMutableList(ListExtKt.groupByKey((List) value, MountIdSelector.INSTANCE).values());
            // With no port mounts yet, getCount() fresh empty lists stand in, one per chamber, so
            // a first call pads up from zero.
            if (groups.isEmpty()) {
                groups = ListExtKt.generateList(getCount(), EmptyMountListFactory.INSTANCE);
            }
            // The first group's size is taken as the size of every group.
            int size = ((List) groups.get(0)).size();
            if (size != counts.get(0).intValue()) {
                if (size > counts.get(0).intValue()) {
                    // Trimming keeps the first counts.get(0) mounts of each group as subList
                    // views.
                    ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
                    Iterator iterator = groups.iterator();
                    while (iterator.hasNext()) {
                        trimmed.add(((List) iterator.next()).subList(0, counts.get(0).intValue()));
                    }
                    groups = ListExtKt.flattenLists(trimmed);
                } else {
                    Collection padded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
                    Iterator iterator = groups.iterator();
                    // Padding appends counts.get(0) − size new mounts to each group, each with a
                    // random id, a rounded edge, no duct and all sizes at 0.0. A new mount's
                    // chamber is its group's position in groups, counted from 0: two groups of one
                    // mount with counts.get(0) 3 each get two new mounts, for chambers 0 and 1.
                    int chamber = 0;
                    while (iterator.hasNext()) {
                        List group = (List) iterator.next();
                        int missing = counts.get(0).intValue() - size;
                        for (int added = 0; added < missing; added++) {
                            String id = UUID.randomUUID().toString();
                            Intrinsics.checkNotNullExpressionValue(id, "randomUUID()\n           \u2026              .toString()");
                            EdgeShape rounded = EdgeShape.rounded;
                            DuctType none = DuctType.none;
                            group.add(new PortedEnclosure(id, chamber, rounded, none, 0.0, 0.0, 0.0, 0.0, 0.0));
                        }
                        padded.add(group);
                        chamber++;
                    }
                    groups = CollectionsKt.toMutableList(padded);
                }
            }
            // The groups are flattened back into one list, group after group.
            return CollectionsKt.flatten(groups);
        } finally {
            getLock().unlock();
        }
    }
}
