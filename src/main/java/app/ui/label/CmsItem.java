package app.ui.label;

import com.ralderia.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * CMS label field, 3 decimals.
 */
public final class CmsItem extends DoubleValueItem {
    public CmsItem(@NotNull LabelHost provider, @NotNull String title, @NotNull String format, boolean isSingleLabel) {
        super(provider, title, format, 3, isSingleLabel);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public CmsItem(LabelHost provider, String title, String format, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        // Mask 14 sets bits 2, 4 and 8, giving title "CMS", format "%s(%s)" and isSingleLabel
        // true. The provider is never defaulted.
        this(provider, (mask & 2) != 0 ? "CMS" : title, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : isSingleLabel);
    }

    @NotNull
    @Override
    protected String getUnit() {
        return getProvider().getString(R.string.mmn);
    }
}
