/*
 * Text label node. setText rebuilds the TextShape geometry at the fixed font size and places a
 * black backing shape of the text's size just beneath it. When arrows are shown, setSize turns the
 * node toward the scene camera while keeping its translation.
 */
package app.scene.panel;

import app.geometry.Color;
import app.geometry.Matrix4;
import app.geometry.Plane;
import app.geometry.Scene;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.render.shapes.SolidModel;
import app.render.shapes.TextShape;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextNode
        extends Shape {
    private FixedShape label;
    private final double fontSize;
    private final boolean visible3;
    private final Plane position = new Plane(new Vector3D(0.0, 1.0, 0.0), 0.0);
    private String text = "";
    private boolean showArrows;

    public TextNode(double fontSize, boolean visible3) {
        super(null, null, 3, null);
        this.fontSize = fontSize;
        this.visible3 = visible3;
    }

    /**
     * Returns the TextShape's 2D bounds, or a zero vector when the geometry is not a TextShape or
     * has no bounds.
     */
    public final Vector2D getDimensions() {
        SolidModel geometry = this.getGeometry();
        boolean isText = geometry instanceof TextShape;
        TextShape textShape = null;
        if (isText) {
            textShape = (TextShape) geometry;
        }
        Vector2D bounds = null;
        if (textShape != null) {
            bounds = textShape.getBounds2();
        }
        return bounds == null ? new Vector2D(0.0, 0.0, 3, null) : bounds;
    }

    public final void setShowArrows(boolean showArrows) {
        this.showArrows = showArrows;
    }

    public final void setText(String newValue) {
        this.text = newValue;
        this.setGeometry(new TextShape(newValue, this.fontSize, null, 4, null));
        SolidModel geom = this.getGeometry();
        // Edge visibility of the new geometry follows the visible3 flag given at construction.
        if (geom != null) {
            BehaviorSubject<Boolean> showEdges = geom.getShowEdges();
            if (showEdges != null) {
                showEdges.onNext(this.visible3);
            }
        }
        FixedShape label = this.label;
        // The previous backing shape is removed before a new one is made, so only one stays as a
        // child.
        if (label != null) {
            this.removeChild(label);
        }
        this.label = new FixedShape(this.getDimensions().getX(), this.getDimensions().getY(), Color.presets.getBlack(), null, 8, null);
        // The backing shape sits 0.1 below the text.
        Shape.translateWithDefaults(this.label, 0.0, -0.1, 0.0, 5, null);
        FixedShape label2 = this.label;
        Objects.requireNonNull(label2);
        this.addChild(label2);
    }

    @Override
    public void setSize(double value) {
        super.setSize(value);
        Scene scene = this.getListener();
        Shape parent = this.getParent();
        // The orientation is rebuilt only when the node has a scene listener and a parent and
        // showArrows is set.
        if (scene != null && parent != null && this.showArrows) {
            // The translation is set aside. The transform is then reset to the parent's inverse
            // world transform times the inverse camera view times a quarter turn about X. The
            // translation is applied last so the position is kept.
            Matrix4 tp = this.getTransform().translationOnly();
            Matrix4 inv = parent.getWorldTransform().copy().inverse();
            Matrix4 rot = new Matrix4(new Vector3D(1.0, 0.0, 0.0), 1.5707963267948966);
            Matrix4 trans = inv.multiply(scene.getCamera().getViewMatrix().copy().inverse()).multiply(rot);
            this.resetTransform();
            this.applyTransform(trans);
            this.applyTransform(tp);
        }
    }

    public TextNode(double fontSize, boolean visible3, int mask, DefaultConstructorMarker marker) {
        // Bit 1 gives a font size of 17.0, and bit 2 turns visible3 on.
        this((mask & 1) != 0 ? 17.0 : fontSize, (mask & 2) != 0 ? true : visible3);
    }
}
