/*
 * Sorts layout elements so that larger codes come first.
 */
package app.chamber.layout;

import app.chamber.layout.elements.Element;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders elements by descending code.
public final class PriorityComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t, T t2) {
      // Swapping the arguments gives descending order, so codes 3 and 5 sort as 5, 3.
      return ComparisonsKt.compareValues(((Element) t2).getCode(), ((Element) t).getCode());
  }
}
