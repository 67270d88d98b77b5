/*
 * Stores the page view in the view model's project3DWrapper, which startObservers needs.
 */
package com.ralderia.ui.parts.part;

import app.enclosure.ui.PageView;

public final class Project3DBinding {
    public static void bindProject3D(PartViewModel partViewModel, PageView project3D) {
        partViewModel.project3DWrapper = project3D;
    }
}
