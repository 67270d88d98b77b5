/*
 * Maps an EnclosureType to its localized label through the StringProvider. Five constants have
 * resources; any other constant returns an empty string instead of throwing, unlike the coil,
 * flush and unit label helpers.
 */
package app.ui.labels;

import app.graph.types.EnclosureType;
import app.ui.base.StringProvider;

import com.ralderia.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class EnclosureLabelsKt {
    public static final CharSequence enclosureLabel(EnclosureType enclosureType, StringProvider stringProvider) {
        String string;
        Intrinsics.checkNotNullParameter(enclosureType, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "sp");
        switch (enclosureType) {
            case closed:
                string = stringProvider.getString(R.string.closed);
                break;
            case vented:
                string = stringProvider.getString(R.string.vented);
                break;
            case BP4:
                string = stringProvider.getString(R.string.bp4);
                break;
            case BP6:
                string = stringProvider.getString(R.string.bp6);
                break;
            case passive:
                string = stringProvider.getString(R.string.passRad);
                break;
            // A constant without a case yields an empty label, so a new EnclosureType constant
            // needs its own case here to show any text.
            default:
                string = "";
                break;
        }
        return string;
    }
}
