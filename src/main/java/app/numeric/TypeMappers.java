/*
 * Converts between the API client's enums and the app's own. Client enclosure and unit codes map
 * by code to EnclosureType and MeasureSystem, falling back to closed and metric when no constant
 * matches. toUnitCode sends a MeasureSystem's code back to UnitSystem.
 */
package app.numeric;

import api.client.UnitSystem;
import app.graph.types.EnclosureType;
import app.measure.MeasureSystem;

import kotlin.jvm.internal.Intrinsics;

public final class TypeMappers {
    public static final EnclosureType toConnectionType(api.client.EnclosureType enclosureType) {
        Intrinsics.checkNotNullParameter(enclosureType, "<this>");
        EnclosureType fromCode = EnclosureType.Companion.fromValue(enclosureType.code);
        return fromCode == null ? EnclosureType.closed : fromCode;
    }

    public static final MeasureSystem toMetric(UnitSystem unitSystem) {
        Intrinsics.checkNotNullParameter(unitSystem, "<this>");
        MeasureSystem fromCode = MeasureSystem.finder.findByValue(unitSystem.getCode());
        return fromCode == null ? MeasureSystem.metric : fromCode;
    }

    public static final UnitSystem toUnitCode(MeasureSystem measureSystem) {
        Intrinsics.checkNotNullParameter(measureSystem, "<this>");
        // No fallback is applied here; the result is whatever UnitSystem.fromCode returns for the
        // code.
        return UnitSystem.fromCode(measureSystem.get());
    }
}
