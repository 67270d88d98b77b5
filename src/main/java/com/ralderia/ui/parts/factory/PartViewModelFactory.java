/*
 * Android view model built from the Application; it adds nothing to MainViewModel beyond a
 * non-null check on that argument.
 */
package com.ralderia.ui.parts.factory;

import android.app.Application;

import app.ui.base.MainViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PartViewModelFactory
    extends MainViewModel
{
    public PartViewModelFactory(@NotNull Application app)
    {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }
}
