/*
 * Holds a brace mount with its cut-out geometry on top of the shared mount state, and converts it
 * to and from a flat string-keyed map. The direct constructor fixes the mount type to brace. The
 * map constructor keeps whatever mount type the map holds. toMap and the map constructor use the
 * same seven box keys.
 */
package app.graph.types;

import com.ralderia.classes.util.MapGettersKt;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class BoxDriver extends Driver {
    /**
     * Written to the map as 1 or 0 rather than as a boolean.
     */
    private boolean rotated;
    private double matWidth;
    private double width;
    private double depth;
    private int cutoutsCount;
    private double edgesIndent;
    private double cutoutsIndent;

    public BoxDriver(String id, int chamber) {
        // Every box driver built this way is a brace mount; the id and chamber pass through
        // unchanged.
        super(id, MountType.brace, chamber);
    }

    public final void setWidth(double value) {
        width = value;
    }

    @Override
    public Map<String, Object> toMap() {
        // Copies the base entries into a mutable map, so the box keys can be added without
        // touching the map the base class built.
        Map result = MapsKt.toMutableMap(super.toMap());

        // Adds the seven box keys after the ten base keys; no name is shared, so no base entry is
        // overwritten. rotated goes in as 1 or 0 and the rest as their stored numbers.
        result.putAll(MapsKt.mapOf(TuplesKt.to("rotated", rotated ? 1 : 0), TuplesKt.to("matWidth", matWidth), TuplesKt.to("width", width), TuplesKt.to("depth", depth), TuplesKt.to("cutoutsCount", cutoutsCount), TuplesKt.to("edgesIndent", edgesIndent), TuplesKt.to("cutoutsIndent", cutoutsIndent)));
        return result;
    }

    public final int getCutoutsCount() {
        return cutoutsCount;
    }

    public final double getCutoutsIndent() {
        return cutoutsIndent;
    }

    public final double getDepth() {
        return depth;
    }

    public final double getEdgesIndent() {
        return edgesIndent;
    }

    public final double getMatWidth() {
        return matWidth;
    }

    public final boolean isRotated() {
        return rotated;
    }

    public final double getWidth() {
        return width;
    }

    public final void setCutoutsCount(int value) {
        cutoutsCount = value;
    }

    public final void setCutoutsIndent(double value) {
        cutoutsIndent = value;
    }

    public final void setDepth(double value) {
        depth = value;
    }

    public final void setEdgesIndent(double value) {
        edgesIndent = value;
    }

    public final void setMatWidth(double value) {
        matWidth = value;
    }

    public final void setRotated(boolean value) {
        rotated = value;
    }

    public BoxDriver(Map<String, ? extends Object> map) {
        // The base constructor runs first and reads the shared keys, so a map without them still
        // gets a fresh id and the front side; the box keys are read after it.
        super(map);
        // "2, null" selects the getter's declared default value
        this.rotated = MapGettersKt.getBooleanOrDefault(map, "rotated", false, 2, null);
        this.matWidth = MapGettersKt.getDoubleOrDefault(map, "matWidth", 0.0, 2, null);
        this.width = MapGettersKt.getDoubleOrDefault(map, "width", 0.0, 2, null);
        this.depth = MapGettersKt.getDoubleOrDefault(map, "depth", 0.0, 2, null);
        this.cutoutsCount = MapGettersKt.getIntOrDefault(map, "cutoutsCount", 0, 2, null);
        this.edgesIndent = MapGettersKt.getDoubleOrDefault(map, "edgesIndent", 0.0, 2, null);
        this.cutoutsIndent = MapGettersKt.getDoubleOrDefault(map, "cutoutsIndent", 0.0, 2, null);
    }

    // The brace screen's names for the face index, the placed flag, the material thickness and the
    // cut-out indents at the edges and between cut-outs.
    public final void setIndex(int value) {
        setFaceId(value);
    }

    public final void setActive(boolean value) {
        setMounted(value);
    }

    public final void setMatThickness(double value) {
        setMatWidth(value);
    }

    public final void setIndent(double value) {
        setEdgesIndent(value);
    }

    public final void setIndentBetween(double value) {
        setCutoutsIndent(value);
    }
}
