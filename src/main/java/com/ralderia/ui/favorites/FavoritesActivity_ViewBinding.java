/*
 * Looks up the tab strip and the pager views in source and stores them on the activity; unbind
 * clears both fields and throws if called a second time.
 */
package com.ralderia.ui.favorites;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralderia.app.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain both views.
    target.rTabs = Utils.findRequiredViewAsType(source, R.id.Tabs, "field 'rTabs'", TabLayout.class);
    target.rTabsContainer = Utils.findRequiredViewAsType(source, R.id.TabsContainer, "field 'rTabsContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rTabs = null;
    target.rTabsContainer = null;
  }
}
