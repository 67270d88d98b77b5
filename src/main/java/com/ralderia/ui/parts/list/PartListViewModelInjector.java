/*
 * Sets the package-private project3D field on PartListViewModel; it must run before getProject3D
 * is called.
 */
package com.ralderia.ui.parts.list;

import app.enclosure.ui.PageView;

public final class PartListViewModelInjector
{
    public static void setProject3D(PartListViewModel injectTarget, PageView value)
    {
        injectTarget.project3D = value;
    }
}
