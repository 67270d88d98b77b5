/*
 * Turns a LiveData integer back into an InchesView with InchesView.finder.findByValue; it is the
 * reverse of DecimalValue in MeasureViewModel's two-way binding.
 */
package com.ralderia.ui.presentation;

import app.measure.InchesView;

import kotlin.jvm.internal.Lambda;

final class ValueToDecimal extends Lambda<InchesView> implements kotlin.jvm.functions.Function1<Integer, InchesView> {
    public static final ValueToDecimal INSTANCE = new ValueToDecimal();

    @Override
    public final InchesView invoke(Integer it) {
        return InchesView.finder.findByValue(it);
    }

    ValueToDecimal() {
        super(1);
    }
}
