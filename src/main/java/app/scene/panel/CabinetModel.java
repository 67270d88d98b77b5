/*
 * Builds a 3D cabinet scene node from a ChamberSpec: one FaceNode per hoster, one typed shape per
 * valid tag of each hoster, and a hidden HullPanel with dimension lines. Sides are added and
 * indexed by face id before any shape is created, because each shape looks up its owning side in
 * that index. Setters fan a value out to shared lists: sides holds every side, visibleSides only
 * the closed ones, shapes every created shape. When settings streams are given, each emission is
 * moved to the bind scheduler and routed through a static apply method to one of those setters.
 */
package app.scene.panel;


import app.elvatro.section.ElvaTroParentSection;
import app.elvatro.section.ElvaTroSphereSection;
import app.elvatro.section.Component;
import app.elvatro.section.Enclosure;
import app.elvatro.section.FaceUnfolder;
import app.elvatro.section.Slab;
import app.elvatro.section.StripFlap;
import app.elvatro.section.Tag;
import app.chamber.layout.ChamberSpec;
import app.geometry.BoundBox;
import app.geometry.BoundBoxKt;
import app.geometry.Matrix4;
import app.geometry.Scene;
import app.geometry.Vector3D;
import app.measure.LabelMode;
import app.measure.MeasureSettings;
import app.measure.ViewSettings;
import app.render.shapes.SolidModel;
import app.ui.base.StringProvider;
import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.PredicateKt;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class CabinetModel extends Shape {
    private double moveDist;
    private boolean showMove;
    private LabelMode viewMode = LabelMode.none;
    private final Map<Integer, FaceNode> sidesById;
    private Vector3D offset = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);
    private final List<FaceNode> sides = new ArrayList<>();
    private boolean sidesVisible;
    /**
     * Closed sides only; opacity, front culling, selection, move distance, outline and the
     * per-face visibility map act on this subset, while highlighting and wireframe act on all
     * sides.
     */
    private final List<FaceNode> visibleSides;
    private final List<Shape> children2 = new ArrayList<>();
    private final List<BaseShape> shapes = new ArrayList<>();
    private HullPanel hullPanel;
    private boolean showFront = true;
    /**
     * Face id of the selected side; setSelectedFace re-bases the model transform on that side's
     * plane.
     */
    private int selectedFace;

    public CabinetModel(ChamberSpec box, BehaviorSubject<Map<Integer, Boolean>> sidesVisible, ViewSettings viewSettings, MeasureSettings measureSettings, StringProvider stringProvider, Scheduler bindScheduler) throws InterruptedException {
        super();
        List<FaceNode> faces = new ArrayList<>();
        for (app.torrorix.Shape hoster : box.getHosters()) {
            faces.add(new FaceNode(hoster, stringProvider, "TextureLightWood.jpg"));
        }
        for (FaceNode face : faces) {
            addSide(face);
        }
        // Kotlin associateBy keeps the last side for a repeated face id, so an earlier side with
        // the same id cannot be reached by id.
        this.sidesById = kotlin.collections.CollectionsKt.associateBy(this.sides, FaceIdMapper.INSTANCE);
        List<FaceNode> closedSides = new ArrayList<>();
        for (FaceNode side : this.sides) {
            if (side.isClosed()) {
                closedSides.add(side);
            }
        }
        this.visibleSides = closedSides;
        for (FaceNode side : this.visibleSides) {
            side.setLocked3(true);
        }
        List<List<Tag>> tagLists = new ArrayList<>();
        for (app.torrorix.Shape hoster : box.getHosters()) {
            tagLists.add(hoster.getVertexPoints());
        }
        List<List<BaseShape>> shapeLists = new ArrayList<>();
        for (List<Tag> tags : tagLists) {
            List<BaseShape> created = new ArrayList<>();
            for (Tag tag : tags) {
                BaseShape baseShape;
                // Invalid tags produce no shape and are dropped at the null check below, so a
                // shape list can be shorter than its tag list.
                if (!tag.isValid()) {
                    baseShape = null;
                } else {
                    Component component = tag instanceof Component ? (Component) tag : null;
                    app.torrorix.Shape hoster = component == null ? null : component.getParent();
                    Integer hosterId;
                    // Owner id prefers the hoster's parent's id and falls back to the hoster's own
                    // id; e.g. hoster 5 under parent 2 is owned by side 2, a parentless hoster 5
                    // by side 5. Tags that are not Components get no owner.
                    if (hoster != null) {
                        app.torrorix.Shape parent = hoster.getParent();
                        hosterId = parent == null ? null : parent.getId();
                        if (hosterId == null) {
                            hosterId = hoster.getId();
                        }
                    } else {
                        hosterId = null;
                    }
                    // Trailing mask arguments select the constructors' default values
                    if (tag instanceof Slab) {
                        baseShape = new VesselShape((Slab) tag, 0, 2, null);
                    } else if (tag instanceof StripFlap) {
                        baseShape = new ObjectModel((StripFlap) tag, 0, 2, null);
                    } else if (tag instanceof Enclosure) {
                        baseShape = new ShapeGroup((Enclosure) tag, stringProvider, "TextureLightWood.jpg", 0, 8, null);
                    } else if (tag instanceof ElvaTroSphereSection) {
                        baseShape = new ExtrudedShape((ElvaTroSphereSection) tag, 0, 2, null);
                    } else if (tag instanceof ElvaTroParentSection) {
                        baseShape = new SidedShape((ElvaTroParentSection) tag, stringProvider, "TextureLightWood.jpg");
                    } else if (tag instanceof FaceUnfolder) {
                        baseShape = new SidesGroup((FaceUnfolder) tag, "TextureLightWood.jpg");
                    } else {
                        baseShape = null;
                    }
                    if (hosterId != null && baseShape != null) {
                        // If no side has that id, the map lookup returns null and null is passed
                        // as owner.
                        baseShape.setOwner(getSidesById().get(hosterId));
                    }
                }
                if (baseShape != null) {
                    created.add(baseShape);
                }
            }
            shapeLists.add(created);
        }
        // Shapes are attached only after every tag list is built, in hoster order and then tag
        // order.
        for (List<BaseShape> created : shapeLists) {
            for (BaseShape baseShape : created) {
                addShape(baseShape);
            }
        }
        // Shown only when setViewMode selects labels or measures.
        this.hullPanel = new HullPanel(box.getFoundationDown(), box.getSurfaces());
        this.hullPanel.setVisible(false);
        addChild(this.hullPanel);
        if (viewSettings != null) {
            // Half the mean of height and the two footprint dimensions; e.g. height 90, X 60, Y 30
            // gives (180 / 3) * 0.5 = 30, the offset each closed side gets when disassembly is on.
            double moveFactor = (box.getHeight() + box.getDimensions().getX() + box.getDimensions().getY()) / 3.0 * 0.5;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Debouncing by 100 ms passes only the last value of a burst of changes, and observeOn
            // makes the handler run on the bind scheduler.
            Disposable transparentDisposable = viewSettings.getTransparent().debounce(100L, unit).observeOn(bindScheduler).subscribe(value -> applyOpacityFromSetting(this, value));
            PredicateKt.evaluate(transparentDisposable, getHandlers());
            Disposable showFrontDisposable = viewSettings.getShowFront().debounce(100L, unit).observeOn(bindScheduler).subscribe(value -> applyShowFront(this, value));
            PredicateKt.evaluate(showFrontDisposable, getHandlers());
            Disposable wireframeDisposable = viewSettings.getWireframe().debounce(100L, unit).observeOn(bindScheduler).subscribe(value -> applyFaceVisibility(this, value));
            PredicateKt.evaluate(wireframeDisposable, getHandlers());
            Disposable extraElementsDisposable = viewSettings.getExtraElements().debounce(100L, unit).observeOn(bindScheduler).subscribe(value -> applyShowMountsSetting(this, value));
            PredicateKt.evaluate(extraElementsDisposable, getHandlers());
            Disposable sideLabelsDisposable = viewSettings.getSideLabels().debounce(100L, unit).observeOn(bindScheduler).subscribe(value -> applyShowSidesLabels(this, value));
            PredicateKt.evaluate(sideLabelsDisposable, getHandlers());
            Disposable disassembleDisposable = viewSettings.getSideDisassemble().debounce(100L, unit).observeOn(bindScheduler).subscribe(value -> applyMoveDistance(this, moveFactor, value));
            PredicateKt.evaluate(disassembleDisposable, getHandlers());
            // ShowMove and bound-dimension changes are not debounced and apply on every emission.
            Disposable showMoveDisposable = viewSettings.getShowMove().observeOn(bindScheduler).subscribe(value -> applyShowMove(this, value));
            PredicateKt.evaluate(showMoveDisposable, getHandlers());
            Disposable boundDimenDisposable = viewSettings.getBoxBoundDimen().observeOn(bindScheduler).subscribe(value -> applyShowBounds(this, value));
            PredicateKt.evaluate(boundDimenDisposable, getHandlers());
        }
        if (sidesVisible != null) {
            // Each map emission reapplies visibility to every closed side, not only to the ids
            // present in the map.
            Disposable sidesDisposable = sidesVisible.observeOn(bindScheduler).subscribe(map -> applySideVisibilityMap(this, map));
            PredicateKt.evaluate(sidesDisposable, getHandlers());
        }
        // Runs last, under the initial transform, so the first placement comes from the bounds of
        // the closed sides.
        updateOutline();
    }

    private final void addShape(BaseShape shape) {
        this.shapes.add(shape);
        addChild(shape);
    }

    private final void addSide(FaceNode side) {
        this.sides.add(side);
        addChild(side);
    }

    // Centers the model on the combined bounds of the visible sides
    private final void updateOutline() {
        // Each closed side's boundary is taken under the transform current at the call, so the
        // shift depends on the pose set before it.
        List<BoundBox> bounds = new ArrayList<>();
        for (FaceNode side : this.visibleSides) {
            bounds.add(side.transformBoundary(getTransform()));
        }
        BoundBox union = BoundBoxKt.union(bounds);
        // The shift is the negation of min plus doubled size; e.g. min (1, 0, 0) and doubled size
        // (2, 4, 6) translate by (-3, -4, -6).
        translateBy(union.getMin().plus(union.getDoubledSize()).negate());
    }

    /**
     * Setting value 1 sets opacity 0.5 on closed sides; null or any other value restores 1.0.
     * Sides without geometry or without an opacity subject are skipped.
     */
    private static final void applyOpacityFromSetting(CabinetModel model, Integer t) {
        for (FaceNode side : model.getVisibleSides()) {
            SolidModel geometry = side.getGeometry();
            if (geometry == null) {
                continue;
            }
            BehaviorSubject<Double> opacity = geometry.getOpacity();
            if (opacity == null) {
                continue;
            }
            opacity.onNext((t == null || t.intValue() != 1) ? 1.0d : 0.5d);
        }
    }

    /**
     * Like the other Integer settings, only value 1 means on; null or any other value means off.
     */
    private static final void applyShowFront(CabinetModel model, Integer show) {
        model.setShowFront(show != null && show.intValue() == 1);
    }

    /**
     * Applies to all sides, open ones included.
     */
    private static final void applyFaceVisibility(CabinetModel model, Integer t) {
        for (FaceNode side : model.getSides()) {
            side.getFaceShape().setVisible(t != null && t.intValue() == 1);
        }
    }

    private static final void applyShowMountsSetting(CabinetModel model, Integer value) {
        model.setShapesLabelsVisible(value != null && value.intValue() == 1);
    }

    private static final void applyShowSidesLabels(CabinetModel model, Integer show) {
        model.setSidesVisible(show != null && show.intValue() == 1);
    }

    /**
     * Value 1 spreads the sides by the precomputed factor; anything else, null included, sets 0.
     */
    private static final void applyMoveDistance(CabinetModel model, double t, Integer it) {
        model.setMoveDist((it == null || it.intValue() != 1) ? 0.0d : t);
    }

    private static final void applyShowMove(CabinetModel model, Boolean it) {
        model.setShowMove(it);
    }

    private static final void applyShowBounds(CabinetModel model, LabelMode it) {
        model.setViewMode(it);
    }

    /**
     * Face ids missing from the map count as visible, so an empty map shows every closed side.
     */
    private static final void applySideVisibilityMap(CabinetModel model, Map<Integer, Boolean> vs) {
        for (FaceNode side : model.getVisibleSides()) {
            Boolean visible = vs.get(side.getFaceId());
            side.setVisible(visible == null ? true : visible.booleanValue());
        }
    }

    /**
     * Turning the front on forces every closed side visible; turning it off leaves visibility as
     * is until setSize reapplies camera culling.
     */
    private final void setShowFront(boolean value) {
        this.showFront = value;
        if (value) {
            for (FaceNode side : this.visibleSides) {
                side.setVisible(true);
            }
        }
        requestUpdate();
    }

    /**
     * Shapes whose isJoint() is true keep their current shown state.
     */
    private final void setShapesLabelsVisible(boolean visible) {
        for (BaseShape shape : this.shapes) {
            if (!shape.isJoint()) {
                shape.setShown(visible);
            }
        }
    }

    public final boolean getSidesVisible() {
        return this.sidesVisible;
    }

    /**
     * Highlighting reaches every side, while only shapes implementing ShapeContainer, such as
     * SidesGroup, get setActive.
     */
    public final void setSidesVisible(boolean value) {
        this.sidesVisible = value;
        for (FaceNode side : this.sides) {
            side.setHighlighted(getSidesVisible());
        }
        for (BaseShape shape : this.shapes) {
            ShapeContainer container = shape instanceof ShapeContainer ? (ShapeContainer) shape : null;
            if (container == null) {
                continue;
            }
            container.setActive(getSidesVisible());
        }
    }

    public final List<FaceNode> getSides() {
        return this.sides;
    }

    public final Vector3D getOffset3() {
        return this.offset;
    }

    public final int getSelectedFace() {
        return this.selectedFace;
    }

    public final List<FaceNode> getVisibleSides() {
        return this.visibleSides;
    }

    public final double getMoveDist() {
        return this.moveDist;
    }

    public final Map<Integer, FaceNode> getSidesById() {
        return this.sidesById;
    }

    public final boolean getShowMove() {
        return this.showMove;
    }

    @Override
    public void setSize(double value) {
        super.setSize(value);
        Scene scene = getListener();
        // Culling runs only while the front is off and the node has a scene; otherwise visibility
        // is left to the other setters.
        if (scene != null && !this.showFront) {
            Vector3D normal = scene.getCamera().getForward();
            // Hide the sides that face the camera
            for (FaceNode side : this.visibleSides) {
                // requireNonNull throws NullPointerException for a closed side without an origin.
                Vector3D origin = Objects.requireNonNull(side.getOrigin());
                // A side stays visible when its origin, mapped by toLocalPoint, points against the
                // camera forward vector; e.g. forward (0, 0, -1) and origin (0, 0, 2) give -2,
                // visible, while origin (0, 0, -2) gives 2, hidden.
                side.setVisible(side.toLocalPoint(origin).dot(normal) < 0.0d);
            }
        }
    }

    /**
     * An id matching no closed side only stores the value; otherwise the first closed side with
     * that face id supplies the new transform.
     */
    public final void setSelectedFace(int value) {
        this.selectedFace = value;
        FaceNode surface = null;
        for (FaceNode side : this.visibleSides) {
            if (side.getFaceId() == getSelectedFace()) {
                surface = side;
                break;
            }
        }
        if (surface != null) {
            Matrix4 plane = surface.getPlane();
            // The reset comes before the plane is applied and updateOutline after it, since
            // updateOutline measures the sides under the transform then current.
            resetTransform();
            applyTransform(plane);
            updateOutline();
            requestRedraw();
        }
    }

    public final void setMoveDist(double value) {
        this.moveDist = value;
        for (FaceNode side : this.visibleSides) {
            // Only closed sides receive the offset; 0 collapses them back together.
            side.setOffset(getMoveDist());
        }
    }

    public final void setViewMode(LabelMode newValue) {
        this.viewMode = newValue;
        // labels and measures show the hull panel, every other mode hides it; a null mode throws
        // NullPointerException at the switch.
        switch (this.viewMode) {
            case labels:
            case measures:
                this.hullPanel.setVisible(true);
                return;
            default:
                this.hullPanel.setVisible(false);
        }
    }

    public final void setShowMove(boolean value) {
        this.showMove = value;
        // Every shape gets the drag flag, joints included.
        for (BaseShape shape : this.shapes) {
            shape.setDragging(getShowMove());
        }
    }
}
