/*
 * Connects the fragment's swipe layout, list and empty-message fields to views found under the
 * source view, and throws if an id is missing or belongs to a view of another class. unbind sets
 * all three fields to null.
 */
package com.ralderia.ui.speaker.sharedprojects;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class SharedProjectsFragment_ViewBinding implements Unbinder {
  private SharedProjectsFragment target;

  public SharedProjectsFragment_ViewBinding(SharedProjectsFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.SwipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.ListView, "field 'listView'", RecyclerView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.EmptyMessage, "field 'emptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SharedProjectsFragment target = this.target;
    // The target is cleared on the first call, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.listView = null;
    target.emptyMessage = null;
  }
}
