/*
 * Holds one mount on the enclosure: its id, mount type, chamber, face, placed flag, x and y, side
 * and two dv values. It can be built directly, which sets id, type and chamber, or from a
 * string-keyed map. toMap writes the same ten keys back out. Subclasses add their own keys on top
 * of toMap and pass the map to this class's map constructor first.
 */
package app.graph.types;

import com.ralderia.classes.util.MapGettersKt;

import java.util.Map;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public class Driver {
    private final int chamber;
    /**
     * -1 marks a mount that is on no face yet; both constructors start from it.
     */
    private int faceId = -1;
    private String id;
    private final MountType mountType;
    private boolean mounted;
    private double x;
    private double y;
    private Placement side;
    private double dv0;
    private double dv1;

    public Driver(String id, MountType mountType, int chamber) {
        // A driver built directly starts on the front side, unplaced at 0, 0, on no face.
        this.side = Placement.front;
        this.id = id;
        this.mountType = mountType;
        this.chamber = chamber;
    }

    public final int getChamber() {
        return chamber;
    }

    public final int getFaceId() {
        return faceId;
    }

    public final String getId() {
        return id;
    }

    public final MountType getMountType() {
        return mountType;
    }

    public final boolean isMounted() {
        return mounted;
    }

    public final Placement getSide() {
        return side;
    }

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }

    public final void setFaceId(int value) {
        faceId = value;
    }

    public final void setMounted(boolean value) {
        mounted = value;
    }

    public final void setX(double value) {
        x = value;
    }

    public final void setY(double value) {
        y = value;
    }

    public Map<String, Object> toMap() {
        // Enum fields are written as their integer codes and mounted as 1 or 0, so the map holds
        // only strings and numbers.
        return MapsKt.mapOf(TuplesKt.to("id", id), TuplesKt.to("mountType", mountType.get()), TuplesKt.to("mounted", mounted ? 1 : 0), TuplesKt.to("x", x), TuplesKt.to("y", y), TuplesKt.to("side", side.get()), TuplesKt.to("faceId", faceId), TuplesKt.to("chamber", chamber), TuplesKt.to("dv0", dv0), TuplesKt.to("dv1", dv1));
    }

    public Driver(Map<String, ? extends Object> map) {
        this.side = Placement.front;
        this.faceId = -1;
        // A fresh random UUID is made on every call and passed as the fallback id for a map
        // without one.
        String string = UUID.randomUUID().toString();
        this.id = MapGettersKt.getString(map, "id", string);
        // "2, null" selects the getter's declared default value
        MountType mountType = MountType.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "mountType", 0, 2, null));
        // MountType's lookup returns null for codes it does not know, such as 7, and such a map
        // then yields an unknown mount.
        if (mountType == null) {
            mountType = MountType.unknown;
        }

        this.mountType = mountType;
        this.mounted = MapGettersKt.getBooleanOrDefault(map, "mounted", false, 2, null);
        this.x = MapGettersKt.getDoubleOrDefault(map, "x", 0.0, 2, null);
        this.y = MapGettersKt.getDoubleOrDefault(map, "y", 0.0, 2, null);
        String placementName = "side";
        Placement placement = Placement.Companion.fromValue(MapGettersKt.getIntOrDefault(map, placementName, 0, 2, null));
        // Placement's lookup also returns null on an unknown code; the side then stays front, as
        // set at the top of this constructor.
        if (placement == null) {
            placement = this.side;
        }

        this.side = placement;
        // Read with -1 passed as the default, the same value the field starts with.
        this.faceId = MapGettersKt.getInt(map, "faceId", -1);
        this.chamber = MapGettersKt.getIntOrDefault(map, "chamber", 0, 2, null);
        this.dv0 = MapGettersKt.getDoubleOrDefault(map, "dv0", 0.0, 2, null);
        this.dv1 = MapGettersKt.getDoubleOrDefault(map, "dv1", 0.0, 2, null);
    }

    // The names the box layout models read these fields under: the face index, the position on
    // the face, the mount type, the chamber and whether the mount is placed.
    public final int getIndex() {
        return faceId;
    }

    public final double getVolume() {
        return x;
    }

    public final double getPosition() {
        return y;
    }

    public final MountType getType() {
        return mountType;
    }

    public final int getSection() {
        return chamber;
    }

    public final boolean isForward() {
        return mounted;
    }
}
