/*
 * Returns true for every BoxShape except rect; the view model uses it to drive wallFlag, which
 * shows both the hole and wall rows.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.BoxShape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NotRectFilter extends Lambda<Boolean> implements Function1<BoxShape, Boolean> {
    public static final NotRectFilter INSTANCE = new NotRectFilter();

    @Override
    public final Boolean invoke(BoxShape it) {
        return it != BoxShape.rect;
    }

    NotRectFilter() {
        super(1);
    }
}
