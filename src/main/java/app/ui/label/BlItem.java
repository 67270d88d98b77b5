package app.ui.label;

import com.ralderia.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * BL label field, one decimal.
 */
public final class BlItem extends DoubleValueItem {
    public BlItem(@NotNull LabelHost provider, @NotNull String title, @NotNull String format, boolean isSingleLabel) {
        super(provider, title, format, 1, isSingleLabel);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public BlItem(LabelHost provider, String title, String format, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        // Mask 14 sets bits 2, 4 and 8, giving title "BL", format "%s(%s)" and isSingleLabel true.
        // The provider is never defaulted.
        this(provider, (mask & 2) != 0 ? "BL" : title, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : isSingleLabel);
    }

    @NotNull
    @Override
    protected String getUnit() {
        return getProvider().getString(R.string.tm);
    }
}
