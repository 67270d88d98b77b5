package app.binding;

import app.measure.MeasureSystem;

import com.ralderia.classes.util.UnitConversionKt;

import kotlin.h0.d.l;

/**
 * Shared stateless mapTo for bindVol. h casts value to Number and system to MeasureSystem,
 * throwing otherwise.
 */
final class UnitMapperSeven extends l implements kotlin.h0.c.p {
    public static final UnitMapperSeven INSTANCE = new UnitMapperSeven();

    UnitMapperSeven() {
        super(2);
    }

    public final Double convert(double f, MeasureSystem t) {
        return UnitConversionKt.fromMetricVolume(f, t);
    }

    @Override
    public Object h(Object value, Object system) {
        return convert(((Number) value).doubleValue(), (MeasureSystem) system);
    }
}
