package app.prinevio;

import app.graph.types.Driver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Grouping key for port and passive-radiator mounts (buildPassiveMounts); it returns the chamber,
 * not the id.
 */
final class MountIdSelector extends Lambda<Integer> implements kotlin.jvm.functions.Function1<Driver, Integer> {
    public static final MountIdSelector INSTANCE = new MountIdSelector();

    public static final MountIdSelector instance = INSTANCE;

    MountIdSelector() {
        super(1);
    }

    @Override
    public final Integer invoke(Driver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Integer.valueOf(it.getChamber());
    }
}
