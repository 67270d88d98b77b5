package com.ralderia.ui.presentation;

import api.client.UnitSystem;
import app.numeric.TypeMappers;
import app.measure.MeasureSystem;

import kotlin.h0.d.k;
import kotlin.h0.d.l;

/**
 * Maps the screen's MeasureSystem to the UnitSystem kept in the settings store. It is used only
 * for the one-way binding in MeasureViewModel.
 */
final class MetricToUnits extends l<UnitSystem> implements kotlin.h0.c.l<MeasureSystem, UnitSystem> {
    public static final MetricToUnits INSTANCE = new MetricToUnits();

    @Override
    public final UnitSystem a(MeasureSystem it) {
        k.f(it, "it");
        return TypeMappers.toUnitCode(it);
    }

    MetricToUnits() {
        super(1);
    }
}
