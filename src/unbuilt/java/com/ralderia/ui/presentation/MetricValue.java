package com.ralderia.ui.presentation;

import app.measure.MeasureSystem;

import kotlin.h0.d.l;

/**
 * Turns a MeasureSystem into the integer held in metricLiveData. A null argument throws.
 */
final class MetricValue extends l<Integer> implements kotlin.h0.c.l<MeasureSystem, Integer> {
    public static final MetricValue INSTANCE = new MetricValue();

    @Override
    public final Integer a(MeasureSystem it) {
        return it.getValue();
    }

    MetricValue() {
        super(1);
    }
}
