package app.enclosure.ui;

import java.util.Map;

import kotlin.h0.d.l;

import app.model2.ProjectAddVolume;

/**
 * Rebuilds each stored additional volume from its map, and AddVolumeToMap writes the same form
 * back.
 */
final class AddVolumeFromMap extends l<ProjectAddVolume> implements kotlin.h0.c.l<Map<String, ? extends Object>, ProjectAddVolume> {
    public static final AddVolumeFromMap INSTANCE = new AddVolumeFromMap();

    @Override
    public final ProjectAddVolume a(Map<String, ? extends Object> it) {
        return new ProjectAddVolume(it);
    }

    AddVolumeFromMap() {
        super(1);
    }
}
