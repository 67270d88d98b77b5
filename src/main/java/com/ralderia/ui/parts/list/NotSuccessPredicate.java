/*
 * Kotlin one-argument function that answers true when an OptionalValue holds no CabinetModel;
 * PartListViewModel passes its single shared instance as a predicate when binding.
 */
package com.ralderia.ui.parts.list;

import app.scene.panel.CabinetModel;

import com.ralderia.classes.OptionalValue;

import kotlin.jvm.internal.Lambda;

final class NotSuccessPredicate
    extends Lambda<Boolean>
    implements kotlin.jvm.functions.Function1<OptionalValue<CabinetModel>, Boolean>
{
    static final NotSuccessPredicate instance = new NotSuccessPredicate();

    @Override
    public final Boolean invoke(OptionalValue<CabinetModel> t)
    {
        return !t.hasValue();
    }

    NotSuccessPredicate()
    {
        // The 1 is the function's arity.
        super(1);
    }
}
