/*
 * Immutable row data for one hem: a title, start and end positions, and the hem length already
 * formatted as text. PartViewModel.loadPart fills start with the shape's radius and end with the
 * signed length.
 */
package com.ralderia.ui.parts.part;

import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

public final class PartHemItem extends WeakViewItem {
    private final String title;
    private final double start;
    private final double end;
    private final String value;

    public PartHemItem(String title, double start, double end, String value, MainViewModel parent) {
        super(null, parent, 1, null);
        this.title = title;
        this.start = start;
        this.end = end;
        this.value = value;
    }

    public final double getStart() {
        return start;
    }

    public final double getEnd() {
        return end;
    }

    public final String getTitle() {
        return title;
    }

    public final String getValue() {
        return value;
    }
}
