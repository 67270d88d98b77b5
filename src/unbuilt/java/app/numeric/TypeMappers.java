package app.numeric;

import api.client.UnitSystem;
import app.graph.types.EnclosureType;
import app.measure.MeasureSystem;

import kotlin.h0.d.k;

public final class TypeMappers {
    public static final EnclosureType toConnectionType(app.EnclosureType enclosureType) {
        k.g(enclosureType, "<this>");
        // A code with no matching graph enclosure type becomes closed.
        EnclosureType fromCode = EnclosureType.Companion.fromCode(enclosureType.code);
        return fromCode == null ? EnclosureType.closed : fromCode;
    }

    public static final MeasureSystem toMetric(UnitSystem unitSystem) {
        k.g(unitSystem, "<this>");
        MeasureSystem fromCode = MeasureSystem.Companion.fromCode(unitSystem.getCode());
        // A code with no matching measure system becomes metric.
        return fromCode == null ? MeasureSystem.metric : fromCode;
    }

    public static final UnitSystem toUnitCode(MeasureSystem measureSystem) {
        k.g(measureSystem, "<this>");
        // There is no fallback here, so the result is whatever UnitSystem.fromCode gives for this
        // code.
        return UnitSystem.fromCode(measureSystem.get());
    }
}
