/*
 * Immutable pair of a title and an icon, held as Android resource ids, with equality and hashing
 * over both ids.
 */
package com.ralderia.ui.main.dimens;

public final class ShapeItem {
    private final int icon;
    private final int title;

    /**
     * Title comes first and icon second; swapping the arguments gives an unequal item.
     */
    public ShapeItem(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapeItem)) {
            return false;
        }
        ShapeItem shapeItem = (ShapeItem) obj;
        return this.title == shapeItem.title && this.icon == shapeItem.icon;
    }

    @Override
    public int hashCode() {
        // Example: title 3 and icon 4 hash to 3 * 31 + 4 = 97.
        return (this.title * 31) + this.icon;
    }

    @Override
    public String toString() {
        return "ShapeItem(title=" + this.title + ", icon=" + this.icon + ')';
    }
}
