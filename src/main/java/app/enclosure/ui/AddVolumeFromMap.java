/*
 * A singleton function that rebuilds a ProjectAddVolume from its stored map. EnclosurePresenter
 * passes it to bindList, together with AddVolumeToMap, for the "addVolumes" key.
 */
package app.enclosure.ui;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

import app.model2.ProjectAddVolume;

final class AddVolumeFromMap extends Lambda<ProjectAddVolume> implements kotlin.jvm.functions.Function1<Map<String, ? extends Object>, ProjectAddVolume> {
    public static final AddVolumeFromMap INSTANCE = new AddVolumeFromMap();

    @Override
    public final ProjectAddVolume invoke(Map<String, ? extends Object> it) {
        return new ProjectAddVolume(it);
    }

    AddVolumeFromMap() {
        // The 1 passed to Lambda is the arity of this one-argument function.
        super(1);
    }
}
