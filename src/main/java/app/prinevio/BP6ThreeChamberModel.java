/*
 * Builds port mounts for a three-chamber bulkhead layout that takes two port counts: counts.get(0)
 * goes to one set of chambers and counts.get(1) to the rest. When mirrored, chambers 0 and 2 take
 * the first count and chamber 1 the second; when not mirrored, chamber 1 takes the first count and
 * chambers 0 and 2 the second.
 */
package app.prinevio;

import app.graph.types.MountType;
import app.graph.types.PortedEnclosure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BP6ThreeChamberModel extends BulkheadMountLayout {
    public BP6ThreeChamberModel(boolean mirrored) {
        super(mirrored, 2);
    }

    @Override
    public List<PortedEnclosure> buildPorts(List<Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        getLock().lock();
        try {
            List<PortedEnclosure> arrayList = new ArrayList<>();
            Iterator it = (isMirrored() ? CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)})
                    : CollectionsKt.listOf(Integer.valueOf(1))).iterator();
            while (it.hasNext()) {
                Number chamber = (Number) it.next();
                arrayList.addAll(buildVolumeTriple(chamber.intValue(), counts.get(0).intValue(), MountType.port));
            }
            // The second loop covers exactly the chambers the first one skipped, so each of
            // chambers 0, 1 and 2 gets one call; counts therefore needs at least two entries.
            Iterator it2 = (isMirrored() ? CollectionsKt.listOf(Integer.valueOf(1))
                    : CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)})).iterator();
            while (it2.hasNext()) {
                Number chamber = (Number) it2.next();
                arrayList.addAll(buildVolumeTriple(chamber.intValue(), counts.get(1).intValue(), MountType.port));
            }
            return arrayList;
        } finally {
            getLock().unlock();
        }
    }
}
