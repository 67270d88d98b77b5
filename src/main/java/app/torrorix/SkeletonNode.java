/*
 * Models one node of a tree of shapes built from two equal-sized point rings, an up ring and a
 * down ring, and flattens it into a 2D layout. initPoints checks the rings and sets the hinge
 * edge. recalculate then builds the frame matrix that lays the rings into the XZ plane.
 * refreshLoops maps the rings through that matrix, reverses any loop reported as clockwise, and
 * calls rebuildLayout. rebuildLayout writes the outline rectangle, side points, measured lengths,
 * angles and tag links into the shared segments list, prunes duplicate bend lengths, appends
 * routes and recurses into child nodes. addChildren maps each child's loops with this node's
 * current frame, and findNearestBounds and the offset methods read the outline and loops those
 * steps leave behind.
 */
package app.torrorix;

import app.geometry.PolylineKt2;

import app.geometry.AxisPlane;
import app.geometry.BoundBox;
import app.geometry.Matrix4;
import app.geometry.Plane;
import app.geometry.PolylineKt;
import app.geometry.Vector2D;

import app.geometry.Vector3D;
import app.chamber.layout.ChamberConfigException;
import app.elvatro.section.Bounded;
import app.elvatro.section.Component;
import app.elvatro.section.Measured;
import app.elvatro.section.Polygonal;
import app.elvatro.section.Routable;
import app.elvatro.section.Tag;
import app.graph.types.MountType;
import app.numeric.DoubleUtils;
import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.Quadruple;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Holds no geometry until initPoints runs from the constructor. Most getters return the live
 * mutable lists, so a caller that adds to them changes this node's state directly.
 */
public class SkeletonNode implements Shape, NearestBoundsFinder {
    private boolean locked;
    private boolean flipped;
    private final int nodeId;
    /**
     * Returned by getFaceIndex.
     */
    private final int depth;
    /**
     * Returned by getRadius.
     */
    private final double weight;
    /**
     * Returned by isRound. It picks the point order of the cached planes and the direction of the
     * center frame.
     */
    private final boolean mirrored;
    /**
     * Two indices into the down ring whose points form the hinge. initPoints requires both to be
     * below the ring size and reads only the first two entries.
     */
    private List<Integer> edgeIndices;
    /**
     * A fresh random UUID per instance, so two nodes built from identical data still get different
     * names.
     */
    @NotNull
    private final String name = UUID.randomUUID().toString();
    /**
     * The up ring as last set. It is exposed through getBottomCorners, not through a getter named
     * after it.
     */
    @NotNull
    private List<Vector3D> upPoints = new ArrayList<>();
    /**
     * The down ring, exposed through getTopCorners.
     */
    @NotNull
    private List<Vector3D> downPoints = new ArrayList<>();
    /**
     * A separate copy of the up ring taken in initPoints. refreshLoops and attachTo map this copy
     * rather than upPoints, so later setUpPoints calls do not reach those loops.
     */
    @NotNull
    private List<Vector3D> initialUp = new ArrayList<>();

    /**
     * initPoints-independent: refreshLoops fills this with initialUp mapped through this node's
     * frame.
     */
    private List<Vector3D> upCorners = CollectionsKt.emptyList();
    /**
     * Only setDownCorners changes this; otherwise it stays empty, and so does every loop mapped
     * from it.
     */
    private List<Vector3D> downCorners = CollectionsKt.emptyList();
    /**
     * rightPoints is the up ring in this node's frame (getLowerPoints) and leftPoints is the down
     * ring (getUpperPoints); refreshLoops fills both.
     */
    private List<Vector3D> rightPoints = CollectionsKt.emptyList();
    private List<Vector3D> leftPoints = CollectionsKt.emptyList();
    /**
     * refreshLoops sets this to the minimum corner of the mapped up ring's bounding box. getOrigin
     * returns it.
     */
    private Vector3D upOrigin = new Vector3D(0.0, 0.0, 0.0, 7, null);
    /**
     * refreshLoops stores that same box's size here, not a point. getCentroid returns it.
     */
    private Vector3D downOrigin = new Vector3D(0.0, 0.0, 0.0, 7, null);

    /**
     * The layout and offset methods read these four loops. attachTo fills them from the parent's
     * frame, or copies this node's own mapped rings when there is no parent.
     */
    private List<Vector3D> upLoop = CollectionsKt.emptyList();
    private List<Vector3D> downLoop = CollectionsKt.emptyList();
    private List<Vector3D> leftLoop = CollectionsKt.emptyList();
    private List<Vector3D> rightLoop = CollectionsKt.emptyList();
    /**
     * Minimum corner of leftLoop when the node is attached to a parent, otherwise a copy of
     * upOrigin.
     */
    private Vector3D origin = new Vector3D(0.0, 0.0, 0.0, 7, null);

    /**
     * The two down-ring points at edgeIndices. recalculate and findLineType rotate them with the
     * plane rotation and align the resulting edge through Matrix4.between.
     */
    @NotNull
    private Pair<Vector3D, Vector3D> hinge;
    /**
     * The frame matrix built by recalculate and returned by getEdges and getTransform. Every
     * mapping into the flat layout goes through it.
     */
    @NotNull
    private Matrix4 transformUp;
    /**
     * recalculate keeps this as the inverse of transformUp. setTransformUp alone does not update
     * it.
     */
    @NotNull
    private Matrix4 transformDown;
    /**
     * Plane through three up-ring points, computed on first use and then cached by Kotlin's lazy,
     * so later changes to the points do not move it. A mirrored node takes the last, first and
     * second points. An unmirrored node takes the second, first and last points, which is the same
     * three points in reverse order.
     */
    @NotNull
    private final Lazy<Plane> upFrame$delegate = LazyKt.lazy(() -> {
        if (this.isRound()) {
            Vector3D last = CollectionsKt.lastOrNull(this.getBottomCorners());
            // lastOrNull is null only for an empty ring, which initPoints rules out.
            Intrinsics.checkNotNull(last);
            return new Plane(last, this.getBottomCorners().get(0), this.getBottomCorners().get(1));
        }
        Vector3D second = this.getBottomCorners().get(1);
        Vector3D first = this.getBottomCorners().get(0);
        Vector3D last = CollectionsKt.lastOrNull(this.getBottomCorners());
        Intrinsics.checkNotNull(last);
        return new Plane(second, first, last);
    });
    /**
     * The same construction on the down ring, cached once and returned by getDownFrame.
     */
    @NotNull
    private final Lazy<Plane> downFrame$delegate = LazyKt.lazy(() -> {
        if (this.isRound()) {
            Vector3D last = CollectionsKt.lastOrNull(this.getTopCorners());
            Intrinsics.checkNotNull(last);
            return new Plane(last, this.getTopCorners().get(0), this.getTopCorners().get(1));
        }
        Vector3D second = this.getTopCorners().get(1);
        Vector3D first = this.getTopCorners().get(0);
        Vector3D last = CollectionsKt.lastOrNull(this.getTopCorners());
        Intrinsics.checkNotNull(last);
        return new Plane(second, first, last);
    });
    /**
     * Built from (0, 1, 0), or (0, -1, 0) for a mirrored node, with 0.0. The offset methods cross
     * edge directions with its normal.
     */
    @NotNull
    private final Lazy<Plane> centerFrame$delegate = LazyKt.lazy(() -> {
        double y = this.isRound() ? -1.0 : 1.0;
        return new Plane(new Vector3D(0.0, y, 0.0), 0.0);
    });
    /**
     * Derived from the cached surface plane on first use, and then cached itself.
     */
    @NotNull
    private final Lazy<AxisPlane> upTransform$delegate = LazyKt.lazy(() -> this.getSurfaceType().projection());
    /**
     * Tags placed on this node. rebuildLayout links the selectable Measured tags, the selectable
     * round Bounded tags and the first two Polygonal tags to the layout.
     */
    @NotNull
    private List<Tag> constraints;
    /**
     * Faces added by addFace. Each has a matching flat drawing in curves.
     */
    @NotNull
    private List<TorroRixObjectProjection> projections;
    /**
     * Bulkheads added by addBulkhead. Each has a matching quad in bulkheadQuads.
     */
    @NotNull
    private List<TorroRixProjection> bulkheads;
    @NotNull
    private List<Shape> children;
    /**
     * Held weakly, so a child does not keep its parent alive. getParent returns null once the
     * reference is cleared.
     */
    @NotNull
    private WeakReference<Shape> parentRef;
    /**
     * Outline rectangle corners in XZ. rebuildLayout rebuilds them and findNearestBounds scans
     * them.
     */
    @NotNull
    private List<Vector2D> topVertices;
    /**
     * rebuildLayout clears this list but does not refill it.
     */
    @NotNull
    private List<Vector2D> bottomVertices;
    /**
     * For each ring index, the point that rebuildLayout chose as the side. The angle pass uses
     * these as its vertices.
     */
    @NotNull
    private List<Vector2D> sideVertices;

    /**
     * The other point of each pair, returned by getNormals.
     */
    @NotNull
    private List<Vector2D> upperVertices;
    /**
     * Flat drawings of the added faces, one per addFace call. rebuildLayout asks their Routable
     * sources for routes.
     */
    @NotNull
    private List<TorroRixObjectProjectionDrawing> curves;
    @NotNull
    private List<TorroRixProjectionDrawing> bulkheadQuads;
    /**
     * Layout items built by rebuildLayout. removeOverlaps swaps in a new list object, so a list
     * reference obtained earlier from getAngles can go stale.
     */
    @NotNull
    private List<TorroRixItem> segments;

    /**
     * Every collection field is set before initPoints runs. edgeIndices has to be assigned first
     * because initPoints reads it. Invalid rings make the constructor throw
     * ChamberConfigException.
     */
    public SkeletonNode(int nodeId, int depth, double weight, @NotNull List<Vector3D> up, @NotNull List<Vector3D> down, boolean mirrored, @NotNull List<Integer> edgeMain) {
        this.nodeId = nodeId;
        this.depth = depth;
        this.weight = weight;
        this.mirrored = mirrored;
        this.edgeIndices = edgeMain;

        this.hinge = new Pair<>(new Vector3D(0.0, 0.0, 0.0, 7, null), new Vector3D(0.0, 0.0, 0.0, 7, null));
        this.transformUp = new Matrix4(null, 1, null);
        this.transformDown = new Matrix4(null, 1, null);
        this.constraints = new ArrayList<>();
        this.projections = new ArrayList<>();
        this.bulkheads = new ArrayList<>();
        this.children = new ArrayList<>();
        this.parentRef = new WeakReference<>(null);
        this.topVertices = new ArrayList<>();
        this.bottomVertices = new ArrayList<>();
        this.sideVertices = new ArrayList<>();
        this.upperVertices = new ArrayList<>();
        this.curves = new ArrayList<>();
        this.bulkheadQuads = new ArrayList<>();
        this.segments = new ArrayList<>();

        this.initPoints(up, down);
    }

    /**
     * Bit 0x20 of mask replaces mirrored with false, and bit 0x40 replaces edgeMain with indices 0
     * and 1; the marker is ignored. Example: mask 0x60 gives an unmirrored node hinged on down
     * points 0 and 1.
     */
    public SkeletonNode(int nodeId, int depth, double weight, List<Vector3D> up, List<Vector3D> down, boolean mirrored, List<Integer> edgeMain, int mask, DefaultConstructorMarker marker) {
        this(nodeId, depth, weight, up, down, (mask & 0x20) != 0 ? false : mirrored,
                (mask & 0x40) != 0 ? Arrays.asList(0, 1) : edgeMain);
    }

    /**
     * Reports false for every mount type.
     */
    @Override
    public boolean allFacesMatch(@NotNull MountType type) {
        return false;
    }

    /**
     * Reports false for every vertex id.
     */
    @Override
    public boolean allFacesHaveVertex(int vId) {
        return false;
    }

    // Adds a segment, splitting an existing collinear segment with the same markers and end point instead of overlapping it.
    private void addSegment(int fromId, Marker markerFrom, Vector2D fromPoint, int toId, Marker markerTo, Vector2D toPoint) {
        boolean found = false;
        // The size is read once, so pieces appended during the scan are not re-examined. The loop
        // does not stop at the first match, so every matching length is split.
        int size = this.getAngles().size();

        for (int index = 0; index < size; index++) {
            TorroRixItem item = this.getAngles().get(index);
            TorroRixLength segment = item instanceof TorroRixLength ? (TorroRixLength) item : null;
            // Match rule: same from and to markers, end points equal within the default tolerance,
            // and the existing start lying between the new start and the new end.
            if (segment != null && Intrinsics.areEqual(segment.getFromSet(), markerFrom) && Intrinsics.areEqual(segment.getToSet(), markerTo) && Vector2D.equalsWithin$default(toPoint, segment.getToPoint(), 0.0, 2, null) && Vector2D.Vector2DMath.isBetween$default(Vector2D.helper, fromPoint, toPoint, segment.getFromPoint(), 0.0, 8, null)) {
                // Example: existing (2,0)→(5,0) and new (0,0)→(5,0). The new length 5 is greater
                // than 3, so (0,0)→(2,0) is appended and the existing entry becomes (2,0)→(5,0)
                // carrying the new end id and marker.
                if (toPoint.minus(fromPoint).length() > segment.getFromPoint().minus(segment.getToPoint()).length()) {
                    this.getAngles().add(new TorroRixLength(fromId, markerFrom, fromPoint, segment.getFromIndex(), segment.getFromSet(), segment.getFromPoint(), 0.0D, 64, null));
                    this.getAngles().set(index, new TorroRixLength(segment.getFromIndex(), segment.getFromSet(), segment.getFromPoint(), toId, markerTo, toPoint, 0.0D, 64, null));
                } else {
                    // Otherwise the existing entry is cut to end at the new start, and the full
                    // new length is appended.
                    this.getAngles().set(index, new TorroRixLength(segment.getFromIndex(), segment.getFromSet(), segment.getFromPoint(), fromId, markerFrom, fromPoint, 0.0D, 64, null));
                    this.getAngles().add(new TorroRixLength(fromId, markerFrom, fromPoint, toId, markerTo, toPoint, 0.0D, 64, null));
                }

                found = true;
            }
        }

        // With no match, the new length is appended unchanged.
        if (!found) {
            this.getAngles().add(new TorroRixLength(fromId, markerFrom, fromPoint, toId, markerTo, toPoint, 0.0D, 64, null));
        }
    }

    // Drops bend segments that cover the same axis-aligned range as another bend segment.
    private void removeOverlaps() {
        // Indices are collected first and the list is rebuilt at the end, so removal never shifts
        // the positions the loops compare.
        Set<Integer> removed = new LinkedHashSet<>();
        int size = this.getAngles().size();

        for (int outer = 0; outer < size; outer++) {
            TorroRixItem item = this.getAngles().get(outer);
            TorroRixLength seg = item instanceof TorroRixLength ? (TorroRixLength) item : null;
            // Only lengths that start with a Bend marker take part. Every other item is kept.
            if (seg != null && !removed.contains(outer) && Intrinsics.areEqual(seg.getFromSet(), Marker.Bend.instance)) {
                int innerSize = this.getAngles().size();

                for (int inner = 0; inner < innerSize; inner++) {
                    TorroRixItem innerItem = this.getAngles().get(inner);
                    TorroRixLength nextSeg = innerItem instanceof TorroRixLength ? (TorroRixLength) innerItem : null;
                    if (nextSeg != null && !removed.contains(inner) && outer != inner && Intrinsics.areEqual(nextSeg.getFromSet(), Marker.Bend.instance)) {
                        Vector2D aLine = seg.getToPoint().minus(seg.getFromPoint());
                        // Parallel pairs whose direction is neither along x nor along y are never
                        // removed.
                        if (Vector2D.isParallelTo$default(aLine, nextSeg.getToPoint().minus(nextSeg.getFromPoint()), 0.0, 2, null)) {
                            // Vertical pair: compare the sorted y spans. Only the span is
                            // compared, not the x position.
                            if (DoubleUtils.isNearZero$default(aLine.getX(), 0.0, 1, null)) {
                                List<Double> arr = CollectionsKt.sorted(Arrays.asList(seg.getFromPoint().getY(), seg.getToPoint().getY()));
                                List<Double> arr2 = CollectionsKt.sorted(Arrays.asList(nextSeg.getFromPoint().getY(), nextSeg.getToPoint().getY()));
                                if (DoubleUtils.isNear$default(arr.get(0).doubleValue(), arr2.get(0).doubleValue(), 0.0, 2, null) && DoubleUtils.isNear$default(arr.get(1).doubleValue(), arr2.get(1).doubleValue(), 0.0, 2, null)) {
                                    // When both spans match and the outer length ends in a
                                    // non-Plain marker, the outer length is dropped and the inner
                                    // scan stops; a Plain-ended outer length survives and the
                                    // inner one goes instead. Example: (1,0)→(1,4) ending in
                                    // Corner against (1,4)→(1,0): both spans are [0,4], so the
                                    // outer one is removed.
                                    if (!Intrinsics.areEqual(seg.getToSet(), Marker.Plain.instance)) {
                                        removed.add(outer);
                                        break;
                                    }

                                    removed.add(inner);
                                }
                            } else if (DoubleUtils.isNearZero$default(aLine.getY(), 0.0, 1, null)) {
                                List<Double> arr = CollectionsKt.sorted(Arrays.asList(seg.getFromPoint().getX(), seg.getToPoint().getX()));
                                List<Double> arr2 = CollectionsKt.sorted(Arrays.asList(nextSeg.getFromPoint().getX(), nextSeg.getToPoint().getX()));
                                if (DoubleUtils.isNear$default(arr.get(0).doubleValue(), arr2.get(0).doubleValue(), 0.0, 2, null) && DoubleUtils.isNear$default(arr.get(1).doubleValue(), arr2.get(1).doubleValue(), 0.0, 2, null)) {
                                    if (!Intrinsics.areEqual(seg.getToSet(), Marker.Plain.instance)) {
                                        removed.add(outer);
                                        break;
                                    }

                                    removed.add(inner);
                                }
                            }
                        }
                    }
                }
            }
        }

        List<TorroRixItem> kept = new ArrayList<>();
        int index = 0;
        for (TorroRixItem item : this.getAngles()) {
            if (!removed.contains(index)) {
                kept.add(item);
            }
            index++;
        }

        // Replaces the segments field with a new list rather than editing the old one.
        this.setSegments(CollectionsKt.toMutableList(kept));
    }

    @Override
    @NotNull
    public List<TorroRixItem> getAngles() {
        return this.segments;
    }

    public final void initPoints(@NotNull List<Vector3D> up, @NotNull List<Vector3D> down) {
        // Rules: both rings need at least four points and the same size, and both hinge indices
        // must be below that size. Any breach throws ChamberConfigException before any field
        // changes.
        if (up.size() < 4 || down.size() < 4 || up.size() != down.size() || this.edgeIndices.get(0) >= down.size() || this.edgeIndices.get(1) >= down.size()) {
            throw new ChamberConfigException(ChamberConfigException.ConfigErrorType.ImpossiblePointsConfiguration);
        }
        // Copies go into the fields, so later edits to the caller's lists do not reach this node.
        this.setUpPoints(CollectionsKt.toMutableList(up));
        this.setDownPoints(CollectionsKt.toMutableList(down));
        // The hinge takes both of its points from the down ring, not the up ring.
        this.hinge = new Pair<>(down.get(this.edgeIndices.get(0)), down.get(this.edgeIndices.get(1)));
        // A third, independent copy, kept apart from upPoints.
        this.initialUp = CollectionsKt.toMutableList(up);
    }

    /**
     * Returns the outline rectangle built by rebuildLayout, not either ring.
     */
    @Override
    @NotNull
    public List<Vector2D> getPoints() {
        return this.topVertices;
    }

    public void setDownOrigin(@NotNull Vector3D downOrigin) {
        this.downOrigin = downOrigin;
    }

    public void setUpOrigin(@NotNull Vector3D upOrigin) {
        this.upOrigin = upOrigin;
    }

    /**
     * Returns upperVertices, the non-side point of each pair.
     */
    @Override
    @NotNull
    public List<Vector2D> getNormals() {
        return this.upperVertices;
    }

    public void setUpPoints(@NotNull List<Vector3D> upPoints) {
        this.upPoints = upPoints;
    }

    /**
     * The first call fixes this value from the cached surface plane.
     */
    @Override
    @NotNull
    public AxisPlane getMaterial() {
        return this.upTransform$delegate.getValue();
    }

    public void setRightPoints(@NotNull List<Vector3D> rightPoints) {
        this.rightPoints = rightPoints;
    }

    /**
     * Returns rightLoop, the down ring as mapped by attachTo.
     */
    @Override
    @NotNull
    public List<Vector3D> getCorners() {
        return this.rightLoop;
    }

    /**
     * Returns the cached center plane, not a bounding box.
     */
    @Override
    @NotNull
    public Plane getBounds() {
        return this.centerFrame$delegate.getValue();
    }

    /**
     * Returns the frame matrix transformUp.
     */
    @Override
    @NotNull
    public Matrix4 getEdges() {
        return this.transformUp;
    }

    @Override
    @NotNull
    public Vector3D getCenter() {
        return this.origin;
    }

    @Override
    @NotNull
    public List<Vector3D> getCornerLines() {
        return this.upLoop;
    }

    /**
     * Returns upOrigin, which refreshLoops sets.
     */
    @Override
    @NotNull
    public Vector3D getOrigin() {
        return this.upOrigin;
    }

    @Override
    @NotNull
    public List<TorroRixProjection> getLabels() {
        return this.bulkheads;
    }

    @Override
    @NotNull
    public List<TorroRixProjectionDrawing> getAnnotations() {
        return this.bulkheadQuads;
    }

    @Override
    public boolean isClosed() {
        return this.locked;
    }

    /**
     * Returns the cached up-ring plane.
     */
    @Override
    @NotNull
    public Plane getSurfaceType() {
        return this.upFrame$delegate.getValue();
    }

    /**
     * The down ring in this node's frame.
     */
    @Override
    @NotNull
    public List<Vector3D> getUpperPoints() {
        return this.leftPoints;
    }

    /**
     * The up ring in this node's frame.
     */
    @Override
    @NotNull
    public List<Vector3D> getLowerPoints() {
        return this.rightPoints;
    }

    public final void addBulkhead(@NotNull TorroRixProjection bulkhead) {
        // Adds the bulkhead to the live list behind getLabels, then stores its four corners mapped
        // through the current frame and flattened to XZ. The quad is not remapped if a later
        // recalculate changes the frame.
        this.getLabels().add(bulkhead);
        app.graph.types.Plane plane = app.graph.types.Plane.XZ;
        this.getAnnotations().add(new TorroRixProjectionDrawing(this.getEdges().transformPoint(bulkhead.getCorner0()).projectTo2D(plane), this.getEdges().transformPoint(bulkhead.getCorner1()).projectTo2D(plane), this.getEdges().transformPoint(bulkhead.getCorner2()).projectTo2D(plane), this.getEdges().transformPoint(bulkhead.getCorner3()).projectTo2D(plane), bulkhead.getOwner()));
    }

    public final void addChildren(@NotNull List<? extends Shape> children) {
        // Children are appended first and then attached, so each child maps its loops with this
        // node's frame as it stands now. A later recalculate here does not remap them.
        this.getChildren().addAll(children);

        Iterator<? extends Shape> iterator = children.iterator();
        while (iterator.hasNext()) {
            iterator.next().attachTo(this);
        }
    }

    public void recalculate() {
        // Always uses the second, first and last up-ring points, the unmirrored order, even for a
        // mirrored node. It also rebuilds the plane on every call instead of using the cached
        // surface plane.
        Vector3D second = this.getBottomCorners().get(1);
        Vector3D first = this.getBottomCorners().get(0);
        Vector3D last = CollectionsKt.lastOrNull(this.getBottomCorners());
        Intrinsics.checkNotNull(last);
        // Rotation that takes that plane onto the y-axis plane.
        Matrix4 matrix4 = new Plane(second, first, last).rotationBetween(Plane.Companion.yAxisPlane());
        Pair<Vector3D, Vector3D> hinge = this.hinge;
        // Matrix4.between aligns the rotated hinge edge, and the product with the rotation gives
        // localToSurface.
        Matrix4 localToSurface = Matrix4.Companion.between(matrix4.transformPoint(hinge.getFirst()), matrix4.transformPoint(hinge.getSecond()), true).multiply(matrix4);

        List<Vector3D> topList = new ArrayList<>(this.getTopCorners().size());
        for (Vector3D it : this.getTopCorners()) {
            topList.add(localToSurface.transformPoint(it));
        }

        List<Vector3D> bottomList = new ArrayList<>(this.getBottomCorners().size());
        for (Vector3D it : this.getBottomCorners()) {
            bottomList.add(localToSurface.transformPoint(it));
        }

        BoundBox bbox = new BoundBox(topList);
        BoundBox bbox2 = new BoundBox(bottomList);
        // Offset from negated minima: x and z come from the mapped up ring, y from the mapped down
        // ring, or from the up ring for a mirrored node. Example: an up-ring minimum of (3, -1, 2)
        // and a down-ring minimum y of 0.5 give (-3, -0.5, -2) for an unmirrored node.
        Vector3D point = new Vector3D(-bbox2.getMin().getX(), -(this.isRound() ? bbox2 : bbox).getMin().getY(), -bbox2.getMin().getZ());
        this.setTransformUp(new Matrix4(point, null, 2, null).multiply(localToSurface));
        // Must come after setTransformUp, since it inverts whatever getEdges returns at that
        // moment.
        this.setTransformDown(this.getEdges().inverse());
    }

    /** Lays the rings into the XZ plane; the faces built on this node call it by this name. */
    public void computeFrame() {
        this.recalculate();
    }

    /** The up ring, which the faces built on this node call their outer points. */
    @NotNull
    public List<Vector3D> getOuterPoints() {
        return this.getBottomCorners();
    }

    /** The down ring, which the faces built on this node call their inner points. */
    @NotNull
    public List<Vector3D> getInnerPoints() {
        return this.getTopCorners();
    }

    /** The node's frame: the transform that lays it into the XZ plane. */
    @NotNull
    public Matrix4 getTransform() {
        return this.getEdges();
    }

    @Override
    @NotNull
    public List<Vector3D> getVertexList() {
        return this.leftLoop;
    }

    public final void refreshLoops() {
        // Needs recalculate first; otherwise the mapping uses the matrix set in the constructor.
        List<Vector3D> mapped = new ArrayList<>(this.initialUp.size());
        for (Vector3D it : this.initialUp) {
            mapped.add(this.getEdges().transformPoint(it));
        }

        this.setUpCorners(mapped);
        // Each mapped ring is reversed when isClockwise reports it as clockwise, so all three
        // leave with the same winding.
        if (PolylineKt2.isClockwise(this.getUpCorners())) {
            this.setUpCorners(CollectionsKt.reversed(this.getUpCorners()));
        }

        mapped = new ArrayList<>(this.getBottomCorners().size());
        for (Vector3D it : this.getBottomCorners()) {
            mapped.add(this.getEdges().transformPoint(it));
        }

        this.setRightPoints(mapped);
        if (PolylineKt2.isClockwise(this.getLowerPoints())) {
            this.setRightPoints(CollectionsKt.reversed(this.getLowerPoints()));
        }

        mapped = new ArrayList<>(this.getTopCorners().size());
        for (Vector3D it : this.getTopCorners()) {
            mapped.add(this.getEdges().transformPoint(it));
        }

        this.setLeftPoints(mapped);
        if (PolylineKt2.isClockwise(this.getUpperPoints())) {
            this.setLeftPoints(CollectionsKt.reversed(this.getUpperPoints()));
        }

        // The box covers the mapped up ring only.
        BoundBox bbox = new BoundBox(this.getLowerPoints());
        this.setUpOrigin(bbox.getMin());
        // Stores the box size, not a corner.
        this.setDownOrigin(bbox.getSize());
        // These lines repeat attachTo's no-parent branch, so the node's own loops replace any
        // loops mapped from a parent.
        this.setUpLoop(this.getUpCorners());
        this.setDownLoop(this.getDownCorners());
        this.setLeftLoop(this.getLowerPoints());
        this.setRightLoop(this.getUpperPoints());
        // Copies upOrigin into origin.
        this.setOrigin(this.getOrigin());
        // Rebuilds this node's layout and, through it, the layout of every SkeletonNode child.
        this.rebuildLayout();
    }

    /**
     * Returns the size stored by refreshLoops, not a midpoint.
     */
    @Override
    @NotNull
    public Vector3D getCentroid() {
        return this.downOrigin;
    }

    @NotNull
    public List<Vector2D> getBottomVertices() {
        return this.bottomVertices;
    }

    /**
     * Returns the weight given to the constructor.
     */
    @Override
    public double getRadius() {
        return this.weight;
    }

    @NotNull
    public final Pair<Vector3D, Vector3D> getHinge() {
        return this.hinge;
    }

    // Pushes a width x height rectangle around center out of every outline edge it crosses or lies beyond.
    @Override
    @NotNull
    public Vector2D offsetPoint(@NotNull Vector2D center, double width, double height) {
        // Works in 3D on the XZ plane, so the 3D edge loop upLoop can be used directly.
        Vector3D c = Vector2D.toVector3D$default(center, app.graph.types.Plane.XZ, 0.0, 2, null);
        // Example: width 2 and height 4 give corners at x ±1 and z ±2 around the center.
        double left = -width / 2.0;
        double back = -height / 2.0;
        double right = width / 2.0;
        double front = height / 2.0;
        List<Vector3D> rect = Arrays.asList(
                c.plus(new Vector3D(left, 0.0, back)),
                c.plus(new Vector3D(right, 0.0, back)),
                c.plus(new Vector3D(right, 0.0, front)),
                c.plus(new Vector3D(left, 0.0, front)));
        List<Vector3D> sides = new ArrayList<>();
        List<Double> deltas = new ArrayList<>();
        // An empty upLoop, as before attachTo or refreshLoops has run, means there are no edges,
        // and the center comes back unchanged.
        int size = this.getCornerLines().size();

        for (int i = 0; i < size; i++) {
            Vector3D p1 = this.getCornerLines().get(i);
            Vector3D p2 = ListExtKt.getWrapped(this.getCornerLines(), i + 1);
            double delta = 0.0;
            // Crossings are tested against the rectangle as already moved by earlier edges, so
            // each push affects the later tests.
            List<Vector3D> out = PolylineKt2.findSegmentCrossings$default(rect, p1, p2, true, 0.0, 8, null);
            double distance = Vector3D.Companion.distanceToLine(p1, p2, c);
            boolean inside = Vector3D.ops.isProjectionInsideSegment(p1, p2, c);
            // An edge counts when the center projects onto it at a nonzero distance, or when the
            // rectangle crosses it.
            if (distance > 0.0 && inside || !out.isEmpty()) {
                Double maxDistance;
                Iterator<Vector3D> iterator = rect.iterator();
                if (!iterator.hasNext()) {
                    maxDistance = null;
                } else {
                    // The push distance is the largest distance from any rectangle corner to the
                    // edge's line.
                    double maxValue = Vector3D.Companion.distanceToLine(p1, p2, iterator.next());
                    while (iterator.hasNext()) {
                        maxValue = Math.max(maxValue, Vector3D.Companion.distanceToLine(p1, p2, iterator.next()));
                    }
                    maxDistance = maxValue;
                }

                if (maxDistance != null) {
                    delta = maxDistance;
                }

                // Perpendicular to both the edge and the center frame's normal, and flipped for a
                // mirrored node.
                Vector3D normal = p2.minus(p1).cross(this.getBounds().getNormal()).normalized();
                if (this.isRound()) {
                    normal = normal.unaryMinus();
                }

                // Writes the distance and normal to standard output on every push.
                System.out.print("DISTANCE: " + delta + " ; NORMAL: " + normal);
                // Center and rectangle move together, so the final sum of pushes equals the
                // center's total shift.
                c = c.plus(normal.times(delta));
                List<Vector3D> moved = new ArrayList<>(rect.size());
                for (Vector3D it : rect) {
                    moved.add(it.plus(normal.times(delta)));
                }

                sides.add(normal);
                deltas.add(delta);
                rect = moved;
            }
        }

        if (deltas.isEmpty()) {
            return center;
        } else {
            Vector3D offset = new Vector3D(0.0, 0.0, 0.0, 7, null);
            int count = deltas.size();

            for (int i = 0; i < count; ++i) {
                offset = offset.plus(PolylineKt.scale(deltas.get(i), sides.get(i)));
            }

            app.graph.types.Plane plane = app.graph.types.Plane.XZ;
            System.out.print("CENTER: " + center.plus(offset.projectTo2D(plane)));
            return center.plus(offset.projectTo2D(plane));
        }
    }

    @NotNull
    public final List<Vector3D> getInitialUp() {
        return this.initialUp;
    }

    @Override
    @NotNull
    public Matrix4 getLineType() {
        return this.transformDown;
    }

    @NotNull
    public List<Vector3D> getUpCorners() {
        return this.upCorners;
    }

    @NotNull
    public List<Vector3D> getDownCorners() {
        return this.downCorners;
    }

    @Override
    @NotNull
    public List<TorroRixObjectProjection> getFaceList() {
        return this.projections;
    }

    @NotNull
    public List<Vector3D> getDownLoop() {
        return this.downLoop;
    }

    @Override
    @NotNull
    public List<Shape> getChildren() {
        return this.children;
    }

    @Override
    public int getId() {
        return this.nodeId;
    }

    @Override
    @Nullable
    public Shape getParent() {
        return this.parentRef.get();
    }

    @Override
    @NotNull
    public List<TorroRixObjectProjectionDrawing> getSegments() {
        return this.curves;
    }

    @NotNull
    public Plane getDownFrame() {
        return this.downFrame$delegate.getValue();
    }

    public boolean isFlipped() {
        return this.flipped;
    }

    /**
     * Attaches this node to a parent and maps its point loops into the parent's space.
     */
    @Override
    public void attachTo(@Nullable Shape newParent) {
        // Replacing parentRef drops any earlier parent. Passing null leads to the no-parent
        // branch.
        this.parentRef = new WeakReference<>(newParent);
        Shape parent = this.getParent();
        if (parent != null) {
            // All four loops are mapped through the parent's frame, not this node's, and each one
            // is reversed when it is clockwise.
            List<Vector3D> mapped = new ArrayList<>(this.initialUp.size());
            for (Vector3D it : this.initialUp) {
                mapped.add(parent.getEdges().transformPoint(it));
            }

            this.setUpLoop(mapped);
            if (PolylineKt2.isClockwise(this.getCornerLines())) {
                this.setUpLoop(CollectionsKt.reversed(this.getCornerLines()));
            }

            mapped = new ArrayList<>(this.getDownCorners().size());
            for (Vector3D it : this.getDownCorners()) {
                mapped.add(parent.getEdges().transformPoint(it));
            }

            this.setDownLoop(mapped);
            if (PolylineKt2.isClockwise(this.getDownLoop())) {
                this.setDownLoop(CollectionsKt.reversed(this.getDownLoop()));
            }

            // The up ring goes into leftLoop and the down ring into rightLoop.
            mapped = new ArrayList<>(this.getBottomCorners().size());
            for (Vector3D it : this.getBottomCorners()) {
                mapped.add(parent.getEdges().transformPoint(it));
            }

            this.setLeftLoop(mapped);
            if (PolylineKt2.isClockwise(this.getVertexList())) {
                this.setLeftLoop(CollectionsKt.reversed(this.getVertexList()));
            }

            mapped = new ArrayList<>(this.getTopCorners().size());
            for (Vector3D it : this.getTopCorners()) {
                mapped.add(parent.getEdges().transformPoint(it));
            }

            this.setRightLoop(mapped);
            if (PolylineKt2.isClockwise(this.getCorners())) {
                this.setRightLoop(CollectionsKt.reversed(this.getCorners()));
            }

            // Origin becomes the minimum corner of the mapped up ring.
            this.setOrigin(new BoundBox(this.getVertexList()).getMin());
        } else {
            // Without a parent, this node's own mapped rings serve as the loops.
            this.setUpLoop(this.getUpCorners());
            this.setDownLoop(this.getDownCorners());
            this.setLeftLoop(this.getLowerPoints());
            this.setRightLoop(this.getUpperPoints());
            this.setOrigin(this.getOrigin());
        }
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setDownPoints(@NotNull List<Vector3D> downPoints) {
        this.downPoints = downPoints;
    }

    @Override
    @NotNull
    public Matrix4 findLineType(@NotNull Plane from) {
        // Same steps as recalculate, but starting from the given plane. It returns the matrix and
        // leaves transformUp and transformDown untouched.
        Matrix4 matrix4 = from.rotationBetween(Plane.Companion.yAxisPlane());
        Pair<Vector3D, Vector3D> hinge = this.hinge;
        Matrix4 localToSurface = Matrix4.Companion.between(matrix4.transformPoint(hinge.getFirst()), matrix4.transformPoint(hinge.getSecond()), true).multiply(matrix4);

        List<Vector3D> topList = new ArrayList<>(this.getTopCorners().size());
        for (Vector3D it : this.getTopCorners()) {
            topList.add(localToSurface.transformPoint(it));
        }

        List<Vector3D> bottomList = new ArrayList<>(this.getBottomCorners().size());
        for (Vector3D it : this.getBottomCorners()) {
            bottomList.add(localToSurface.transformPoint(it));
        }

        BoundBox bbox = new BoundBox(topList);
        BoundBox bbox2 = new BoundBox(bottomList);
        Vector3D point = new Vector3D(-bbox2.getMin().getX(), -(this.isRound() ? bbox2 : bbox).getMin().getY(), -bbox2.getMin().getZ());
        return new Matrix4(point, null, 2, null).multiply(localToSurface);
    }

    public void setLeftPoints(@NotNull List<Vector3D> leftPoints) {
        this.leftPoints = leftPoints;
    }

    // Casts a horizontal and a vertical ray from the point and returns the closest hits on the outline edges.
    @Override
    @NotNull
    public NearestBoundsFinder.NearestBoundsResult findNearestBounds(@NotNull Vector2D from) {
        // Indices start at 0, not null, so when nothing is hit the result holds index 0 with a
        // null point. Callers check both.
        Integer hiIndex = 0;
        Integer viIndex;
        Vector2D hPoint;
        Vector2D vPoint;
        // Scans the outline rectangle from rebuildLayout, not the rings.
        int size = this.getPoints().size();
        if (size > 0) {
            double dH = Double.MAX_VALUE;
            double dV = Double.MAX_VALUE;
            hPoint = null;
            vPoint = null;
            viIndex = hiIndex;

            for (int i = 0; i < size; i++) {
                Vector2D p1 = this.getPoints().get(i);
                Vector2D p2 = ListExtKt.getWrapped(this.getPoints(), i + 1);
                Vector2D.Vector2DMath math = Vector2D.helper;
                // Intersects the edge's line with the horizontal line through from. A hit on a
                // vertical edge is stored in the V fields.
                Pair<Double, Double> hit = math.lineIntersectionParams(p1, p2, from, from.plus(PolylineKt.scale(10.0, new Vector2D(1.0, 0.0))));
                if (DoubleUtils.isNear$default(p1.getX(), p2.getX(), 0.0, 2, null) && hit != null) {
                    // The first parameter of the pair places the hit along p1→p2.
                    Vector2D point = p1.lerp(p2, hit.getFirst());
                    double distance = point.minus(from).length();
                    if (distance < dV) {
                        // A hit at a distance near zero means from lies on that edge, so index and
                        // point become null. The best distance is then zero, so no later edge can
                        // replace them.
                        viIndex = DoubleUtils.isNearZero$default(distance, 0.0, 1, null) ? null : Integer.valueOf(i);
                        vPoint = DoubleUtils.isNearZero$default(distance, 0.0, 1, null) ? null : point;
                        dV = distance;
                    }
                } else {
                    // Otherwise the vertical line through from is tried, and a hit on a horizontal
                    // edge fills the H fields.
                    Pair<Double, Double> verticalHit = math.lineIntersectionParams(p1, p2, from, from.plus(PolylineKt.scale(10.0, new Vector2D(0.0, 1.0))));
                    if (DoubleUtils.isNear$default(p1.getY(), p2.getY(), 0.0, 2, null) && verticalHit != null) {
                        Vector2D point = p1.lerp(p2, verticalHit.getFirst());
                        double distance = point.minus(from).length();
                        if (distance < dH) {
                            hiIndex = DoubleUtils.isNearZero$default(distance, 0.0, 1, null) ? null : Integer.valueOf(i);
                            hPoint = DoubleUtils.isNearZero$default(distance, 0.0, 1, null) ? null : point;
                            dH = distance;
                        }
                    }
                }
            }
        } else {
            viIndex = hiIndex;
            hPoint = null;
            vPoint = null;
        }

        return new NearestBoundsFinder.NearestBoundsResult(hiIndex, hPoint, viIndex, vPoint);
    }

    public final void setEdgeIndices(@NotNull List<Integer> edgeIndices) {
        this.edgeIndices = edgeIndices;
    }

    @Override
    public void addFace(@NotNull TorroRixObjectProjection projection) {
        // Keeps the face, then builds its flat drawing with the current frame: each contour and
        // each bulkhead's four corners are mapped through getEdges and flattened to XZ.
        this.getFaceList().add(projection);
        List<List<Vector3D>> outlines = projection.getContours();
        List<List<Vector2D>> mappedOutlines = new ArrayList<>(outlines.size());
        for (List<Vector3D> outline : outlines) {
            List<Vector2D> mapped = new ArrayList<>(outline.size());
            for (Vector3D it : outline) {
                mapped.add(this.getEdges().transformPoint(it).projectTo2D(app.graph.types.Plane.XZ));
            }
            mappedOutlines.add(mapped);
        }

        List<TorroRixProjection> faceBulkheads = projection.getFaces();
        List<TorroRixProjectionDrawing> quads = new ArrayList<>(faceBulkheads.size());
        for (TorroRixProjection bulkhead : faceBulkheads) {
            app.graph.types.Plane plane = app.graph.types.Plane.XZ;
            quads.add(new TorroRixProjectionDrawing(this.getEdges().transformPoint(bulkhead.getCorner0()).projectTo2D(plane), this.getEdges().transformPoint(bulkhead.getCorner1()).projectTo2D(plane), this.getEdges().transformPoint(bulkhead.getCorner2()).projectTo2D(plane), this.getEdges().transformPoint(bulkhead.getCorner3()).projectTo2D(plane), bulkhead.getOwner()));
        }

        // rebuildLayout later asks this drawing's source for routes.
        this.getSegments().add(new TorroRixObjectProjectionDrawing(projection.getSource(), mappedOutlines, quads));
    }

    public final void setHinge(@NotNull Pair<Vector3D, Vector3D> hinge) {
        this.hinge = hinge;
    }

    @Override
    @NotNull
    public Pair<Vector2D, Vector2D> splitAt(@NotNull Vector2D p) {
        // Returns the H and V hit points. Either one is null when there is no hit or when p lies
        // on that edge.
        NearestBoundsFinder.NearestBoundsResult result = this.findNearestBounds(p);
        return new Pair<>(result.getH(), result.getV());
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    // Pushes a circle of the given width around center away from the outline edges it overlaps.
    @Override
    @NotNull
    public Vector2D offsetAlong(@NotNull Vector2D center, double width) {
        // Example: width 4 gives a radius of 2 and a squared radius of 4. widthSq holds the
        // squared radius, which is compared against squared endpoint distances, so no square root
        // is taken.
        double half = width / 2.0;
        double widthSq = half * half;
        Vector3D c = Vector2D.toVector3D$default(center, app.graph.types.Plane.XZ, 0.0, 2, null);
        List<Vector3D> sides = new ArrayList<>();
        List<Double> deltas = new ArrayList<>();
        int last = this.getCornerLines().size() - 1;

        for (int i = 0; i <= last; ++i) {
            Vector3D p1 = this.getCornerLines().get(i);
            Vector3D p2 = ListExtKt.getWrapped(this.getCornerLines(), i + 1);
            // Distance from the current center to the edge's line. The center moves as edges are
            // processed.
            double side = Vector3D.Companion.distanceToLine(p2, p1, c);
            boolean within = Vector3D.ops.isProjectionInsideSegment(p1, p2, c);
            // An edge counts when the circle reaches it within its span, or when either endpoint
            // lies inside the circle.
            if (side < half && within || p1.minus(c).lengthSquared() < widthSq || p2.minus(c).lengthSquared() < widthSq) {
                // Unlike in offsetPoint, this normal is not flipped for mirrored nodes.
                Vector3D normal = p2.minus(p1).cross(this.getBounds().getNormal()).normalized();
                // Pushes just far enough to put the line at the circle's edge. The distance to a
                // line is never more than the distance to one of its points, so the endpoint case
                // also has side below half and delta stays positive. Example: radius 2 and an edge
                // 0.5 away give 1.5.
                double delta = half - side;
                c = c.plus(PolylineKt.scale(delta, normal));
                sides.add(normal);
                deltas.add(delta);
            }
        }

        if (deltas.isEmpty()) {
            return center;
        } else {
            Vector3D offset = new Vector3D(0.0, 0.0, 0.0, 7, null);
            int count = deltas.size();

            for (int i = 0; i < count; ++i) {
                offset = offset.plus(PolylineKt.scale(deltas.get(i), sides.get(i)));
            }

            return center.plus(offset.projectTo2D(app.graph.types.Plane.XZ));
        }
    }

    public final void setInitialUp(@NotNull List<Vector3D> initialUp) {
        this.initialUp = initialUp;
    }

    @Override
    @NotNull
    public List<Tag> getVertexPoints() {
        return this.constraints;
    }

    @Override
    @NotNull
    public String getName() {
        return this.name;
    }

    public void setUpCorners(@NotNull List<Vector3D> upCorners) {
        this.upCorners = upCorners;
    }

    /**
     * Returns downPoints, the down ring.
     */
    @Override
    @NotNull
    public List<Vector3D> getTopCorners() {
        return this.downPoints;
    }

    public void setTransformDown(@NotNull Matrix4 transformDown) {
        this.transformDown = transformDown;
    }

    public void setTransformUp(@NotNull Matrix4 transformUp) {
        this.transformUp = transformUp;
    }

    @Override
    public boolean isRound() {
        return this.mirrored;
    }

    public void setSegments(@NotNull List<TorroRixItem> segments) {
        this.segments = segments;
    }

    public void setRightLoop(@NotNull List<Vector3D> rightLoop) {
        this.rightLoop = rightLoop;
    }

    /**
     * Returns upPoints, the up ring.
     */
    @Override
    @NotNull
    public List<Vector3D> getBottomCorners() {
        return this.upPoints;
    }

    public void setUpLoop(@NotNull List<Vector3D> upLoop) {
        this.upLoop = upLoop;
    }

    @Override
    public int getFaceIndex() {
        return this.depth;
    }

    public void setDownLoop(@NotNull List<Vector3D> downLoop) {
        this.downLoop = downLoop;
    }

    @Override
    @NotNull
    public List<Vector2D> getSidePoints() {
        return this.sideVertices;
    }

    public void setOrigin(@NotNull Vector3D origin) {
        this.origin = origin;
    }

    // Rebuilds the flat layout: outline points, side points, measured segments and angles, then recurses into child nodes.
    @Override
    public void rebuildLayout() {
        // The lists are cleared in place, so references already handed out by the getters see the
        // rebuild.
        this.getPoints().clear();
        this.getBottomVertices().clear();
        this.getSidePoints().clear();
        this.getNormals().clear();
        this.getAngles().clear();
        // Bounding box over both mapped rings. Its XZ extent becomes the outline.
        BoundBox union = new BoundBox(this.getLowerPoints()).union(new BoundBox(this.getUpperPoints()));
        app.graph.types.Plane plane = app.graph.types.Plane.XZ;
        // Corners in order: (minX,minZ), (minX,maxZ), (maxX,maxZ), (maxX,minZ).
        this.getPoints().add(union.getMin().projectTo2D(plane));
        this.getPoints().add(new Vector2D(union.getMin().getX(), union.getMax().getZ()));
        this.getPoints().add(union.getMax().projectTo2D(plane));
        this.getPoints().add(new Vector2D(union.getMax().getX(), union.getMin().getZ()));
        Marker.Plain plain = Marker.Plain.instance;
        // The two overall dimensions, measured between outline corners 1 and 0 and between corners
        // 2 and 1.
        this.getAngles().add(new TorroRixLength(1, plain, this.getPoints(), 0, plain, this.getPoints()));
        this.getAngles().add(new TorroRixLength(2, plain, this.getPoints(), 1, plain, this.getPoints()));

        // Walks the two mapped rings in step, index by index.
        int count = this.getLowerPoints().size();
        for (int i = 0; i < count; ++i) {
            Vector2D b = this.getLowerPoints().get(i).projectTo2D(app.graph.types.Plane.XZ);
            Vector2D a = this.getUpperPoints().get(i).projectTo2D(app.graph.types.Plane.XZ);
            // Coinciding points go into both lists, and no hem length is added.
            if (Vector2D.equalsWithin$default(b, a, 0.0, 2, null)) {
                this.getSidePoints().add(b);
                this.getNormals().add(b);
            } else {
                Vector2D c = ListExtKt.getWrapped(this.getLowerPoints(), i + 1).projectTo2D(app.graph.types.Plane.XZ);
                boolean isSlice;
                // Signed distance of the down-ring point from the up-ring edge b→next. A nonzero
                // value marks a slice. When it is near zero, the previous edge decides the side
                // instead.
                double signedDistance = Vector2D.helper.signedDistanceToLine(b, c, a);
                if (DoubleUtils.isNearZero$default(signedDistance, 0.0, 1, null)) {
                    signedDistance = Vector2D.helper.signedDistanceToLine(ListExtKt.getWrapped(this.getLowerPoints(), i - 1).projectTo2D(app.graph.types.Plane.XZ), b, a);
                    isSlice = false;
                } else {
                    isSlice = true;
                }

                // A positive distance puts the down-ring point on the side list and the up-ring
                // point on the normals list; otherwise the two swap.
                if (signedDistance > 0.0) {
                    this.getSidePoints().add(a);
                    this.getNormals().add(b);
                } else {
                    this.getSidePoints().add(b);
                    this.getNormals().add(a);
                }

                if (isSlice) {
                    Vector2D lastNormal = CollectionsKt.lastOrNull(this.getNormals());
                    Intrinsics.checkNotNull(lastNormal);
                    // atLower is true when the normals entry is the up-ring point.
                    boolean atLower = Vector2D.equalsWithin$default(lastNormal, b, 0.0, 2, null);
                    // Hem length from normals entry i to side entry i.
                    this.getAngles().add(new TorroRixLength(i, new Marker.Hem(atLower), this.getNormals(), i, Marker.Bend.instance, this.getSidePoints()));
                }
            }

            // The side point just added is linked to the nearest horizontal and vertical outline
            // edges. Each far end gets a Corner marker when both links exist, and Plain otherwise.
            Vector2D sidePoint = CollectionsKt.lastOrNull(this.getSidePoints());
            Intrinsics.checkNotNull(sidePoint);
            int pi = this.getSidePoints().size() - 1;
            NearestBoundsFinder.NearestBoundsResult result = this.findNearestBounds(sidePoint);
            Integer hi = result.getHi();
            Vector2D hp = result.getH();
            if (hi != null && hp != null) {
                this.addSegment(pi, Marker.Bend.instance, sidePoint, hi, result.getV() == null ? (Marker) Marker.Plain.instance : Marker.Corner.instance, hp);
            }

            Integer vi = result.getVi();
            Vector2D vp = result.getV();
            if (vi != null && vp != null) {
                this.addSegment(pi, Marker.Bend.instance, sidePoint, vi, result.getH() == null ? (Marker) Marker.Plain.instance : Marker.Corner.instance, vp);
            }
        }

        int tagCount = this.getVertexPoints().size();
        // Selectable Measured tags get direct links to the outline, added without merging through
        // addSegment, plus a diagonal through the center.
        for (int index = 0; index < tagCount; ++index) {
            Tag tag = this.getVertexPoints().get(index);
            Measured measured = tag instanceof Measured ? (Measured) tag : null;
            if (measured != null && measured.isSelectable()) {
                Vector2D center = measured.getCenter().projectTo2D(app.graph.types.Plane.XZ);
                NearestBoundsFinder.NearestBoundsResult result = this.findNearestBounds(center);
                Integer hi = result.getHi();
                Vector2D hp = result.getH();
                if (hi != null && hp != null) {
                    this.getAngles().add(new TorroRixLength(index, Marker.Seam.instance, center, hi, Marker.Corner.instance, hp, 0.0D, 64, null));
                }

                Integer vi = result.getVi();
                Vector2D vp = result.getV();
                if (vi != null && vp != null) {
                    this.getAngles().add(new TorroRixLength(index, Marker.Seam.instance, center, vi, Marker.Corner.instance, vp, 0.0D, 64, null));
                }

                // Points at angles -π/4 and 3π/4, each at the diameter's distance from the center.
                // Example: diameter 2 at (0,0) gives about (1.41,-1.41) and (-1.41,1.41), a line
                // of length 4.
                Vector2D first = center.plus(PolylineKt.scale(measured.getDiameter(), new Vector2D(Math.cos(-0.7853981633974483), Math.sin(-0.7853981633974483))));
                Vector2D second = center.plus(PolylineKt.scale(measured.getDiameter(), new Vector2D(Math.cos(2.356194490192345), Math.sin(2.356194490192345))));
                this.getAngles().add(new TorroRixLength(index, Marker.Seam.instance, first, index, Marker.Seam.instance, second, 0.0D, 64, null));
            } else {
                Tag other = this.getVertexPoints().get(index);
                Bounded boundable = other instanceof Bounded ? (Bounded) other : null;
                // Round, selectable Bounded tags use the edge midpoints of their scale-by-depth2
                // box instead of the center.
                if (boundable != null && boundable.isSelectable() && boundable.isRound()) {
                    Vector2D center = boundable.getCenter().projectTo2D(app.graph.types.Plane.XZ);
                    NearestBoundsFinder.NearestBoundsResult result = this.findNearestBounds(center);
                    Vector2D left = center.minus(new Vector2D(boundable.getScale() / 2.0, 0.0));
                    Vector2D right = center.plus(new Vector2D(boundable.getScale() / 2.0, 0.0));
                    Vector2D top = center.plus(new Vector2D(0.0, boundable.getDepth2() / 2.0));
                    Vector2D bottom = center.minus(new Vector2D(0.0, boundable.getDepth2() / 2.0));
                    Integer hi = result.getHi();
                    Vector2D hp = result.getH();
                    if (hi != null && hp != null) {
                        // The horizontal-edge hit is linked from whichever of top or bottom is
                        // nearer to it. The vertical-edge hit is linked from left or right in the
                        // same way.
                        if (top.distanceTo(hp) < bottom.distanceTo(hp)) {
                            this.getAngles().add(new TorroRixLength(index, Marker.Seam.instance, top, hi, Marker.Corner.instance, hp, 0.0D, 64, null));
                        } else {
                            this.getAngles().add(new TorroRixLength(index, Marker.Seam.instance, bottom, hi, Marker.Corner.instance, hp, 0.0D, 64, null));
                        }
                    }

                    Integer vi = result.getVi();
                    Vector2D vp = result.getV();
                    if (vi != null && vp != null) {
                        if (left.distanceTo(vp) < right.distanceTo(vp)) {
                            this.getAngles().add(new TorroRixLength(index, Marker.Seam.instance, left, vi, Marker.Corner.instance, vp, 0.0D, 64, null));
                        } else {
                            this.getAngles().add(new TorroRixLength(index, Marker.Seam.instance, right, vi, Marker.Corner.instance, vp, 0.0D, 64, null));
                        }
                    }

                    // Two inner measures: one across at a quarter of depth2 above the center, one
                    // down at a quarter of scale to its right. Example: scale 4 and depth2 2 at
                    // (0,0) give (-2,0.5)→(2,0.5) and (1,1)→(1,-1).
                    this.getAngles().add(new TorroRixLength(index, Marker.Seam.instance, left.plus(new Vector2D(0.0, boundable.getDepth2() / 4.0)), index, Marker.Seam.instance, right.plus(new Vector2D(0.0, boundable.getDepth2() / 4.0)), 0.0D, 64, null));
                    this.getAngles().add(new TorroRixLength(index, Marker.Seam.instance, top.plus(new Vector2D(boundable.getScale() / 4.0, 0.0)), index, Marker.Seam.instance, bottom.plus(new Vector2D(boundable.getScale() / 4.0, 0.0)), 0.0D, 64, null));
                }
            }
        }

        List<Polygonal> polys = new ArrayList<>();
        for (Tag tag : this.getVertexPoints()) {
            Polygonal polygon = tag instanceof Polygonal ? (Polygonal) tag : null;
            if (polygon != null) {
                polys.add(polygon);
            }
        }

        // Only the first polygon is linked to the side points (threshold 0.5), and only the second
        // polygon is linked to the first (threshold 0.3). Any further polygons are ignored.
        if (!polys.isEmpty()) {
            Polygonal first = polys.get(0);
            Quadruple<Integer, Vector2D, Integer, Vector2D> sideLink = PolylineKt.closestSegmentPair(first.getTransformedPoints(), this.getSidePoints(), 0.5);
            if (sideLink != null) {
                this.getAngles().add(new TorroRixLength(sideLink.getFirst().intValue(), Marker.Seam.instance, sideLink.getSecond(), sideLink.getThird().intValue(), Marker.Bend.instance, sideLink.getFourth(), 0.0D, 64, null));
            }

            Quadruple<Integer, Vector2D, Integer, Vector2D> polygonLink;
            if (polys.size() > 1) {
                polygonLink = PolylineKt.closestSegmentPair(first.getTransformedPoints(), polys.get(1).getTransformedPoints(), 0.3);
            } else {
                polygonLink = null;
            }

            if (polygonLink != null) {
                this.getAngles().add(new TorroRixLength(polygonLink.getFirst().intValue(), Marker.Seam.instance, polygonLink.getSecond(), polygonLink.getThird().intValue(), Marker.Bend.instance, polygonLink.getFourth(), 0.0D, 64, null));
            }

            polys.size();
        }

        int sideCount = this.getSidePoints().size();
        for (int i = 0; i < sideCount; ++i) {
            Vector2D prev = ListExtKt.getWrapped(this.getSidePoints(), i - 1);
            Vector2D current = this.getSidePoints().get(i);
            Vector2D next = ListExtKt.getWrapped(this.getSidePoints(), i + 1);
            // Right angles are skipped. Every other corner adds its signed angle in degrees.
            // Example: π/4 radians gives 45.
            if (!DoubleUtils.isNear$default(Vector2D.helper.angleBetween(current, next, current, prev), 1.5707963267948966, 0.0, 2, null)) {
                double angle = Vector2D.helper.signedAngleBetween(current, next, current, prev);
                this.getAngles().add(new TorroRixAngle(i, prev, current, next, angle * 180.0 / 3.141592653589793));
            }
        }

        // Runs before routes are appended, so route items never face pruning. After it, getAngles
        // returns the new list.
        this.removeOverlaps();

        for (TorroRixObjectProjectionDrawing drawing : this.getSegments()) {
            Component object = drawing.getSource();
            Routable routable = object instanceof Routable ? (Routable) object : null;
            // Sources that are not Routable, and null route lists, add nothing.
            List<TorroRixItem> routes = routable == null ? null : routable.buildRoutes(this, drawing);
            if (routes == null) {
                routes = CollectionsKt.emptyList();
            }

            this.getAngles().addAll(routes);
        }

        List<SkeletonNode> childNodes = new ArrayList<>();
        for (Shape it : this.getChildren()) {
            SkeletonNode node = it instanceof SkeletonNode ? (SkeletonNode) it : null;
            if (node != null) {
                childNodes.add(node);
            }
        }

        // Only SkeletonNode children are rebuilt. Other Shape children are left as they are.
        for (SkeletonNode child : childNodes) {
            child.rebuildLayout();
        }
    }

    public void setLeftLoop(@NotNull List<Vector3D> leftLoop) {
        this.leftLoop = leftLoop;
    }

    /**
     * The only place where downCorners is set.
     */
    public void setDownCorners(@NotNull List<Vector3D> downCorners) {
        this.downCorners = downCorners;
    }
}
