/*
 * Callbacks, keyed by graph id, that a view model implements to receive row events.
 */
package com.ralderia.ui.graphs.basic;

public interface GraphItemListener {
    void onReset();

    void onSelected(int id);

    void onExpanded(int id);

    void onVisibilityChanged(int id, boolean visibility);

    void onRemoved(int id);
}
