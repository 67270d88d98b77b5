package app.scene.panel;

import app.geometry.Intersect;

import java.util.Comparator;

import kotlin.d0.a_2;

public final class ZOrderComparator<T> implements Comparator<Intersect> {
  /**
   * Only the hit distances are compared. Shape and face play no part in the order.
   */
  @Override
  public final int compare(Intersect intersect, Intersect other) {
    return a_2.a(intersect.getDistance(), other.getDistance());
  }
}
