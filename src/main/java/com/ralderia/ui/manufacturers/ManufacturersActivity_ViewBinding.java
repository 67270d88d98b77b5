/*
 * Generated ButterKnife binder for the manufacturers list: it binds the list and refresh views and
 * wires the add button to AddManuf through a debouncing click listener. It keeps that button so
 * unbind can detach the listener.
 */
package com.ralderia.ui.manufacturers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ManufacturersActivity_ViewBinding implements Unbinder {
  private ManufacturersActivity target;

  private View addManufView;

  public ManufacturersActivity_ViewBinding(final ManufacturersActivity target, View source) {
    this.target = target;

    View view;
    target.rListView = Utils.findRequiredViewAsType(source, R.id.List, "field 'rListView'", RecyclerView.class);
    target.rRefresh = Utils.findRequiredViewAsType(source, R.id.Refresh, "field 'rRefresh'", SwipeRefreshLayout.class);
    // findRequiredView throws if the add button is absent; the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.AddManuf, "method 'AddManuf'");
    addManufView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // AddManuf once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddManuf();
      }
    });
  }

  @Override
  public void unbind() {
    ManufacturersActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rListView = null;
    target.rRefresh = null;

    addManufView.setOnClickListener(null);
    addManufView = null;
  }
}
