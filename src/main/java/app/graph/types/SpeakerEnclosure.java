/*
 * A speaker element of the box layout: a Driver created with MountType.speaker that adds no
 * fields, so toMap returns a mutable copy of the base Driver map.
 */
package app.graph.types;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakerEnclosure extends Driver {
    @Override // app.graph.types.Driver
    public Map<String, Object> toMap() {
        return MapsKt.toMutableMap(super.toMap());
    }

    public SpeakerEnclosure(Map<String, ? extends Object> map) {
        super(map);
        Intrinsics.checkNotNullParameter(map, "map");
    }

    public SpeakerEnclosure(String id, int index) {
        super(id, MountType.speaker, index);
        Intrinsics.checkNotNullParameter(id, "id");
    }
}
