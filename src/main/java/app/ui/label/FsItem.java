package app.ui.label;

import androidx.annotation.StringRes;

import com.ralderia.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Resonance frequency label field.
 */
public final class FsItem extends DoubleValueItem {
    public FsItem(@NotNull LabelHost provider, @NotNull String title, @NotNull String format, boolean isSingleLabel) {
        super(provider, title, format, 1, isSingleLabel);
    }

    @NotNull
    @Override
    protected String getUnit() {
        return getProvider().getString(R.string.hz);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public FsItem(LabelHost provider, String title, String format, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        // Mask 14 sets bits 2, 4 and 8, giving title "FS", format "%s(%s)" and isSingleLabel true.
        this(provider, (mask & 2) != 0 ? "FS" : title, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : isSingleLabel);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public FsItem(LabelHost provider, int labelRes, String format, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        // labelRes has no default, so bit 2 has no effect. Only bits 4 and 8 are read.
        this(provider, labelRes, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : isSingleLabel);
    }

    public FsItem(@NotNull LabelHost provider, @StringRes int labelRes, @NotNull String format, boolean isSingleLabel) {
        // The resource is turned into a String once, here, and that string becomes the title.
        this(provider, provider.getString(labelRes), format, isSingleLabel);
    }
}
