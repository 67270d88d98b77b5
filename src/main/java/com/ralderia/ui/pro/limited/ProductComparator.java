/*
 * Orders products by ascending price in micros, so the cheapest product comes first in
 * LimitedProStore's list.
 */
package com.ralderia.ui.pro.limited;

import app.model2.ProductItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductComparator<T> implements Comparator<ProductItem> {
    @Override
    public final int compare(ProductItem o1, ProductItem o2) {
        return ComparisonsKt.compareValues(o1.getPriceMicros(), o2.getPriceMicros());
    }
}
