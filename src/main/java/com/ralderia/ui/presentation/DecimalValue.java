/*
 * Maps an InchesView to the Integer its get() returns, for MeasureViewModel's settings-to-LiveData
 * inches view binding.
 */
package com.ralderia.ui.presentation;

import app.measure.InchesView;

import kotlin.jvm.internal.Lambda;

final class DecimalValue extends Lambda<Integer> implements kotlin.jvm.functions.Function1<InchesView, Integer> {
    public static final DecimalValue INSTANCE = new DecimalValue();

    @Override
    public final Integer invoke(InchesView it) {
        return it.get();
    }

    DecimalValue() {
        super(1);
    }
}
