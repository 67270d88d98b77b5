package app.ui.label;

import com.ralderia.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * RMS label field, 3 decimals.
 */
public final class RmsItem extends DoubleValueItem {
    /**
     * hasLabel is passed where the sibling fields pass isSingleLabel. Bit 8 defaults it to true in
     * the same way.
     */
    public RmsItem(@NotNull LabelHost provider, @NotNull String title, @NotNull String format, boolean hasLabel) {
        super(provider, title, format, 3, hasLabel);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public RmsItem(LabelHost provider, String title, String format, boolean hasLabel, int mask, DefaultConstructorMarker marker) {
        // Mask 14 gives title "RMS", format "%s(%s)" and hasLabel true.
        this(provider, (mask & 2) != 0 ? "RMS" : title, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : hasLabel);
    }

    @NotNull
    @Override
    protected String getUnit() {
        return getProvider().getString(R.string.kgs);
    }
}
