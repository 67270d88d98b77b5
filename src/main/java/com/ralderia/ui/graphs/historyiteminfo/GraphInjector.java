/*
 * Static setters that assign a ViewMeasures and a PassiveSnapshot directly onto the graphSettings
 * and projectWorld fields of a given EnclosureViewModel.
 */
package com.ralderia.ui.graphs.historyiteminfo;

import app.enclosure.ui.PassiveSnapshot;
import app.measure.ViewMeasures;

import org.jetbrains.annotations.NotNull;

public final class GraphInjector {

   public static void setGraphsSettings(
         @NotNull EnclosureViewModel owner,
         @NotNull ViewMeasures value
   ) {

      owner.graphSettings = value;
   }

   public static void setProjectWorld(
         @NotNull EnclosureViewModel owner,
         @NotNull PassiveSnapshot value
   ) {

      owner.projectWorld = value;
   }
}
