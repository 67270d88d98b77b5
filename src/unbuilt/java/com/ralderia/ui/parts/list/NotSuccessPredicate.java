package com.ralderia.ui.parts.list;

import app.model3d.Model3D;

import com.ralderia.classes.OptionalValue;

import kotlin.h0.d.l;

final class NotSuccessPredicate
    extends l<Boolean>
    implements kotlin.h0.c.l<OptionalValue<Model3D>, Boolean>
{
    /**
     * Returns true when the optional holds no model. One shared instance is used.
     */
    static final NotSuccessPredicate instance = new NotSuccessPredicate();

    @Override
    public final Boolean a(OptionalValue<Model3D> t)
    {
        return !t.hasValue();
    }

    NotSuccessPredicate()
    {
        super(1);
    }
}
