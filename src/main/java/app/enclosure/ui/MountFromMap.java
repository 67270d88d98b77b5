/*
 * Decodes one stored mount map into a Driver for the "mounts" list binding. The subclass is chosen
 * from the map's mount type, so the class matching that type reads the data.
 */
package app.enclosure.ui;

import app.graph.types.BoxDriver;
import app.graph.types.Driver;
import app.graph.types.MountType;
import app.graph.types.PassiveDriver;
import app.graph.types.PortedEnclosure;
import app.graph.types.SpeakerEnclosure;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

final class MountFromMap extends Lambda<Driver> implements kotlin.jvm.functions.Function1<Map<String, ? extends Object>, Driver> {
    public static final MountFromMap INSTANCE = new MountFromMap();

    // Builds the mount subclass that matches the stored mount type.
    @Override
    public final Driver invoke(Map<String, ? extends Object> it) {
        // A plain Driver is built first only to read the mount type. The same map is then passed
        // unchanged to the chosen constructor.
        MountType mountType = new Driver(it).getMountType();
        Driver mount;
        switch (mountType) {
            case speaker:
                mount = new SpeakerEnclosure(it);
                break;
            case port:
                mount = new PortedEnclosure(it);
                break;
            case passiveRadiator:
                mount = new PassiveDriver(it);
                break;
            case brace:
                mount = new BoxDriver(it);
                break;
            // portBetween and any other type fall back to the plain Driver, whereas exportTo
            // groups portBetween with the ports.
            default:
                mount = new Driver(it);
                break;
        }

        return mount;
    }

    MountFromMap() {
        super(1);
    }
}
