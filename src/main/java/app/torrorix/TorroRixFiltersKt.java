/*
 * Splits a mixed list of items by concrete class and then narrows the lengths by the markers on
 * their two ends. filterLengths and filterFaces do the type split, and every other length filter
 * runs filterLengths first and then tests fromSet and toSet, so its cast to TorroRixLength cannot
 * fail. Each call builds a new list, keeps the input order and leaves the input as it is. An empty
 * input gives an empty list, and the last seven methods only forward to the marker-based filters.
 */
package app.torrorix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TorroRixFiltersKt {
    /**
     * Keeps only TorroRixAngle entries; all other items are dropped.
     */
    public static final List<TorroRixAngle> filterFaces(List<? extends TorroRixItem> items) {
        // Walks the list with an explicit iterator; a null element fails the instanceof test, so
        // it is dropped like any other non-angle item.
        ArrayList arrayList = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object it = iterator.next();
            TorroRixAngle angle = it instanceof TorroRixAngle ? (TorroRixAngle) it : null;
            if (angle != null) {
                arrayList.add(angle);
            }
        }
        return arrayList;
    }

    /**
     * Keeps a length only when both ends carry Marker.Plain; a length with Plain at one end and
     * any other marker at the other is left out.
     */
    public static final List<TorroRixLength> filterPlain(List<? extends TorroRixItem> items) {
        Iterable lengths = TorroRixFiltersKt.filterLengths(items);
        Collection result = new ArrayList();
        Iterator iterator = lengths.iterator();
        while (iterator.hasNext()) {
            Object element;
            TorroRixLength it = (TorroRixLength)(element = iterator.next());
            // Intrinsics.areEqual compares with equals and treats two nulls as equal, so the test
            // goes by value rather than by reference.
            if (Intrinsics.areEqual(it.getFromSet(), Marker.Plain.instance) && Intrinsics.areEqual(it.getToSet(), Marker.Plain.instance)) {
                result.add(element);
            }
        }
        return (List)result;
    }

    /**
     * Keeps a length when either end, or both, is Marker.Edge.
     */
    public static final List<TorroRixLength> filterWithEdge(List<? extends TorroRixItem> items) {
        Iterable lengths = TorroRixFiltersKt.filterLengths(items);
        Collection result = new ArrayList();
        for (final Object element : lengths) {
            final TorroRixLength it = (TorroRixLength)element;
            int n = 0;
            // The labelled block sets n to 1 as soon as fromSet or toSet is Edge, and breaks out
            // with 0 only when neither is; for example, Plain to Edge fails the first test, passes
            // the second and reaches n = 1.
            check: {
                if (!Intrinsics.areEqual(it.getFromSet(), Marker.Edge.instance)) {
                    if (!Intrinsics.areEqual(it.getToSet(), Marker.Edge.instance)) {
                        n = 0;
                        break check;
                    }
                }
                n = 1;
            }
            if (n != 0) {
                result.add(element);
            }
        }
        return (List)result;
    }

    /**
     * Looks only at the start marker: a Seam-to-Plain length is kept, a Plain-to-Seam length is
     * not.
     */
    public static final List<TorroRixLength> filterFromSeam(List<? extends TorroRixItem> items) {
        Iterable lengths = TorroRixFiltersKt.filterLengths(items);
        Collection result = new ArrayList();
        for (final Object element : lengths) {
            if (Intrinsics.areEqual(((TorroRixLength)element).getFromSet(), Marker.Seam.instance)) {
                result.add(element);
            }
        }
        return (List)result;
    }

    /**
     * Asks the start marker itself through isHem, so any marker answering true qualifies rather
     * than one fixed instance; fromSet must be non-null here because it is called directly.
     */
    public static final List<TorroRixLength> filterFromHem(List<? extends TorroRixItem> items) {
        Iterable lengths = TorroRixFiltersKt.filterLengths(items);
        Collection result = new ArrayList();
        for (final Object element : lengths) {
            if (((TorroRixLength)element).getFromSet().isHem()) {
                result.add(element);
            }
        }
        return (List)result;
    }

    /**
     * Type split shared by all length filters; null elements and items of other classes are
     * skipped and the order is kept.
     */
    public static final List<TorroRixLength> filterLengths(List<? extends TorroRixItem> items) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object it = iterator.next();
            TorroRixLength length = it instanceof TorroRixLength ? (TorroRixLength) it : null;
            if (length != null) {
                arrayList.add(length);
            }
        }
        return arrayList;
    }

    /**
     * Keeps exactly five ordered end pairs: Bend-Bend, Bend-Plain, Plain-Bend, Bend-Corner and
     * Corner-Bend; any pair without a Bend end, and Bend paired with another marker such as Edge,
     * is dropped.
     */
    public static final List<TorroRixLength> filterDiagonal(List<? extends TorroRixItem> items) {
        Iterable lengths = TorroRixFiltersKt.filterLengths(items);
        Collection result = new ArrayList();
        Iterator iterator = lengths.iterator();
        while (iterator.hasNext()) {
            Object element;
            TorroRixLength it = (TorroRixLength)(element = iterator.next());
            boolean b = true;
            // Each nested test rules out one allowed pair, so b reaches false only after all five
            // fail. Trace for Corner to Bend: this test and the next three hold because fromSet is
            // neither Bend nor Plain, and the last one fails, leaving b true.
            if (!Intrinsics.areEqual(it.getFromSet(), Marker.Bend.instance) || !Intrinsics.areEqual(it.getToSet(), Marker.Bend.instance)) {
                if (!Intrinsics.areEqual(it.getFromSet(), Marker.Bend.instance) || !Intrinsics.areEqual(it.getToSet(), Marker.Plain.instance)) {
                    if (!Intrinsics.areEqual(it.getFromSet(), Marker.Plain.instance) || !Intrinsics.areEqual(it.getToSet(), Marker.Bend.instance)) {
                        if (!Intrinsics.areEqual(it.getFromSet(), Marker.Bend.instance) || !Intrinsics.areEqual(it.getToSet(), Marker.Corner.instance)) {
                            if (!Intrinsics.areEqual(it.getFromSet(), Marker.Corner.instance) || !Intrinsics.areEqual(it.getToSet(), Marker.Bend.instance)) {
                                b = false;
                            }
                        }
                    }
                }
            }
            if (b) {
                result.add(element);
            }
        }
        return (List)result;
    }

    /**
     * Same either-end rule as filterWithEdge, with Marker.Fold in place of Edge.
     */
    public static final List<TorroRixLength> filterWithFold(List<? extends TorroRixItem> items) {
        Iterable lengths = TorroRixFiltersKt.filterLengths(items);
        Collection result = new ArrayList();
        for (final Object element : lengths) {
            final TorroRixLength it = (TorroRixLength)element;
            int n = 0;
            check: {
                if (!Intrinsics.areEqual(it.getFromSet(), Marker.Fold.instance)) {
                    if (!Intrinsics.areEqual(it.getToSet(), Marker.Fold.instance)) {
                        n = 0;
                        break check;
                    }
                }
                n = 1;
            }
            if (n != 0) {
                result.add(element);
            }
        }
        return (List)result;
    }

    // The part screen's names: one filter per drawing option (bounds, cut-outs, objects,
    // bulkheads, measures, hems, angles).
    public static final List<TorroRixLength> filterBounds(List<? extends TorroRixItem> items) {
        return filterPlain(items);
    }

    public static final List<TorroRixLength> filterCutOuts(List<? extends TorroRixItem> items) {
        return filterFromSeam(items);
    }

    /**
     * Objects and bulkheads match a marker at either end, while cut-outs and hems look at the
     * start marker only.
     */
    public static final List<TorroRixLength> filterObjects(List<? extends TorroRixItem> items) {
        return filterWithFold(items);
    }

    public static final List<TorroRixLength> filterBulkheads(List<? extends TorroRixItem> items) {
        return filterWithEdge(items);
    }

    public static final List<TorroRixLength> filterMeasures(List<? extends TorroRixItem> items) {
        return filterDiagonal(items);
    }

    public static final List<TorroRixLength> filterHems(List<? extends TorroRixItem> items) {
        return filterFromHem(items);
    }

    /**
     * The only wrapper that returns angles rather than lengths.
     */
    public static final List<TorroRixAngle> filterAngles(List<? extends TorroRixItem> items) {
        return filterFaces(items);
    }
}
