/*
 * Holds two on/off states for the simulation screen, both starting false. In startObservers it
 * binds them through bind2Way to the on and muted values of the project snapshot. projectWorld
 * must be assigned before startObservers runs, since getProjectWorld throws while it is unset.
 */
package com.ralderia.ui.graphs.simulation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.enclosure.ui.PassiveSnapshot;
import app.ui.base.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WorldViewModel extends MainViewModel {

   @NotNull
   private final MutableLiveData<Boolean> busyState;

   @NotNull
   private final MutableLiveData<Boolean> enabledState;

   @NotNull
   public PassiveSnapshot projectWorld;


   public WorldViewModel( @NotNull Application app ) {

      super( app );

      enabledState   = new MutableLiveData<>( false );
      busyState   = new MutableLiveData<>( false );
   }


   @NotNull
   public final MutableLiveData<Boolean> getBusyState() {

      return busyState;
   }


   @NotNull
   public final MutableLiveData<Boolean> getEnabledState() {

      return enabledState;
   }


   @NotNull
   public final PassiveSnapshot getProjectWorld() {

      // Throws UninitializedPropertyAccessException when unset; the trailing return is never
      // reached.
      PassiveSnapshot world = projectWorld;
      if ( world != null )
         return world;
      else
         Intrinsics.throwUninitializedPropertyAccessException( "projectWorld" );
      return null;
   }


   @Override
   public void startObservers() {

      super.startObservers();

      // The first switch turns the port simulation on and off, the second the box simulation.
      ViewModelBinder.BindingDefaults.bind2Way$default(this, getProjectWorld().getOn(), enabledState, null, 4, null);
      ViewModelBinder.BindingDefaults.bind2Way$default(this, getProjectWorld().getMuted(), busyState, null, 4, null);
   }
}
