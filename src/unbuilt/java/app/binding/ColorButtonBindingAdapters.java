/*
 * Single binding helper that passes a color int straight to ColorButtonView.setiColor, with no
 * check against the current color.
 */
package app.binding;

import com.ralderia.app.ColorButtonView;

import kotlin.h0.d.k;

public final class ColorButtonBindingAdapters {
    public static final ColorButtonBindingAdapters INSTANCE = new ColorButtonBindingAdapters();

    private ColorButtonBindingAdapters() {
    }

    public static final void setColor(ColorButtonView view, int color) {
        k.g(view, "view");
        view.setiColor(color);
    }
}
