/*
 * Turns a LiveData integer back into a MeasureSystem with MeasureSystem.finder.findByValue; it is
 * the reverse of MetricValue in MeasureViewModel's two-way measure system binding.
 */
package com.ralderia.ui.presentation;

import app.measure.MeasureSystem;

import kotlin.jvm.internal.Lambda;

final class ValueToMetric extends Lambda<MeasureSystem> implements kotlin.jvm.functions.Function1<Integer, MeasureSystem> {
    public static final ValueToMetric INSTANCE = new ValueToMetric();

    @Override
    public final MeasureSystem invoke(Integer it) {
        return MeasureSystem.finder.findByValue(it);
    }

    ValueToMetric() {
        super(1);
    }
}
