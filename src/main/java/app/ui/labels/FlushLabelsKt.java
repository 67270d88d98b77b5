/*
 * Converts three enum types to localized labels through the StringProvider: two count enums and a
 * port edge shape. Each function rejects null arguments, switches on the constant and throws
 * NoWhenBranchMatchedException for one it does not list.
 */
package app.ui.labels;

import app.graph.types.BaffleCount;
import app.graph.types.BraceCount;
import app.graph.types.EdgeShape;
import app.ui.base.StringProvider;

import com.ralderia.app.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FlushLabelsKt {
    /**
     * BaffleCount no, one and two map to the flush_no, flush_one and flush_two strings;
     * flushOptionLabel uses the same three resources for BraceCount, so both enums show identical
     * text for matching constants.
     */
    public static final String flushLabel(BaffleCount baffleCount, StringProvider stringProvider) {
        String string;
        Intrinsics.checkNotNullParameter(baffleCount, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "provider");
        switch (baffleCount) {
            case no:
                string = stringProvider.getString(R.string.flush_no);
                break;
            case one:
                string = stringProvider.getString(R.string.flush_one);
                break;
            case two:
                string = stringProvider.getString(R.string.flush_two);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }

    /**
     * Shares its resources with flushLabel, so editing a flush string changes both labels at once.
     */
    public static final String flushOptionLabel(BraceCount braceCount, StringProvider stringProvider) {
        String string;
        Intrinsics.checkNotNullParameter(braceCount, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "provider");
        switch (braceCount) {
            case no:
                string = stringProvider.getString(R.string.flush_no);
                break;
            case one:
                string = stringProvider.getString(R.string.flush_one);
                break;
            case two:
                string = stringProvider.getString(R.string.flush_two);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }

    /**
     * Only rounded and rect are handled; any other EdgeShape constant throws rather than yielding
     * a label.
     */
    public static final String portShapeLabel(EdgeShape edgeShape, StringProvider stringProvider) {
        String string;
        Intrinsics.checkNotNullParameter(edgeShape, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "provider");
        switch (edgeShape) {
            case rounded:
                string = stringProvider.getString(R.string.rounded);
                break;
            case rect:
                string = stringProvider.getString(R.string.rect);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }
}
