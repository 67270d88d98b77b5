/*
 * Encodes a Driver back into its map through toMap. It is paired with MountFromMap for the
 * "mounts" list binding in EnclosurePresenter.
 */
package app.enclosure.ui;

import app.graph.types.Driver;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

final class MountToMap extends Lambda<Map<String, ? extends Object>> implements kotlin.jvm.functions.Function1<Driver, Map<String, ? extends Object>> {
    public static final MountToMap INSTANCE = new MountToMap();

    @Override
    public final Map<String, Object> invoke(Driver it) {
        return it.toMap();
    }

    MountToMap() {
        super(1);
    }
}
