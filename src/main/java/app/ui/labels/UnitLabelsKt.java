/*
 * Picks the volume unit label for a MeasureSystem through the StringProvider; both arguments are
 * null-checked before the switch, and the String from the provider is returned typed as
 * CharSequence.
 */
package app.ui.labels;

import app.measure.MeasureSystem;
import app.ui.base.StringProvider;

import com.ralderia.app.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class UnitLabelsKt {
    /**
     * Metric maps to the liters string and imperial to the cubic-feet string (unit_volume_english). Any other value throws
     * NoWhenBranchMatchedException.
     */
    public static final CharSequence unitLabel(MeasureSystem measureSystem, StringProvider stringProvider) {
        String string;
        Intrinsics.checkNotNullParameter(measureSystem, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "sp");
        switch (measureSystem) {
            case metric:
                string = stringProvider.getString(R.string.liters);
                break;
            case imperial:
                string = stringProvider.getString(R.string.unit_volume_english);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }
}
