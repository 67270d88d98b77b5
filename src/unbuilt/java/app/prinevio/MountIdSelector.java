package app.prinevio;

import api.client.PortedEnclosure;

import kotlin.h0.d.k;
import kotlin.h0.d.l;

/**
 * Grouping key for port mounts; it returns the chamber, not the id.
 */
final class MountIdSelector extends l<Integer> implements kotlin.h0.c.l<PortedEnclosure, Integer> {
    public static final MountIdSelector INSTANCE = new MountIdSelector();

    MountIdSelector() {
        super(1);
    }

    @Override
    public final Integer a(PortedEnclosure portedEnclosure) {
        k.g(portedEnclosure, "it");
        return Integer.valueOf(portedEnclosure.getChamber());
    }
}
