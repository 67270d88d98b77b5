/*
 * Returns true only for BoxShape.twoTrapez; the view model uses it for bulkFlag, so the bulk row
 * shows for that one shape.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.BoxShape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TwoTrapezFilter extends Lambda<Boolean> implements Function1<BoxShape, Boolean> {
    public static final TwoTrapezFilter INSTANCE = new TwoTrapezFilter();

    @Override
    public final Boolean invoke(BoxShape it) {
        return it == BoxShape.twoTrapez;
    }

    TwoTrapezFilter() {
        super(1);
    }
}
