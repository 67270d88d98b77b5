/*
 * Orders picking hits by distance, so sorting with it puts the nearest hit first.
 */
package app.scene.panel;

import app.geometry.Intersect;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ZOrderComparator<T> implements Comparator<Intersect> {
  @Override
  public final int compare(Intersect intersect, Intersect other) {
    // Ascending order: a smaller distance compares lower.
    return ComparisonsKt.compareValues(intersect.getDistance(), other.getDistance());
  }
}
