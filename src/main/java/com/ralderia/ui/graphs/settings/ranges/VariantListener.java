/*
 * Callback for a range pick: graph type, or null for frequency, and index.
 */
package com.ralderia.ui.graphs.settings.ranges;

import app.graph.types.ParamKind;

import org.jetbrains.annotations.Nullable;

public interface VariantListener {

   void onVariantSelected( @Nullable ParamKind graphType, int index );
}
