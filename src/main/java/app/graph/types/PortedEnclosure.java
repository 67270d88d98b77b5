/*
 * A port element of the box layout: a Driver built with MountType.port that adds the port's edge
 * shape, duct type, side slot, material width, cross-section sizes, lengths, a list of maximum
 * lengths and two flags. It can be built from explicit sizes or from a map. toMap writes the
 * values back under string keys on top of the base Driver entries, storing enums as their integer
 * codes and flags as 1 or 0.
 */
package app.graph.types;

import com.ralderia.classes.util.MapGettersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class PortedEnclosure extends Driver {
    private boolean custom;
    private double height;
    private boolean hasDivider;
    private double length;
    private double matWidth;
    /**
     * Stays empty when built from sizes; the map constructor fills it from whatever list is stored
     * under maxLengths.
     */
    private List<Double> maxLengths;
    private double outsideLength;
    /**
     * Saved and read under the key sideInd.
     */
    private int sideIndex;
    /**
     * Saved and read under the key type.
     */
    private EdgeShape shape;
    private DuctType subType;
    private double width;

    public final int getSideIndex() {
        return this.sideIndex;
    }

    public final EdgeShape getShape() {
        return this.shape;
    }

    public final void setSideIndex(int sideIndex) {
        this.sideIndex = sideIndex;
    }

    @Override // app.graph.types.Driver
    public Map<String, Object> toMap() {
        // Starts from a mutable copy of the base map so the port keys are added on top; a port key
        // equal to a base key would overwrite the base entry.
        Map<String, Object> map = MapsKt.toMutableMap(super.toMap());
        map.putAll(MapsKt.mapOf(TuplesKt.to("type", this.shape.get()), TuplesKt.to("subType", this.subType.get()), TuplesKt.to("sideInd", Integer.valueOf(this.sideIndex)), TuplesKt.to("matWidth", Double.valueOf(this.matWidth)), TuplesKt.to("width", Double.valueOf(this.width)), TuplesKt.to("height", Double.valueOf(this.height)), TuplesKt.to("length", Double.valueOf(this.length)), TuplesKt.to("outsideLength", Double.valueOf(this.outsideLength)), TuplesKt.to("maxLengths", this.maxLengths), TuplesKt.to("hasDivider", Integer.valueOf(this.hasDivider ? 1 : 0)), TuplesKt.to("custom", Integer.valueOf(this.custom ? 1 : 0))));
        return map;
    }

    public PortedEnclosure(String id, int index, EdgeShape type, DuctType subType, double matWidth, double width, double height, double length, double outsideLength) {
        super(id, MountType.port, index);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(subType, "subType");
        this.shape = EdgeShape.rounded;
        this.subType = DuctType.none;
        // maxLengths has no constructor argument, so a port built from sizes starts with an empty
        // list.
        this.maxLengths = new ArrayList();
        this.shape = type;
        this.subType = subType;
        this.matWidth = matWidth;
        this.width = width;
        this.height = height;
        this.length = length;
        this.outsideLength = outsideLength;
    }

    public PortedEnclosure(Map<String, ? extends Object> map) {
        super(map);
        Intrinsics.checkNotNullParameter(map, "map");
        this.shape = EdgeShape.rounded;
        this.subType = DuctType.none;
        this.maxLengths = new ArrayList();
        // Enum fields are decoded from their stored codes, and an unknown code resolves to that
        // enum's fallback constant inside fromCode.
        EdgeShape fromCode = EdgeShape.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "type", 0, 2, null));
        this.shape = fromCode == null ? EdgeShape.rounded : fromCode;
        DuctType fromCode2 = DuctType.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "subType", 0, 2, null));
        this.subType = fromCode2 == null ? DuctType.none : fromCode2;
        this.sideIndex = MapGettersKt.getIntOrDefault(map, "sideInd", 0, 2, null);
        this.matWidth = MapGettersKt.getDoubleOrDefault(map, "matWidth", 0.0d, 2, null);
        this.width = MapGettersKt.getDoubleOrDefault(map, "width", 0.0d, 2, null);
        this.height = MapGettersKt.getDoubleOrDefault(map, "height", 0.0d, 2, null);
        this.length = MapGettersKt.getDoubleOrDefault(map, "length", 0.0d, 2, null);
        this.outsideLength = MapGettersKt.getDoubleOrDefault(map, "outsideLength", 0.0d, 2, null);
        // Anything under maxLengths that is not a List, including a missing key, gives an empty
        // list. A present list is copied into a new mutable list, so later changes to this port's
        // list leave the map untouched.
        Object obj = map.get("maxLengths");
        List list = obj instanceof List ? (List) obj : null;
        this.maxLengths = CollectionsKt.toMutableList(list == null ? CollectionsKt.emptyList() : list);
        this.custom = MapGettersKt.getBooleanOrDefault(map, "custom", false, 2, null);
    }

    // The names the box layout models use: the slot along the side, and the port's index.
    public final int getLocation() {
        return this.sideIndex;
    }

    /**
     * Goes through setSideIndex, so both names change the same field.
     */
    public final void setSlot(int slot) {
        setSideIndex(slot);
    }
}
