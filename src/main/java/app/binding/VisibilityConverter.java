/*
 * Maps a boolean to a View visibility: true gives VISIBLE and false gives GONE, so a hidden view
 * takes no layout space.
 */
package app.binding;

import android.view.View;

public final class VisibilityConverter {
    public static final VisibilityConverter INSTANCE = new VisibilityConverter();

    private VisibilityConverter() {
    }

    public static final int toVisibility(boolean value) {
        return value ? View.VISIBLE : View.GONE;
    }
}
