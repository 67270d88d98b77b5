/*
 * Backs the screen that chooses which graphs are displayed and in what order. The bottom-labels
 * list of graphsSettings gives every graph in order, and the top-labels list gives the displayed
 * ones. startObservers combines the two into DisplayedGraphItem rows published through
 * displayedItems. moveGraph and onGraphToggled each copy one list, change the copy and write it
 * back, which in turn rebuilds the rows. graphsSettings must be assigned before any of these run,
 * since getGraphsSettings throws while it is unset.
 */
package com.ralderia.ui.graphs.settings.displayed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.graph.types.ParamKind;
import app.measure.ViewMeasures;
import app.ui.base.MainViewModel;

import com.ralderia.app.R;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DisplayedViewModel extends MainViewModel implements DisplayToggleListener {

   /** One item per graph in the order list, marked when it is among the displayed graphs. */
   private static final List<DisplayedGraphItem> buildItems(
         DisplayedViewModel viewModel,
         List<ParamKind> enabled,
         List<ParamKind> go
   ) {

      ArrayList<DisplayedGraphItem> list = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( go, 10 ) );

      for ( ParamKind paramKind : go ) {
         // A displayed graph missing from the order list gets no row; e.g. order [A, B, C] with
         // displayed [C, A] gives rows A on, B off, C on.
         list.add( new DisplayedGraphItem( paramKind, enabled.contains( paramKind ), viewModel ) );
      }

      return list;
   }


   @NotNull
   private final MutableLiveData<List<DisplayedGraphItem>> displayedItems  = new MutableLiveData<>( CollectionsKt.emptyList() );

   @NotNull
   public ViewMeasures graphsSettings;

   public DisplayedViewModel( @NotNull Application app ) {

      super( app );
   }


   @NotNull
   public final MutableLiveData<List<DisplayedGraphItem>> getDisplayedItems() {

      return displayedItems;
   }


   @NotNull
   public final ViewMeasures getGraphsSettings() {

      ViewMeasures settings = graphsSettings;
      if ( settings != null )
         return settings;
      else
         Intrinsics.throwUninitializedPropertyAccessException( "graphsSettings" );
      return null;
   }


   public final void moveGraph( int fromPos, int toPos ) {

      List bottomLabels = CollectionsKt.toMutableList( ValueExtKt.requireValue( getGraphsSettings().getBottomLabels() ) );
      // toPos counts positions after the removal: moving 0 to 2 in [A, B, C, D] gives [B, C, A,
      // D]. Out-of-range positions throw IndexOutOfBoundsException.
      bottomLabels.add( toPos, bottomLabels.remove( fromPos ) );
      ValueExtKt.setValue( getGraphsSettings().getBottomLabels(), bottomLabels );
   }


   @Override
   public void onGraphToggled( @NotNull ParamKind graphType, boolean isEnabled ) {

      List topLabels = CollectionsKt.toMutableList( ValueExtKt.requireValue( getGraphsSettings().getTopLabels() ) );
      // A request matching the current state leaves the list unchanged, but it is still written
      // back. A paid flag of null counts as unpaid, so the limit applies.
      if ( topLabels.contains( graphType ) && !isEnabled ) {
         topLabels.remove( graphType );
      } else if ( !topLabels.contains( graphType ) && isEnabled ) {
         // Without a paid membership, at most four graphs can be displayed.
         if ( !Intrinsics.areEqual( this.getPaidMember().getValue(), Boolean.TRUE ) && topLabels.size() >= 4 ) {
            requestSetValue( R.string.graph_disp_need_pro );
         } else {
            topLabels.add( graphType );
         }
      }

      ValueExtKt.setValue( getGraphsSettings().getTopLabels(), topLabels );

   }


   @Override
   public void startObservers() {

      super.startObservers();

      // combineLatest emits only once both lists have emitted, then rebuilds every row whenever
      // either list changes.
      Observable combined = Observable.combineLatest( getGraphsSettings().getTopLabels(), getGraphsSettings().getBottomLabels(),
            ( topLabels, bottomLabels ) -> buildItems( this, topLabels, bottomLabels ) );

      PredicateKt.evaluate( RxExtensionsKt.bindToLiveData(combined, this.displayedItems), this.getDisposables() );
   }
}
