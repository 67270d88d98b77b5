/*
 * Builds port mounts for a three-chamber bulkhead layout. When mirrored, chambers 0 and 2 each get
 * counts.get(0) ports through buildVolumeTriple; otherwise only chamber 1 does.
 */
package app.prinevio;

import app.graph.types.MountType;
import app.graph.types.PortedEnclosure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BP4ThreeChamberModel extends BulkheadMountLayout {
    public BP4ThreeChamberModel(boolean mirrored) {
        super(mirrored, 1);
    }

    @Override
    public List<PortedEnclosure> buildPorts(List<Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        getLock().lock();
        try {
            List<PortedEnclosure> arrayList = new ArrayList<>();
            // The results are concatenated in chamber order under the lock. For example, mirrored
            // with counts [3] gives buildVolumeTriple(0, 3) followed by buildVolumeTriple(2, 3);
            // only the first count is ever read.
            Iterator it = (isMirrored() ? CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)})
                    : CollectionsKt.listOf(Integer.valueOf(1))).iterator();
            while (it.hasNext()) {
                Number chamber = (Number) it.next();
                arrayList.addAll(buildVolumeTriple(chamber.intValue(), counts.get(0).intValue(), MountType.port));
            }
            return arrayList;
        } finally {
            getLock().unlock();
        }
    }
}
