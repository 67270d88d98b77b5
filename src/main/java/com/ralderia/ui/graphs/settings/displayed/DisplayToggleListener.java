/*
 * Callback through which a graph row reports being switched on or off.
 */
package com.ralderia.ui.graphs.settings.displayed;

import app.graph.types.ParamKind;

import org.jetbrains.annotations.NotNull;

public interface DisplayToggleListener {

   void onGraphToggled( @NotNull ParamKind graphType, boolean value );
}
