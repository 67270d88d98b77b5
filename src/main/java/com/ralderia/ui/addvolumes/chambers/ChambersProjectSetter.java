/*
 * Sets the project snapshot of a ChambersViewModel; it must run before startObservers, because
 * getProject throws while the snapshot is unset.
 */
package com.ralderia.ui.addvolumes.chambers;

import app.enclosure.ui.PassiveSnapshot;

public final class ChambersProjectSetter {
    public static void setProject(ChambersViewModel instance, PassiveSnapshot value) {
        instance.project = value;
    }
}
