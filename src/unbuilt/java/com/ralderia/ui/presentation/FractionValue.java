package com.ralderia.ui.presentation;

import app.measure.TapeStep;

import kotlin.h0.d.l;

/**
 * Turns a TapeStep into the integer held in fractionLiveData. Counterpart of ValueToFraction.
 */
final class FractionValue extends l<Integer> implements kotlin.h0.c.l<TapeStep, Integer> {
    public static final FractionValue INSTANCE = new FractionValue();

    @Override
    public final Integer a(TapeStep it) {
        return it.getValue();
    }

    FractionValue() {
        super(1);
    }
}
