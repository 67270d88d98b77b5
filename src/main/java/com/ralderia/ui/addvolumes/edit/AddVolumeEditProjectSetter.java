/*
 * Sets the project snapshot of an AddVolumeEditViewModel; it must run before startObservers, save
 * or delete, since all three read getProject.
 */
package com.ralderia.ui.addvolumes.edit;

import app.enclosure.ui.PassiveSnapshot;

public final class AddVolumeEditProjectSetter {
    public static void setProject(AddVolumeEditViewModel instance, PassiveSnapshot value) {
        instance.project = value;
    }
}
