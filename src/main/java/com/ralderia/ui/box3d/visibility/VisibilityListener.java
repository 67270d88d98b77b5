/*
 * Callback receiving a numeric id and its requested new visibility.
 */
package com.ralderia.ui.box3d.visibility;

public interface VisibilityListener {
    void onVisibilityChanged(int id, boolean isVisible);
}
