/*
 * Holds the four named views of a graph item layout, a details button, a GraphTypeView, an image
 * and a title, as public final fields assigned once in the constructor. It keeps no view model and
 * has no setter.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.graphs.views.GraphTypeView;

public abstract class GraphItemBinding2 extends ViewDataBinding {
  public final Button detailsButton;

  public final GraphTypeView graphView;

  public final ImageView imageView;

  public final TextView titleView;

  protected GraphItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button detailsButton, GraphTypeView graphView, ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsButton = detailsButton;
    this.graphView = graphView;
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
