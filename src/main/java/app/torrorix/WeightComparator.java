/*
 * Sorts in ascending y; CoverFace.applyCutSet uses it to put the two lowest direction points
 * first.
 */
package app.torrorix;

import app.geometry.Vector3D;

import java.util.Comparator;

// Orders points by their y coordinate.
public final class WeightComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return kotlin.comparisons.ComparisonsKt.compareValues(((Vector3D)first).getY(), ((Vector3D)second).getY());
   }
}
