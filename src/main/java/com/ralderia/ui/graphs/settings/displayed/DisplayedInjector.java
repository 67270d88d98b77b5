/*
 * Static setter that assigns settings straight onto DisplayedViewModel.graphsSettings, which must
 * happen before that model's observers start.
 */
package com.ralderia.ui.graphs.settings.displayed;

import app.measure.ViewMeasures;

import org.jetbrains.annotations.NotNull;

public final class DisplayedInjector {

   public static void setGraphsSettings(
         @NotNull DisplayedViewModel owner,
         @NotNull ViewMeasures value
   ) {

      owner.graphsSettings = value;
   }
}
