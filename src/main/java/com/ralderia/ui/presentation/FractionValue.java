/*
 * Maps a TapeStep to the Integer its get() returns, for MeasureViewModel's settings-to-LiveData
 * tape step binding.
 */
package com.ralderia.ui.presentation;

import app.measure.TapeStep;

import kotlin.jvm.internal.Lambda;

final class FractionValue extends Lambda<Integer> implements kotlin.jvm.functions.Function1<TapeStep, Integer> {
    public static final FractionValue INSTANCE = new FractionValue();

    @Override
    public final Integer invoke(TapeStep it) {
        return it.get();
    }

    FractionValue() {
        super(1);
    }
}
