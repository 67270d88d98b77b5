package app.enclosure.ui;

import app.graph.types.Dimension;

import java.util.List;

import kotlin.c0.m;
import kotlin.h0.d.l;

final class DimensionOrder extends l<List<? extends Integer>> implements kotlin.h0.c.l<Dimension, List<? extends Integer>> {
    public static final DimensionOrder INSTANCE = new DimensionOrder();

    /**
     * Length puts index 3 first, giving [3, 0, 1, 2]. Width, height and null keep the order [0, 1,
     * 2, 3].
     */
    @Override
    public final List<Integer> a(Dimension compDim) {
        Dimension length = Dimension.length;
        return compDim == length ? m.h(new Integer[]{3, 0, 1, 2}) : m.h(new Integer[]{0, 1, 2, 3});
    }

    DimensionOrder() {
        super(1);
    }
}
