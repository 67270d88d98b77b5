/*
 * Builds layered panels along one edge of an offset polygon and publishes them as child shapes and
 * as face projections for neighbouring polygons. The constructor first turns the routes from this
 * edge to its neighbour into flat 2D strip sections (buildStrips). It then lays 3D panels along
 * the neighbour's shared edge from those sections (placePanels), so the strips must exist before
 * panels are placed. While placing, it adds a per-section amount into offsetX, which getBaseValue
 * returns. projectFace chains a face attachment through each segment, and buildRoutes turns face
 * corners or midpoints into length markers using the nearest bounds found.
 */
package app.elvatro.section;

import app.geometry.PolylineKt;

import app.geometry.PolylineKt2;

import app.geometry.Matrix4;
import app.geometry.ToleranceKt;
import app.geometry.Vector2D;

import app.geometry.Vector3D;
import app.chamber.layout.ChamberCountProvider;
import app.chamber.layout.elements.BentPort;
import app.torrorix.TorroRixItem;
import app.torrorix.TorroRixLength;
import app.torrorix.TorroRixNode;
import app.torrorix.TorroRixObjectProjection;
import app.torrorix.TorroRixObjectProjectionDrawing;
import app.torrorix.TorroRixProjection;
import app.torrorix.Shape;
import app.torrorix.Marker;
import app.torrorix.NearestBoundsFinder;
import app.torrorix.OffsetPolygon;
import app.torrorix.TrackEdge;
import app.numeric.DoubleUtils;
import com.ralderia.classes.util.ListExtKt;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class RoofPlane extends RoadSegment implements Projector {
    /**
     * Filled only by placePanels, one entry per placed panel; each entry also becomes one
     * TrackEdge child.
     */
    private List<ElvaTroLSection> panels;
    /**
     * Running sum of per-section amounts from placePanels; starts at 0.0 and stays 0.0 when the
     * polygon is null, no sections are built or the length budget is already used up.
     */
    private double offsetX;
    /**
     * Set only when the length budget ends inside a section after its first part (length0): the
     * unused rest of that section's path.
     */
    private double offsetY;
    /**
     * Set only when the budget runs past the last section, or past the first section when only one
     * panel is allowed: the excess length.
     */
    private double offsetZ;

    public RoofPlane(BentPort info, OffsetPolygon polygon,
                     ChamberCountProvider model) {
        super(info, polygon, model);
        panels = new ArrayList<ElvaTroLSection>();
        // With a null polygon nothing is built, so panels stays empty and no children are set
        // here.
        if (polygon != null) {
            placePanels(polygon, buildStrips(polygon));
        }
    }

    private void placePanels(OffsetPolygon polygon,
                             List<ElvaTroLSectionAttrs> secs) {
        List<ElvaTroLSectionAttrs> sections = secs;
        Vector3D dir, normal, drop;
        double offset, offset_top, offset2, offset2_top, corTopWrap;
        OffsetPolygon prev; double prevAngle;
        OffsetPolygon next; double nextAngle;
        Vector3D cul, cur, tul, tur, cetul, cetur;
        boolean stopper = true;
        double max_length;
        double controlLength;

        // The neighbour is read before the empty check, so getNeighbors() must hold an entry at
        // getIndex() even when no sections were built.
        OffsetPolygon neighbor = polygon.getNeighbors().get(getIndex());
        if (sections.size() > 0) {
            int partnerIndex = polygon.getPartnerIndices().get(getIndex());

            // ends of the shared edge, ordered by the neighbor's winding
            cul = neighbor.isReversed()
                    ? ListExtKt.getWrapped(neighbor.getEdgeVectors(), partnerIndex + 1)
                    : neighbor.getEdgeVectors().get(partnerIndex);
            cur = neighbor.isReversed()
                    ? neighbor.getEdgeVectors().get(partnerIndex)
                    : ListExtKt.getWrapped(neighbor.getEdgeVectors(), partnerIndex + 1);
            // dir is the unit vector from cul to cur. normal is the negated surface normal. drop =
            // normal × dir is perpendicular to both and is the direction in which each panel
            // extends away from the edge.
            dir = cur.minus(cul).normalized();
            normal = neighbor.getSurfaceType().getNormal().unaryMinus();
            drop = normal.cross(dir);

            // getWrapped lets partnerIndex 0 reach the last neighbour and angle, so prev/next are
            // the polygons beside the shared edge.
            prev = ListExtKt.getWrapped(neighbor.getNeighbors(), partnerIndex - 1);
            next = ListExtKt.getWrapped(neighbor.getNeighbors(), partnerIndex + 1);
            prevAngle = ListExtKt.getWrapped(neighbor.getEdgeAngles(), partnerIndex - 1);
            nextAngle = ListExtKt.getWrapped(neighbor.getEdgeAngles(), partnerIndex + 1);

            // offsets along the edge at the panel height
            if (ToleranceKt.isNearZeroDefault(Math.tan(prevAngle), 0.0, 2, null)) {
                offset = 0;
            } else {
                offset = getHeight() / Math.tan(prevAngle);
            }

            if (ToleranceKt.isNearZeroDefault(Math.tan(nextAngle), 0.0, 2, null)) {
                offset2 = 0;
            } else {
                offset2 = getHeight() / Math.tan(nextAngle);
            }

            // offsets along the edge at the panel height plus its thickness
            if (ToleranceKt.isNearZeroDefault(Math.tan(prevAngle), 0.0, 2, null)) {
                offset_top = 0;
            } else {
                offset_top = (getHeight() + getThickness()) / Math.tan(prevAngle);
            }

            if (ToleranceKt.isNearZeroDefault(Math.tan(nextAngle), 0.0, 2, null)) {
                offset2_top = 0;
            } else {
                offset2_top = (getHeight() + getThickness()) / Math.tan(nextAngle);
            }

            // tul/tur are the bottom corners: moved inward along the edge by the end offsets,
            // raised by height along normal, and pushed along drop by the first section's P10 x.
            tul = cul.plus(dir.times(offset)).plus(PolylineKt2.times(getHeight(), normal))
                    .plus(PolylineKt2.times(sections.get(0).getP10().getX(), drop));
            tur = cur.minus(dir.times(offset2)).plus(PolylineKt2.times(getHeight(), normal))
                    .plus(PolylineKt2.times(sections.get(0).getP10().getX(), drop));

            // cetul/cetur are the matching top corners, raised by height plus thickness and pushed
            // along drop by the first section's P20 x.
            cetul = cul.plus(dir.times(offset_top)).plus(PolylineKt2.times(getHeight() + getThickness(), normal))
                    .plus(PolylineKt2.times(sections.get(0).getP20().getX(), drop));
            cetur = cur.minus(dir.times(offset2_top)).plus(PolylineKt2.times(getHeight() + getThickness(), normal))
                    .plus(PolylineKt2.times(sections.get(0).getP20().getX(), drop));

            // with right angles at both ends the panel may continue over several sections
            if (ToleranceKt.approxEqualDefault(prevAngle, (Math.PI / 2), 0.0, 4, null)
                    && ToleranceKt.approxEqualDefault(nextAngle, (Math.PI / 2), 0.0, 4, null)) {
                stopper = false;
            }

            // max_length is the length budget handed out section by section: total length minus
            // offset2 minus the distance from this vertex to its direction entry. If it is already
            // ≤ 0, no panel is made, but children are still set to an empty list.
            controlLength = polygon.getVertices().get(getIndex()).distanceTo(polygon.getDirections().get(getIndex()));
            max_length = -getOffset2() + getTotalLength() - controlLength;

            // The offset is pushed into the polygon only once per object; markFinished stops later
            // calls from repeating it.
            if (!isFinished()) {
                polygon.propagateOffset(getIndex(), getHeight(), getThickness(), isInverted());
                markFinished();
            }

            for (int i = 0; i <= sections.size() - 1; i++) {
                if (max_length <= 0) break;
                var section = sections.get(i);
                var totalPathLength = section.getLength0() + section.getLength1();
                var panel = new ElvaTroLSection();
                double upDepth;
                double downDepth;

                // Three cases. The budget ends in this section: either a share of the volume
                // within length0, or the full volume with offsetY recording the rest. The budget
                // overruns the last section, or the first when stopper is set: a share above 1
                // with offsetZ recording the excess. Otherwise the full section is used and the
                // loop goes on.
                if (max_length <= totalPathLength) {
                    if (max_length <= section.getLength0()) {
                        // Proportional share. Example: segmentVol 2.0, segmentLength 500,
                        // max_length 250, correctionVol0 0.1 gives 2.0 × 0.5 − 0.1 = 0.9 added.
                        offsetX += section.getSegmentVol() * ((max_length) / section.getSegmentLength()) - section.getCorrectionVol0();
                        upDepth = max_length;
                        downDepth = max_length;
                    } else {
                        offsetX += section.getSegmentVol() - section.getCorrectionVol0() - section.getCorrectionVol1();
                        offsetY = totalPathLength - max_length;
                        // The depths of a fully used section are the lengths of the fillet spans
                        // P20–P21 and P10–P11, minus height.
                        upDepth = section.getP20().minus(section.getP21()).length() - getHeight();
                        downDepth = section.getP10().minus(section.getP11()).length() - getHeight();
                    }
                } else if (i + 1 >= sections.size() || stopper) {
                    offsetX += section.getSegmentVol() * ((max_length) / section.getSegmentLength()) - section.getCorrectionVol0();
                    offsetZ = max_length - totalPathLength;
                    upDepth = max_length;
                    downDepth = max_length;
                } else {
                    offsetX += section.getSegmentVol() - section.getCorrectionVol0() - section.getCorrectionVol1();
                    upDepth = section.getP20().minus(section.getP21()).length() - getHeight();
                    downDepth = section.getP10().minus(section.getP11()).length() - getHeight();
                }

                // generate panel
                panel.setMatWidth(getThickness());

                // Corners 0 and 1 lie on the edge; corners 2 and 3 are pushed by the depth along
                // drop. The up points form the top face and the down points the bottom face.
                panel.getUpPoints().set(0, cetul);
                panel.getUpPoints().set(1, cetur);
                panel.getUpPoints().set(2, cetur.plus(PolylineKt2.times(upDepth, drop)));
                panel.getUpPoints().set(3, cetul.plus(PolylineKt2.times(upDepth, drop)));

                panel.getDownPoints().set(0, tul);
                panel.getDownPoints().set(1, tur);
                panel.getDownPoints().set(2, tur.plus(PolylineKt2.times(downDepth, drop)));
                panel.getDownPoints().set(3, tul.plus(PolylineKt2.times(downDepth, drop)));

                // The full path length is taken off even when only part of the section was used;
                // the budget then falls to ≤ 0 and the next pass breaks.
                max_length -= totalPathLength;
                if (i + 1 < sections.size()) {
                    // the next panel starts at the far edge of this one, turned by the bend angle
                    tul = panel.getUpPoints().get(3);
                    tur = panel.getUpPoints().get(2);
                    // corTopWrap = thickness / sin(π − angle). Example: thickness 20 and angle π/2
                    // give 20. Its absolute value pulls the new top corners back along the old
                    // drop before drop is turned.
                    var angle = section.getDir().angleTo(sections.get(i + 1).getDir());
                    corTopWrap = (getThickness() / Math.sin((Math.PI - angle)));
                    cetul = tul.minus(PolylineKt2.times(Math.abs(corTopWrap), drop));
                    cetur = tur.minus(PolylineKt2.times(Math.abs(corTopWrap), drop));

                    // drop is turned about dir by the bend angle only after the new corners are
                    // computed, so they still use the previous drop.
                    drop = new Matrix4(dir, angle).transformDirection(drop);
                }

                panels.add(panel);

                if (stopper) {
                    break;
                }
            }

            // One TrackEdge per panel, built from the level, the thickness and the panel's up and
            // down points.
            List<Shape> children = new ArrayList<>(panels.size());
            for (ElvaTroLSection it : panels) {
                children.add(new TrackEdge(
                        getLevel(),
                        0,
                        getThickness(),
                        it.getUpPoints(),
                        it.getDownPoints(),
                        false,
                        null,
                        96,
                        null));
            }
            setChildren(children);

            // Left faces use corners 0 and 3 of each segment and right faces corners 1 and 2. Each
            // later point pair starts at the last point of the previous pair, so each side forms
            // one connected chain.
            final List<TorroRixProjection> leftFaces = new ArrayList<>();
            final List<TorroRixProjection> rightFaces = new ArrayList<>();
            List<List<Vector3D>> leftPoints = new ArrayList<>();
            List<List<Vector3D>> rightPoints = new ArrayList<>();

            for (var i = 0; i < getSegments().size(); ++i) {
                leftFaces.add(new TorroRixProjection(
                        getSegments().get(i).getBottomCorners().get(0),
                        getSegments().get(i).getBottomCorners().get(3),
                        getSegments().get(i).getTopCorners().get(3),
                        getSegments().get(i).getTopCorners().get(0),
                        getSegments().get(i)));
                if (i == 0) {
                    leftPoints.add(CollectionsKt.listOf(
                            getSegments().get(i).getTopCorners().get(0),
                            getSegments().get(i).getTopCorners().get(3)));
                } else {
                    leftPoints.add(CollectionsKt.listOf(
                            CollectionsKt.last(CollectionsKt.last(leftPoints)),
                            getSegments().get(i).getTopCorners().get(3)));
                }
                rightFaces.add(new TorroRixProjection(
                        getSegments().get(i).getBottomCorners().get(1),
                        getSegments().get(i).getBottomCorners().get(2),
                        getSegments().get(i).getTopCorners().get(2),
                        getSegments().get(i).getTopCorners().get(1),
                        getSegments().get(i)));
                if (i == 0) {
                    rightPoints.add(CollectionsKt.listOf(
                            getSegments().get(i).getTopCorners().get(1),
                            getSegments().get(i).getTopCorners().get(2)));
                } else {
                    rightPoints.add(CollectionsKt.listOf(
                            CollectionsKt.last(CollectionsKt.last(rightPoints)),
                            getSegments().get(i).getTopCorners().get(2)));
                }
            }

            // prev and next may be null; a face set is handed only to a neighbour that exists.
            if (prev != null) {
                prev.addFace(new TorroRixObjectProjection(
                        this, leftPoints, leftFaces));
            }

            if (next != null) {
                next.addFace(new TorroRixObjectProjection(
                        this, rightPoints, rightFaces));
            }
        }
    }

    /**
     * Each route from this edge to its neighbour becomes one 2D section. The first starts at the
     * origin along +x. Each later one starts at the previous P21 and heads along the previous run
     * turned by minus the previous end angle.
     */
    private List<ElvaTroLSectionAttrs> buildStrips(OffsetPolygon polygon) {
        var sections = new ArrayList<ElvaTroLSectionAttrs>();
        var routes = polygon.routesToNeighbor(getIndex(), true);
        int length = routes.size();
        if (length > 0) {
            // The loop has no condition and ends only at a break: a fillet returning null, an open
            // end, or the last route. Sections added before a break are kept.
            for (var i = 0; true; i++) {
                var section = new ElvaTroLSectionAttrs();
                var trueInterface = true;
                var rightAngle = routes.get(i).getEndAngle();
                var halfSegmentLength = routes.get(i).getMaxWidthLength();

                // an open end is treated as a long straight run and ends the strip
                if (DoubleUtils.isNearZero$default(routes.get(i).getEndAngle(), 0.0, 1, null)) {
                    // The open-end section is still added; trueInterface false then ends the loop
                    // right after it.
                    trueInterface = false;
                    rightAngle = Math.PI / 2;
                    halfSegmentLength = 99999;
                }

                if (i == 0) {
                    section.setP00(new Vector2D());
                    section.setP01(new Vector2D(
                            halfSegmentLength,
                            0
                    ));
                } else {
                    // tp is the previous start rotated about the previous end. Its unit direction
                    // from the previous end, scaled by halfSegmentLength, gives the new far point.
                    var tp = sections.get(i - 1).getP00().rotateAround(sections.get(i - 1).getP01(),
                            -routes.get(i - 1).getEndAngle());
                    tp = tp.minus(sections.get(i - 1).getP01()).normalized();
                    tp = sections.get(i - 1).getP01().plus(PolylineKt.scale(halfSegmentLength, tp));

                    // The new section starts at the previous thickness fillet point P21, not at
                    // the previous P01.
                    section.setP00(sections.get(i - 1).getP21());
                    section.setP01(tp);
                }

                section.setDir(section.getP01().minus(section.getP00()).normalized());

                // Fillets are taken at full height and at half height from the base line, and at
                // thickness from the height fillet's points. tq is checked before tq2 is built
                // because tq2 reads tq.
                var tq = Vector2D.Companion.fillet(
                        section.getP00(), section.getP01(),
                        routes.get(i).getStartAngle(), rightAngle, getHeight()
                );

                var tq1 = Vector2D.Companion.fillet(
                        section.getP00(), section.getP01(),
                        routes.get(i).getStartAngle(), rightAngle, getHeight() / 2
                );

                if (tq == null) break;

                var tq2 = Vector2D.Companion.fillet(
                        tq.getFirst(), tq.getSecond(),
                        routes.get(i).getStartAngle(), rightAngle, getThickness()
                );

                if (tq1 == null) break;
                if (tq2 == null) break;

                section.setP10(tq.getFirst());
                section.setP11(tq.getSecond());
                section.setPh10(tq1.getFirst());
                section.setPh11(tq1.getSecond());
                section.setP20(tq2.getFirst());
                section.setP21(tq2.getSecond());

                // Ph11s and p21s are pulled back along dir by half the height. length0 runs from
                // Ph10 to Ph11s, length1 from Ph11s to p21s, and segmentLength from Ph10 to Ph11.
                section.setPh11s(section.getPh11().minus(section.getDir().times(getHeight()).div(2.0)));
                Vector2D p21s = section.getP21().minus(section.getDir().times(getHeight()).div(2.0));

                section.setLength0(section.getPh10().minus(section.getPh11s()).length());
                section.setLength1(p21s.minus(section.getPh11s()).length());
                section.setSegmentLength(section.getPh11().minus(section.getPh10()).length());

                double sectionLength0;
                double sectionLength1;
                double numberAtStartAngle;
                double corInt;

                // Angles above π are cut by π before the cosine. Example: a start angle of 3π/2
                // becomes π/2, whose cosine is 0, so both terms vanish.
                numberAtStartAngle = routes.get(i).getStartAngle();
                if (numberAtStartAngle > Math.PI) {
                    numberAtStartAngle = numberAtStartAngle - Math.PI;
                }
                sectionLength0 = section.getPh10().minus(section.getP00()).length();
                sectionLength1 = section.getP20().minus(section.getPh10()).length();
                sectionLength0 = sectionLength0 * Math.cos(numberAtStartAngle);
                sectionLength1 = sectionLength1 * Math.cos(numberAtStartAngle);
                // Both terms are halved and divided by 1,000,000. Example: startOffset 200 and
                // projected length 50 give 200 × 50 / 2 / 1e6 = 0.005. The order of subtraction
                // flips when the angle exceeds π.
                sectionLength0 = (getStartOffset() * sectionLength0) / 2 / 1000000;
                sectionLength1 = (sectionLength1 * (getEndOffset() - getStartOffset())) / 2 / 1000000;
                corInt = routes.get(i).getStartAngle() <= Math.PI
                        ? sectionLength1 - sectionLength0
                        : sectionLength0 - sectionLength1;
                section.setCorrectionVol0(corInt);

                // The same correction is made for the far end, using rightAngle and the points
                // P01, Ph11 and P21.
                numberAtStartAngle = rightAngle;
                if (numberAtStartAngle > Math.PI) {
                    numberAtStartAngle = numberAtStartAngle - Math.PI;
                }
                sectionLength0 = section.getPh11().minus(section.getP01()).length();
                sectionLength1 = section.getP21().minus(section.getPh11()).length();
                sectionLength0 = sectionLength0 * Math.cos(numberAtStartAngle);
                sectionLength1 = sectionLength1 * Math.cos(numberAtStartAngle);
                sectionLength0 = (getStartOffset() * sectionLength0) / 2 / 1000000;
                sectionLength1 = (sectionLength1 * (getEndOffset() - getStartOffset())) / 2 / 1000000;
                corInt = rightAngle <= Math.PI
                        ? sectionLength1 - sectionLength0
                        : sectionLength0 - sectionLength1;
                section.setCorrectionVol1(corInt);

                // The full amount is segmentLength × endOffset / 1e6. placePanels scales it by the
                // part of the budget used and takes off these corrections.
                section.setSegmentVol((section.getSegmentLength() * getEndOffset()) / 1000000);

                sections.add(section);

                // An open end stops the strip before the route count is checked, even when more
                // routes remain.
                if (!trueInterface) {
                    break;
                }
                if ((i + 1) >= length) {
                    break;
                }
            }
        }
        return sections;
    }

    /**
     * Attaches the face to the first segment, then attaches each later segment to the last
     * successful result. A null result is skipped and the previous target is kept; returns null if
     * no attach works or there are no segments.
     */
    @Nullable
    @Override
    public TorroRixNode projectFace(@NotNull TorroRixNode face) {
        TorroRixNode target = null;
        for (var section : this.getSegments()) {
            var attached = (target == null ? face : target).attachTo(section, true);
            if (attached != null) {
                target = attached;
            }
        }
        return target;
    }

    /**
     * Emits length markers for each face from the bounds nearest to chosen points, tagging each
     * marker with the face index.
     */
    @Override
    @NotNull
    public List<TorroRixItem> buildRoutes(@NotNull NearestBoundsFinder provider,
                                         @NotNull TorroRixObjectProjectionDrawing projection) {
        var result = new ArrayList<TorroRixItem>();
        for (var i = 0; i < projection.getFaces().size(); ++i) {
            var face = projection.getFaces().get(i);
            var dir = face.getCorner3().minus(face.getCorner2());

            // An edge whose x or y change is near zero gets a single marker at its midpoint. A
            // near-zero y with horizontal bounds present uses those; otherwise vertical bounds are
            // used when present.
            if (DoubleUtils.isNearZero$default(dir.getX(), 0.0, 1, null)
                    || DoubleUtils.isNearZero$default(dir.getY(), 0.0, 1, null)) {
                // axis-aligned edge: measure from its midpoint
                var leftCutPlace = face.getCorner2().lerp(face.getCorner3(), 0.5);
                var r1 = provider.findNearestBounds(leftCutPlace);

                if (r1.getH() != null && r1.getHi() != null
                        && DoubleUtils.isNearZero$default(dir.getY(), 0.0, 1, null)) {
                    result.add(new TorroRixLength(r1.getHi(), Marker.Corner.instance,
                            r1.getH(), i, Marker.Fold.instance, leftCutPlace, 0.0, 64, null));
                } else if (r1.getV() != null && r1.getVi() != null) {
                    result.add(new TorroRixLength(r1.getVi(), Marker.Corner.instance,
                            r1.getV(), i, Marker.Fold.instance, leftCutPlace, 0.0, 64, null));
                }
            } else {
                // Corner2 is measured only for face 0, while corner3 is measured for every face.
                // Each pair of bounds is added only when both its value and its index are
                // non-null.
                if (i == 0) {
                    var leftCornerBase = provider.findNearestBounds(face.getCorner2());
                    if (leftCornerBase.getH() != null && leftCornerBase.getHi() != null) {
                        result.add(new TorroRixLength(leftCornerBase.getHi(), Marker.Corner.instance,
                                leftCornerBase.getH(), i, Marker.Fold.instance, face.getCorner2(), 0.0, 64, null));
                    }
                    if (leftCornerBase.getV() != null && leftCornerBase.getVi() != null) {
                        result.add(new TorroRixLength(leftCornerBase.getVi(), Marker.Corner.instance,
                                leftCornerBase.getV(), i, Marker.Fold.instance, face.getCorner2(), 0.0, 64, null));
                    }
                }

                var rightCornerBase = provider.findNearestBounds(face.getCorner3());
                if (rightCornerBase.getH() != null && rightCornerBase.getHi() != null) {
                    result.add(new TorroRixLength(rightCornerBase.getHi(), Marker.Corner.instance,
                            rightCornerBase.getH(), i, Marker.Fold.instance, face.getCorner3(), 0.0, 64, null));
                }
                if (rightCornerBase.getV() != null && rightCornerBase.getVi() != null) {
                    result.add(new TorroRixLength(rightCornerBase.getVi(), Marker.Corner.instance,
                            rightCornerBase.getV(), i, Marker.Fold.instance, face.getCorner3(), 0.0, 64, null));
                }
            }
        }
        return result;
    }

    /**
     * Returns the sum built up while placing panels.
     */
    @Override
    public double getBaseValue() {
        return offsetX;
    }
}
