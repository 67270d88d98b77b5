/*
 * Fills a history row holder's title and circle fields from the row view by id, failing when
 * either view is missing or mistyped. unbind clears both fields, and a second call throws because
 * the target was nulled.
 */
package com.ralderia.app.graphs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.CircleView;
import com.ralderia.app.R;

public class GraphsHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GraphsHistoryAdapter.ViewHolder target;

  @UiThread
  public GraphsHistoryAdapter$ViewHolder_ViewBinding(GraphsHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rText = Utils.findRequiredViewAsType(source, R.id.Title, "field 'rText'", TextView.class);
    target.rCircle = Utils.findRequiredViewAsType(source, R.id.Circle, "field 'rCircle'", CircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphsHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rText = null;
    target.rCircle = null;
  }
}
