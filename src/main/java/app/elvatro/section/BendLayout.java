/*
 * Builds the wall geometry of a rectangular port set into a parent polygon, and records how much
 * material those walls add. The constructor tests the port outline, grown by the wall thickness,
 * against the parent loop. If the outline crosses it, tryLayoutBends moves the port onto the
 * crossed faces and hands off to layoutSideFlanges when every crossed face is square, or to
 * tryLayoutFlange when exactly one is not. With no crossing, or when those paths fail,
 * layoutBoxFlanges builds a closed four-wall ring. Each successful path replaces the side quads
 * and updates the weight; only the bend paths clear the computed flag.
 */
package app.elvatro.section;

import app.geometry.BoundingBox;
import app.geometry.Plane;
import app.geometry.PolylineKt2;
import app.geometry.ToleranceKt;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.chamber.layout.ChamberCountProvider;
import app.torrorix.TorroRixObjectProjection;
import app.torrorix.TorroRixProjection;
import app.core.design.model.layout.boxface.Edge;
import app.torrorix.OffsetPolygon;
import app.torrorix.Shape;
import app.torrorix.SkeletonNode;
import app.torrorix.TrackEdge;
import app.chamber.layout.elements.RectangularPort;
import app.numeric.DoubleUtils;
import com.ralderia.classes.util.ListExtKt;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * getWidth and getHeight always report the bare port size from the constructor; the layout paths
 * change only the expanded size, weight, position and computed flag, which getScale, getDepth2,
 * getBaseValue, getOffset and isClosed expose.
 */
public final class BendLayout extends ElvaTroParentSection implements Bounded {
  /**
   * Port width from the port info; it never changes, so every layout step measures from the bare
   * opening rather than from an earlier expanded size.
   */
  private final double initialWidth;
  /**
   * Product of three lengths scaled by 1e-6; it starts at 0, is overwritten by layoutSideFlanges
   * and layoutBoxFlanges, is incremented by tryLayoutFlange, and is read through getBaseValue.
   */
  private double weight;
  private final double initialHeight;
  /**
   * Starts at the port width; the side and box layouts add wall thicknesses to it only when the
   * recess depth exceeds epsilon, and getScale returns it.
   */
  private double expandedWidth;
  /**
   * Same rule as expandedWidth but for height; getDepth2 returns it.
   */
  private double expandedHeight;
  /**
   * Starts as (corner radius, 0, rect length) from the port info; after a successful
   * tryLayoutBends it becomes the shifted centre as fractions of the parent polygon's X and Z
   * size.
   */
  private Vector3D position;
  /**
   * Reported by isClosed: true after construction and after the box layout, set to false by
   * layoutSideFlanges and by a successful tryLayoutFlange.
   */
  private boolean computed;

  public BendLayout(RectangularPort info, OffsetPolygon parentPolygon, ChamberCountProvider chambers) {
    super(info, true, parentPolygon, chambers);
    position = new Vector3D(info.getCornerRadius(), 0, info.getRectLength());
    initialWidth = info.getWidth();
    initialHeight = info.getRectHeight();
    expandedWidth = info.getWidth();
    expandedHeight = info.getRectHeight();
    // A port built with a null parent polygon keeps these initial values and no side quads are
    // built here.
    computed = true;
    if (parentPolygon != null) {
      // The half size includes the wall thickness, so crossings are tested for the outer face of
      // the walls; tryLayoutBends repeats the test for the bare opening without the wall.
      var halfSize = new Vector2D((getWidth() / 2) + getWallThickness(), (getHeight() / 2) + getWallThickness());
      var bBox =
          new BoundingBox(
              getCenter().projectTo2D(app.graph.types.Plane.XZ).minus(halfSize),
              getCenter().projectTo2D(app.graph.types.Plane.XZ).plus(halfSize));
      // Corners run (minX,maxZ), (maxX,maxZ), (maxX,minZ), (minX,minZ) with Y at 0, so corner k
      // and k+1 bound one side; the corner indices 0 to 3 used later by tryLayoutBends and
      // layoutSideFlanges name sides in this order.
      var corners =
          CollectionsKt.listOf(
              new Vector3D(bBox.getMin().getX(), 0, bBox.getMax().getY()),
              bBox.getMax().toVector3D(app.graph.types.Plane.XZ, 0.0),
              new Vector3D(bBox.getMax().getX(), 0, bBox.getMin().getY()),
              bBox.getMin().toVector3D(app.graph.types.Plane.XZ, 0.0));
      // One crossing list per adjacent corner pair; tryLayoutBends reads entries 0 to 3 by corner
      // index, and for each crossing it uses the first element of the triple as a parent face
      // index.
      var cornerCrossings =
          ListExtKt.mapAdjacentPairs(
              corners,
              (p1, p2) -> PolylineKt2.findSegmentCrossings(parentPolygon.getLoop(), p1, p2, false, ToleranceKt.getDefaultEpsilon()));

      // Bends are only tried when the port outline crosses the parent polygon; otherwise a plain box is built.
      boolean hasCrossings = false;
      for (var crossing : cornerCrossings) {
        if (!crossing.isEmpty()) {
          hasCrossings = true;
          break;
        }
      }
      // The && skips tryLayoutBends when nothing crosses; any false result from it falls through
      // to the box layout, which then overwrites side quads and weight.
      if (hasCrossings && tryLayoutBends(parentPolygon, corners, cornerCrossings)) {
        return;
      }

      layoutBoxFlanges(parentPolygon);
    }
  }

  /**
   * Builds one slanted flange on the neighbour polygon across faceIndices[i], the single crossed
   * face not at a right angle, plus end walls and cutouts. It returns false before changing
   * geometry when an edge is blocked, no flange edge exists, the centre plane misses the neighbour
   * edge, the neighbour's flanking angles are not right angles, or a fillet is null. When the
   * second face is neither the next nor the previous neighbour, weight has already been increased
   * before the false; the box layout that follows overwrites it.
   */
  private boolean tryLayoutFlange(
      OffsetPolygon parentPolygon,
      Vector3D position,
      List<Integer> cornerIndices,
      List<Integer> faceIndices,
      int i,
      List<Vector3D> corners) {
    int faceIndex = faceIndices.get(i);
    // The first face index other than the bent one, if there is any.
    int adjacentFaceIndex = -1;
    // Only the first other entry decides the end walls below; every entry, this one included,
    // still gets a neighbour cutout in the loop near the end.
    for (int j = 0; j < faceIndices.size(); j++) {
      if (j != i) {
        adjacentFaceIndex = faceIndices.get(j);
        break;
      }
    }
    // A blocked edge on either face rejects the bend, so the constructor falls back to the box
    // layout.
    if (parentPolygon.getEdgeBlocked().get(faceIndex)
        || (adjacentFaceIndex != -1 && parentPolygon.getEdgeBlocked().get(adjacentFaceIndex))) {
      return false;
    }
    // A crossed face without a neighbour polygon throws NullPointerException here instead of
    // returning false.
    OffsetPolygon adjacentPolygon = Objects.requireNonNull(parentPolygon.getNeighbors().get(faceIndex));

    // Only the angle of the first flange edge is used by the fillets below.
    List<Edge> flangeEdges = parentPolygon.getFlangeEdges(faceIndex, adjacentFaceIndex != -1);
    if (flangeEdges.isEmpty()) {
      return false;
    }

    // Folds the bend angle into its tilt from square: an edge angle of 2π/3 gives π/6, and with
    // dimension3 = 50 the adjustedLength2 becomes 50 / cos(π/6) ≈ 57.74, the slanted length used
    // for cutouts.
    double direction;
    var bendAngle = parentPolygon.getEdgeAngles().get(faceIndex);
    if (bendAngle > Math.PI / 2) {
      direction = (bendAngle) - (Math.PI / 2);
    } else {
      direction = (Math.PI / 2) - bendAngle;
    }

    // With corners from a 100 by 50 opening and corner index 0, dimension2 = 100 (along X) and
    // dimension3 = 50 (along Z); getWrapped keeps index 3 + 2 inside the four corners.
    int cornerIndex = cornerIndices.get(i);
    double dimension2 =
        corners.get(cornerIndex).distanceTo(ListExtKt.getWrapped(corners, cornerIndex + 1));
    double dimension3 =
        ListExtKt.getWrapped(corners, cornerIndex + 1)
            .distanceTo(ListExtKt.getWrapped(corners, cornerIndex + 2));
    double adjustedLength2 = dimension3 / Math.cos(direction);

    // The extra wall term applies only when a single corner is recorded. Example: wall 2,
    // dimension2 100, dimension3 50, one corner gives outer (2+50)·(100+2+2) = 5408, and inner
    // 25·104 = 2600.
    double outerArea =
        (getWallThickness() + dimension3)
            * (dimension2 + getWallThickness() + (cornerIndices.size() > 1 ? 0.0 : getWallThickness()));
    double innerArea = (dimension3 / 2) * (dimension2 + getWallThickness() + getWallThickness());

    // The layout position is local to the parent polygon; its transform maps it to the space of
    // the neighbour vertices.
    var newPosition = parentPolygon.getTransform().apply(position);
    Vector3D adjacentEdgeP1 =
        adjacentPolygon.getVertices().get(parentPolygon.getNeighborEdges().get(faceIndex));
    Vector3D adjacentEdgeP2 =
        ListExtKt.getWrapped(adjacentPolygon.getVertices(), parentPolygon.getNeighborEdges().get(faceIndex) + 1);
    Vector3D adjacentEdgeDirection = adjacentEdgeP2.minus(adjacentEdgeP1).normalized();
    // The plane passes through the port centre with its normal along the neighbour edge, so the
    // intersection parameter marks where the centre projects onto that edge; null means it falls
    // outside the segment.
    var intersectionPlane = new Plane(newPosition, adjacentEdgeDirection);
    Double segmentIntersection =
        Plane.intersectSegment$default(intersectionPlane, adjacentEdgeP1, adjacentEdgeP2, 0.0, 4, null);
    if (segmentIntersection == null) {
      return false;
    }
    var pos = adjacentEdgeP1.lerp(adjacentEdgeP2, segmentIntersection);

    // a1 and b1 bound the bare opening along the neighbour edge; a2 and b2 extend each end by one
    // wall thickness.
    var a1 = pos.minus(adjacentEdgeDirection.times(dimension2).divide(2.0));
    var b1 = pos.plus(adjacentEdgeDirection.times(dimension2).divide(2.0));
    var a2 =
        pos.minus(
            adjacentEdgeDirection.times((dimension2 / 2) + getWallThickness()));
    var b2 =
        pos.plus(
            adjacentEdgeDirection.times((dimension2 / 2) + getWallThickness()));
    // w points against the neighbour face normal and u lies across it; flipping u for a reversed
    // polygon keeps the x offsets on the same side of the edge.
    var w = adjacentPolygon.getFacePlane().getNormal().unaryMinus();

    Vector3D u = w.cross(adjacentEdgeDirection);
    if (adjacentPolygon.isReversed()) {
      u = u.unaryMinus();
    }

    // Present only with a second crossed face; the projection is attached to this node after the
    // cutout.
    SkeletonNode bendSkeletonNode;
    if (adjacentFaceIndex != -1) {
      bendSkeletonNode = ListExtKt.getWrapped(adjacentPolygon.getNeighbors(), adjacentFaceIndex);
    } else {
      bendSkeletonNode = null;
    }

    // The neighbour edges before and after the bent edge must both be right angles; tanAngleA is
    // taken first but is used only after this check passes.
    var angleA =
        ListExtKt.getWrapped(adjacentPolygon.getEdgeAngles(), parentPolygon.getNeighborEdges().get(faceIndex) - 1);

    var angleB =
        ListExtKt.getWrapped(adjacentPolygon.getEdgeAngles(), parentPolygon.getNeighborEdges().get(faceIndex) + 1);
    var tanAngleA = Math.tan(angleA);
    if (!ToleranceKt.approxEqual(angleA, Math.PI / 2, 0.0, 4, null)
        || !ToleranceKt.approxEqual(angleB, Math.PI / 2, 0.0, 4, null)) return false;
    // height1 is the span of the bent face; dy is the depth that remains once the recess and that
    // span are removed.
    var height1 =
        parentPolygon.getEdgeTops().get(faceIndex).distanceTo(parentPolygon.getEdgeBottoms().get(faceIndex));
    var dy = getTotalDepth() - getRecessDepth() - height1;

    Vector2D origin = new Vector2D(0.0, 0.0, 3, null);
    Vector2D farPoint = new Vector2D(99999.0, 0.0);
    // Runs initialize once; later calls of this method skip it.
    if (!isInitialized()) {
      initialize();
    }
    Vector2D.Vector2DMath vector2DFactory = Vector2D.Companion;
    // Three fillets from the origin along +X with the flange angle and a right angle: radius equal
    // to the height, radius equal to half the height, and the wall thickness from Q1's own points.
    // A null Q1 returns false at the end; a null Q2 or R1 returns false from the inner branch.
    var newQ1 = vector2DFactory.fillet(origin, farPoint, flangeEdges.get(0).getAngle(), Math.PI / 2, getHeight());
    var newQ2 =
        vector2DFactory.fillet(origin, farPoint, flangeEdges.get(0).getAngle(), Math.PI / 2, getHeight() / 2.0);
    if (newQ1 != null) {
      var newR1 =
          vector2DFactory.fillet(
              newQ1.getFirst(), newQ1.getSecond(), flangeEdges.get(0).getAngle(), Math.PI / 2, getWallThickness());
      if (newQ2 != null && newR1 != null) {
        var q1p1 = newQ1.getFirst();
        var q1p2 = newQ1.getSecond();
        var q2p1 = newQ2.getFirst();
        var q2p2 = newQ2.getSecond();
        var r1p1 = newR1.getFirst();
        var r1p2 = newR1.getSecond();
        var l2 = q2p2.minus(q2p1).length();
        double angle;
        // Folds the flange angle into [0, π]: 4π/3 becomes π/3, so the cosines below use the same
        // acute or obtuse reading for both halves.
        if (flangeEdges.get(0).getAngle() <= (Math.PI)) {
          angle = flangeEdges.get(0).getAngle();
        } else {
          angle = flangeEdges.get(0).getAngle() - (Math.PI);
        }
        // Each growth is a projected fillet length times an area, scaled by 1e-6. The
        // outer-minus-inner area is used on the wall side and the inner area on the opening side;
        // which one is subtracted depends on the flange angle.
        var a2Length = q2p1.minus(origin).length() * Math.cos(angle);
        var b2Length = r1p1.minus(q2p1).length() * Math.cos(angle);
        var leftGrowth = (a2Length * innerArea) / 2 / 1e6;
        var rightGrowth = (b2Length * (outerArea - innerArea)) / 2 / 1e6;
        Double difference;
        if (flangeEdges.get(0).getAngle() <= (Math.PI)) {
          difference = rightGrowth - leftGrowth;
        } else {
          difference = leftGrowth - rightGrowth;
        }
        // additionOnT1·(dy/l2) equals dy·outerArea/1e6 whenever l2 is non-zero. Example: dy 20
        // with outer 5408 adds 0.10816 before the growth difference is taken off.
        var additionOnT1 = l2 * outerArea / (1e6);
        // When tan(angleA) is zero these shifts are 0; otherwise they slide the flange start along
        // the edge by height over tan.
        var additionOnL2 = ToleranceKt.isZero(tanAngleA, 0.0, 2, null) ? 0.0 : q1p1.getY() / tanAngleA;
        var additionOnR1 = ToleranceKt.isZero(tanAngleA, 0.0, 2, null) ? 0.0 : r1p1.getY() / tanAngleA;
        // dc moves the far x coordinates from the fillet length l2 to the full remaining depth dy.
        var dc = dy - l2;
        var x1 = q1p1.getX();
        var x2 = r1p1.getX();
        var x3 = q1p2.getX() + dc;
        var x4 = r1p2.getX() + dc;
        weight += (additionOnT1 * (dy / l2)) - difference;
        boolean useA1 = false;
        boolean useB1 = false;
        Vector3D sharedA1;
        Vector3D sharedB1;
        // With no second face both ends use the wide points and both end walls are built. When the
        // second face is the next neighbour, only the B end keeps a wall; when it is the previous
        // neighbour, only the A end keeps a wall. Any other face rejects the bend.
        if (adjacentFaceIndex == -1) {
          sharedA1 = a2;
          sharedB1 = b2;
          useA1 = true;
          useB1 = true;
        } else if (ListExtKt.nextIndex(parentPolygon.getNeighborEdges(), faceIndex) == adjacentFaceIndex) {
          sharedA1 = a1;
          sharedB1 = b2;
          useA1 = false;
          useB1 = true;
        } else if (ListExtKt.previousIndex(parentPolygon.getNeighborEdges(), faceIndex) == adjacentFaceIndex) {
          sharedA1 = a2;
          sharedB1 = b1;
          useA1 = true;
          useB1 = false;
        } else {
          return false;
        }
        // Back face of the flange: four points at height q1p1.y along w, spanning x1 to x3 along
        // u, from sharedA1 (shifted by additionOnL2) to sharedB1.
        var a1Edges = ListExtKt.generateList(4, i1 -> new Vector3D());
        var a2Edges = ListExtKt.generateList(4, i1 -> new Vector3D());
        a1Edges.set(
            0,
            sharedA1
                .plus(adjacentEdgeDirection.times(additionOnL2))
                .plus(PolylineKt2.times(q1p1.getY(), w))
                .plus(PolylineKt2.times(x1, u)));
        a1Edges.set(
            1,
            sharedB1
                .minus(adjacentEdgeDirection.times(0.0))
                .plus(PolylineKt2.times(q1p1.getY(), w))
                .plus(PolylineKt2.times(x1, u)));
        a1Edges.set(
            2,
            sharedB1
                .minus(adjacentEdgeDirection.times(0.0))
                .plus(PolylineKt2.times(q1p1.getY(), w))
                .plus(PolylineKt2.times(x3, u)));
        a1Edges.set(
            3,
            sharedA1
                .plus(adjacentEdgeDirection.times(additionOnL2))
                .plus(PolylineKt2.times(q1p1.getY(), w))
                .plus(PolylineKt2.times(x3, u)));
        // Front face: the same outline lifted to r1p1.y, spanning x2 to x4, so the gap between the
        // two faces follows the wall-thickness fillet.
        a2Edges.set(
            0,
            sharedA1
                .plus(adjacentEdgeDirection.times(additionOnR1))
                .plus(PolylineKt2.times(r1p1.getY(), w))
                .plus(PolylineKt2.times(x2, u)));
        a2Edges.set(
            1,
            sharedB1
                .minus(adjacentEdgeDirection.times(0.0))
                .plus(PolylineKt2.times(r1p1.getY(), w))
                .plus(PolylineKt2.times(x2, u)));
        a2Edges.set(
            2,
            sharedB1
                .minus(adjacentEdgeDirection.times(0.0))
                .plus(PolylineKt2.times(r1p1.getY(), w))
                .plus(PolylineKt2.times(x4, u)));
        a2Edges.set(
            3,
            sharedA1
                .plus(adjacentEdgeDirection.times(additionOnR1))
                .plus(PolylineKt2.times(r1p1.getY(), w))
                .plus(PolylineKt2.times(x4, u)));
        List<TrackEdge> qrFaces = new ArrayList<>();
        // The flange is always the first quad, which the box projection below reads from index 0.
        qrFaces.add(new TrackEdge(getChamberIndex(), 0, getWallThickness(), a2Edges, a1Edges, false, null, 96, null));
        // End wall at the A side, rising from the opening edge a1 and its wall-offset twin a2 to
        // the flange height. The list (0, 3) marks its two bottom corners.
        if (useA1) {
          List<Vector3D> verticalA1 = ListExtKt.generateList(4, i2 -> new Vector3D());
          List<Vector3D> verticalA2 = ListExtKt.generateList(4, i2 -> new Vector3D());
          verticalA1.set(0, a1);
          verticalA1.set(
              1,
              a1
                  .plus(PolylineKt2.times(q1p1.getY(), w))
                  .plus(PolylineKt2.times(x1, u)));
          verticalA1.set(
              2,
              a1
                  .plus(PolylineKt2.times(q1p1.getY(), w))
                  .plus(PolylineKt2.times(x3, u)));
          verticalA1.set(3, a1.plus(PolylineKt2.times(x3, u)));

          verticalA2.set(0, a2);
          verticalA2.set(
              1,
              a2
                  .plus(PolylineKt2.times(q1p1.getY(), w))
                  .plus(PolylineKt2.times(x1, u)));
          verticalA2.set(
              2,
              a2
                  .plus(PolylineKt2.times(q1p1.getY(), w))
                  .plus(PolylineKt2.times(x3, u)));
          verticalA2.set(3, a2.plus(PolylineKt2.times(x3, u)));

          qrFaces.add(
              new TrackEdge(
                  getChamberIndex(), 0, getWallThickness(), verticalA2, verticalA1, false,
                  CollectionsKt.listOf(0, 3), 32, null));
        }
        if (useB1) {
          List<Vector3D> verticalB1 = ListExtKt.generateList(4, i3 -> new Vector3D());
          List<Vector3D> verticalB2 = ListExtKt.generateList(4, i3 -> new Vector3D());
          verticalB1.set(0, b1);
          verticalB1.set(
              1,
              b1
                  .plus(PolylineKt2.times(q1p1.getY(), w))
                  .plus(PolylineKt2.times(x1, u)));
          verticalB1.set(
              2,
              b1
                  .plus(PolylineKt2.times(q1p1.getY(), w))
                  .plus(PolylineKt2.times(x3, u)));
          verticalB1.set(3, b1.plus(PolylineKt2.times(x3, u)));

          verticalB2.set(0, b2);
          verticalB2.set(
              1,
              b2
                  .plus(PolylineKt2.times(q1p1.getY(), w))
                  .plus(PolylineKt2.times(x1, u)));
          verticalB2.set(
              2,
              b2
                  .plus(PolylineKt2.times(q1p1.getY(), w))
                  .plus(PolylineKt2.times(x3, u)));
          verticalB2.set(3, b2.plus(PolylineKt2.times(x3, u)));

          qrFaces.add(
              new TrackEdge(
                  getChamberIndex(), 0, getWallThickness(), verticalB2, verticalB1, false,
                  CollectionsKt.listOf(0, 3), 32, null));
        }

        // Replaces any side quads set earlier, so only the flange and its end walls remain.
        setSideQuads(qrFaces);

        List<TorroRixProjection> boxFaces = new ArrayList<>();
        List<List<Vector3D>> segs = new ArrayList<>();

        // Projects the flange's first and last front and back points into a box face, and records
        // its back edge as a segment for the skeleton node.
        if (!getSideQuads().isEmpty()) {
          boxFaces.add(
              new TorroRixProjection(
                  getSideQuads().get(0).getFrontPoints().get(0),
                  getSideQuads().get(0).getFrontPoints().get(3),
                  getSideQuads().get(0).getBackPoints().get(3),
                  getSideQuads().get(0).getBackPoints().get(0),
                  getSideQuads().get(0)));
          segs.add(
              CollectionsKt.listOf(
                  getSideQuads().get(0).getBackPoints().get(0),
                  getSideQuads().get(0).getBackPoints().get(3)));
        }

        // Cuts the bent face using the bare side length along the edge and the slanted depth.
        parentPolygon.addCutout(faceIndex, newPosition, dimension2, adjustedLength2);

        if (bendSkeletonNode != null) {
          bendSkeletonNode.addFace(new TorroRixObjectProjection(this, segs, boxFaces));
        }

        // Wall depth of the parent polygon, taken between the first top-loop and bottom-loop
        // points; it is passed to every neighbour cutout.
        var shapeDepth = parentPolygon.getTopLoop().get(0)
                .distanceTo(parentPolygon.getBottomLoop().get(0));
        var lastIndex = faceIndices.size() - 1;
        if (lastIndex >= 0) {
          int index = 0;
          do {
            int fi = faceIndices.get(index);
            if (parentPolygon.getEdgeShared().get(fi)) {
              OffsetPolygon chamberPolygon = parentPolygon.getNeighbors().get(fi);
              int chamberEdge = parentPolygon.getNeighborEdges().get(fi);
              // The bent face's neighbour is cut dimension2 wide; the other shared faces are cut
              // to the slanted length.
              if (index == i) {
                if (chamberPolygon != null) {
                  chamberPolygon.addNeighborCutout(chamberEdge, newPosition, dimension2, shapeDepth);
                }
              } else if (chamberPolygon != null) {
                chamberPolygon.addNeighborCutout(chamberEdge, newPosition, adjustedLength2, shapeDepth);
              }
            }
          } while (++index <= lastIndex);
        }
        setComputed(false);
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Builds straight side walls when every crossed face is square. A side is skipped when its
   * corner index is recorded, because the parent face stands in for that wall. It then sets the
   * expanded size and weight, and cuts the parent face and shared neighbours. heightV holds the
   * half width and half height of the bare opening.
   */
  private boolean layoutSideFlanges(
      OffsetPolygon parentPolygon,
      Vector3D position,
      List<Vector3D> corners,
      Vector2D heightV,
      List<Integer> cornersInShape,
      List<Integer> chamberFaceIndex) {
    // With three or four recorded corners no side walls would remain, so this path gives up and
    // the box layout runs instead.
    if (cornersInShape.size() > 2) return false;
    List<TrackEdge> sideQuads = new ArrayList<>();
    var localX = new Vector3D(1, 0, 0);
    var localZ = new Vector3D(0, 0, 1);
    // Sweep vector from the face into the body: total depth, minus the parent thickness unless
    // there is a recess. Each wall outline is offset by it to form a slab.
    var dir =
        parentPolygon
            .getTransform()
            .applyToDirection(parentPolygon.getPlane().getNormal().unaryMinus())
            .times(
                getTotalDepth() - (getRecessDepth() > ToleranceKt.getEpsilon() ? 0.0 : parentPolygon.getThickness()));

    {
      // Side 0, the +Z side from -x to +x. It is one wall thick, and each end grows by a wall
      // thickness unless the neighbouring side (3 or 1) is replaced by a parent face.
      if (!cornersInShape.contains(0)) {
        List<Vector3D> corners2;
        corners2 = ListExtKt.generateList(4, i4 -> new Vector3D());
        if (!cornersInShape.contains(ListExtKt.previousIndex(corners, 0))) {
          corners2.set(
              0,
              transformOffset(
                  parentPolygon,
                  position,
                  localX,
                  localZ,
                  -heightV.getX() - getWallThickness(),
                  heightV.getY() + getWallThickness()));
          corners2.set(
              3,
              transformOffset(
                  parentPolygon,
                  position,
                  localX,
                  localZ,
                  -heightV.getX() - getWallThickness(),
                  heightV.getY()));
        } else {
          corners2.set(0, transformOffset(parentPolygon, position, localX, localZ, -heightV.getX(), heightV.getY() + getWallThickness()));
          corners2.set(3, transformOffset(parentPolygon, position, localX, localZ, -heightV.getX(), heightV.getY()));
        }

        if (!cornersInShape.contains(ListExtKt.nextIndex(corners, 0))) {
          corners2.set(
              1, transformOffset(parentPolygon, position, localX, localZ, heightV.getX() + getWallThickness(), heightV.getY() + getWallThickness()));
          corners2.set(2, transformOffset(parentPolygon, position, localX, localZ, heightV.getX() + getWallThickness(), heightV.getY()));
        } else {
          corners2.set(1, transformOffset(parentPolygon, position, localX, localZ, heightV.getX(), heightV.getY() + getWallThickness()));
          corners2.set(2,  transformOffset(parentPolygon, position, localX, localZ, heightV.getX(), heightV.getY()));
        }

        // With no chamber provider the wall uses chamber index 0.
        var index = 0;
        var chamberProvider = getChambers();
        if (chamberProvider != null) {
          index = chamberProvider.getChamberIndex();
        }
        // Front points run along the outer line and back points along the inner line; each pair of
        // points is joined by the sweep vector.
        sideQuads.add(
            new TrackEdge(
                index,
                0,
                getWallThickness(),
                CollectionsKt.listOf(
                    corners2.get(1),
                    corners2.get(0),
                    corners2.get(0).plus(dir),
                    corners2.get(1).plus(dir)),
                CollectionsKt.listOf(corners2.get(2), corners2.get(3), corners2.get(3).plus(dir), corners2.get(2)
                        .plus(dir)),
                false,
                null,
                98,
                null));
      }
    }

    {
          // Side 1, the +X side between -z and +z. It never grows at its ends because sides 0 and
          // 2 already cover the corners.
          if (!cornersInShape.contains(1)) {
              List<Vector3D> corners2;
              corners2 = ListExtKt.generateList(4, i3 -> new Vector3D());
              corners2.set(0, transformOffset(parentPolygon, position, localX, localZ, heightV.getX() + getWallThickness(), heightV.getY()));
              corners2.set(1, transformOffset(parentPolygon, position, localX, localZ, heightV.getX() + getWallThickness(), -heightV.getY()));
              corners2.set(2, transformOffset(parentPolygon, position, localX, localZ, heightV.getX(), -heightV.getY()));
              corners2.set(3, transformOffset(parentPolygon, position, localX, localZ, heightV.getX(), heightV.getY()));
              var index = 0;
              var chamberProvider = getChambers();
              if (chamberProvider != null) {
                  index = chamberProvider.getChamberIndex();
              }
              sideQuads.add(new TrackEdge(index, 0, getWallThickness(), CollectionsKt.listOf(
                      corners2.get(1),
                      corners2.get(0),
                      corners2.get(0).plus(dir),
                      corners2.get(1).plus(dir)), CollectionsKt.listOf(
                              corners2.get(2),
                              corners2.get(3),
                              corners2.get(3).plus(dir),
                              corners2.get(2).plus(dir)), false, null, 98, null));
          }
      }

      {
        // Side 2, the -Z side, which mirrors side 0. Its end growth depends on sides 1 and 3.
        if (!cornersInShape.contains(2)) {
          List<Vector3D> corners2;
          corners2 = ListExtKt.generateList(4, i2 -> new Vector3D());

          if (!cornersInShape.contains(ListExtKt.previousIndex(corners, 2))) {
            corners2.set(
                0,
                transformOffset(
                    parentPolygon,
                    position,
                    localX,
                    localZ,
                    heightV.getX() + getWallThickness(),
                    -heightV.getY() - getWallThickness()));
            corners2.set(
                3,
                transformOffset(
                    parentPolygon,
                    position,
                    localX,
                    localZ,
                    heightV.getX() + getWallThickness(),
                    -heightV.getY()));
          } else {
            corners2.set(
                0,
                transformOffset(
                    parentPolygon,
                    position,
                    localX,
                    localZ,
                    heightV.getX(),
                    -heightV.getY() - getWallThickness()));
            corners2.set(
                3,
                transformOffset(
                    parentPolygon,
                    position,
                    localX,
                    localZ,
                    heightV.getX(),
                    -heightV.getY()));
          }

          if (!cornersInShape.contains(ListExtKt.nextIndex(corners, 2))) {
            corners2.set(
                1,
                transformOffset(
                    parentPolygon,
                    position,
                    localX,
                    localZ,
                    -heightV.getX() - getWallThickness(),
                    -heightV.getY() - getWallThickness()));
            corners2.set(
                2,
                transformOffset(
                    parentPolygon,
                    position,
                    localX,
                    localZ,
                    -heightV.getX() - getWallThickness(),
                    -heightV.getY()));
          } else {
            corners2.set(
                1,
                transformOffset(
                    parentPolygon,
                    position,
                    localX,
                    localZ,
                    -heightV.getX(),
                    -heightV.getY() - getWallThickness()));
            corners2.set(
                2,
                transformOffset(
                    parentPolygon,
                    position,
                    localX,
                    localZ,
                    -heightV.getX(),
                    -heightV.getY()));
          }

          var index = 0;
          var chamberProvider = getChambers();
          if (chamberProvider != null) {
            index = chamberProvider.getChamberIndex();
          }
          sideQuads.add(
              new TrackEdge(
                  index,
                  0,
                  getWallThickness(),
                  CollectionsKt.listOf(
                      corners2.get(1),
                      corners2.get(0),
                      corners2.get(0).plus(dir),
                      corners2.get(1).plus(dir)),
                  CollectionsKt.listOf(
                      corners2.get(2),
                      corners2.get(3),
                      corners2.get(3).plus(dir),
                      corners2.get(2)
                          .plus(dir)),
                  false,
                  null,
                  98,
                  null));
        }
      }

      {
          // Side 3, the -X side, which mirrors side 1 at -x.
          if (!cornersInShape.contains(3)) {
              List<Vector3D> corners2;
              corners2 = ListExtKt.generateList(4, i1 -> new Vector3D());
              corners2.set(0, transformOffset(parentPolygon, position, localX, localZ, -heightV.getX() - getWallThickness(), heightV.getY()));
              corners2.set(1, transformOffset(parentPolygon, position, localX, localZ, -heightV.getX() - getWallThickness(), -heightV.getY()));
              corners2.set(2, transformOffset(parentPolygon, position, localX, localZ, -heightV.getX(), -heightV.getY()));
              corners2.set(3, transformOffset(parentPolygon, position, localX, localZ, -heightV.getX(), heightV.getY()));
              var index = 0;
              var chamberProvider = getChambers();
              if (chamberProvider != null) {
                  index = chamberProvider.getChamberIndex();
              }
              sideQuads.add(new TrackEdge(index, 0, getWallThickness(), CollectionsKt.listOf(
                      corners2.get(1),
                      corners2.get(0),
                      corners2.get(0).plus(dir),
                      corners2.get(1).plus(dir)), CollectionsKt.listOf(corners2.get(2), corners2.get(3), corners2.get(3).plus(dir), corners2.get(2).plus(dir)), false, null, 98, null));
          }
      }

    setSideQuads(sideQuads);
    setComputed(false);

    // A side replaced by a parent face adds no wall thickness to the expanded size or the weight.
    // Corners 1 and 3 affect the width, corners 0 and 2 the height.
    var newExpandedWidth = getWidth();
    double freeX;
    if (cornersInShape.contains(3)) {
      freeX = 0.0;
    } else {
      freeX = getWallThickness();
    }
    double topFreeX;
    if (cornersInShape.contains(1)) {
      topFreeX = 0.0;
    } else {
      topFreeX = getWallThickness();
    }
    var newExpandedHeight = getHeight();

    double freeY;
    if (cornersInShape.contains(0)) {
      freeY = 0.0;
    } else {
      freeY = getWallThickness();
    }
    double topFreeY;
    if (cornersInShape.contains(2)) {
      topFreeY = 0.0;
    } else {
      topFreeY = getWallThickness();
    }

    setExpandedWidth(newExpandedWidth + (getRecessDepth() > ToleranceKt.getEpsilon() ? (freeX + topFreeX) : 0.0));
    setExpandedHeight(newExpandedHeight + (getRecessDepth() > ToleranceKt.getEpsilon() ? (freeY + topFreeY) : 0.0));
    // Example: width 100, height 50, wall 2, corner 0 recorded, depth term 25 gives 104 × 52 × 25
    // / 1e6 = 0.1352. Negative depth terms clamp to 0.
    weight = (getWidth() + (freeX + topFreeX)) * (getHeight() + (freeY + topFreeY))
            * (getTotalDepth() - parentPolygon.getThickness() - getRecessDepth()) / (1e6);
    if (weight < 0) {
      weight = 0.0;
    }
    // The first recorded corner's side and the following side size the cutout in the first crossed
    // face; for a 100 by 50 opening with corner 0 that is 100 by 50.
    var i = cornersInShape.get(0);
    var topLength = corners.get(i).distanceTo(ListExtKt.getWrapped(corners, i + 1));
    var sideLength = ListExtKt.getWrapped(corners, i + 1).distanceTo(ListExtKt.getWrapped(corners, i + 2));

    var origin2 = parentPolygon.getTransform().apply(position);

    var index = chamberFaceIndex.get(0);
    parentPolygon.addCutout(index, origin2, topLength, sideLength);

    double shapeDepth = parentPolygon.getTopLoop().get(0)
            .distanceTo(parentPolygon.getBottomLoop().get(0));
    // Walks the face and corner lists in step. Each shared face's neighbour gets a cutout as long
    // as the side starting at the matching corner.
    var lastIndex = chamberFaceIndex.size() - 1;
    if (lastIndex >= 0) {
        var j = 0;
        do {
            int fi = chamberFaceIndex.get(j);
            if (parentPolygon.getEdgeShared().get(fi)) {
                int cn = cornersInShape.get(j);
                OffsetPolygon chamberPolygon = parentPolygon.getNeighbors().get(fi);
                int chamberEdge = parentPolygon.getNeighborEdges().get(fi);
                if (chamberPolygon != null) {
                    chamberPolygon.addNeighborCutout(
                        chamberEdge,
                        origin2,
                        corners.get(cn).distanceTo(ListExtKt.getWrapped(corners, cn + 1)),
                        shapeDepth);
                }
            }

            if (++j > lastIndex) {
                return true;
            }
        } while  (true);
    }
    return true;
  }

  // Shifts the origin along the local axes (scalar-times-vector form) and maps it through the polygon's transform.
  private static Vector3D transformOffset(
      OffsetPolygon polygon, Vector3D origin, Vector3D localX,
   Vector3D localZ, double offsetX, double offsetY) {
    var transform = polygon.getTransform();
    var shifted = origin.plus(PolylineKt2.times(offsetX, localX));
    var point = shifted.plus(PolylineKt2.times(offsetY, localZ));
    return transform.apply(point);
  }

  /**
   * Builds a closed ring of four wall slabs around the port centre, without moving the port. It is
   * used when nothing crosses the parent loop or when the bend paths fail.
   */
  private void layoutBoxFlanges(OffsetPolygon parentPolygon) {
    double xWidth = getWidth() / 2.0, yHeight = getHeight() / 2.0;
    Vector2D offset = new Vector2D(xWidth + getWallThickness(), yHeight + getWallThickness());
    // With a recess the base sits the recess depth along the face normal from the top loop;
    // without one it sits on the bottom loop.
    var newPosition = new Vector3D(getCenter().getX(),
            getRecessDepth() > ToleranceKt.getEpsilon()
                    ? parentPolygon.getTopLoop().get(0).getY() + (getRecessDepth() * +(parentPolygon.getPlane().getNormal().getY()))
                    : parentPolygon.getBottomLoop().get(0).getY(),
            getCenter().getZ());
    var localX = new Vector3D(1.0, 0.0, 0.0);
    var localZ = new Vector3D(0.0, 0.0, 1.0);
    var dir = parentPolygon.getTransform().applyToDirection(parentPolygon.getPlane().getNormal().unaryMinus())
                    .times(getTotalDepth() - (getRecessDepth() > ToleranceKt.getEpsilon() ? 0.0 : parentPolygon.getThickness()));

    var corners = new ArrayList<Vector3D>(13);
    for (int i = 0; i <= 12; i++) {
      corners.add(new Vector3D());
    }
    List<Vector3D> mutableCorners = CollectionsKt.toMutableList(corners);
    // Points 0–7 are the outer and wall-inset rows along +Z and -Z at the full outer width. Points
    // 8–11 are inset by one wall in both directions, so the side walls fit between the top and
    // bottom walls.
    mutableCorners.set(0, transformCorner(parentPolygon, newPosition, localX, localZ, -offset.getX(),
            +offset.getY()));
    mutableCorners.set(1, transformCorner(parentPolygon, newPosition, localX, localZ, +offset.getX(),
            +offset.getY()));
    mutableCorners.set(2, transformCorner(parentPolygon, newPosition, localX, localZ, +offset.getX(),
            +offset.getY() - getWallThickness()));
    mutableCorners.set(3, transformCorner(parentPolygon, newPosition, localX, localZ, -offset.getX(),
            +offset.getY() - getWallThickness()));
    mutableCorners.set(4, transformCorner(parentPolygon, newPosition, localX, localZ, -offset.getX(),
            -offset.getY() + getWallThickness()));
    mutableCorners.set(5, transformCorner(parentPolygon, newPosition, localX, localZ, +offset.getX(),
            -offset.getY() + getWallThickness()));
    mutableCorners.set(6, transformCorner(parentPolygon, newPosition, localX, localZ, +offset.getX(),
            -offset.getY()));
    mutableCorners.set(7, transformCorner(parentPolygon, newPosition, localX, localZ, -offset.getX(),
            -offset.getY()));
    mutableCorners.set(8, transformCorner(parentPolygon, newPosition, localX, localZ, -offset.getX() + getWallThickness(),
            +offset.getY() - getWallThickness()));
    mutableCorners.set(9, transformCorner(parentPolygon, newPosition, localX, localZ, -offset.getX() + getWallThickness(),
            -offset.getY() + getWallThickness()));
    mutableCorners.set(10, transformCorner(parentPolygon, newPosition, localX, localZ, +offset.getX() - getWallThickness(),
            +offset.getY() - getWallThickness()));
    mutableCorners.set(11, transformCorner(parentPolygon, newPosition, localX, localZ, +offset.getX() - getWallThickness(),
            -offset.getY() + getWallThickness()));

    var value = new ArrayList<TrackEdge>(4);
    var chambers = getChambers();
    // The top and bottom walls span the full outer width. The right wall (5,2 / 11,10) and left
    // wall (3,4 / 8,9) fill only the height between them, so no corner is covered twice.
    value.add(
            new TrackEdge(chambers == null ? 0 : chambers.getChamberIndex(), 0, getWallThickness(), CollectionsKt.listOf(
                            mutableCorners.get(1), mutableCorners.get(0),
                            mutableCorners.get(0).plus(dir), mutableCorners.get(1).plus(dir))
                    , CollectionsKt.listOf(mutableCorners.get(2), mutableCorners.get(3),
                            mutableCorners.get(3).plus(dir), mutableCorners.get(2).plus(dir)),
                    false, null, 98, null));
    // Without a chamber provider the four walls fall back to chamber indices 0, 1, 2 and 3.
    chambers = getChambers();
    value.add(
            new TrackEdge(chambers == null ? 1 : chambers.getChamberIndex(), 0, getWallThickness(), CollectionsKt.listOf(
                            mutableCorners.get(5), mutableCorners.get(2),
                            mutableCorners.get(2).plus(dir), mutableCorners.get(5).plus(dir))
                    , CollectionsKt.listOf(mutableCorners.get(11), mutableCorners.get(10),
                            mutableCorners.get(10).plus(dir), mutableCorners.get(11).plus(dir)),
                    false, null, 98, null));
    chambers = getChambers();
    value.add(
            new TrackEdge(chambers == null ? 2 : chambers.getChamberIndex(), 0, getWallThickness(), CollectionsKt.listOf(
                            mutableCorners.get(7), mutableCorners.get(6),
                            mutableCorners.get(6).plus(dir), mutableCorners.get(7).plus(dir))
                    , CollectionsKt.listOf(mutableCorners.get(4), mutableCorners.get(5),
                            mutableCorners.get(5).plus(dir), mutableCorners.get(4).plus(dir)),
                    false, null, 98, null));
    chambers = getChambers();
    value.add(
            new TrackEdge(chambers == null ? 3 : chambers.getChamberIndex(), 0, getWallThickness(), CollectionsKt.listOf(
                            mutableCorners.get(3), mutableCorners.get(4),
                            mutableCorners.get(4).plus(dir), mutableCorners.get(3).plus(dir))
                    , CollectionsKt.listOf(mutableCorners.get(8), mutableCorners.get(9),
                            mutableCorners.get(9).plus(dir), mutableCorners.get(8).plus(dir)),
                    false, null, 98, null));

    setSideQuads(value);

    // The expanded size grows by two walls only with a recess; the weight always includes both
    // walls.
    setExpandedWidth(getWidth() + (getRecessDepth() > ToleranceKt.getEpsilon() ? getWallThickness() * 2.0 : 0.0));
    setExpandedHeight(getHeight() + (getRecessDepth() > ToleranceKt.getEpsilon() ? getWallThickness() * 2.0 : 0.0));
    // Example: width 100, height 50, wall 2, depth term 25 gives 104 × 54 × 25 / 1e6 = 0.1404, and
    // a negative result clamps to 0.
    weight = (getWidth() + getWallThickness() * 2.0) * (getHeight() + getWallThickness() * 2.0) *
            (getTotalDepth() - parentPolygon.getThickness() - getRecessDepth()) / (1e6);
    if (weight < 0) {
      weight = 0.0;
    }
  }

  // Shifts the origin along the local axes and maps it through the shape's transform.
  private static Vector3D transformCorner(
      OffsetPolygon shape, Vector3D origin, Vector3D localX,
   Vector3D localZ, double offsetX, double offsetY) {
    var transform = shape.getTransform();
    var shifted = origin.plus(localX.times(offsetX));
    var point = shifted.plus(localZ.times(offsetY));
    return transform.apply(point);
  }

  /**
   * Moves the port so its bare outline meets each crossed parent face. It records which corner
   * each face replaces and dispatches to the side or flange layout. On success it stores the moved
   * centre as a normalised position. It rejects a side crossed more than once, a face not parallel
   * to the side arriving at that corner, a side with both outer corners inside, and more than one
   * non-square face.
   */
  private boolean tryLayoutBends(
      OffsetPolygon parentPolygon,
      List<Vector3D> cornerPoints,
      List<? extends List<Triple<Integer, Double, Vector3D>>> cornerCrossings) {
    // Same corner order as the constructor, but without the wall thickness, so the offsets and
    // cutout lengths below refer to the bare opening.
    var halfWidth = new Vector2D(getWidth() / 2, getHeight() / 2);
    var bBox =
        new BoundingBox(
            getCenter().projectTo2D(app.graph.types.Plane.XZ).minus(halfWidth),
            getCenter().projectTo2D(app.graph.types.Plane.XZ).plus(halfWidth));
    var corners =
        CollectionsKt.listOf(
            new Vector3D(bBox.getMin().getX(), 0, bBox.getMax().getY()),
            bBox.getMax().toVector3D(app.graph.types.Plane.XZ, 0.0),
            new Vector3D(bBox.getMax().getX(), 0, bBox.getMin().getY()),
            bBox.getMin().toVector3D(app.graph.types.Plane.XZ, 0.0));

    var crossings =
        ListExtKt.mapAdjacentPairs(
            corners,
            (p1, p2) -> PolylineKt2.findSegmentCrossings(parentPolygon.getLoop(), p1, p2, true, ToleranceKt.getDefaultEpsilon()));
    var newPosition = new Vector3D(getCenter().getX(),
            getRecessDepth() > ToleranceKt.getEpsilon()
                    ? parentPolygon.getTopLoop().get(0).getY() + (getRecessDepth() * +(parentPolygon.getPlane().getNormal().getY()))
                    : parentPolygon.getBottomLoop().get(0).getY(),
            getCenter().getZ());

    var cornersInShape = new ArrayList<Integer>();
    var chamberFaceIndices = new ArrayList<Integer>();

    // i indexes both the outer crossing lists from the constructor and the inner corners, with
    // side i running from corner i to corner i+1.
    for (var i = 0; i <= corners.size() - 1; i++) {
      var next = i + 1;

        if (cornerCrossings.get(i).isEmpty()) {
            continue;
        }

      // Two or more crossings on one side reject the bend layout altogether.
      if (cornerCrossings.get(i).size() > 1) {
          return false;
      }
      var crossing = cornerCrossings.get(i).get(0);

        var chamberFaceIndex = ((Number) crossing.getFirst()).intValue();
        var previousCorner = ListExtKt.getWrapped(corners, i - 1);
        var corner = corners.get(i);
        var nextCorner = ListExtKt.getWrapped(corners, next);
        var previousFaceCorner = parentPolygon.getLoop().get(chamberFaceIndex);
        var nextFaceCorner = ListExtKt.getWrapped(parentPolygon.getLoop(), chamberFaceIndex + 1);
        // The side ending at corner i must be parallel to the crossed face edge; otherwise the
        // port cannot sit flush against that face.
        var angleBetweenFace =
        Vector3D.isCollinearWithinDefault$default(corner.minus(previousCorner), nextFaceCorner.minus(previousFaceCorner), 0.0, 2, null);

      if (!angleBetweenFace) {
        return false;
      }
      // If outer corner i lies outside the loop, the previous corner is recorded. If it lies
      // inside while corner i+1 lies outside, the next corner is recorded. If both lie inside, the
      // bend is rejected.
      var containsCornerA =
              PolylineKt2.isPointInPolygon$default(parentPolygon.getLoop(), cornerPoints.get(i), Boolean.FALSE, 0.0, 4, null);
      var containsCornerB =
              PolylineKt2.isPointInPolygon$default(parentPolygon.getLoop(), ListExtKt.getWrapped(cornerPoints, next), Boolean.FALSE, 0.0, 4, null);
      int cornerIndex;
      if (!containsCornerA) {
        cornerIndex = ListExtKt.previousIndex(corners, i);
      } else {
        if (containsCornerB) {
          return false;
        }
        cornerIndex = ListExtKt.nextIndex(corners, i);
    }

      // A corner already claimed by an earlier side keeps its first face, and the port is not
      // shifted again.
      if (cornersInShape.contains(cornerIndex)) {
          continue;
      }

      chamberFaceIndices.add(chamberFaceIndex);
      cornersInShape.add(cornerIndex);
      Vector3D chamberCorner;
      // The shift moves the end corner of the side onto the face. Example: corners 0 = (0,0,50)
      // and 1 = (100,0,50) with the face on x = -3 give t = -0.03 and intersection (-3,0,50); with
      // corner 0 outside, the centre moves by (-3,0,0).
      if (crossings.get(i).isEmpty()) {
        var localCorner = Vector3D.ops.lineIntersectionParams(
                corner, nextCorner, previousFaceCorner, nextFaceCorner);
        if (localCorner == null) return false;
        var intersection = corner.lerp(nextCorner, ((Number) localCorner.getFirst()).doubleValue());
        if (!containsCornerA) {
          chamberCorner = intersection.minus(corner);
        } else {
          chamberCorner = intersection.minus(nextCorner);
        }
      } else {
        chamberCorner = crossings.get(i).get(0).getThird();
        if (!containsCornerA) {
          chamberCorner = chamberCorner.minus(corner);
        } else {
          chamberCorner = chamberCorner.minus(nextCorner);
        }
      }

      newPosition = newPosition.plus(chamberCorner);
    }

    // No usable crossing means no bend; the constructor then builds the box.
    if (cornersInShape.isEmpty()) {
      return false;
    }

    // At most one crossed face may meet the port at an angle other than a right angle.
    var size = chamberFaceIndices.size();
    var invertedAngleIndex = -1;
    if (size > 0) {
      var i = 0;
      do {
        var chamberFaceIndex = chamberFaceIndices.get(i);
          // Right angles are compared with DoubleUtils.isNear at its default tolerance; the index
          // recorded is a position in chamberFaceIndices, not a face index.
          if (!DoubleUtils.isNear$default(((Number) parentPolygon.getEdgeAngles().get(chamberFaceIndex)).doubleValue(), Math.PI / 2, 0.0, 2, null)) {
              if (invertedAngleIndex != -1) {
                  return false;
              }
              invertedAngleIndex = i;
          }
          ++i;
      } while (i < size);
    }

    // With only square faces the straight side walls are built; otherwise the one tilted face gets
    // a flange.
    var value =
            invertedAngleIndex == -1
            ? layoutSideFlanges(
        parentPolygon,
        newPosition,
        corners,
        halfWidth,
        cornersInShape,
        chamberFaceIndices)
            : tryLayoutFlange(
        parentPolygon,
        newPosition,
        cornersInShape,
        chamberFaceIndices,
        invertedAngleIndex,
        corners);

    // Example: a centre x of 150 with origin x 100 and size x 200 stores 0.25; Y is always stored
    // as 0.
    if (value) {
      setPosition(new Vector3D(
                      (newPosition.getX() - parentPolygon.getOrigin().getX()) / parentPolygon.getSize().getX(),
                      0.0,
                      (newPosition.getZ() - parentPolygon.getOrigin().getZ()) / parentPolygon.getSize().getZ()));
    }
    return value;
  }

  /**
   * Reports the expanded height, not the bare port height.
   */
  @Override
  public double getDepth2() {
    return expandedHeight;
  }

  @Override
  public Vector3D getMin() {
    return Bounded.BoundedDefaults.computeMin(this);
  }

  @Override
  public double getHeight() {
    return initialHeight;
  }

  @Override
  public double getWidth() {
    return initialWidth;
  }

  /**
   * True unless a bend layout has run.
   */
  @Override
  public boolean isClosed() {
    return computed;
  }

  @Override
  public Vector3D getMax() {
    return Bounded.BoundedDefaults.computeMax(this);
  }

  /**
   * The raw position field: the constructor's value, or the normalised centre after
   * tryLayoutBends.
   */
  @Override
  public Vector3D getOffset() {
    return position;
  }

  /**
   * Reports the expanded width, not a scale factor derived from it.
   */
  @Override
  public double getScale() {
    return expandedWidth;
  }

  /**
   * The weight as last set or incremented by a layout path; it is 0 when no parent polygon was
   * given.
   */
  @Override
  public double getBaseValue() {
    return weight;
  }

  public void setPosition(Vector3D newPosition) {
    position = newPosition;
  }

  public void setComputed(boolean newComputed) {
    computed = newComputed;
  }

  public void setExpandedHeight(double newExpandedHeight) {
    expandedHeight = newExpandedHeight;
  }

  public void setExpandedWidth(double newExpandedWidth) {
    expandedWidth = newExpandedWidth;
  }
}
