package app.ui.label;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Total quality factor label field.
 */
public final class QtsItem extends DoubleValueItem {
    /**
     * This class does not override getUnit, unlike the other DoubleValueItem fields here. Values
     * are formatted with two decimals.
     */
    public QtsItem(@NotNull LabelHost provider, @NotNull String title, @NotNull String format, boolean isSingleLabel) {
        super(provider, title, format, 2, isSingleLabel);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public QtsItem(LabelHost provider, String title, String format, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        // Mask 14 sets bits 2, 4 and 8, giving title "QTS", format "%s(%s)" and isSingleLabel
        // true.
        this(provider, (mask & 2) != 0 ? "QTS" : title, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : isSingleLabel);
    }
}
