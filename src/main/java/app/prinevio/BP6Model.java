/*
 * Builds port mounts with one buildVolumeTriple call per entry of counts, using the entry's
 * position as the chamber, and returns them concatenated while holding getLock().
 */
package app.prinevio;

import app.graph.types.MountType;
import app.graph.types.PortedEnclosure;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BP6Model extends EnclosureLayout {
    public BP6Model() {
        super(2);
    }

    @Override
    public List<PortedEnclosure> buildPorts(List<Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        getLock().lock();
        try {
            List<PortedEnclosure> arrayList = new ArrayList<>();
            int size = counts.size();
            // An empty counts list skips the loop and returns an empty list. Counts [2, 4] gives
            // chamber 0 with 2 ports and then chamber 1 with 4, in that order.
            if (size > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    arrayList.addAll(buildVolumeTriple(i, counts.get(i).intValue(), MountType.port));
                    if (next >= size) {
                        break;
                    }
                    i = next;
                }
            }
            return arrayList;
        } finally {
            getLock().unlock();
        }
    }
}
