package app.ui.label;

import com.ralderia.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Coil inductance label field, 2 decimals.
 */
public final class LeItem extends DoubleValueItem {
    public LeItem(@NotNull LabelHost provider, @NotNull String title, @NotNull String format, boolean isSingleLabel) {
        super(provider, title, format, 2, isSingleLabel);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public LeItem(LabelHost provider, String title, String format, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        // Mask 14 sets bits 2, 4 and 8, giving title "LE", format "%s(%s)" and isSingleLabel true.
        // The provider is never defaulted.
        this(provider, (mask & 2) != 0 ? "LE" : title, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : isSingleLabel);
    }

    @NotNull
    @Override
    protected String getUnit() {
        return getProvider().getString(R.string.mh);
    }
}
