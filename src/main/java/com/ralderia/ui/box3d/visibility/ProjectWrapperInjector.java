/*
 * Static setter that stores a PageView into the view model's public projectWrapper field.
 */
package com.ralderia.ui.box3d.visibility;

import app.enclosure.ui.PageView;

public final class ProjectWrapperInjector {
    public static void setProjectWrapper(VisibilityViewModel visibilityViewModel, PageView projectWrapper) {
        visibilityViewModel.projectWrapper = projectWrapper;
    }
}
