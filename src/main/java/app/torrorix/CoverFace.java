/*
 * Decides which faces in a ring of neighbours this cover spans, then builds its outline and lifts
 * it into 3D. assignCovers writes one linkedFlags entry per face from the preferences and each
 * face's linked flags 1 and 3, and uses resolveRun for mixed runs. buildBoundaries reads those
 * flags to pick the point between each pair of consecutive faces. applyCutSet then places the
 * resulting base and tangent points on the cut plane at two levels and picks a hinge.
 */
package app.torrorix;

import app.geometry.Vector2D;
import app.graph.types.Plane;
import com.ralderia.classes.util.ListExtKt;

import java.util.Iterator;
import java.util.List;

public final class CoverFace extends OffsetPolygon {
   // Applies the default values for the arguments whose bits are set in mask.
   public CoverFace(int id, int index, int count, double offset, boolean round, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Mask 18, which sets bits 2 and 16, gives index 0 and round false; id, count and offset
      // always pass through.
      this(id, (mask & 2) != 0 ? 0 : index, count, offset, (mask & 16) != 0 ? false : round);
   }

   // Resolves the cover flag at position, continuing into the following faces where needed;
   // returns the flag and the number of positions handled.
   private final kotlin.Pair<Boolean, Integer> resolveRun(int start, int position, List<? extends OffsetPolygon> faces, List<Boolean> prefferedCovers) {
      OffsetPolygon face = (OffsetPolygon)ListExtKt.getWrapped(faces, position);
      int step = 1;
      // Stops once position is faces.size() + 1 past start, returning the stored flag with a count
      // of 0 so the caller's offset does not move.
      if(position - start - 1 == faces.size()) {
         return new kotlin.Pair<Boolean, Integer>(ListExtKt.getWrapped(this.getLinkedFlags(), position), Integer.valueOf(0));
      } else if(((Boolean)ListExtKt.getWrapped(prefferedCovers, position)).booleanValue() && (((Boolean)face.getLinkedFlags().get(1)).booleanValue() || ((Boolean)face.getLinkedFlags().get(3)).booleanValue())) {
         // Both flags set after an uncovered position: this position stays uncovered and the run
         // is one step.
         if(!((Boolean)ListExtKt.getWrapped(this.getLinkedFlags(), position - 1)).booleanValue() && ((Boolean)face.getLinkedFlags().get(1)).booleanValue() && ((Boolean)face.getLinkedFlags().get(3)).booleanValue()) {
            ListExtKt.setWrapped(this.getLinkedFlags(), position, Boolean.FALSE);
            return new kotlin.Pair<Boolean, Integer>(Boolean.FALSE, Integer.valueOf(step));
         } else if(((Boolean)face.getLinkedFlags().get(3)).booleanValue() && !((Boolean)face.getLinkedFlags().get(1)).booleanValue()) {
            ListExtKt.setWrapped(this.getLinkedFlags(), position, ListExtKt.getWrapped(this.getLinkedFlags(), position - 1));
            return new kotlin.Pair<Boolean, Integer>(ListExtKt.getWrapped(this.getLinkedFlags(), position - 1), Integer.valueOf(step));
         } else {
            // Otherwise the next position decides, its flag is copied back, and one is added to
            // its count. If position p+1 is unpreferred it returns (false, 1), so p becomes false
            // and reports (false, 2).
            kotlin.Pair<Boolean, Integer> nextRun = this.resolveRun(start, position + 1, faces, prefferedCovers);
            ListExtKt.setWrapped(this.getLinkedFlags(), position, nextRun.getFirst());
            return new kotlin.Pair<Boolean, Integer>(nextRun.getFirst(), Integer.valueOf(1 + ((Number)nextRun.getSecond()).intValue()));
         }
      } else {
         // Unpreferred, or neither flag set: the preference becomes the flag unchanged.
         ListExtKt.setWrapped(this.getLinkedFlags(), position, ListExtKt.getWrapped(prefferedCovers, position));
         return new kotlin.Pair<Boolean, Integer>(ListExtKt.getWrapped(prefferedCovers, position), Integer.valueOf(step));
      }
   }

   @Override
   public void applyCutSet(Plane cutSet, double firstLevel, double secondLevel) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cutSet, "cutSet");
      int size;
      int index;
      int next;
      // Round covers put base points at secondLevel and tangent points at firstLevel; the else
      // branch swaps the levels. Writes use set, so the four corner lists must already be at least
      // as long as the point lists.
      if(this.isRound()) {
         size = this.getBasePoints().size();
         if(size > 0) {
            index = 0;

            while(true) {
               next = index + 1;
               this.getBottomCorners().set(index, ((Vector2D)this.getBasePoints().get(index)).toVector3D(cutSet, secondLevel));
               this.getVertices().set(index, this.getBottomCorners().get(index));
               if(next >= size) {
                  break;
               }

               index = next;
            }
         }

         size = this.getTangentPoints().size();
         if(size > 0) {
            index = 0;

            while(true) {
               next = index + 1;
               this.getTopCorners().set(index, ((Vector2D)this.getTangentPoints().get(index)).toVector3D(cutSet, firstLevel));
               this.getDirections().set(index, this.getTopCorners().get(index));
               if(next >= size) {
                  break;
               }

               index = next;
            }
         }
      } else {
         size = this.getBasePoints().size();
         if(size > 0) {
            index = 0;

            while(true) {
               next = index + 1;
               this.getBottomCorners().set(index, ((Vector2D)this.getBasePoints().get(index)).toVector3D(cutSet, firstLevel));
               this.getVertices().set(index, this.getBottomCorners().get(index));
               if(next >= size) {
                  break;
               }

               index = next;
            }
         }

         size = this.getTangentPoints().size();
         if(size > 0) {
            index = 0;

            while(true) {
               next = index + 1;
               this.getTopCorners().set(index, ((Vector2D)this.getTangentPoints().get(index)).toVector3D(cutSet, secondLevel));
               this.getDirections().set(index, this.getTopCorners().get(index));
               if(next >= size) {
                  break;
               }

               index = next;
            }
         }
      }

      // sortedWith returns a new list and leaves directions in place. Ascending y puts the two
      // lowest points first as the hinge, so y values 3, 1, 2 give the points at 1 and 2. Fewer
      // than two tangent points makes get(1) throw.
      List sorted = kotlin.collections.CollectionsKt.sortedWith(this.getDirections(), new WeightComparator());
      this.setHinge(new kotlin.Pair(sorted.get(0), sorted.get(1)));
      // First and last top corner, e.g. 0 and 5 for six corners.
      this.setEdgeIndices(kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(this.getTopCorners().size() - 1)}));
      super.applyCutSet(cutSet, firstLevel, secondLevel);
   }

   // Sets the cover flag of each face: all covered when every cover is preferred, none when no cover is
   // preferred, otherwise resolved run by run from the first matching face.
   public final void assignCovers(List<? extends OffsetPolygon> faces, List<Boolean> prefferedCovers) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(faces, "faces");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefferedCovers, "prefferedCovers");
      // Starts at 1 because the start face is flagged directly before the run loop.
      int offset = 1;
      boolean allPreferred = true;
      Iterator<Boolean> iterator = prefferedCovers.iterator();
      while(iterator.hasNext()) {
         boolean preferred = iterator.next().booleanValue();
         if(!preferred) {
            allPreferred = false;
         }
      }

      // An empty preference list also counts as all preferred, which flags every face covered.
      if(allPreferred) {
         int size = faces.size();
         for(int index = 0; index < size; index++) {
            // set does not grow a list, so linkedFlags needs at least faces.size() entries.
            this.getLinkedFlags().set(index, Boolean.TRUE);
         }
         return;
      }

      boolean anyPreferred = false;
      Iterator<Boolean> coverIterator = prefferedCovers.iterator();
      while(coverIterator.hasNext()) {
         boolean preferred = coverIterator.next().booleanValue();
         if(preferred) {
            anyPreferred = true;
         }
      }

      if(anyPreferred) {
         // CoverPredicate matches a face that is unpreferred or has neither flag 1 nor 3; with no
         // match, control falls through to flagging every face uncovered.
         Integer start = ListExtKt.findIndexOfMatch(faces, new CoverPredicate(prefferedCovers));
         if(start != null) {
            // Covered only when preferred and free of both flags; an unpreferred start face is
            // always uncovered.
            this.getLinkedFlags().set(start.intValue(), Boolean.valueOf(prefferedCovers.get(start.intValue()).booleanValue() && !((Boolean)((OffsetPolygon)faces.get(start.intValue())).getLinkedFlags().get(1)).booleanValue() && !((Boolean)((OffsetPolygon)faces.get(start.intValue())).getLinkedFlags().get(3)).booleanValue()));
            // Each resolveRun call returns how many positions it settled, and offset advances by
            // that until it reaches faces.size(); positions past the list end are read through
            // getWrapped.
            for(; offset < faces.size(); offset += ((Number)this.resolveRun(start.intValue(), start.intValue() + offset, faces, prefferedCovers).getSecond()).intValue()) {
               ;
            }
            return;
         }
      }

      int size = faces.size();
      for(int index = 0; index < size; index++) {
         this.getLinkedFlags().set(index, Boolean.FALSE);
      }
   }

   /**
    * Stores at position next the outline point shared by face and nextFace, so the last pass, with
    * next equal to size, writes through setWrapped. The two cover flags choose among face's points
    * 1 and 2 and nextFace's points 0 and 3.
    */
   public final void buildBoundaries(List<? extends OffsetPolygon> faces) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(faces, "faces");
      int size = faces.size();
      if(size > 0) {
         int index = 0;

         while(true) {
            int next = index + 1;
            OffsetPolygon face = (OffsetPolygon)faces.get(index);
            OffsetPolygon nextFace = (OffsetPolygon)ListExtKt.getWrapped(faces, next);
            Vector2D tangentPoint;
            Vector2D basePoint;
            // Both covered: face's linked flag 2 picks face's point 1 over nextFace's point 0.
            if(((Boolean)this.getLinkedFlags().get(index)).booleanValue() && ((Boolean)ListExtKt.getWrapped(this.getLinkedFlags(), next)).booleanValue()) {
               basePoint = (Vector2D)(((Boolean)face.getLinkedFlags().get(2)).booleanValue()?face.getBasePoints().get(1):nextFace.getBasePoints().get(0));
               tangentPoint = (Vector2D)(((Boolean)face.getLinkedFlags().get(2)).booleanValue()?face.getTangentPoints().get(1):nextFace.getTangentPoints().get(0));
            } else if(((Boolean)this.getLinkedFlags().get(index)).booleanValue() && !((Boolean)ListExtKt.getWrapped(this.getLinkedFlags(), next)).booleanValue()) {
               basePoint = (Vector2D)face.getBasePoints().get(1);
               tangentPoint = (Vector2D)face.getTangentPoints().get(1);
            } else if(!((Boolean)this.getLinkedFlags().get(index)).booleanValue() && ((Boolean)ListExtKt.getWrapped(this.getLinkedFlags(), next)).booleanValue()) {
               basePoint = (Vector2D)nextFace.getBasePoints().get(0);
               tangentPoint = (Vector2D)nextFace.getTangentPoints().get(0);
            } else {
               // Neither covered: flag 2 picks nextFace's point 3 over face's point 2.
               basePoint = (Vector2D)(((Boolean)face.getLinkedFlags().get(2)).booleanValue()?nextFace.getBasePoints().get(3):face.getBasePoints().get(2));
               tangentPoint = (Vector2D)(((Boolean)face.getLinkedFlags().get(2)).booleanValue()?nextFace.getTangentPoints().get(3):face.getTangentPoints().get(2));
            }

            ListExtKt.setWrapped(this.getBasePoints(), next, basePoint);
            ListExtKt.setWrapped(this.getTangentPoints(), next, tangentPoint);
            if(next >= size) {
               break;
            }

            index = next;
         }
      }

   }

   public CoverFace(int id, int index, int count, double offset, boolean round) {
      super(id, index, count, offset, round);
   }

   /** The cover's outline as the enclosure hands it on (its vertices, at the cover's outer level). */
   public final List<app.geometry.Vector3D> getSumAllLengths2() {
      // After applyCutSet these are the bottom corners, at secondLevel for round covers and at
      // firstLevel otherwise.
      return this.getVertices();
   }
}
