/*
 * Places a four-point cut-out on one segment of an offset polygon and splices it into the
 * polygon's corner points twice: the bottom corners are measured along the vertex line, and the
 * top corners along the direction line. Both public methods derive the two lines, build the quads,
 * slice the corner lists and hand each pair to computeOutline. computeOutline returns null if a
 * run of corner points overlaps the cut-out. The polygon is held weakly, so results are null once
 * it has been collected.
 */
package app.track.curve.projection;

import app.torrorix.OffsetPolygon;
import app.torrorix.SkeletonNode;
import app.geometry.ToleranceKt;
import app.geometry.Vector3D;

import com.ralderia.classes.util.ListExtKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * CurveOffsetter
 *
 * <p>Builds the two side outlines of a rectangular cut-out placed on one segment of a track
 * polygon: one along its bottom corners and one along its top corners.
 */
public final class CurveOffsetter {

    /**
     * A weak reference does not keep the polygon alive; getTrack returns null after collection.
     */
    private WeakReference<OffsetPolygon> trackRef;

    public CurveOffsetter(OffsetPolygon parentTrack) {
        this.trackRef = new WeakReference(parentTrack);
    }

    // Kotlin default-arguments entry: debug defaults to true when bit 0x10 of mask is set
    public static Pair computeOffsetSidesAdjusted$default(CurveOffsetter offsetter, int segment, Vector3D center, double sideLength, double sideHeight, boolean debug, int mask, Object marker) {
        return offsetter.computeOffsetSidesAdjusted(segment, center, sideLength, sideHeight, (mask & 0x10) != 0 ? true : debug);
    }

    // Side outlines of a cut-out centred on the projection of center onto the segment
    public final Pair<List<Vector3D>, List<Vector3D>> computeOffsetSides(int segment, Vector3D center, double sideLength, double sideHeight) {
        Intrinsics.checkNotNullParameter(center, "center");

        OffsetPolygon track = getTrack();
        if (track == null) return null;

        // Fetched unconditionally, so a null neighbour entry throws even when the segment is not
        // linked, though it is read only for linked segments.
        SkeletonNode neighbor = (OffsetPolygon) track.getNeighbors().get(segment);
        Intrinsics.checkNotNull(neighbor);

        Vector3D suc = (Vector3D) track.getEdgeVectors().get(segment);
        Vector3D pre = (Vector3D) ListExtKt.getWrapped(track.getEdgeVectors(), segment + 1);

        // The edge vectors of this and the next segment, projected onto the line through their
        // directions, give dirE0 and dirE1, the ends of the top-corner line. The same vectors
        // projected onto the vertex line give pos0 and pos1 for the bottom corners.
        Vector3D dirE0 = suc.projectOntoLine(
            (Vector3D) track.getDirections().get(segment),
            (Vector3D) ListExtKt.getWrapped(track.getDirections(), segment + 1)
        );
        Vector3D dirE1 = pre.projectOntoLine(
            (Vector3D) track.getDirections().get(segment),
            (Vector3D) ListExtKt.getWrapped(track.getDirections(), segment + 1)
        );

        Vector3D pos0 = suc.projectOntoLine(
            (Vector3D) track.getVertices().get(segment),
            (Vector3D) ListExtKt.getWrapped(track.getVertices(), segment + 1)
        );
        Vector3D pos1 = pre.projectOntoLine(
            (Vector3D) track.getVertices().get(segment),
            (Vector3D) ListExtKt.getWrapped(track.getVertices(), segment + 1)
        );

        // Both quads share rgt and fwd, so the two cut-outs are parallel and equal in size. Only
        // their centres differ, as each is center projected onto its own line.
        Vector3D rgt = pos1.minus(pos0).normalized();
        Vector3D cent0 = center.projectOntoLine(pos0, pos1);
        Vector3D cent1 = center.projectOntoLine(dirE0, dirE1);

        // Round tracks flip the surface normal before the cross product, which reverses fwd and so
        // the side the cut-out grows toward.
        Vector3D up = track.isRound()
            ? track.getSurfaceType().getNormal().negate()
            : track.getSurfaceType().getNormal();
        Vector3D fwd = up.cross(rgt);

        // Linked segment: extend the height by the neighbour's first lower-to-upper distance
        if (((Boolean) track.getLinkedFlags().get(segment)).booleanValue()) {
            sideHeight += ((Vector3D) neighbor.getLowerPoints().get(0))
                .distanceTo((Vector3D) neighbor.getUpperPoints().get(0));
        }

        // Four slots, all overwritten below. Slots 0 and 3 are the ends along rgt, and slots 1 and
        // 2 sit above them along fwd, so 0-1-2-3 walks up, across and down. With cent0 at (5,0,0),
        // rgt (1,0,0), fwd (0,1,0), sideLength 2 and sideHeight 3, this gives (4,0,0), (4,3,0),
        // (6,3,0), (6,0,0).
        List<Vector3D> dn0 = ListExtKt.generateList(4, ZeroVectorMapperB.INSTANCE);
        List<Vector3D> dn1 = ListExtKt.generateList(4, ZeroVectorMapperA.INSTANCE);

        dn0.set(0, cent0.minus(rgt.times(sideLength / 2.0)));
        dn0.set(3, cent0.plus (rgt.times(sideLength / 2.0)));
        dn0.set(1, dn0.get(0).plus(fwd.times(sideHeight)));
        dn0.set(2, dn0.get(3).plus(fwd.times(sideHeight)));

        dn1.set(0, cent1.minus(rgt.times(sideLength / 2.0)));
        dn1.set(3, cent1.plus (rgt.times(sideLength / 2.0)));
        dn1.set(1, dn1.get(0).plus(fwd.times(sideHeight)));
        dn1.set(2, dn1.get(3).plus(fwd.times(sideHeight)));

        // Takes corners from this segment's corner index up to one past the next segment's index;
        // the bottom and top corners use the same range.
        List<Vector3D> slct0 = ListExtKt.sliceWrapped(
            track.getBottomCorners(),
            ((Number) track.getSegmentIndices().get(segment)).intValue(),
            ((Number) ListExtKt.getWrapped(track.getSegmentIndices(), segment + 1)).intValue() + 1
        );
        List<Vector3D> slct1 = ListExtKt.sliceWrapped(
            track.getTopCorners(),
            ((Number) track.getSegmentIndices().get(segment)).intValue(),
            ((Number) ListExtKt.getWrapped(track.getSegmentIndices(), segment + 1)).intValue() + 1
        );

        List<Vector3D> side0Outline = computeOutline(slct0, dn0, pos0, pos1, fwd, sideHeight);
        List<Vector3D> side1Outline = computeOutline(slct1, dn1, dirE0, dirE1, fwd, sideHeight);

        // One side failing makes the whole pair null, so a caller never gets one outline without
        // the other.
        if (side0Outline == null || side1Outline == null) return null;
        return new Pair<>(side0Outline, side1Outline);
    }

    /**
     * Like computeOffsetSides, but the height direction depends on where the cut-out lies on the
     * segment: within it, perpendicular to the segment and the surface normal; reaching past the
     * segment's start or end, along the neighbouring direction. With debug set, the cut-out is then
     * moved to begin or end at that end of the segment.
     */
    public final Pair<List<Vector3D>, List<Vector3D>> computeOffsetSidesAdjusted(
        int segment, Vector3D center, double sideLength, double sideHeight, boolean debug
    ) {
        // Unlike computeOffsetSides, the height is never extended for linked segments and no
        // neighbour is read.
        Intrinsics.checkNotNullParameter(center, "center");

        OffsetPolygon track = getTrack();
        if (track == null) return null;

        Vector3D suc = (Vector3D) track.getEdgeVectors().get(segment);
        Vector3D pre = (Vector3D) ListExtKt.getWrapped(track.getEdgeVectors(), segment + 1);

        Vector3D dirE0 = suc.projectOntoLine(
            (Vector3D) track.getDirections().get(segment),
            (Vector3D) ListExtKt.getWrapped(track.getDirections(), segment + 1)
        );
        Vector3D dirE1 = pre.projectOntoLine(
            (Vector3D) track.getDirections().get(segment),
            (Vector3D) ListExtKt.getWrapped(track.getDirections(), segment + 1)
        );

        Vector3D pos0 = suc.projectOntoLine(
            (Vector3D) track.getVertices().get(segment),
            (Vector3D) ListExtKt.getWrapped(track.getVertices(), segment + 1)
        );
        Vector3D pos1 = pre.projectOntoLine(
            (Vector3D) track.getVertices().get(segment),
            (Vector3D) ListExtKt.getWrapped(track.getVertices(), segment + 1)
        );

        Vector3D rgt = pos1.minus(pos0).normalized();
        Vector3D cent0 = center.projectOntoLine(pos0, pos1);
        Vector3D cent1 = center.projectOntoLine(dirE0, dirE1);

        // Only the bottom slots are filled here; the top slots wait for fwd, which depends on
        // where these ends fall.
        List<Vector3D> dn0 = ListExtKt.generateList(4, ZeroVectorMapperD.INSTANCE);
        List<Vector3D> dn1 = ListExtKt.generateList(4, ZeroVectorMapperC.INSTANCE);

        /* width half-extent back and forward from station */
        dn0.set(0, cent0.minus(rgt.times(sideLength / 2.0)));
        dn0.set(3, cent0.plus (rgt.times(sideLength / 2.0)));
        dn1.set(0, cent1.minus(rgt.times(sideLength / 2.0)));
        dn1.set(3, cent1.plus (rgt.times(sideLength / 2.0)));

        Vector3D.Vector3DOps ops = Vector3D.ops;
        // These are the line parameters of the cut-out's ends along pos0 to pos1, and the tests
        // below treat 0 and 1 as the segment's ends. On a segment 10 long with center at 5 and
        // sideLength 4, the ends sit at 3 and 7, giving 0.3 and 0.7 and the first branch. With
        // center at 1, the start falls at -1, giving -0.1 and the start branch.
        double tval0 = Vector3D.Vector3DOps.lineParameterOf$default(ops, pos0, pos1, dn0.get(0), 0.0, 8, null);
        double tval1 = Vector3D.Vector3DOps.lineParameterOf$default(ops, pos0, pos1, dn0.get(3), 0.0, 8, null);

        Vector3D fwd;

        // The start test comes before the end case, so a cut-out reaching past both ends takes the
        // start branch. A tval0 exactly equal to epsilon fails both tests and lands in the end
        // branch.
        if (tval0 > ToleranceKt.getDefaultEpsilon() && tval1 < 1.0 - ToleranceKt.getDefaultEpsilon()) {

            // cut-out lies within the segment

            Vector3D up = track.isRound()
                ? track.getSurfaceType().getNormal().negate()
                : track.getSurfaceType().getNormal();

            fwd = up.cross(rgt);

        } else if (tval0 < ToleranceKt.getDefaultEpsilon()) {

            // cut-out reaches past the segment start

            Vector3D dnf = (Vector3D) track.getDirections().get(segment);
            Vector3D dnb = (Vector3D) ListExtKt.getWrapped(track.getDirections(), segment - 1);
            // Height follows the difference between this segment's direction and the previous one,
            // read at segment - 1 through getWrapped.
            fwd = dnf.minus(dnb).normalized();

            if (debug) {
                // Keeps the full sideLength but shifts the cut-out so that it starts exactly at
                // the segment start on both lines.
                dn0.set(0, pos0);
                dn0.set(3, pos0.plus(rgt.times(sideLength)));
                dn1.set(0, dirE0);
                dn1.set(3, dirE0.plus(rgt.times(sideLength)));
            }

        } else {

            // cut-out reaches past the segment end

            Vector3D dnf = (Vector3D) ListExtKt.getWrapped(track.getDirections(), segment + 1);
            Vector3D dno = (Vector3D) ListExtKt.getWrapped(track.getDirections(), segment + 2);
            // Uses the directions at segment + 1 and segment + 2, mirroring the start case one
            // segment further on.
            fwd = dnf.minus(dno).normalized();

            if (debug) {
                // Shifts the cut-out so that it ends exactly at the segment end on both lines,
                // again keeping sideLength.
                dn0.set(0, pos1.minus(rgt.times(sideLength)));
                dn0.set(3, pos1);
                dn1.set(0, dirE1.minus(rgt.times(sideLength)));
                dn1.set(3, dirE1);
            }
        }

        // The top slots are set once for all three branches, after any debug shift, so they stay
        // above the final bottom ends.
        dn0.set(1, dn0.get(0).plus(fwd.times(sideHeight)));
        dn0.set(2, dn0.get(3).plus(fwd.times(sideHeight)));
        dn1.set(1, dn1.get(0).plus(fwd.times(sideHeight)));
        dn1.set(2, dn1.get(3).plus(fwd.times(sideHeight)));

        List<Vector3D> slct0 = ListExtKt.sliceWrapped(
            track.getBottomCorners(),
            ((Number) track.getSegmentIndices().get(segment)).intValue(),
            ((Number) ListExtKt.getWrapped(track.getSegmentIndices(), segment + 1)).intValue() + 1
        );
        List<Vector3D> slct1 = ListExtKt.sliceWrapped(
            track.getTopCorners(),
            ((Number) track.getSegmentIndices().get(segment)).intValue(),
            ((Number) ListExtKt.getWrapped(track.getSegmentIndices(), segment + 1)).intValue() + 1
        );

        List<Vector3D> side0Outline = computeOutline(slct0, dn0, pos0, pos1, fwd, sideHeight);
        List<Vector3D> side1Outline = computeOutline(slct1, dn1, dirE0, dirE1, fwd, sideHeight);

        if (side0Outline == null || side1Outline == null) return null;
        return new Pair<>(side0Outline, side1Outline);
    }

    // Merges the cut-out quad into the corner points; null if the cut-out overlaps a run of
    // points that leaves the segment line.
    private final List<Vector3D> computeOutline(List<Vector3D> slct, List<Vector3D> dn, Vector3D pos0, Vector3D pos1, Vector3D fwd, double height) {

        // Both lists are sorted by signed distance from pos0. Index 0 and index 3 of dnProjections
        // are therefore the cut-out's smallest and largest extent along the line, whichever quad
        // points produced them. Run indices refer to the sorted order of slctProjections.
        List<PointProjection> slctProjections = CurveUtils.getProjections(slct, pos0, pos1);
        List<PointProjection> dnProjections = CurveUtils.getProjections(dn, pos0, pos1);
        List<ProjectionSegment> segments = CurveUtils.getSegments(slctProjections);

        // A run overlaps when it ends at or after the cut-out's start and starts at or before its
        // end; touching counts as overlap.
        for (int s = 0; s < segments.size(); s++) {
            if (slctProjections.get(segments.get(s).getEnd()).getDp0() >= dnProjections.get(0).getDp0()
                && slctProjections.get(segments.get(s).getStart()).getDp0() <= dnProjections.get(3).getDp0()) {
                return null;
            }
        }

        List<Vector3D> outline = new ArrayList();
        boolean startCapped = false;
        boolean endCapped = false;
        // A cut-out starting at pos0 or before it caps the start. The first corner is replaced by
        // a copy raised by height, followed by the quad's far top and bottom points, and the
        // quad's near side is dropped.
        if (dnProjections.get(0).getDp0() <= ToleranceKt.getDefaultEpsilon()) {
            startCapped = true;
            outline.add(slct.get(0).plus(fwd.times(height)));
            outline.add(dn.get(2));
            outline.add(dn.get(3));
        } else {
            outline.add(slct.get(0));
        }

        int segmentCount = segments.size();
        int next = 0;

        // runs lying before the cut-out
        while (next < segmentCount
            && !(dnProjections.get(0).getDp0() < slctProjections.get(segments.get(next).getStart()).getDp0())) {
            int start = segments.get(next).getStart();
            int end = segments.get(next).getEnd();
            for (int j = start; j <= end; j++) {
                outline.add(slct.get(j));
            }
            next++;
        }

        if (!startCapped) {
            outline.add(dn.get(0));
            outline.add(dn.get(1));
            // A cut-out reaching within epsilon of the segment length caps the end: the raised
            // last corner replaces the quad's far side, and the plain last corner is not appended.
            // This test runs only when the start is not capped. For a segment 10 long, a cut-out
            // from 3 to 7 and no runs, the outline is: first corner, dn0, dn1, dn2, dn3, last
            // corner.
            if (pos0.distanceTo(pos1) - ToleranceKt.getDefaultEpsilon() <= dnProjections.get(3).getDp0()) {
                endCapped = true;
                Vector3D last = (Vector3D) CollectionsKt.lastOrNull(slct);
                Intrinsics.checkNotNull(last);
                outline.add(last.plus(fwd.times(height)));
            } else {
                outline.add(dn.get(2));
                outline.add(dn.get(3));
            }
        }

        // runs lying after the cut-out
        while (next < segmentCount) {
            int start = segments.get(next).getStart();
            int end = segments.get(next).getEnd();
            for (int j = start; j <= end; j++) {
                outline.add(slct.get(j));
            }
            next++;
        }

        if (!endCapped) {
            // lastOrNull followed by checkNotNull throws on an empty slice rather than returning a
            // short outline.
            Vector3D last = (Vector3D) CollectionsKt.lastOrNull(slct);
            Intrinsics.checkNotNull(last);
            outline.add(last);
        }

        return outline;
    }

    public final OffsetPolygon getTrack() {
        return trackRef.get();
    }
}
