/*
 * Wraps a section Component as a scene shape and places it from the component's parent face, using
 * that face's normal, the Y of its first lower point and a transform taken from the face's parent
 * or the face itself. Visibility is the AND of a shown flag and the last requested value, so
 * setShown stores the flag and then reapplies it through setVisible. A MovingHandle is built on
 * demand by setDragging only while locked2 is set; it is added as a child, and setTransform2 keeps
 * it on transform2. The owner FaceNode is held through a weak reference, so getOwner can return
 * null once it is reclaimed.
 */
package app.scene.panel;

import app.geometry.Matrix4;

import app.geometry.Vector3D;

import app.elvatro.section.Component;
import app.elvatro.section.Routable;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseShape extends Shape {
    private boolean locked2;
    private boolean dragging;
    private MovingHandle dragHandle;
    private final Component model;
    private final Lazy<Boolean> jointCheck;
    private WeakReference<FaceNode> owner;
    private boolean visible2;
    private boolean enabled;
    private Matrix4 transform2;
    private boolean reversed;

    public BaseShape(Component obj, String texture) {
        super(null, texture, 1, null);
        this.model = obj;
        // Evaluated once, on the first isJoint call: true only when the model is a Routable.
        this.jointCheck = LazyKt.lazy(() -> {
            Component component = getModel();
            return (component instanceof Routable ? (Routable) component : null) != null;
        });
        // Starts empty, so getOwner returns null until setOwner is called.
        this.owner = new WeakReference<>(null);
        this.visible2 = true;
        this.enabled = true;
        this.transform2 = new Matrix4(null, 1, null);
    }

    /**
     * Default-argument constructor: when bit 2 of mask is set, the texture becomes an empty
     * string.
     */
    public BaseShape(Component component, String str, int mask, DefaultConstructorMarker marker) {
        this(component, (mask & 2) != 0 ? "" : str);
    }

    @Override
    public String getUuid() {
        return super.getUuid();
    }

    @Override
    public boolean isVisible() {
        return this.enabled;
    }

    @Override
    public void setVisible(boolean z) {
        // Both the request and the shown flag must be true; for example, after setShown(false),
        // setVisible(true) still leaves the shape hidden.
        this.enabled = z && this.visible2;
        super.setVisible(isVisible());
    }

    public final int getCount() {
        app.torrorix.Shape face = this.model.getParent();
        // Returns 0 when the model has no parent face.
        return face == null ? 0 : face.getFaceIndex();
    }

    /**
     * Takes the parent face's surface normal into this shape's local frame through the inverse of
     * resolveTransform, and falls back to +Y (0,1,0) when the face, the surface or the normal is
     * missing.
     */
    public final Vector3D getLocalNormal() {
        app.torrorix.Shape face = this.model.getParent();
        Vector3D normal = null;
        if (face != null) {
            app.geometry.Plane surface = face.getSurfaceType();
            if (surface != null) {
                normal = surface.getNormal();
            }
        }
        if (normal != null) {
            return resolveTransform().inverse().transformDirection(normal);
        }
        return new Vector3D(0.0d, 1.0d, 0.0d);
    }

    /**
     * Returns 0 when there is no face or point list, or when the list is empty.
     */
    public final double getLength() {
        app.torrorix.Shape face = this.model.getParent();
        double length = 0.0d;
        if (face != null) {
            List<Vector3D> lowerPoints = face.getLowerPoints();
            if (lowerPoints != null) {
                Vector3D point = kotlin.collections.CollectionsKt.firstOrNull(lowerPoints);
                if (point != null) {
                    length = point.getY();
                }
            }
        }
        return length;
    }

    /**
     * Prefers the line type of the face's parent, then the face's own line type, and finally a new
     * Matrix4, so it never returns null.
     */
    public final Matrix4 resolveTransform() {
        app.torrorix.Shape face = this.model.getParent();
        Matrix4 transform;
        app.torrorix.Shape parent;
        if (face != null && (parent = face.getParent()) != null) {
            transform = parent.getLineType();
        } else {
            transform = null;
        }
        if (transform == null) {
            app.torrorix.Shape current = this.model.getParent();
            if (current == null) {
                transform = null;
            } else {
                transform = current.getLineType();
            }
            if (transform == null) {
                transform = new Matrix4(null, 1, null);
            }
        }
        return transform;
    }

    /** The local normal, turned round when the shape is set reversed. */
    public final Vector3D getDirection() {
        return this.reversed ? getLocalNormal().unaryMinus() : getLocalNormal();
    }

    public final void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public final Component getModel() {
        return this.model;
    }

    public final FaceNode getOwner() {
        return this.owner.get();
    }

    public final boolean isJoint() {
        return this.jointCheck.getValue();
    }

    public final boolean isLocked2() {
        return this.locked2;
    }

    public final void setShown(boolean value) {
        this.visible2 = value;
        setVisible(value);
    }

    public final void setLocked2(boolean z) {
        this.locked2 = z;
    }

    /**
     * The handle is reset before the new matrix is applied, so repeated calls replace its
     * transform instead of stacking onto it.
     */
    public final void setTransform2(Matrix4 newValue) {
        this.transform2 = newValue;
        Shape shape = this.dragHandle;
        if (shape != null) {
            shape.resetTransform();
        }
        Shape shape2 = this.dragHandle;
        if (shape2 != null) {
            shape2.applyTransform(this.transform2);
        }
    }

    public final void setDragging(boolean z) {
        this.dragging = z;
        // While locked2 is false, only the flag changes: no handle is created, shown or hidden.
        if (!this.locked2) {
            return;
        }
        // The handle is built once and reused; the mask 2 in its constructor call selects the
        // default scale of 45.
        if (z && this.dragHandle == null) {
            MovingHandle movingHandle = new MovingHandle(this, 0.0d, 2, null);
            this.dragHandle = movingHandle;
            if (movingHandle != null) {
                movingHandle.applyTransform(this.transform2);
            }
            MovingHandle movingHandle2 = this.dragHandle;
            addChild(movingHandle2);
        }
        // The handle's visibility follows dragging, so setDragging(false) hides it.
        Shape shape = this.dragHandle;
        if (shape != null) {
            shape.setVisible(this.dragging);
        }
    }

    public final void setOwner(FaceNode newValue) {
        this.owner = new WeakReference<>(newValue);
    }
}
