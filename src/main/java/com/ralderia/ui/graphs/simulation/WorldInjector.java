/*
 * Static setter assigning the PassiveSnapshot onto WorldViewModel.projectWorld, which must be set
 * before its observers start.
 */
package com.ralderia.ui.graphs.simulation;

import app.enclosure.ui.PassiveSnapshot;

import org.jetbrains.annotations.NotNull;

public final class WorldInjector {

   public static void setProjectWorld(
         @NotNull WorldViewModel owner,
         @NotNull PassiveSnapshot value
   ) {

      owner.projectWorld = value;
   }
}
