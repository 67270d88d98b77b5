/*
 * Static setter that assigns settings straight onto RangesViewModel.graphsSettings, needed before
 * that model's getters or observers run.
 */
package com.ralderia.ui.graphs.settings.ranges;

import app.measure.ViewMeasures;

import org.jetbrains.annotations.NotNull;

public final class RangesInjector {

   public static void setGraphsSettings(
         @NotNull RangesViewModel owner,
         @NotNull ViewMeasures value
   ) {

      owner.graphsSettings = value;
   }
}
