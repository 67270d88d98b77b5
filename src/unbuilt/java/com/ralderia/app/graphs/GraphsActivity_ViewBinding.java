/*
 * Connects GraphsActivity's two list fields to views in a source layout by id, failing when a view
 * is missing or has the wrong type. unbind nulls the fields again and may run once only.
 */
package com.ralderia.app.graphs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;
import com.ralderia.classes.SBLListView;

public class GraphsActivity_ViewBinding implements Unbinder {
  private GraphsActivity target;

  @UiThread
  public GraphsActivity_ViewBinding(GraphsActivity target, View source) {
    this.target = target;

    target.rHistoryView = Utils.findRequiredViewAsType(source, R.id.HistoryList, "field 'rHistoryView'", ListView.class);
    target.rGraphsList = Utils.findRequiredViewAsType(source, R.id.GraphsList, "field 'rGraphsList'", SBLListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphsActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rHistoryView = null;
    target.rGraphsList = null;
  }
}
