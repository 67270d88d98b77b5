/*
 * Scene-graph node that pairs an optional solid model with a local transform, a parent, a list of
 * children and a Scene listener. Transforms compose up the parent chain, so world placement is
 * each ancestor's transform applied over this node's own. The selectable, locked and listener
 * settings are pushed down to every child, and geometry changes are published through a behavior
 * subject. Ray picking converts the ray into local space, tests this node's triangles, then
 * recurses into children with that local ray and returns the hits sorted nearest first.
 */
package app.scene.panel;

import app.geometry.BoundBox;
import app.geometry.BoundSphere;
import app.geometry.Face;
import app.geometry.Intersect;
import app.geometry.Matrix4;
import app.geometry.Ray;
import app.geometry.Scene;
import app.geometry.Vector3D;
import app.render.shapes.SolidModel;
import com.ralderia.classes.OptionalValue;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class Shape {
  /**
   * Starts holding an empty OptionalValue, so subscribers get a value at once, then receives each
   * model passed to setGeometry.
   */
  private final BehaviorSubject<OptionalValue<SolidModel>> geometrySubject;
  private SolidModel geometry;
  private Shape parent;
  private List<Shape> children;
  private Scene listener;
  private Matrix4 transform;
  private Vector3D origin;
  private String texture;
  private boolean visible;
  private boolean selectable;
  private boolean locked;
  /**
   * When true, intersect stamps this node as the form shape on every hit it returns, including
   * hits from descendants.
   */
  private boolean ownsHits;
  /**
   * Subscription container exposed through getHandlers; nothing in this class adds to it.
   */
  private final io.reactivex.rxjava3.disposables.CompositeDisposable handlers;
  /**
   * Random per instance; it is the identity that findByUuid searches for and that removeChild
   * matches on.
   */
  private final String uuid;

  public Shape(Vector3D origin, String texture) {
    this.children = new ArrayList<>();
    this.visible = true;
    this.selectable = true;
    this.handlers = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    String uuid = UUID.randomUUID().toString();
    this.uuid = uuid;
    geometrySubject = BehaviorSubject.createDefault(new OptionalValue<SolidModel>(null));
    this.texture = "";
    // Same default matrix that resetTransform restores.
    transform = new Matrix4(null, 1, null);
    this.origin = origin;
    this.texture = texture;
  }

  /**
   * Bit 1 of the mask replaces the origin with null and bit 2 replaces the texture with an empty
   * string, so mask 3, as the subclasses pass it, gives null and an empty string.
   */
  public Shape(Vector3D origin, String texture, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : origin, (mask & 2) != 0 ? "" : texture);
  }

  /** Both arguments left at their defaults, as a subclass's bare super() asks for. */
  public Shape() {
    this(null, "");
  }

  public final Shape getParent() {
    return this.parent;
  }

  /**
   * Radius of the geometry's circumsphere, or 0 when there is no geometry or no sphere.
   */
  public final double getRadius() {
    SolidModel solidModel = this.geometry;
    BoundSphere circumsphere = solidModel != null ? solidModel.getCircumsphere() : null;
    if (circumsphere != null) {
      return circumsphere.getRadius();
    }
    return 0.0d;
  }

  public final BehaviorSubject<OptionalValue<SolidModel>> getGeometrySubject() {
    return this.geometrySubject;
  }

  public final Scene getListener() {
    return this.listener;
  }

  /**
   * Returns the size of the geometry's bounding box, falling back to a zero vector when there is
   * no geometry or no bounds.
   */
  public final Vector3D getPosition() {
    SolidModel solidModel = this.geometry;
    BoundBox bounds = solidModel != null ? solidModel.getBounds() : null;
    Vector3D size = bounds != null ? bounds.getSize() : null;
    return size == null ? new Vector3D(0.0d, 0.0d, 0.0d, 7, null) : size;
  }

  public final List<Shape> getChildren() {
    return this.children;
  }

  public final String getTexture() {
    return this.texture;
  }

  public String getUuid() {
    return this.uuid;
  }

  public final boolean isSelectable() {
    return this.selectable;
  }

  public final boolean isLocked() {
    return this.locked;
  }

  public boolean isVisible() {
    return this.visible;
  }

  /**
   * Mirrors the flag into the model's showEdges subject, then recurses so the whole subtree takes
   * this node's value.
   */
  public final void setSelectable(boolean selectable) {
    BehaviorSubject<Boolean> showEdges;
    this.selectable = selectable;
    SolidModel solidModel = this.geometry;
    if (solidModel != null && (showEdges = solidModel.getShowEdges()) != null) {
      com.ralderia.classes.util.ValueExtKt.setValue(showEdges, this.selectable);
    }
    Iterator<Shape> it = this.children.iterator();
    while (it.hasNext()) {
      it.next().setSelectable(isSelectable());
    }
  }

  public final void setOwnsHits(boolean ownsHits) {
    this.ownsHits = ownsHits;
  }

  /**
   * Mirrors the flag into the model's hovered subject, then applies the same value to every
   * descendant.
   */
  public final void setLocked(boolean locked) {
    BehaviorSubject<Boolean> hovered;
    this.locked = locked;
    SolidModel solidModel = this.geometry;
    if (solidModel != null && (hovered = solidModel.getHovered()) != null) {
      com.ralderia.classes.util.ValueExtKt.setValue(hovered, this.locked);
    }
    Iterator<Shape> it = this.children.iterator();
    while (it.hasNext()) {
      it.next().setLocked(isLocked());
    }
  }

  /**
   * Recursive, so a subtree attached to a scene reports to that same scene throughout.
   */
  public final void setListener(Scene scene) {
    this.listener = scene;
    Iterator<Shape> it = this.children.iterator();
    while (it.hasNext()) {
      it.next().setListener(getListener());
    }
  }

  /**
   * Unlike the other setters it does not recurse, but intersect skips the children of a hidden
   * node, so hiding a parent also hides its subtree from picking. The scene's trajectory is
   * cleared after the change.
   */
  public void setVisible(boolean visible) {
    BehaviorSubject<Boolean> showFaces;
    this.visible = visible;
    SolidModel solidModel = this.geometry;
    if (solidModel != null && (showFaces = solidModel.getShowFaces()) != null) {
      com.ralderia.classes.util.ValueExtKt.setValue(showFaces, isVisible());
    }
    Scene scene = this.listener;
    if (scene != null) {
      scene.clearTrajectory();
    }
  }

  /**
   * The shape is first removed from any previous parent, so it is never in two children lists, and
   * is then registered with this node's scene if one is set.
   */
  public final void addChild(Shape shape) {
    Shape parent = shape.getParent();
    if (parent != null) {
      parent.removeChild(shape);
    }
    this.children.add(shape);
    shape.parent = this;
    Scene scene = this.listener;
    if (scene != null) {
      scene.addShape(shape);
    }
  }

  /**
   * The new matrix is multiplied onto the left of the current transform, so the transform
   * accumulates across calls instead of being replaced.
   */
  public final void applyTransform(Matrix4 matrix) {
    this.transform = matrix.multiply(this.transform);
  }

  /**
   * The model is initialized before it is stored and published, so subscribers never receive an
   * uninitialized model.
   */
  public final void setGeometry(SolidModel geometry) {
    geometry.initialize();
    this.geometry = geometry;
    this.geometrySubject.onNext(new OptionalValue<SolidModel>(geometry));
  }

  /** Replaces the transform with the given matrix. */
  public final void setLocalTransform(Matrix4 matrix) {
    this.transform = matrix;
  }

  /** The panel nodes' name for setLocalTransform. */
  public final void setPlacement(Matrix4 matrix) {
    setLocalTransform(matrix);
  }

  public final void resetTransform() {
    this.transform = new Matrix4(null, 1, null);
  }

  /**
   * The ray is brought into local space with the inverse transform. Hit points and distances are
   * therefore local, and children receive this local ray because their transforms are relative to
   * this node. A hidden node returns an empty list.
   */
  public final List<Intersect> intersect(Ray ray) {
    // Ray in this shape's local space
    Ray transform = ray.transform(this.transform.inverse());
    List intersects = new ArrayList();
    if (isVisible()) {
      SolidModel solidModel = this.geometry;
      // Only models of the render Shape type expose points and faces; any other model is treated
      // as having no triangles.
      if (true ^ (solidModel instanceof app.render.shapes.Shape)) {
        solidModel = null;
      }
      app.render.shapes.Shape shape = (app.render.shapes.Shape) solidModel;
      if (shape != null) {
        int size = shape.getFaces().size();
        if (size > 0) {
          int faceIndex = 0;
          while (true) {
            int nextIndex = faceIndex + 1;
            Face face = shape.getFaces().get(faceIndex);
            // Each face's three point indices select its triangle corners; a null result means the
            // ray misses that face.
            Vector3D intersectTriangle = Ray.intersectTriangleDefault(transform, shape.getPoints().get(face.getIndexA()), shape.getPoints().get(face.getIndexB()), shape.getPoints().get(face.getIndexC()),
                    false, 8, null);
            if (intersectTriangle != null) {
              Intersect intersect = new Intersect(null, null, 0.0d, null, 0, 31, null);
              intersect.setPoint(intersectTriangle);
              intersect.setShape(this);
              intersect.setFormShape(this);
              intersect.setDistance(transform.distanceTo(intersectTriangle));
              intersect.setFaceIndex(faceIndex);
              intersects.add(intersect);
            }
            // Stops after the last face; the size > 0 guard keeps a model with no faces out of
            // this loop.
            if (nextIndex >= size) {
              break;
            }
            faceIndex = nextIndex;
          }
        }
      }
      Iterator<Shape> it = this.children.iterator();
      while (it.hasNext()) {
        intersects.addAll(it.next().intersect(transform));
      }
      // Hits on children are reported as hits on this shape
      if (this.ownsHits) {
        int hitCount = intersects.size();
        if (hitCount > 0) {
          int hitIndex = 0;
          while (true) {
            int nextHit = hitIndex + 1;
            ((Intersect) intersects.get(hitIndex)).setFormShape(this);
            if (nextHit >= hitCount) {
              break;
            }
            hitIndex = nextHit;
          }
        }
      }
    }
    // Sorted by ascending distance, so the first element is the nearest hit.
    return kotlin.collections.CollectionsKt.sortedWith(intersects, new ZOrderComparator());
  }

  public final Vector3D toWorldPoint(Vector3D vector) {
    // Maps a local point through the composed world transform.
    return getWorldTransform().transformPoint(vector);
  }

  /**
   * Applies this node's transform and then each ancestor's in turn, working from this node up to
   * the root.
   */
  public final Vector3D toLocalPoint(Vector3D vector) {
    Shape shape = this.parent;
    if (shape == null) {
      return this.transform.transformPoint(vector);
    }
    return shape.toLocalPoint(this.transform.transformPoint(vector));
  }

  /**
   * Removes every child whose uuid equals the given shape's uuid, then clears that shape's parent
   * and tells the scene it is gone.
   */
  public final void removeChild(Shape shape) {
    kotlin.collections.CollectionsKt.removeAll(this.children, new UuidMatcher(shape));
    shape.parent = null;
    Scene scene = this.listener;
    if (scene != null) {
      scene.removeShape(shape);
    }
  }

  /**
   * Both request methods only clear the scene's trajectory, and do nothing when no listener is
   * set.
   */
  public final void requestRedraw() {
    Scene scene = this.listener;
    if (scene != null) {
      scene.clearTrajectory();
    }
  }

  public final void requestUpdate() {
    Scene scene = this.listener;
    if (scene != null) {
      scene.clearTrajectory();
    }
  }

  public final void rotate(Vector3D axis, double angle) {
    applyTransform(new Matrix4(axis, angle));
  }

  public final void scale(double x, double y, double z) {
    applyTransform(new Matrix4(null, new Vector3D(x, y, z), 1, null));
  }

  public final void translate(double x, double y, double z) {
    applyTransform(new Matrix4(new Vector3D(x, y, z), null, 2, null));
  }

  public final void translateBy(Vector3D vector) {
    applyTransform(new Matrix4(vector, null, 2, null));
  }

  /**
   * The base node has no size of its own and only forwards the value to its children.
   */
  public void setSize(double size) {
    Iterator<Shape> it = this.children.iterator();
    while (it.hasNext()) {
      it.next().setSize(size);
    }
  }

  /**
   * Depth-first search that checks this node before its children and returns the first match, or
   * null when nothing matches.
   */
  public final Shape findByUuid(String uuid) {
    if (kotlin.jvm.internal.Intrinsics.areEqual(getUuid(), uuid)) {
      return this;
    }
    Iterator<Shape> it = this.children.iterator();
    while (it.hasNext()) {
      Shape findByUuid = it.next().findByUuid(uuid);
      if (findByUuid != null) {
        return findByUuid;
      }
    }
    return null;
  }

  /**
   * Center of the geometry's circumsphere, or a zero vector when there is none.
   */
  public final Vector3D getOffset() {
    SolidModel solidModel = this.geometry;
    BoundSphere circumsphere = solidModel != null ? solidModel.getCircumsphere() : null;
    Vector3D center = circumsphere != null ? circumsphere.getCenter() : null;
    return center == null ? new Vector3D(0.0d, 0.0d, 0.0d, 7, null) : center;
  }

  /**
   * Mask bits 1, 2 and 4 reset x, y and z to 1. Mask 5 therefore scales by (1, y, 1). A non-null
   * last argument is rejected.
   */
  public static void scaleWithDefaults(Shape shape, double x, double y, double z, int mask, Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: Scale");
    }
    if ((mask & 1) != 0) {
      x = 1.0d;
    }
    if ((mask & 2) != 0) {
      y = 1.0d;
    }
    if ((mask & 4) != 0) {
      z = 1.0d;
    }
    shape.scale(x, y, z);
  }

  /**
   * Same mask scheme as scaleWithDefaults, but with 0 as the default, so mask 7 translates by (0,
   * 0, 0).
   */
  public static void translateWithDefaults(Shape shape, double x, double y, double z, int mask, Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: Translate");
    }
    if ((mask & 1) != 0) {
      x = 0.0d;
    }
    if ((mask & 2) != 0) {
      y = 0.0d;
    }
    if ((mask & 4) != 0) {
      z = 0.0d;
    }
    shape.translate(x, y, z);
  }

  public final io.reactivex.rxjava3.disposables.CompositeDisposable getHandlers() {
    return this.handlers;
  }

  public final SolidModel getGeometry() {
    return this.geometry;
  }

  public final Matrix4 getTransform() {
    return this.transform;
  }

  /**
   * A root returns its own transform; any other node returns its parent's world transform times
   * its own, computed recursively on each call.
   */
  public final Matrix4 getWorldTransform() {
    Shape shape = this.parent;
    if (shape == null) {
      return this.transform;
    }
    return shape.getWorldTransform().multiply(this.transform);
  }

  public final Vector3D getOrigin() {
    return this.origin;
  }
}
