/*
 * Integer power label that uses the watt string resource as its unit, built from a title string or
 * a string resource id.
 */
package app.ui.label;

import androidx.annotation.StringRes;

import com.ralderia.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Power label field in watts.
 */
public final class WattItem extends IntegerValueItem {
    public WattItem(@NotNull LabelHost provider, @NotNull String title, @NotNull String format, boolean isSingleLabel) {
        super(provider, title, format, isSingleLabel);
    }

    @NotNull
    @Override
    protected String getUnit() {
        return getProvider().getString(R.string.watt);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public WattItem(LabelHost provider, int label, String format, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        // Defaults cover only format ("%s(%s)") and isSingleLabel (true), so this overload does
        // not use IntegerValueItem's "%s" format default.
        this(provider, label, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : isSingleLabel);
    }

    public WattItem(@NotNull LabelHost provider, @StringRes int label, @NotNull String format, boolean isSingleLabel) {
        // The resource id is resolved through the provider before delegation.
        this(provider, provider.getString(label), format, isSingleLabel);
    }
}
