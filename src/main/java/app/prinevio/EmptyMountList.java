/*
 * Ignores its integer argument and returns a fresh empty ArrayList of PassiveDriver; MountLayout
 * hands the shared instance to generateList to create the empty per-chamber lists.
 */
package app.prinevio;

import app.graph.types.PassiveDriver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

final class EmptyMountList extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyMountList instance = new EmptyMountList();

    EmptyMountList() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return createEmptyMounts(((Number) p1).intValue());
    }

    public final List<PassiveDriver> createEmptyMounts(int it) {
        return new ArrayList<>();
    }
}
