/*
 * Callbacks through which a BoxItem passes its id to its screen.
 */
package com.ralderia.ui.box3d.items;

public interface BoxItemActions {
    void mountItem(String id);
    void unmountItem(String id);
    void removeItem(String id);
    void editItem(String id);
}
