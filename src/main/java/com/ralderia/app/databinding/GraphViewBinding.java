/*
 * Abstract binding base that holds the four views of a graph layout as public final fields: a
 * details button, an AllGraphView, an ImageView and a title TextView. Subclasses pass them in
 * already located, in that parameter order, and this class only stores them.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.graphs.views.AllGraphView;

public abstract class GraphViewBinding extends ViewDataBinding {
  @NonNull
  public final Button detailsButton;

  @NonNull
  public final AllGraphView graphView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  protected GraphViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button detailsButton, AllGraphView graphView, ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsButton = detailsButton;
    this.graphView = graphView;
    this.iconView = iconView;
    this.titleText = titleText;
  }
}
