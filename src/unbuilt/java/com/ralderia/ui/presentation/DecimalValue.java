package com.ralderia.ui.presentation;

import app.measure.InchesView;

import kotlin.h0.d.l;

/**
 * Turns an InchesView into the integer held in decimalLiveData. Counterpart of ValueToDecimal.
 */
final class DecimalValue extends l<Integer> implements kotlin.h0.c.l<InchesView, Integer> {
    public static final DecimalValue INSTANCE = new DecimalValue();

    @Override
    public final Integer a(InchesView it) {
        return it.getValue();
    }

    DecimalValue() {
        super(1);
    }
}
