/*
 * Singleton function that maps any index to a new empty ArrayList of port mounts.
 * VentedBoxModel.buildPorts uses it to give each chamber its own separate, mutable group when no
 * port mounts exist yet.
 */
package app.prinevio;

import app.graph.types.PortedEnclosure;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

final class EmptyMountListFactory extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyMountListFactory INSTANCE = new EmptyMountListFactory();

    EmptyMountListFactory() {
        super(1);
    }

    public final List<PortedEnclosure> newList(int i) {
        return new ArrayList<>();
    }

    @Override
    public Object invoke(Object o) {
        return newList(((Number) o).intValue());
    }
}
