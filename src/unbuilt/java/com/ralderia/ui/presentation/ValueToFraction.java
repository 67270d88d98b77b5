package com.ralderia.ui.presentation;

import app.measure.TapeStep;

import kotlin.h0.d.l;

/**
 * Reverse of FractionValue: resolves the integer in fractionLiveData to a TapeStep through its
 * finder.
 */
final class ValueToFraction extends l<TapeStep> implements kotlin.h0.c.l<Integer, TapeStep> {
    public static final ValueToFraction INSTANCE = new ValueToFraction();

    @Override
    public final TapeStep a(Integer it) {
        return TapeStep.finder.findByValue(it);
    }

    ValueToFraction() {
        super(1);
    }
}
