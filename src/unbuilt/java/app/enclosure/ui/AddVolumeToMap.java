package app.enclosure.ui;

import java.util.Map;

import app.model2.ProjectAddVolume;

import kotlin.h0.d.l;

/**
 * Writes an additional volume as a map for the "addVolumes" key, so AddVolumeFromMap can read it
 * back.
 */
final class AddVolumeToMap extends l<Map<String, ? extends Object>>
        implements kotlin.h0.c.l<ProjectAddVolume, Map<String, ? extends Object>> {
    public static final AddVolumeToMap INSTANCE = new AddVolumeToMap();

    @Override
    public final Map<String, Object> a(ProjectAddVolume it) {
        return it.toMap();
    }

    AddVolumeToMap() {
        super(1);
    }
}
