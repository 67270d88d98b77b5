/*
 * The singleton inverse of AddVolumeFromMap. It turns a ProjectAddVolume into its map through
 * toMap, so bindList can store the "addVolumes" list as plain maps and read it back.
 */
package app.enclosure.ui;

import java.util.Map;

import app.model2.ProjectAddVolume;

import kotlin.jvm.internal.Lambda;

final class AddVolumeToMap extends Lambda<Map<String, ? extends Object>>
        implements kotlin.jvm.functions.Function1<ProjectAddVolume, Map<String, ? extends Object>> {
    public static final AddVolumeToMap INSTANCE = new AddVolumeToMap();

    @Override
    public final Map<String, Object> invoke(ProjectAddVolume it) {
        return it.toMap();
    }

    AddVolumeToMap() {
        super(1);
    }
}
