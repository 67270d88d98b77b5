/*
 * A mount fixed to the passive radiator type that adds no fields or map keys of its own.
 */
package app.graph.types;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class PassiveDriver extends Driver {
    public PassiveDriver(String id, int chamber) {
        super(id, MountType.passiveRadiator, chamber);
    }

    @Override
    public Map<String, Object> toMap() {
        // A mutable copy of the base map with nothing added.
        Map result = MapsKt.toMutableMap(super.toMap());
        return result;
    }

    public PassiveDriver(Map<String, ? extends Object> map) {
        super(map);
    }
}
