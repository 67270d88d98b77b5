package com.ralderia.ui.presentation;

import app.measure.MeasureSystem;

import kotlin.h0.d.l;

/**
 * Reverse of MetricValue: finds the MeasureSystem whose value matches the integer in
 * metricLiveData.
 */
final class ValueToMetric extends l<MeasureSystem> implements kotlin.h0.c.l<Integer, MeasureSystem> {
    public static final ValueToMetric INSTANCE = new ValueToMetric();

    @Override
    public final MeasureSystem a(Integer it) {
        return MeasureSystem.finder.findByValue(it);
    }

    ValueToMetric() {
        super(1);
    }
}
