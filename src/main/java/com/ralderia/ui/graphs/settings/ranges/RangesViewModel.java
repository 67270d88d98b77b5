/*
 * Backs the screen for choosing graph ranges. startObservers combines the scale factor, the
 * per-graph measure values and the graph order of graphsSettings into RangeItem rows published
 * through rangeItems. The rows are a frequency row first, then one row for each ordered graph type
 * that has a spectrum in EnclosureSpecs. A pick comes back through onVariantSelected as a row
 * index. It is turned into a value from the same EnclosureSpecs list the row was built from and
 * written back to graphsSettings, which rebuilds the rows.
 */
package com.ralderia.ui.graphs.settings.ranges;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.graph.types.EnclosureSpecs;
import app.graph.types.ParamKind;
import app.measure.ViewMeasures;
import app.ui.base.MainViewModel;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RangesViewModel extends MainViewModel implements VariantListener {


   /** The frequency range item first, then one item per graph type that has range variants. */
   private static final List buildItems(
         RangesViewModel viewModel,
         Double scaleFactor,
         Map measureValues,
         List go
   ) {

      RangeItem[] firstItems = new RangeItem[1];
      List<Double> frequencies = EnclosureSpecs.getFrequencies();
      // The frequency row's current choice is the scale-factor value, matched exactly against the
      // frequency list.
      double selectedFrequency = scaleFactor;
      firstItems[0] = new RangeItem( null, frequencies, selectedFrequency, viewModel );
      List items = CollectionsKt.mutableListOf( firstItems );

      // Pair each graph type with its range variants.
      ArrayList<Pair<ParamKind, Object>> pairs = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( go, 10 ) );
      for ( ParamKind paramKind : ( List<ParamKind> ) go ) {
         Object spectrum = EnclosureSpecs.getSpectrumByType().get( paramKind );
         pairs.add( new Pair<>( paramKind, spectrum ) );
      }

      // Keep only graph types that have variants.
      ArrayList<Pair<ParamKind, Object>> withVariants = new ArrayList<>();
      // Graph types with no spectrum get no row, so rows after the first follow the graph order
      // minus those types.
      for ( Pair<ParamKind, Object> pair : pairs ) {
         if ( pair.getSecond() != null ) {
            withVariants.add( pair );
         }
      }

      Collection<RangeItem> typeItems = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( withVariants, 10 ) );
      for ( Pair<ParamKind, Object> pair : withVariants ) {
         ParamKind item = pair.getFirst();
         Object variants = pair.getSecond();
         Intrinsics.checkNotNull( variants );
         List variantList = ( List ) variants;
         Object selected = measureValues.get( pair.getFirst() );
         // Each graph with a spectrum needs an entry in measureValues; a missing one makes
         // checkNotNull throw a NullPointerException.
         Intrinsics.checkNotNull( selected );
         double selectedValue = ( ( Number ) selected ).doubleValue();
         typeItems.add( new RangeItem( item, variantList, selectedValue, viewModel ) );
      }

      items.addAll( typeItems );
      return items;
   }


   @NotNull
   private final MutableLiveData<List<RangeItem>> rangeItems  = new MutableLiveData<>( CollectionsKt.emptyList() );

   @NotNull
   public ViewMeasures graphsSettings;

   public RangesViewModel( @NotNull Application app ) {
      super( app );
   }


   @NotNull
   public final MutableLiveData<List<RangeItem>> getRangeItems() {
      return rangeItems;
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

   @Override
   public void onVariantSelected( @Nullable ParamKind graphType, int index ) {

      if ( graphType == null ) {
         // index must lie within the frequency list; e.g. index 2 stores the third frequency as
         // the scale factor.
         ValueExtKt.setValue( getGraphsSettings().getScaleFactor(), EnclosureSpecs.getFrequencies().get( index ) );
      } else {
         // The map is copied, changed and set as a whole, so the stored map is not altered in
         // place.
         Map values = MapsKt.toMutableMap( ValueExtKt.requireValue( getGraphsSettings().getMeasureValues() ) );
         Object spectrum = EnclosureSpecs.getSpectrumByType().get( graphType );
         Intrinsics.checkNotNull( spectrum );
         values.put( graphType, ( ( List ) spectrum ).get( index ) );
         ValueExtKt.setValue( getGraphsSettings().getMeasureValues(), values );
      }
   }

   @Override
   public void startObservers() {

      super.startObservers();

      // Rows are rebuilt only after all three sources have emitted, and again on each later change
      // to any of them.
      Observable combined = Observable.combineLatest( getGraphsSettings().getScaleFactor(), getGraphsSettings().getMeasureValues(), getGraphsSettings().getBottomLabels(),
            ( scaleFactor, measureValues, go ) -> buildItems( this, scaleFactor, measureValues, go ) );

      PredicateKt.evaluate( RxExtensionsKt.bindToLiveData( combined, this.rangeItems ), this.getDisposables() );
   }
}
