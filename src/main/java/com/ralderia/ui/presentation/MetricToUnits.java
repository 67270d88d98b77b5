/*
 * Converts a MeasureSystem to the API's UnitSystem through TypeMappers.toUnitCode;
 * MeasureViewModel uses it to send each system change to the settings service.
 */
package com.ralderia.ui.presentation;

import api.client.UnitSystem;
import app.numeric.TypeMappers;
import app.measure.MeasureSystem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MetricToUnits extends Lambda<UnitSystem> implements kotlin.jvm.functions.Function1<MeasureSystem, UnitSystem> {
    public static final MetricToUnits INSTANCE = new MetricToUnits();

    @Override
    public final UnitSystem invoke(MeasureSystem it) {
        // A null input fails here with a NullPointerException and never reaches the mapper.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return TypeMappers.toUnitCode(it);
    }

    MetricToUnits() {
        super(1);
    }
}
