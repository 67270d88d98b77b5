/*
 * List row for one range setting: a title, the choices as display strings and the index of the
 * current choice. A null graph type marks the frequency row. The numeric constructor formats each
 * value and finds the selected index itself. selectIndex reports a pick, together with the row's
 * graph type, to the owning view model when that owner implements VariantListener; the row itself
 * stays unchanged.
 */
package com.ralderia.ui.graphs.settings.ranges;

import app.graph.types.ParamKind;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;
import app.ui.labels.GraphLabelsKt;

import com.ralderia.app.R;
import com.ralderia.classes.util.UnitConversionKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RangeItem extends WeakViewItem {

   @Nullable
   private final ParamKind graphType;

   @NotNull
   private final String title;

   @NotNull
   private final List<String> variants;
   private final int selectedIndex;

   public RangeItem(
         @Nullable ParamKind graphType,
         @NotNull String title,
         @NotNull List<String> variants,
         int selectedIndex,
         @NotNull MainViewModel parent
   ) {

      super( null, parent, 1, null );

      this.graphType = graphType;
      this.title = title;
      this.variants = variants;
      this.selectedIndex = selectedIndex;
   }


   public RangeItem(
         @Nullable ParamKind graphType,
         @NotNull List<Double> variants,
         double selected,
         @NotNull MainViewModel parent
   ) {

      super( null, parent, 1, null );

      // Use the graph's label; without a graph type this is the frequency range.
      String label;
      CharSequence graphLabel;
      if ( graphType != null && ( graphLabel = GraphLabelsKt.graphLabel( graphType, parent ) ) != null ) {
         label = graphLabel.toString();
      } else {
         label = null;
      }

      // A graph type whose label comes back null also falls back to the frequency title.
      String itemTitle = label == null ? parent.getString( R.string.graph_ranges_freq ) : label;

      ArrayList<String> formatted = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( variants, 10 ) );
      Iterator<Double> iterator = variants.iterator();

      while( iterator.hasNext() ) {
         // Formatting keeps list order, so position i of the strings matches position i of
         // variants, which the selection index relies on.
         formatted.add( UnitConversionKt.formatMetricOrDefault( ( ( Number ) iterator.next() ).doubleValue(), 0, 1, null ) );
      }

      this.graphType = graphType;
      this.title = itemTitle;
      this.variants = formatted;
      // Exact Double equality: with variants [0.5, 1.0, 2.0], selected 1.0 gives 1 and 1.5 gives
      // -1, meaning no choice matches.
      this.selectedIndex = variants.indexOf( Double.valueOf( selected ) );
   }


   @Override
   public boolean isSameItem( @NotNull WeakViewItem newItem ) {

      RangeItem other;
      if ( newItem instanceof RangeItem )
         other = ( RangeItem ) newItem;
      else
         other = null;

      // Reference comparison on graph type; two frequency rows, both null, count as the same item.
      return other != null && graphType == other.graphType;
   }


   @Override
   public boolean isSameContent( @NotNull WeakViewItem newItem ) {

      RangeItem other;
      if ( newItem instanceof RangeItem )
         other = ( RangeItem ) newItem;
      else
         other = null;

      // All shown data is compared, so a changed choice list or selection marks the row as
      // changed.
      return other != null && selectedIndex == other.selectedIndex && title.equals( other.title ) && variants.equals( other.variants );
   }


   public final int getSelectedIndex() {

      return selectedIndex;
   }


   @NotNull
   public final String getTitle() {

      return title;
   }


   @NotNull
   public final List<String> getVariants() {

      return variants;
   }


   /**
    * graphType is passed as is, so a null reaches the listener for the frequency row.
    */
   public final void selectIndex( int index ) {

      // Forward the selection to the owning view model, if it is still alive.
      WeakReference<MainViewModel> reference = getViewRef();
      VariantListener listener = null;
      MainViewModel owner;

      if ( reference == null )
         owner = null;
      else
         owner = reference.get();

      if ( owner instanceof VariantListener )
         listener = ( VariantListener ) owner;

      if ( listener != null )
         listener.onVariantSelected( graphType, index );

   }
}
