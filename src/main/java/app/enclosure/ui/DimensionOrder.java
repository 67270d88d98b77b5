/*
 * Maps the comparison dimension to an index order list that EnclosurePresenter binds into the
 * model's second settings observable. Length gives [3, 0, 1, 2]; width, height or any other value,
 * null included, gives [0, 1, 2, 3].
 */
package app.enclosure.ui;

import app.graph.types.Dimension;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

final class DimensionOrder extends Lambda<List<? extends Integer>> implements kotlin.jvm.functions.Function1<Dimension, List<? extends Integer>> {
    public static final DimensionOrder INSTANCE = new DimensionOrder();

    @Override
    public final List<Integer> invoke(Dimension compDim) {
        Dimension length = Dimension.length;
        return compDim == length ? CollectionsKt.listOf(new Integer[]{3, 0, 1, 2}) : CollectionsKt.listOf(new Integer[]{0, 1, 2, 3});
    }

    DimensionOrder() {
        super(1);
    }
}
