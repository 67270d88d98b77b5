/*
 * Sets the page view field of a SideSettingsViewModel from outside the class.
 */
package com.ralderia.ui.box3d.side;

import app.enclosure.ui.PageView;

public final class SideProjectWrapperBinder {

    public static void setProject3DWrapper(SideSettingsViewModel viewModel, PageView project3DWrapper) {
        viewModel.project3DWrapper = project3DWrapper;
    }
}
