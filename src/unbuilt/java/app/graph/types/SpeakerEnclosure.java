package app.graph.types;

import java.util.Map;

import kotlin.c0.g0;
import kotlin.h0.d.k;

/**
 * Adds no fields of its own. Its map form is exactly the Driver map, copied into a new map.
 */
public final class SpeakerEnclosure extends Driver {
    @Override // app.graph.types.Driver
    public Map<String, Object> toMap() {
        return g0.t(super.toMap());
    }

    public SpeakerEnclosure(Map<String, ? extends Object> map) {
        super(map);
        k.g(map, "map");
    }

    public SpeakerEnclosure(String id, int index) {
        super(id, MountType.speaker, index);
        k.g(id, "id");
    }
}
