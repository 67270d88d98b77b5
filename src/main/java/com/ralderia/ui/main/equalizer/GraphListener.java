/*
 * Receives a graph item's id from GraphListItem's edit, remove and select actions.
 */
package com.ralderia.ui.main.equalizer;

public interface GraphListener {
    void edit(int itemId);

    void remove(int itemId);

    void select(int itemId);
}
