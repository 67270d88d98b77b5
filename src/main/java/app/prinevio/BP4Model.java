/*
 * Builds the port mounts of a single-chamber enclosure: it passes chamber 0 and the first entry of
 * counts to buildVolumeTriple while holding getLock(), and returns that list as it is.
 */
package app.prinevio;

import app.graph.types.MountType;
import app.graph.types.PortedEnclosure;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BP4Model extends EnclosureLayout {
    public BP4Model() {
        super(1);
    }

    @Override
    public List<PortedEnclosure> buildPorts(List<Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        getLock().lock();
        try {
            return buildVolumeTriple(0, counts.get(0).intValue(), MountType.port);
        } finally {
            getLock().unlock();
        }
    }
}
