package app.prinevio;

import app.graph.types.PassiveDriver;

import kotlin.h0.d.k;
import kotlin.h0.d.l;

/**
 * Grouping key used by buildPassiveMounts: the mount's chamber index.
 */
final class MountIdSelector extends l<Integer> implements kotlin.h0.c.l<PassiveDriver, Integer> {
    public static final MountIdSelector instance = new MountIdSelector();

    MountIdSelector() {
        super(1);
    }

    @Override
    public final Integer a(PassiveDriver it) {
        k.g(it, "it");
        return it.getChamber();
    }
}
