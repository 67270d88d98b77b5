/*
 * Holds a mesh as point and face lists plus 2D outlines keyed by an integer layer, and derives a
 * bounding box and circumscribing sphere from the points. Display state such as color, opacity,
 * selection, hover and several draw flags lives in BehaviorSubjects created with a starting value,
 * so a subscriber receives the current setting at once and then every change. The geometry setters
 * only store the given lists, so updateBounds must run afterwards for the bounds to match. The
 * constructor runs it only when it is given points.
 */
package app.render.shapes;

import app.geometry.BoundBox;
import app.geometry.BoundSphere;
import app.geometry.Color;
import app.geometry.Face;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import com.ralderia.classes.util.ValueExtKt;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class SolidModel {
    /**
     * Stays null until updateBounds first runs; until then getBounds and getCircumsphere return a
     * zero box and a zero sphere instead.
     */
    private BoundBox bounds;
    private BoundSphere circumsphere;
    private final BehaviorSubject<Color> color = BehaviorSubject.createDefault(Color.presets.getGray());
    private List<Face> faces = CollectionsKt.emptyList();
    private Map<Integer, List<List<Vector2D>>> layers = new LinkedHashMap<>();
    private List<Vector3D> points = CollectionsKt.emptyList();
    private final BehaviorSubject<Boolean> selected = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> showEdges = BehaviorSubject.createDefault(true);
    private final BehaviorSubject<Boolean> showFaces = BehaviorSubject.createDefault(true);
    private final String uuid = UUID.randomUUID().toString();
    private final BehaviorSubject<Double> opacity = BehaviorSubject.createDefault(1.0);
    private final BehaviorSubject<Boolean> hovered = BehaviorSubject.createDefault(false);
    // Solid models are drawn with the depth test; flat overlays turn it off.
    private final BehaviorSubject<Boolean> depthTest = BehaviorSubject.createDefault(true);
    private final BehaviorSubject<Boolean> opacityTexture = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> lightInfluence = BehaviorSubject.createDefault(false);

    public SolidModel(List<Vector3D> points, List<Face> faces, Map<Integer, ? extends List<List<Vector2D>>> layers, Color color) {
        // A null argument keeps the field's default: empty points and faces, an empty layer map,
        // and gray color. The point and face lists are stored as given, not copied, while layers
        // are copied into a new mutable map.
        if (points != null) {
            this.points = points;
            updateBounds();
        }
        if (faces != null) {
            this.faces = faces;
        }
        if (layers != null) {
            this.layers = kotlin.collections.MapsKt.toMutableMap(layers);
        }
        if (color != null) {
            ValueExtKt.setValue(this.color, color);
        }
    }

    public /* synthetic */ SolidModel(List points, List faces, Map layers, Color color, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : points, (mask & 2) != 0 ? null : faces, (mask & 4) != 0 ? null : layers, (mask & 8) != 0 ? null : color);
    }

    public final void updateBounds() {
        this.bounds = new BoundBox(this.points);
        BoundBox box = this.bounds;
        Intrinsics.checkNotNull(box);
        // The sphere is centered on the box midpoint and reaches its max corner. A box from
        // (0,0,0) to (2,2,2) gives center (1,1,1) and radius √3, about 1.73, which also reaches
        // every other corner.
        Vector3D center = box.getMin().plus(this.bounds.getMax()).div(2.0d);
        BoundBox currentBox = this.bounds;
        Intrinsics.checkNotNull(currentBox);
        this.circumsphere = new BoundSphere(center, center.minus(currentBox.getMax()).length());
    }

    public final BoundBox getBounds() {
        BoundBox box = this.bounds;
        // Each call made before updateBounds builds a fresh zero box at the origin, so callers
        // never receive null.
        return box == null ? new BoundBox(new Vector3D(0.0d, 0.0d, 0.0d, 7, null), new Vector3D(0.0d, 0.0d, 0.0d, 7, null)) : box;
    }

    public final BoundSphere getCircumsphere() {
        BoundSphere sphere = this.circumsphere;
        return sphere == null ? new BoundSphere(new Vector3D(0.0d, 0.0d, 0.0d, 7, null), 0.0d) : sphere;
    }

    public final List<Face> getFaces() {
        return this.faces;
    }

    public final BehaviorSubject<Double> getOpacity() {
        return this.opacity;
    }

    public final BehaviorSubject<Color> getColor() {
        return this.color;
    }

    public final BehaviorSubject<Boolean> getShowEdges() {
        return this.showEdges;
    }

    public final BehaviorSubject<Boolean> getHovered() {
        return this.hovered;
    }

    public final BehaviorSubject<Boolean> getSelected() {
        return this.selected;
    }

    public final BehaviorSubject<Boolean> getShowFaces() {
        return this.showFaces;
    }

    public final BehaviorSubject<Boolean> getDepthTestSubject() {
        return this.depthTest;
    }

    public final BehaviorSubject<Boolean> getOpacityTextureSubject() {
        return this.opacityTexture;
    }

    public final BehaviorSubject<Boolean> getLightInfluenceSubject() {
        return this.lightInfluence;
    }

    /**
     * Brings the bounds up to date with the points, which setPoints leaves alone, before the model
     * is shown.
     */
    public void initialize() {
        updateBounds();
    }

    /**
     * Returns the model's own map, so edits to it change the model's layers.
     */
    public final Map<Integer, List<List<Vector2D>>> getLayers() {
        return this.layers;
    }

    public final List<Vector3D> getPoints() {
        return this.points;
    }

    public final void setFaces(List<Face> faces) {
        this.faces = faces;
    }

    /**
     * Faces hold indices into this list, so a new point list needs a matching setFaces.
     */
    public final void setPoints(List<Vector3D> points) {
        this.points = points;
    }
}
