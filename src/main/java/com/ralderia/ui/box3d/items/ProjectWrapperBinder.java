/*
 * Sets the page view field of a BoxItemsViewModel from outside the class.
 */
package com.ralderia.ui.box3d.items;

import app.enclosure.ui.PageView;

public final class ProjectWrapperBinder {
    public static void setProject3DWrapper(BoxItemsViewModel viewModel, PageView project3DWrapper) {
        viewModel.project3DWrapper = project3DWrapper;
    }
}
