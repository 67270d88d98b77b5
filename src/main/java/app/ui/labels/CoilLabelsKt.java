/*
 * Turns coil wiring and chamber layout enum values into localized strings by choosing a resource
 * id per constant and reading it through the supplied StringProvider. Both functions reject null
 * arguments before switching and throw NoWhenBranchMatchedException for any constant outside the
 * three each one handles.
 */
package app.ui.labels;

import app.graph.types.ChamberLayout2;
import app.speaker.types.ConnectionTopology;
import app.ui.base.StringProvider;

import com.ralderia.app.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CoilLabelsKt {
    public static final String coilWiringLabel(ConnectionTopology connectionTopology, StringProvider stringProvider) {
        String string;
        Intrinsics.checkNotNullParameter(connectionTopology, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "provider");
        // Resource ids come from the app's R class, so removing or renaming one of these strings
        // breaks compilation here rather than failing at runtime.
        switch (connectionTopology) {
            case Single:
                string = stringProvider.getString(R.string.coils_single);
                break;
            case Parallel:
                string = stringProvider.getString(R.string.coils_dual_parallel);
                break;
            case Series:
                string = stringProvider.getString(R.string.coils_dual_series);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }

    public static final String speakerLayoutLabel(ChamberLayout2 chamberLayout2, StringProvider stringProvider) {
        String string;
        Intrinsics.checkNotNullParameter(chamberLayout2, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "provider");
        // ChamberLayout2 constants are lower-case, unlike those of ConnectionTopology; multi maps
        // to the string named multiple.
        switch (chamberLayout2) {
            case single:
                string = stringProvider.getString(R.string.single);
                break;
            case multi:
                string = stringProvider.getString(R.string.multiple);
                break;
            case isobaric:
                string = stringProvider.getString(R.string.isobaric);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }
}
