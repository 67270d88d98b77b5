package app.enclosure.ui;

import app.graph.types.Driver;

import java.util.Map;

import kotlin.h0.d.l;

/**
 * Writes any mount as a map for the "mounts" key, and MountFromMap reads it back.
 */
final class MountToMap extends l<Map<String, ? extends Object>> implements kotlin.h0.c.l<Driver, Map<String, ? extends Object>> {
    public static final MountToMap INSTANCE = new MountToMap();

    @Override
    public final Map<String, Object> a(Driver it) {
        return it.toMap();
    }

    MountToMap() {
        super(1);
    }
}
