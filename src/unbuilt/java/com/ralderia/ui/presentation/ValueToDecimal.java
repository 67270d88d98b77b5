package com.ralderia.ui.presentation;

import app.measure.InchesView;

import kotlin.h0.d.l;

/**
 * Reverse of DecimalValue: resolves the integer in decimalLiveData to an InchesView through its
 * finder.
 */
final class ValueToDecimal extends l<InchesView> implements kotlin.h0.c.l<Integer, InchesView> {
    public static final ValueToDecimal INSTANCE = new ValueToDecimal();

    @Override
    public final InchesView a(Integer it) {
        return InchesView.finder.findByValue(it);
    }

    ValueToDecimal() {
        super(1);
    }
}
