/*
 * Binds the speakers fragment's list and swipe-refresh fields to views found by id, and nulls them
 * on unbind. A second unbind throws, because the target is cleared after the first.
 */
package com.ralderia.ui.favorites.speakers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class SpeakersFragment_ViewBinding implements Unbinder {
  private SpeakersFragment target;

  public SpeakersFragment_ViewBinding(SpeakersFragment target, View source) {
    this.target = target;

    target.rListView = Utils.findRequiredViewAsType(source, R.id.ListView, "field 'rListView'", RecyclerView.class);
    target.rSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.SwipeRefresh, "field 'rSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpeakersFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rListView = null;
    target.rSwipeRefresh = null;
  }
}
