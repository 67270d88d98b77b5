/*
 * Turns a LiveData integer back into a TapeStep with TapeStep.finder.findByValue; it is the
 * reverse of FractionValue in MeasureViewModel's two-way binding.
 */
package com.ralderia.ui.presentation;

import app.measure.TapeStep;

import kotlin.jvm.internal.Lambda;

final class ValueToFraction extends Lambda<TapeStep> implements kotlin.jvm.functions.Function1<Integer, TapeStep> {
    public static final ValueToFraction INSTANCE = new ValueToFraction();

    @Override
    public final TapeStep invoke(Integer it) {
        return TapeStep.finder.findByValue(it);
    }

    ValueToFraction() {
        super(1);
    }
}
