/*
 * Builds the tiles of one curved road along the neighbor face's partner edge, then offers them to
 * nearby faces for projection and route labels. The constructor runs computeSegments once. It
 * frames the edge in 3D, fillets a 2D bend profile over and over to lay tiles until the remaining
 * width is used up, and passes the tiles to setSegments as TrackEdges. It then registers the side
 * quads of getShapes() with the faces on either side of the edge. projectFace and buildRoutes
 * later work on those shapes and on the drawings they are given, and getBaseValue reports the
 * offset total built up while tiling.
 */
package app.elvatro.section;

import app.geometry.ToleranceKt;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.chamber.layout.ChamberCountProvider;
import app.chamber.layout.PortPathSection;
import app.chamber.layout.elements.BentPort;
import app.torrorix.TorroRixItem;
import app.torrorix.TorroRixLength;
import app.torrorix.TorroRixNode;
import app.torrorix.TorroRixObjectProjection;
import app.torrorix.TorroRixObjectProjectionDrawing;
import app.torrorix.TorroRixProjection;
import app.torrorix.TorroRixProjectionDrawing;
import app.torrorix.Marker;
import app.torrorix.NearestBoundsFinder;
import app.torrorix.OffsetPolygon;
import app.torrorix.TrackEdge;
import app.numeric.DoubleUtils;
import com.ralderia.classes.util.ListExtKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lays tiles along one bend of the polygon. Each loop pass adds one ElvaTroLabSection, and width2
 * collects the per-tile offsets that getBaseValue returns.
 */
public final class CurvedRoad extends RoadSegment implements Projector {
    /**
     * Filled in loop order by computeSegments; each tile later becomes one TrackEdge, so the
     * segment list keeps this order.
     */
    private List<ElvaTroLabSection> tiles;

    /**
     * Starts at 0 and is only ever added to; a null polygon or an empty arc leaves it at 0.
     */
    private double width2;
    /**
     * Written by the two partial-tile branches as the part of the tile's top lengths that lies
     * past the remaining width, e.g. tops 10 and remaining width 4 give 6.
     */
    private double remainder;
    /**
     * Written only on the mixedAngles path: the remaining width minus the tile's own inner span,
     * which moves that single tile's far edges.
     */
    private double overhang;

    /**
     * super runs first, so the bend height and the start and end offsets from RoadSegment are set
     * before computeSegments reads them; tiles must exist before computeSegments adds to it.
     */
    public CurvedRoad(BentPort info, OffsetPolygon polygon, ChamberCountProvider countProvider) {
        super(info, polygon, countProvider);
        tiles = new ArrayList<>();
        // With no polygon, nothing is tiled, no segments are set here and getBaseValue stays 0.
        if (polygon != null) {
            computeSegments(polygon);
        }
    }

    private void computeSegments(OffsetPolygon polygon) {
        OffsetPolygon neighbor = polygon.getNeighbors().get(getIndex());
        // Throws NullPointerException at once when the bend has no neighbor face.
        Objects.requireNonNull(neighbor);
        List<PortPathSection> arc = polygon.routesToNeighbor(getIndex(), true);

        // No route to the neighbor means no tiles, no setSegments call and no faces registered
        // with the adjacent polygons.
        if (arc.isEmpty()) {
            return;
        }
        int index = polygon.getPartnerIndices().get(getIndex());
        Vector3D a, b;
        // On a round neighbor the two ends of the partner edge are taken in the opposite order,
        // which flips direction and with it the sign of y.
        if (neighbor.isRound()) {
            a = ListExtKt.getWrapped(neighbor.getEdgeVectors(), index + 1);
            b = neighbor.getEdgeVectors().get(index);
        } else {
            a = neighbor.getEdgeVectors().get(index);
            b = ListExtKt.getWrapped(neighbor.getEdgeVectors(), index + 1);
        }

        // Local frame for the tiles: direction runs along the edge from a to b, zp is the negated
        // surface normal, and y = zp × direction is perpendicular to both. Profile X maps onto y
        // and profile Y onto zp.
        Vector3D direction = b.minus(a).normalized();
        Vector3D zp = neighbor.getSurfaceType().getNormal().unaryMinus();
        Vector3D y = zp.cross(direction);

        // Faces before and after the partner edge, read through getWrapped at index − 1 and index
        // + 1; a null one simply gets no projection at the end.
        OffsetPolygon prevNeighbor = ListExtKt.getWrapped(neighbor.getNeighbors(), index - 1);
        OffsetPolygon nextNeighbor = ListExtKt.getWrapped(neighbor.getNeighbors(), index + 1);

        // Values from getEdgeLengths at the neighboring indices are used as angles here; their
        // tangents set how far each end of a tile is drawn in along the edge.
        double prevAngle = ListExtKt.getWrapped(neighbor.getEdgeLengths(), index - 1);
        double nextAngle = ListExtKt.getWrapped(neighbor.getEdgeLengths(), index + 1);

        double prevTan = Math.tan(prevAngle);
        double nextTan = Math.tan(nextAngle);

        // True unless both angles are about a right angle; when true, the loop stops after the
        // first tile, so the whole width goes into one tile.
        boolean mixedAngles = !(
                ToleranceKt.approxEqual(prevAngle, Math.PI / 2)
                && ToleranceKt.approxEqual(nextAngle, Math.PI / 2));

        double facingWidth = polygon.getVertices().get(getIndex()).angleTo(polygon.getDirections().get(getIndex()));
        // Width still to be tiled; if it is 0 or less the loop never runs and no tile is made.
        double currentWidth = getTotalLength() - getOffsetSum() - facingWidth;

        Vector2D o = new Vector2D();
        // The bend profile starts as the segment from the origin to the first arc section's
        // maximum width length on the X axis.
        Vector2D f = new Vector2D(arc.get(0).getMaxWidthLength(), 0);

        double facingRotation = arc.get(0).getEndAngle();
        // A near-zero end angle is replaced by a right angle, and f is moved to X = 99999 before
        // dir is taken from it.
        if (DoubleUtils.isNearZero(facingRotation)) {
            f.setX(99999);
            facingRotation = Math.PI / 2;
        }

        // dir is computed once from the first o and f and stays fixed while o and f move on each
        // pass.
        Vector2D dir = f.minus(o).normalized();

        // Offsets are pushed into the polygon and the segments refreshed before any tile is
        // measured, and only while isPropagated() is false.
        if (!isPropagated()) {
            polygon.propagateOffset(getIndex(), getHeight(), getWidth(), isMirrored());
            updateSegments();
        }

        double widthRemainder = 0;
        int currentTab = 0;
        boolean firstTile = true;
        Double o1 = null;
        Double o2 = null;
        // Each pass lays one tile and takes tops off currentWidth. The loop also ends when any
        // fillet returns null, or after one tile when mixedAngles is set.
        while (currentWidth > 0) {
            // Three fillets per pass: polar at the full bend height gives the left ends, polar2 at
            // half height gives the right ends, and outerRadius, filleted from polar's ends by the
            // width, gives the outer ends.
            kotlin.Pair<Vector2D, Vector2D> polar = Vector2D.Companion
                    .fillet(o, f, arc.get(0).getStartAngle(), facingRotation, getHeight());

            kotlin.Pair<Vector2D, Vector2D> polar2 = Vector2D.Companion
                    .fillet(o, f, arc.get(0).getStartAngle(), facingRotation, getHeight() / 2);

            if (polar == null) break;
            kotlin.Pair<Vector2D, Vector2D> outerRadius = Vector2D.Companion
                    .fillet(polar.getFirst(), polar.getSecond(), arc.get(0).getStartAngle(), facingRotation, getWidth());

            if (polar2 == null || outerRadius == null) break;

            ElvaTroLabSection track = new ElvaTroLabSection();

            Vector2D startLeft = polar.getFirst();
            Vector2D endLeft = polar.getSecond();

            Vector2D startRight = polar2.getFirst();
            Vector2D endRight = polar2.getSecond();

            Vector2D startOuter = outerRadius.getFirst();
            Vector2D endOuter = outerRadius.getSecond();

            // The right ends, the origin and the far point are moved along the fixed dir by half
            // or all of the bend height; these corrected points measure the tile's top lengths.
            Vector2D startRightC = startRight
                    .plus(dir.scale(getHeight()).divide(2.0));
            Vector2D endRightC = endRight
                    .minus(dir.scale(getHeight()).divide(2.0));
            Vector2D bbC = o
                    .plus(dir.scale(getHeight()).divide(2.0));
            Vector2D bbC2 = o
                    .plus(dir.scale(getHeight()));

            Vector2D ffC2 = f
                    .minus(dir.scale(getHeight()));

            Vector2D endOuterC = endOuter
                    .minus(dir.scale(getHeight()).divide(2));

            // topBegin is 0 on the first tile, so the currentWidth <= topBegin branch below can
            // never run then, because currentWidth is above 0 inside the loop.
            double topBegin = firstTile ? 0.0 : bbC.minus(startRightC).length() + startRightC.minus(bbC2).length();
            double topEnd = (firstTile ? startRight : bbC2).minus(endRightC).length();
            double topOuter = endOuterC.minus(endRightC).length();

            double topLength = topBegin + topEnd;
            double currentWidthLength = endRight.minus(startRight).length();

            // tops is the width one tile uses up; e.g. topBegin 2, topEnd 5 and topOuter 3 give
            // topLength 7 and tops 10.
            double tops = topBegin + topEnd + topOuter;

            // Corrections for both joins, computed on the first tile only
            if (o1 == null || o2 == null) {
                // Angles above π are reduced by π before their cosine scales the measured widths;
                // the negated test also sends NaN down that path. o1 takes the opposite sign on
                // the same test of the start angle.
                double firstJoinAngle = arc.get(0).getStartAngle();
                double firstInnerRotation = arc.get(0).getStartAngle();
                if (!(firstJoinAngle <= Math.PI)) {
                    firstInnerRotation -= Math.PI;
                }
                // E.g. a start angle of π/3 gives cos 0.5; with |startRight − o| = 4 and a start
                // offset of 2e6, firstWidth is 2 and widthStart is 2 × 2e6 / 2 / 1e6 = 2.
                double firstWidth = startRight.minus(o).length() * Math.cos(firstInnerRotation);
                double firstOuterWidth = startOuter.minus(startRight).length() * Math.cos(firstInnerRotation);
                double widthStart = (firstWidth * getStartOffset() / 2) / 1e6;
                double widthEnd = (firstOuterWidth * (getEndOffset() - getStartOffset()) / 2) / 1e6;

                if (arc.get(0).getStartAngle() <= Math.PI) {
                    o1 = widthEnd - widthStart;
                } else {
                    o1 = widthStart - widthEnd;
                }

                // o2 repeats the same steps for the far join, using facingRotation and the
                // distances from f to endRight and from endRight to endOuter.
                double lastJoinAngle = facingRotation;
                if (!(lastJoinAngle <= Math.PI)) {
                    lastJoinAngle -= Math.PI;
                }
                double lastStartWidth = endRight.minus(f).length() * Math.cos(lastJoinAngle);
                double lastEndWidth = endOuter.minus(endRight).length() * Math.cos(lastJoinAngle);

                double lastWidthStart = (lastStartWidth * getStartOffset() / 2) / 1e6;
                double lastWidthEnd = (lastEndWidth * (getEndOffset() - getStartOffset()) / 2) / 1e6;

                if (facingRotation <= Math.PI) {
                    o2 = lastWidthEnd - lastWidthStart;
                } else {
                    o2 = lastWidthStart - lastWidthEnd;
                }
            }

            // Full-tile share of the end offset, scaled by this tile's inner span; the branches
            // below add it whole or pro rata and subtract the join corrections.
            double offset = (getEndOffset() * currentWidthLength) / 1e6;

            // How far each end of the inner face is drawn in along the edge: startLeft's profile Y
            // divided by the tangent of that side's angle, or 0 when the tangent is near zero.
            // E.g. π/4 and Y = 3 give 3; near a right angle the tangent is huge and the inset
            // tends to 0.
            double offsetTriLeftX = ToleranceKt.isNearZero(prevTan) ?
                    0.0 :
                    (startLeft.getY()) / prevTan;
            double offsetTriRightX = ToleranceKt.isNearZero(nextTan) ?
                    0.0 :
                    startLeft.getY() / nextTan;

            // The same insets for the outer face, taken at the outer profile height.
            double areaTopLeftStartX = ToleranceKt.isNearZero(prevTan) ? 0 : startOuter.getY() / prevTan;
            double areaTopLeftEndX = ToleranceKt.isNearZero(nextTan) ? 0 : startOuter.getY() / nextTan;

            double offsetTriLeft;
            double offsetTriRight;

            Vector2D sOuter, sInner;

            // Even passes start the tile at the start fillet points and odd passes at the end
            // points, as currentTab alternates between 0 and 1.
            sInner = currentTab != 0 ? endLeft : startLeft;
            sOuter = currentTab != 0 ? endOuter : startOuter;

            // A remaining width within tops gives a last, partial tile. Above tops, a mixedAngles
            // edge gets one stretched tile; otherwise a full tile is laid and tiling goes on.
            if (currentWidth <= tops) {
                // The remaining width ends inside the begin top: both far edges sit at the X of
                // the corrected far point on odd tabs or of the corrected origin on even tabs. The
                // inset share of offset is added, less o2 on odd tabs or o1 on even ones.
                if (currentWidth <= topBegin) {
                    offsetTriLeft = currentTab != 0 ? ffC2.getX() : bbC2.getX();
                    offsetTriRight = currentTab != 0 ? ffC2.getX() : bbC2.getX();
                    remainder = topBegin - currentWidth;
                    double widthInset = currentTab != 0 ? endRight.getX() - offsetTriLeft : offsetTriLeft - startRight.getX();
                    width2 += (offset * (widthInset / currentWidthLength)) - (currentTab != 0 ? o2 : o1);
                } else if (currentWidth < topLength) {
                    // The remaining width ends in the end top: the far edge is placed widthInset
                    // from the previous tile's outer far edge, toward lower X on odd tabs and
                    // higher X on even ones.
                    double widthInset = (currentWidth - topBegin);
                    offsetTriLeft = widthRemainder + (currentTab != 0 ? -widthInset : widthInset);
                    offsetTriRight = widthRemainder + (currentTab != 0 ? -widthInset : widthInset);
                    double insetLength = widthInset + (currentTab != 0 ? endRight.getX() - widthRemainder : widthRemainder - startRight.getX());

                    width2 += (offset * (insetLength / currentWidthLength)) - (currentTab != 0 ? o2 : o1);
                } else {
                    // The remaining width reaches the outer top: a last tile whose far edges are
                    // pulled back by the bend height, with both join corrections subtracted.
                    offsetTriLeft = currentTab != 0 ? startLeft.getX() + getHeight() : endLeft.getX() - getHeight();
                    offsetTriRight = currentTab != 0 ? startOuter.getX() + getHeight() : endOuter.getX() - getHeight();
                    remainder = tops - currentWidth;

                    width2 += offset - o1 - o2;
                }
            } else if (mixedAngles) {
                // Because the loop stops after one tile when mixedAngles is set, this runs only on
                // the first pass, with even-tab sides. E.g. currentWidth 12 over an inner span of
                // 8 gives overhang 4, and width2 gets 1.5 × offset − o1.
                overhang = currentWidth - currentWidthLength;
                offsetTriLeft = currentTab != 0 ? startLeft.getX() - overhang : endLeft.getX() + overhang;
                offsetTriRight = currentTab != 0 ? startOuter.getX() - overhang : endOuter.getX() + overhang;
                width2 += (offset * (currentWidth / currentWidthLength)) -
                        (currentTab != 0 ? o2 : o1);
            } else {
                // Full tile with more width left: the far edges are pulled back by the bend height
                // and both join corrections are subtracted.
                offsetTriLeft = currentTab != 0 ? startLeft.getX() + getHeight() : endLeft.getX() - getHeight();
                offsetTriRight = currentTab != 0 ? startOuter.getX() + getHeight() : endOuter.getX() - getHeight();
                width2 += offset -
                        o1 - o2;
            }

            // Inner corners 0 and 3 sit at the a end and corners 1 and 2 at the b end, each drawn
            // in by its inset. Corners 0 and 1 lie at the tile's start X and corners 2 and 3 at
            // its far X, all at startLeft's height along zp. List.set needs the section's lists to
            // hold four entries already.
            track.getInnerCorners().set(0, a.plus(direction.times(offsetTriLeftX)).plus(zp.times(startLeft.getY())).plus(y.times(sInner.getX())));
            track.getInnerCorners().set(1, b.minus(direction.times(offsetTriRightX)).plus(zp.times(startLeft.getY())).plus(y.times(sInner.getX())));
            track.getInnerCorners().set(2, b.minus(direction.times(offsetTriRightX)).plus(zp.times(startLeft.getY())).plus(y.times(offsetTriLeft)));
            track.getInnerCorners().set(3, a.plus(direction.times(offsetTriLeftX)).plus(zp.times(startLeft.getY())).plus(y.times(offsetTriLeft)));

            // Outer corners follow the same layout at the outer height, using the outer insets and
            // offsetTriRight as the far X.
            track.getOuterCorners().set(0, a.plus(direction.times(areaTopLeftStartX)).plus(zp.times(startOuter.getY())).plus(y.times(sOuter.getX())));
            track.getOuterCorners().set(1, b.minus(direction.times(areaTopLeftEndX)).plus(zp.times(startOuter.getY())).plus(y.times(sOuter.getX())));
            track.getOuterCorners().set(2, b.minus(direction.times(areaTopLeftEndX)).plus(zp.times(startOuter.getY())).plus(y.times(offsetTriRight)));
            track.getOuterCorners().set(3, a.plus(direction.times(areaTopLeftStartX)).plus(zp.times(startOuter.getY())).plus(y.times(offsetTriRight)));
            // Full tops are charged even for a partial tile, and a partial tile means currentWidth
            // <= tops, so it always ends the loop.
            currentTab = currentTab ^ 1;
            currentWidth -= tops;
            tiles.add(track);

            if (mixedAngles) {
                break;
            }

            // The next tile starts where this one ended: its outer far edge becomes widthRemainder
            // for the end-top branch, and the outer fillet ends become the new profile.
            widthRemainder = offsetTriRight;
            firstTile = false;
            f = outerRadius.getSecond();
            o = outerRadius.getFirst();
        }

        // Also runs when the loop made no tile, in which case an empty list is set.
        List<TrackEdge> trackEdges = new ArrayList<>();
        for (ElvaTroLabSection section : tiles) {
            trackEdges.add(new TrackEdge(getParentFace(), 0, getWidth(), section.getOuterCorners(), section.getInnerCorners(), false, null, 96, null));
        }
        setSegments(trackEdges);

        List<TorroRixProjection> straightPrevFaces = new ArrayList<>();
        List<TorroRixProjection> straightNextFaces = new ArrayList<>();

        List<List<Vector3D>> straightPrevEdges = new ArrayList<>();
        List<List<Vector3D>> straightNextEdges = new ArrayList<>();

        // Each shape yields two side quads: bottom and top corners 0 and 3 form the face for the
        // previous neighbor, and corners 1 and 2 the face for the next, each paired with its top
        // edge.
        for (int i = 0, c = getShapes().size(); i < c; i += 1) {
            straightPrevFaces.add(new TorroRixProjection(
                    getShapes().get(i).getBottomCorners().get(0),
                    getShapes().get(i).getBottomCorners().get(3),
                    getShapes().get(i).getTopCorners().get(3),
                    getShapes().get(i).getTopCorners().get(0),
                    getShapes().get(i)
            ));

            straightPrevEdges.add(CollectionsKt.listOf(
                    getShapes().get(i).getTopCorners().get(0),
                    getShapes().get(i).getTopCorners().get(3)
            ));

            straightNextFaces.add(new TorroRixProjection(
                    getShapes().get(i).getBottomCorners().get(1),
                    getShapes().get(i).getBottomCorners().get(2),
                    getShapes().get(i).getTopCorners().get(2),
                    getShapes().get(i).getTopCorners().get(1),
                    getShapes().get(i)
            ));

            straightNextEdges.add(CollectionsKt.listOf(
                    getShapes().get(i).getTopCorners().get(1),
                    getShapes().get(i).getTopCorners().get(2)
            ));
        }

        if (prevNeighbor != null) {
            prevNeighbor.addFace(new TorroRixObjectProjection(this, straightPrevEdges, straightPrevFaces));
        }

        if (nextNeighbor != null) {
            nextNeighbor.addFace(new TorroRixObjectProjection(this, straightNextEdges, straightNextFaces));
        }
    }

    // Tries the last two shapes, newest first
    @Override
    public TorroRixNode projectFace(TorroRixNode face) {
        // With one shape only index 0 is tried; with none the body never runs and null is
        // returned. The first non-null attachment is returned.
        for (int i = Math.max(0, getShapes().size() - 2), c = getShapes().size() - 1; c >= i; c--) {
          TorroRixNode node = face.attachTo(getShapes().get(c), true);
          if (node != null) {
            return node;
          }
        }
        return null;
    }

    /**
     * Builds length labels for at most the first two face drawings, each tying a fold on a face
     * either to the nearest bound corner or to the previous face.
     */
    @Override
    public List<TorroRixItem> buildRoutes(NearestBoundsFinder provider, TorroRixObjectProjectionDrawing projection) {
        List<TorroRixItem> routes = new ArrayList<>();
        for (int i = 0, j = Math.min(2, projection.getFaces().size()); i < j; i++) {
            TorroRixProjectionDrawing drawing = projection.getFaces().get(i);
            Vector2D trackVector = drawing.getCorner3().minus(drawing.getCorner2());
            // Axis-aligned faces are labelled 30% of the way from corner2 to corner3; other faces
            // are labelled at corner2.
            if (DoubleUtils.isNearZero(trackVector.getX())
                    || DoubleUtils.isNearZero(trackVector.getY())) {

                Vector2D label = drawing.getCorner2().lerp(drawing.getCorner3(), 0.3);
                if (i == 0) {
                    // First face: the nearest horizontal bound is used only when the face side is
                    // horizontal and such a bound was found; otherwise the vertical bound, if any,
                    // is used.
                    NearestBoundsFinder.NearestBoundsResult boundsResult = provider.findNearestBounds(label);

                    Vector2D h = boundsResult.getH();
                    Integer hi = boundsResult.getHi();
                    if (h != null && hi != null && DoubleUtils.isNearZero(trackVector.getY())) {
                        routes.add(
                                new TorroRixLength(
                                        hi,
                                        Marker.Corner.instance,
                                        h,
                                        i,
                                        Marker.Fold.instance,
                                        label
                                )
                        );
                    } else {
                        Vector2D v = boundsResult.getV();
                        Integer vi = boundsResult.getVi();
                        if (v != null && vi != null) {
                            routes.add(
                                    new TorroRixLength(
                                            vi,
                                            Marker.Corner.instance,
                                            v,
                                            i,
                                            Marker.Fold.instance,
                                            label
                                    )
                            );
                        }
                    }
                } else {
                    // Second face: a line through label and a point 10 units along the segment
                    // normal is intersected with the first face's corner2–corner3 line. The first
                    // parameter places the matching fold point on that line.
                    TorroRixProjectionDrawing prevDrawing = projection.getFaces().get(i - 1);
                    Vector2D tangent = Vector2D.Companion.segmentNormal(drawing.getCorner2(), drawing.getCorner3());

                    Vector2D peek = label.plus(tangent.scale(10));

                    kotlin.Pair<Double, Double> intersection = Vector2D.Companion.lineIntersectionParams(
                            label,
                            peek,
                            prevDrawing.getCorner2(),
                            prevDrawing.getCorner3()
                    );
                    if (intersection != null) {
                        routes.add(
                                new TorroRixLength(
                                        i - 1,
                                        Marker.Fold.instance,
                                        label.lerp(peek, intersection.getFirst()),
                                        i,
                                        Marker.Fold.instance,
                                        label
                                )
                        );
                    }
                }
            } else {
                if (i == 0) {
                    // For a face that is not axis-aligned, this block and the next give the same
                    // result: up to two routes from corner2, one to the nearest horizontal and one
                    // to the nearest vertical bound, for whichever were found.
                    NearestBoundsFinder.NearestBoundsResult boundsResult = provider.findNearestBounds(
                            drawing.getCorner2()
                    );

                    Vector2D h = boundsResult.getH();
                    Integer hi = boundsResult.getHi();
                    if (h != null && hi != null) {
                        routes.add(
                                new TorroRixLength(
                                        hi,
                                        Marker.Corner.instance,
                                        h,
                                        i,
                                        Marker.Fold.instance,
                                        drawing.getCorner2()
                                )
                        );
                    }

                    Vector2D v = boundsResult.getV();
                    Integer vi = boundsResult.getVi();
                    if (v != null && vi != null) {
                        routes.add(
                                new TorroRixLength(
                                        vi,
                                        Marker.Corner.instance,
                                        v,
                                        i,
                                        Marker.Fold.instance,
                                        drawing.getCorner2()
                                )
                        );

                    }
                }
                // Runs for every face after the first.
                if (i != 0) {
                NearestBoundsFinder.NearestBoundsResult boundsResult = provider.findNearestBounds(drawing.getCorner2());
                Vector2D h = boundsResult.getH();
                Integer hi = boundsResult.getHi();
                if (h != null && hi != null) {
                    routes.add(
                            new TorroRixLength(
                                    hi,
                                    Marker.Corner.instance,
                                    h,
                                    i,
                                    Marker.Fold.instance,
                                    drawing.getCorner2()
                            )
                    );
                }

                Vector2D v = boundsResult.getV();
                Integer vi = boundsResult.getVi();
                if (v != null && vi != null) {
                    routes.add(
                            new TorroRixLength(
                                    vi,
                                    Marker.Corner.instance,
                                    v,
                                    i,
                                    Marker.Fold.instance,
                                    drawing.getCorner2()
                            )
                    );

                }
                }
            }
        }
        return routes;
    }

    /**
     * Only computeSegments writes width2, and only the constructor calls it, so the value is fixed
     * once construction ends.
     */
    @Override
    public double getBaseValue() {
        return width2;
    }
}
