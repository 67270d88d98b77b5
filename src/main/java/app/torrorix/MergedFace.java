/*
 * Builds a composite shape from two faces. face1's top and bottom corners are projected through
 * face0's projector and intersected with face0's direction and vertex outlines. The resulting
 * points are then projected with face0's local projector and passed in reverse order to
 * initPoints. The constructor does all the work and ends with face setup and recalculation.
 */
package app.torrorix;

import app.geometry.PolygonIntersector;
import app.geometry.Vector3D;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MergedFace extends CompositeShape {
   public MergedFace(int id, OffsetPolygon face0, OffsetPolygon face1) {
      // Java requires the super call first, so both faces reach the base constructor before their
      // null checks run.
      super(Integer.valueOf(id), kotlin.collections.CollectionsKt.listOf(new OffsetPolygon[]{face0, face1}));
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(face0, "face0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(face1, "face1");
      PolygonIntersector directions = new PolygonIntersector(face0.getDirectionVectors());
      Iterable topCorners = face1.getTopCorners();
      Collection projectedTop = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(topCorners, 10));

      Iterator iterator;
      // Each of face1's top corners is mapped by face0's projector before being paired with
      // face0's direction vectors.
      for(iterator = topCorners.iterator(); iterator.hasNext(); projectedTop.add(face0.getProjector().project((Vector3D)iterator.next()))) {
         ;
      }

      PolygonIntersector top = new PolygonIntersector((List)projectedTop);
      PolygonIntersector vertices = new PolygonIntersector(face0.getVertexVectors());
      Iterable bottomCorners = face1.getBottomCorners();
      Collection projectedBottom = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bottomCorners, 10));

      for(iterator = bottomCorners.iterator(); iterator.hasNext(); projectedBottom.add(face0.getProjector().project((Vector3D)iterator.next()))) {
         ;
      }

      PolygonIntersector bottom = new PolygonIntersector((List)projectedBottom);
      // connect runs both ways for each pair, directions with top and vertices with bottom; the
      // points of top and bottom are read only after these calls.
      PolygonIntersector.connect$default(directions, top, 0.0D, 2, (Object)null);
      PolygonIntersector.connect$default(top, directions, 0.0D, 2, (Object)null);
      PolygonIntersector.connect$default(vertices, bottom, 0.0D, 2, (Object)null);
      PolygonIntersector.connect$default(bottom, vertices, 0.0D, 2, (Object)null);
      Iterable topPoints = top.getPoints();
      Collection localTop = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(topPoints, 10));

      for(iterator = topPoints.iterator(); iterator.hasNext(); localTop.add(face0.getLocalProjector().project((Vector3D)iterator.next()))) {
         ;
      }

      // Reversed order: points a, b, c reach initPoints as c, b, a, and the bottom list is
      // reversed the same way.
      List topList = kotlin.collections.CollectionsKt.reversed(localTop);
      Iterable bottomPoints = bottom.getPoints();
      Collection localBottom = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bottomPoints, 10));

      for(iterator = bottomPoints.iterator(); iterator.hasNext(); localBottom.add(face0.getLocalProjector().project((Vector3D)iterator.next()))) {
         ;
      }

      this.initPoints(topList, kotlin.collections.CollectionsKt.reversed(localBottom));
      // Unlocked first; then face vertices are added, faces initialized and the shape
      // recalculated, in that order.
      this.setLocked(false);
      this.addFaceVertices(kotlin.collections.CollectionsKt.listOf(new OffsetPolygon[]{face0, face1}));
      this.initializeFaces();
      this.recalculate();
   }
}
