/*
 * Immutable list row for one graph type, holding its title and whether that graph is currently
 * displayed. setDisplayed does not change the row. It reports the request to the owning view model
 * through the weak reference from WeakViewItem. The row shown changes only once the owner
 * publishes a rebuilt list of rows. isSameItem and isSameContent let two such lists be compared
 * row by row.
 */
package com.ralderia.ui.graphs.settings.displayed;

import app.graph.types.ParamKind;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;
import app.ui.labels.GraphLabelsKt;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class DisplayedGraphItem extends WeakViewItem {

   @NotNull
   private final ParamKind graphType;

   @NotNull
   private final String title;
   private final boolean enabled;

   public DisplayedGraphItem(
         @NotNull ParamKind graphType,
         @NotNull String title,
         boolean enabled,
         @NotNull MainViewModel parent
   ) {

      super( null, parent, 1, null );

      this.graphType = graphType;
      this.title = title;
      this.enabled = enabled;
   }


   /**
    * Takes the title from graphLabel for this graph type, resolved against the parent view model,
    * so callers need not supply text.
    */
   public DisplayedGraphItem(
         @NotNull ParamKind graphType,
         boolean enabled,
         @NotNull MainViewModel parent
   ) {

      super( null, parent, 1, null );

      this.graphType = graphType;
      this.title = GraphLabelsKt.graphLabel(graphType, parent).toString();
      this.enabled = enabled;
   }


   @Override
   public boolean isSameItem( @NotNull WeakViewItem newItem ) {

      DisplayedGraphItem other;
      if ( newItem instanceof DisplayedGraphItem )
         other = ( DisplayedGraphItem ) newItem;
      else
         other = null;

      // Rows count as the same item when both are DisplayedGraphItem with equal graph types.
      // The enabled flag and title are compared in isSameContent.
      return other != null && graphType == other.graphType;
   }


   @Override
   public boolean isSameContent( @NotNull WeakViewItem newItem ) {

      DisplayedGraphItem other;
      if ( newItem instanceof DisplayedGraphItem )
         other = ( DisplayedGraphItem ) newItem;
      else
         other = null;

      // Graph type is not compared here; a row whose flag or label text differs from the other row
      // counts as changed content.
      return other != null && enabled == other.enabled && title.equals( other.title );
   }


   public final boolean getEnabled() {

      return enabled;
   }


   @NotNull
   public final String getTitle() {

      return title;
   }


   /**
    * When the owner does not implement DisplayToggleListener the call does nothing, and enabled
    * keeps its old value in every case because it is final.
    */
   public final void setDisplayed( boolean value ) {

      // Forward the toggle to the owning view model, if it is still alive.
      WeakReference<MainViewModel> reference = getViewRef();
      DisplayToggleListener listener = null;
      MainViewModel owner;

      if ( reference == null )
         owner = null;
      else
         owner = reference.get();

      if ( owner instanceof DisplayToggleListener )
         listener = ( DisplayToggleListener ) owner;

      if ( listener != null )
         listener.onGraphToggled( graphType, value );

   }
}
