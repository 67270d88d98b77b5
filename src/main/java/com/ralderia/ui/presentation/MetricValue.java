/*
 * Maps a MeasureSystem to the Integer its get() returns, for the settings-to-LiveData direction of
 * MeasureViewModel's measure system binding.
 */
package com.ralderia.ui.presentation;

import app.measure.MeasureSystem;

import kotlin.jvm.internal.Lambda;

final class MetricValue extends Lambda<Integer> implements kotlin.jvm.functions.Function1<MeasureSystem, Integer> {
    public static final MetricValue INSTANCE = new MetricValue();

    @Override
    public final Integer invoke(MeasureSystem it) {
        return it.get();
    }

    MetricValue() {
        super(1);
    }
}
